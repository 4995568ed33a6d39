/*
 * Gives Glide modules an empty registerComponents, so subclasses add no components unless they
 * override it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class RegistryModuleBase implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
