/*
 * Transcoder that returns its input resource unchanged; a single shared instance is cast to
 * whatever type the caller asks for.
 */
package unnamed;

public class IdentityTransformation<Z> implements ResourceTranscoder<Z, Z>
{
	public static final IdentityTransformation<?> INSTANCE = new IdentityTransformation<>();

	@SuppressWarnings("unchecked")
	public static <Z> ResourceTranscoder<Z, Z> get()
	{
		return (ResourceTranscoder<Z, Z>) INSTANCE;
	}

	@Override
	public Resource<Z> a(Resource<Z> toTranscode, Options options)
	{
		return toTranscode;
	}
}
