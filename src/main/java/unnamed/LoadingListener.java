/*
 * Glide request listener that ends a loading spinner for both outcomes: each callback calls stop,
 * which queues the hide on the spinner, and then returns false so that Glide carries on with its
 * usual handling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dorbetra.loading.MQLoading;

/**
 * Stops and hides a loading spinner once the picture has loaded or failed. Glide still delivers the
 * result to its target.
 */
public class LoadingListener implements RequestListener<Bitmap> {

    public final MQLoading loading;

    public LoadingListener(MQLoading loading) {
        this.loading = loading;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        stop();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        stop();
        return false;
    }

    private void stop() {
        // post puts the hide on the view's message queue, so it runs on the UI thread after the
        // current callback has returned.
        loading.post(() -> {
            loading.stopSpinning();
            loading.setVisibility(View.GONE);
        });
    }
}
