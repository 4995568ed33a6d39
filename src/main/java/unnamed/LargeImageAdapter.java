/*
 * Feeds a ViewPager one full-size ImageView per entry of the image list; each page is built on
 * demand, filled through GlideManager, and removed when the pager lets it go. Taps go to the click
 * listener, and when the pager settles on a new page the action listener gets that image and its
 * index. The listeners are read when the event happens, so they may be set before or after the
 * list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.view.picture.LargeImageType;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of LargeImageActivity: each image (a video shows its cover) fitted to the screen, the
 * thumbnail first and the original over it. Reports taps and the page shown.
 */
public class LargeImageAdapter extends PagerAdapter {
    public final LargeImageType type;
    public List<LargeImageModel> imageList = new ArrayList<>();
    public LargeImageActionListener actionListener;
    public LargeImageClickListener clickListener;
    public SeekChangedListener seekListener;
    /**
     * -1 matches no page, so the first page shown, page 0 included, is reported.
     */
    public int primaryPosition = -1;

    public LargeImageAdapter(LargeImageType type) {
        this.type = type;
    }

    public void setImageList(List<LargeImageModel> imageList) {
        // Null becomes an empty list so getCount can call size; a non-null list is kept as given,
        // not copied.
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        notifyDataSetChanged();
    }

    public void setOnImageActionListener(LargeImageActionListener listener) {
        this.actionListener = listener;
    }

    public void setOnImageClickListener(LargeImageClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnSeekChangedListener(SeekChangedListener listener) {
        this.seekListener = listener;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the match is by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LargeImageModel image = imageList.get(position);
        GlideManager.getInstance().loadImageDefault(image.getThumbUrl(), imageView);
        // Both loads target the same view, the thumbnail requested before the original.
        GlideManager.getInstance().loadImageDefault(image.getOriginalUrl(), imageView);
        imageView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onImageClick();
        });
        return imageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Reported once each time a different page becomes the shown one.
        if (position == primaryPosition) return;
        primaryPosition = position;
        if (actionListener != null) actionListener.onImageSelected(imageList.get(position), position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the ImageView that instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
