/*
 * Callback that applies options to an ImageLoaderBuilder using a Context.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface ContextListener {
	void apply(Context context, ImageLoaderBuilder builder);
}
