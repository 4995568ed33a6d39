package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pritario.base.imageview.views.GestureImageView;
import com.pritario.talmenex.model.FocusMediaBean;

import java.util.List;

/**
 * Full-size focus pictures for the picture pagers. Each page is a zoomable GestureImageView tagged
 * with its position (FingerPanGroup finds the current page by that tag); the thumbnail shows until
 * the file loads. A tap and a long press go to the listener.
 */
public class PictureAdapter extends PagerAdapter {

    /**
     * FocusPictureActivity takes the tap and the long press; FocusPictureV2Activity takes the long
     * press under onPictureClick(position).
     */
    public interface OnPictureClickListener {
        default void onPictureClick() {
        }

        default void onPictureClick(int position) {
        }

        default void onPictureLongClick(int position) {
            onPictureClick(position);
        }
    }

    public List<FocusMediaBean> pictures;
    public OnPictureClickListener listener;

    public void setPictures(List<FocusMediaBean> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GestureImageView imageView = new GestureImageView(container.getContext());
        imageView.setTag(position);
        FocusMediaBean bean = pictures.get(position);
        Glide.with(imageView.getContext())
                .load(bean.getFile_url())
                .thumbnail(Glide.with(imageView.getContext()).load(bean.getThumb_url()))
                .into(imageView);
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onPictureClick();
        });
        imageView.setOnLongClickListener(v -> {
            if (listener != null) listener.onPictureLongClick(position);
            return true;
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
