/*
 * Turns a list of image beans into full-width ImageViews of a fixed height, loads each through
 * GlideManager, and reports a tap with the whole list and the page index. bindIndicator builds a
 * dot navigator sized to the same count and links it to the pager both ways: a tap on a dot
 * selects its page, and page events move the dots.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ImageBean;
import com.pritario.talmenex.weight.magicindicator.CommonNavigator;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

import java.util.Arrays;
import java.util.List;

/**
 * The image pager at the top of a photo post: one image a page at the pager's height, each with
 * the scale type the view model chose for it. A tap reports the list and the page.
 */
public class ImagePagerAdapter extends PagerAdapter {

    public interface OnImageClickListener {
        void onImageClick(List images, ImageView imageView, int position);
    }

    public final List<ImageBean> images;
    public final int itemHeight;
    public final OnImageClickListener listener;

    public ImagePagerAdapter(List<ImageBean> images, int itemHeight, OnImageClickListener listener) {
        this.images = images;
        this.itemHeight = itemHeight;
        this.listener = listener;
    }

    public int getImageCount() {
        // A null list counts as zero pages, so getCount gives 0 and no page is built.
        return images == null ? 0 : images.size();
    }

    @Override
    public int getCount() {
        return getImageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        ImageBean image = images.get(position);
        imageView.setScaleType(image.getScaleType() == null ? ImageView.ScaleType.CENTER_CROP : image.getScaleType());
        // The height comes from itemHeight, not from the container, so every page gets the same
        // fixed height.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        GlideManager.getInstance().loadImageWithFullSuffix(image.getPath(), imageView);
        // The lambda keeps this page's position; with no listener a tap does nothing.
        imageView.setOnClickListener(v -> {
            if (listener != null) listener.onImageClick(images, imageView, position);
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * One dot a page under the pager; the dot of the current page is white.
     */
    public void bindIndicator(MagicIndicator indicator, ViewPager pager) {
        // One dot for each image; with a null list the array is empty and no dots show.
        String[] dots = new String[getImageCount()];
        Arrays.fill(dots, "●");
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        // pager::setCurrentItem is the tab-click callback, so a tap on a dot jumps to its page.
        navigator.setAdapter(new TabIndicatorAdapter(dots, pager::setCurrentItem, false, 4, 0xFFFFFFFF, 0, 0x80FFFFFF));
        indicator.setNavigator(navigator);
        // Passes on every scroll, selection and state change, so the dots follow the pager during
        // a swipe; each call adds one more listener to the pager.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.dispatchPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.dispatchPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.dispatchPageScrollStateChanged(state);
            }
        });
    }
}
