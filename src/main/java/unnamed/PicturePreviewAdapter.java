/*
 * Adapter for full-screen picture preview: each position loads its picture as a bitmap with Glide
 * into a zoomable ScaleImageView. The start index passed to the constructor marks the picture
 * whose first layout fades in the pan group's background, once per adapter, through
 * pendingAnimation. Pictures come from setPictures, and the count is zero until then. Each
 * holder's tag records the position it shows, so a load that finishes after the holder was rebound
 * is dropped.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pritario.base.weight.FingerPanGroup;
import com.pritario.base.weight.imageview.ImageViewState;
import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.PicturePathBean;
import com.pritario.talmenex.utils.ViewAttr;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class PicturePreviewAdapter extends BaseRecyclerAdapter<PicturePreviewAdapter.PictureViewHolder> {
    public List<PicturePathBean> pictures;
    /**
     * Position whose first layout starts the background fade.
     */
    public int selectedIndex = 0;

    public FingerPanGroup panGroup;
    /**
     * Cleared by the first layout pass of the selected picture; after that, no further fade
     * starts.
     */
    public boolean pendingAnimation = true;

    public PicturePreviewAdapter(FingerPanGroup panGroup, ViewAttr viewAttr, int index) {
        this.panGroup = panGroup;
        this.selectedIndex = index;
    }

    /**
     * Bitmap request that the full-size load uses as its Glide thumbnail.
     */
    public static RequestBuilder<Bitmap> createThumbnailRequest(Context context, String url) {
        return Glide.with(context).asBitmap().load(url);
    }

    @Override
    public int getItemCount() {
        // Zero when setPictures has not been called or was given null.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PictureViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        PicturePathBean data = pictures.get(position);
        // The tag is the guard checked in both load targets. For example, a holder bound to 2 and
        // then rebound to 5 has tag 5, so a late bitmap for 2 is ignored.
        holder.getImage().setTag(position);
        if (position == selectedIndex && pendingAnimation) {
            // A global layout listener can fire on every layout pass and this one is never
            // removed, which is why the flag is checked again inside it.
            holder.getImage().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    if (!pendingAnimation) return;
                    pendingAnimation = false;

                    ViewAttr viewAttr = new ViewAttr();
                    int[] position = new int[2];

                    holder.getImage().getLocationInWindow(position);
                    viewAttr.setX(position[0]);
                    viewAttr.setY(position[1]);
                    viewAttr.setWidth(holder.getImage().getMeasuredWidth());
                    viewAttr.setHeight(holder.getImage().getMeasuredHeight());

                    // Fades alpha from 0 to 255 over 250 ms. mutate() gives the background its own
                    // state, so the alpha change does not reach other users of the same drawable.
                    ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, 255);
                    alphaAnimator.setDuration(250);
                    alphaAnimator.addUpdateListener(animation -> {
                        int value = (int) animation.getAnimatedValue();
                        panGroup.getBackground().mutate().setAlpha(value);
                    });
                    alphaAnimator.start();
                }
            });
        }
        // Pictures on the fixed host get the ORIGINAL suffix with a MEDIUM-suffix thumbnail. Any
        // other path gets a fixed processing query appended and no thumbnail.
        if (data.getPicturePath().startsWith("http://image.host.example/")) {
            RequestBuilder<Bitmap> thumb = createThumbnailRequest(holder.getImage().getContext(),
                    data.getPicturePath() + GlideManager.ImageLoadType.MEDIUM.suffix);

            RequestBuilder<Bitmap> request = Glide.with(holder.getImage().getContext()).asBitmap()
                    .load(data.getPicturePath() + GlideManager.ImageLoadType.ORIGINAL.suffix).thumbnail(thumb)
                    .placeholder(2131231042);
            // Returning false from both callbacks lets Glide go on to deliver the result to the
            // target.
            request.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (!Integer.valueOf(position).equals(holder.getImage().getTag())) return;
                    holder.getImage().setImage(resource, new ImageViewState(0f, new PointF(0, 0), 0));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        } else {
            RequestBuilder<Bitmap> request = Glide.with(holder.getImage().getContext()).asBitmap()
                    .load(data.getPicturePath() + "?x-oss-process=image/resize,w_800,h_800/auto-orient,1" + "/" + "format,jpeg")
                    .placeholder(2131231042);
            request.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (!Integer.valueOf(position).equals(holder.getImage().getTag())) return;
                    holder.getImage().setImage(resource, new ImageViewState(0f, new PointF(0, 0), 0));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }

    }

    public void setPictures(List<PicturePathBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * Inflates the preview layout and sets up its ScaleImageView for zoom: maximum scale 8, quick
     * scale and zoom on, and a 300 ms double-tap zoom.
     */
    public static class PictureViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

        public final ScaleImageView imageView;

        public PictureViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(2131493146, parent, false));
            ViewGroup container = itemView.findViewById(com.dorbetra.mediaplayer.R.id.container);
            imageView = itemView.findViewById(com.dorbetra.mediaplayer.R.id.image);
            imageView.setMaxScale(8);
            imageView.setQuickScaleEnabled(true);
            imageView.setZoomEnabled(true);
            imageView.setDoubleTapZoomDuration(300);
        }

        public ScaleImageView getImage() {
            return imageView;
        }
    }
}
