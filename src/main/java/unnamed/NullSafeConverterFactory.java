/*
 * Retrofit converter factory that returns null for an empty response body instead of handing the
 * body to the next converter.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullSafeConverterFactory extends Converter.Factory {

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		// nextResponseBodyConverter skips this factory and finds the next one that fits the type,
		// which does the actual parsing.
		final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
		return (Converter<ResponseBody, Object>) value -> {
			// Only a declared length of exactly 0 is treated as empty; an unknown length of -1
			// still goes to the delegate.
			if (value.contentLength() == 0) {
				return null;
			}
			return delegate.convert(value);
		};
	}
}
