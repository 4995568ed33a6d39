/*
 * Pager adapter that shows one zoomable picture per ShopCartBean. Each page inflates
 * item_picture_view, configures its ScaleImageView and a loading spinner, and picks the file URL
 * from the bean's cart or order side depending on mode. It then loads that URL as a Glide bitmap
 * with a thumbnail. A RequestListener reports the URL to Logger2 and stops the spinner and hides
 * the mask whether the load succeeds or fails. Image clicks go to the OnPictureClickListener, and
 * pages exist only once setItems has supplied a list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.imageview.ImageViewState;
import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.model.ShopCartBean;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import androidx.viewpager.widget.PagerAdapter;

public class ImagePagerAdapter3 extends PagerAdapter {
  public List<ShopCartBean> items;
  /**
   * 0 takes each URL from getCartable(), and any other value takes it from getOrderable().
   */
  public int mode;

  public ImagePagerAdapter3() {
    this.mode = 0;
  }

  public ImagePagerAdapter3(int mode) {
    this.mode = mode;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity works because instantiateItem returns the page view itself as the key object.
    return view == object;
  }

  @Override
  public int getCount() {
    // A null list reports no pages, so instantiateItem is only called once items holds that
    // position.
    if (items == null) {
      return 0;
    }
    return items.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Inflated without a parent, so the view is added to the container by hand just before it is
    // returned.
    View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_picture_view, null);
    ScaleImageView image = view.findViewById(com.dorbetra.mediaplayer.R.id.image);
    image.setMaxScale(8);
    image.setTag(Integer.valueOf(position));
    image.setQuickScaleEnabled(true);
    image.setZoomEnabled(true);
    image.setDoubleTapZoomDuration(300);
    View mask = view.findViewById(R.id.mask);
    LoadingImageView loadingView = view.findViewById(R.id.item_loading);
    loadingView.setStrokeWidth(4);
    loadingView.setColor(Color.parseColor("#ffcc33"));
    String url = mode == 0 ? this.items.get(position).getCartable().getFile_url() :
        this.items.get(position).getOrderable().getFile_url();
    loadingView.startLoading();
    // Starts Logger2 tracking for this URL before the request begins, and both listener outcomes
    // end it with trackLoaded.
    Logger2.track(url, new Logger2.TrackCallback() {
      @Override
      public void callback(int progress) {
      }
    });
    RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model,
          Target<Bitmap> target, boolean isFirstResource) {
        Logger2.trackLoaded(url);
        // Posting runs the spinner and mask changes through the loading view's message queue
        // rather than inside the Glide callback.
        loadingView.post(new Runnable() {
          @Override
          public void run() {
            loadingView.stopLoading();
            mask.setVisibility(View.GONE);
          }
        });
        // Returning false leaves the failure unhandled, so Glide still notifies the target as
        // usual.
        return false;
      }
      @Override
      public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
          DataSource dataSource, boolean isFirstResource) {
        Logger2.trackLoaded(url);
        loadingView.post(new Runnable() {
          @Override
          public void run() {
            loadingView.stopLoading();
            mask.setVisibility(View.GONE);
          }
        });
        // Returning false lets Glide go on to deliver the bitmap to the CustomTarget below.
        return false;
      }
    };
    // The main request loads the URL with "!medium" appended, and the thumbnail loads it with
    // "!thumb" appended; the thumbnail shows until the main bitmap is ready.
    Glide.with(image.getContext()).asBitmap().load(url + "!medium")
        .thumbnail(loadThumbnail(container.getContext(), url + "!thumb"))
        .placeholder(R.drawable.glide_holder)
        .listener(listener)
        .into(new CustomTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // Each ready bitmap is handed over with a newly built ImageViewState made of zero
            // values.
            image.setImage(resource, new ImageViewState(0, new PointF(0, 0), 0));
          }

          @Override
          public void onLoadCleared(@Nullable Drawable placeholder) {

          }
        });
    // Clicks are forwarded to the listener field, so setOnPictureClickListener must be called
    // before a page is tapped.
    image.setOnClickListener((v)->{
      onImageClick(v);
    });
    container.addView(view);
    return view;
  }

  /**
   * Plain bitmap request for the thumbnail URL, with no size or placeholder options of its own.
   */
  public static RequestBuilder<Bitmap> loadThumbnail(Context context, String url) {
    return Glide.with(context).asBitmap().load(url);
  }

  private void onImageClick(View v) {
    listener.onPictureClick();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the same view instantiateItem added and returned as the key object.
    container.removeView((View) object);
  }

  public interface OnPictureClickListener {
    void onPictureClick();
  }

  public OnPictureClickListener listener;

  public void setOnPictureClickListener(OnPictureClickListener listener) {
    this.listener = listener;
  }

  public void setItems(List<ShopCartBean> items) {
    this.items = items;
  }
}
