/*
 * Turns an integer resource id into an android.resource Uri naming its package, type and entry,
 * then hands that Uri, size and options to the loader held in uriLoader. a accepts every Integer,
 * and b returns null when the id cannot be resolved. The four nested factories each build this
 * loader over the given Resources and differ only in the Uri loader they supply. Three take it
 * from registryFactory.d with Uri and their data class; the Uri one takes it from g20.c().
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class ResourceModelLoader<Data> implements y10<Integer, Data> {
    public final Resources resources;
    public final y10<Uri, Data> uriLoader;

    public ResourceModelLoader(Resources resources, y10<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public boolean a(Integer model) {
        return true;
    }

    @Override
    public y10.a<Data> b(Integer model, int width, int height, oy options) {
        Uri uri = this.toUri(model);
        // A null Uri short-circuits to a null result instead of reaching uriLoader.
        return uri == null ? null : this.uriLoader.b(uri, width, height, options);
    }

    public final Uri toUri(Integer resourceId) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.resources.getResourcePackageName(resourceId) + '/' + this.resources.getResourceTypeName(resourceId) + '/' + this.resources.getResourceEntryName(resourceId));
        } catch (Resources.NotFoundException e) {
            if (Log.isLoggable("ResourceLoader", 5)) {
                String message = "Received invalid resource id: " + resourceId;
            }

            // Returning null here makes b return null for an unknown id instead of throwing.
            return null;
        }
    }

    public static class ResourceStreamFactory implements z10<Integer, InputStream> {
        public final Resources resources;

        public ResourceStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y10<Integer, InputStream> c(c20 registryFactory) {
            // Each call builds a fresh loader that shares this factory's Resources.
            return new ResourceModelLoader<>(this.resources, registryFactory.d(Uri.class, InputStream.class));
        }

        @Override
        public void a() {
        }
    }

    public static class ResourceParcelFactory implements z10<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ResourceParcelFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y10<Integer, ParcelFileDescriptor> c(c20 registryFactory) {
            return new ResourceModelLoader<>(this.resources, registryFactory.d(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void a() {
        }
    }

    public static final class ResourceAssetFactory implements z10<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public ResourceAssetFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y10<Integer, AssetFileDescriptor> c(c20 registryFactory) {
            return new ResourceModelLoader<>(this.resources, registryFactory.d(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void a() {
        }
    }

    public static class ResourceUriFactory implements z10<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y10<Integer, Uri> c(c20 registryFactory) {
            return new ResourceModelLoader<>(this.resources, g20.c());
        }

        @Override
        public void a() {
        }
    }
}
