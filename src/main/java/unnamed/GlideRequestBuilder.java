/*
 * Narrows the return type of BitmapRequestBuilder's chained setters to GlideRequestBuilder, so a
 * call chain keeps the subclass type. Every override delegates to the superclass. Most cast the
 * superclass result back, which requires that result to be a GlideRequestBuilder, while the
 * listener, load and thumbnail overrides discard it and return this. No state is added, so all
 * loading behaviour comes from the superclass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends BitmapRequestBuilder<TranscodeType> implements Cloneable {
    /**
     * All four arguments go straight to the superclass; this class keeps no fields of its own.
     */
    public GlideRequestBuilder(GlideRequests requestManager, Worker2 modelLoader,
                               Class<TranscodeType> transcodeClass, Context context) {
        super(requestManager, modelLoader, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Returns this instead of the superclass result, so the chain stays on this builder
        // whatever super returns.
        super.addListener(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        // The cast requires super.apply to return a GlideRequestBuilder; any other builder type
        // fails here with ClassCastException.
        return (GlideRequestBuilder<TranscodeType>)super.apply(requestOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> copy() {
        // The cast succeeds only when the superclass creates the copy with this runtime class.
        return (GlideRequestBuilder<TranscodeType>)super.copy();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Declaring Cloneable on this class lets a superclass clone that reaches Object.clone
        // produce an instance of this runtime class, which the cast needs.
        return (GlideRequestBuilder<TranscodeType>)super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> asClass(Class<?> class1) {
        // The resulting builder's type parameter stays TranscodeType even though class1 is
        // unconstrained, so the cast is unchecked.
        return (GlideRequestBuilder<TranscodeType>)super.asClass(class1);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskStrategy(DownsampleStrategy2 strategy2) {
        return (GlideRequestBuilder<TranscodeType>)super.diskStrategy(strategy2);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> noAnimation() {
        return (GlideRequestBuilder<TranscodeType>)super.noAnimation();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>)super.downsample(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> addThumbnailListener(RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>)super.addThumbnailListener(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        // Each load overload returns this, like addListener, rather than casting the superclass
        // result.
        super.load(uri);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        super.load(file);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object obj) {
        super.load(obj);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String obj) {
        super.load(obj);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> noTransition() {
        return (GlideRequestBuilder<TranscodeType>)super.noTransition();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>)super.centerCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>)super.fitCenter();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        // Width and height are passed through unchecked; any range rule lives in the superclass.
        return (GlideRequestBuilder<TranscodeType>)super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> errorId(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>)super.errorId(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> error(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>)super.error(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>)super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(LoadOption<Y> option, Y obj) {
        // Y ties the option's type to the value, so a mismatched value does not compile.
        return (GlideRequestBuilder<TranscodeType>)super.set(option, obj);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(CacheKey key) {
        return (GlideRequestBuilder<TranscodeType>)super.signature(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float size) {
        // The multiplier is passed on without a range check here.
        return (GlideRequestBuilder<TranscodeType>)super.sizeMultiplier(size);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>)super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> thumbnail(BitmapRequestBuilder<TranscodeType> requestBuilder) {
        // Any BitmapRequestBuilder of the same transcode type is accepted as the thumbnail, not
        // only a GlideRequestBuilder.
        super.thumbnail(requestBuilder);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> bitmapTransformation) {
        return (GlideRequestBuilder<TranscodeType>)super.transform(bitmapTransformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean only) {
        return (GlideRequestBuilder<TranscodeType>)super.onlyRetrieveFromCache(only);
    }
}
