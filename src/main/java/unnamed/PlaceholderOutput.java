package unnamed;

/**
 * getOutput never returns normally, so callers get no OutputBuffer from this converter.
 */
public class PlaceholderOutput extends BaseConverter {
	// Always throws a NullPointerException.
	public OutputBuffer getOutput() {
		throw null;
	}
}
