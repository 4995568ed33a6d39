package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pritario.base.weight.imageview.ImageViewState;
import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.model.CarImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of one picture category on the big picture screen: a zoomable image a page. The loaded
 * bitmap is kept on its bean, so the screen can save the picture it shows.
 */
public class ImageAdapter extends PagerAdapter {
    public List<CarImageBean> images = new ArrayList<>();
    public View.OnClickListener onImageClickListener;

    public List<CarImageBean> getImages() {
        return images;
    }

    /**
     * Only stores the list; refresh shows it.
     */
    public void setImages(List<CarImageBean> images) {
        this.images = images;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOnImageClickListener(View.OnClickListener listener) {
        this.onImageClickListener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are built again after refresh, so a new list never shows an old picture.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CarImageBean bean = images.get(position);
        ScaleImageView image = new ScaleImageView(container.getContext());
        image.setMaxScale(8);
        image.setZoomEnabled(true);
        image.setOnClickListener(onImageClickListener);
        // The full picture loads from the URL plus "!medium", like the other picture viewers.
        Glide.with(image.getContext()).asBitmap().load(bean.getImage() + "!medium").into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bean.setBitmap(resource);
                image.setImage(resource, new ImageViewState(0, new PointF(0, 0), 0));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
