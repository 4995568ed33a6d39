/*
 * Keeps the suffix and type that PictureDetailActivity passes to init, and one lazily built pager
 * adapter whose pages are plain ImageViews loaded through GlideManager. setPictures replaces the
 * adapter's list and refreshes it. Each page reads corp when it is instantiated, so init should
 * come before the pager builds pages.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.PicturePathBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the pictures of PictureDetailActivity and the pager adapter that shows them. Network
 * pictures get the suffix (corp) the opener passed, e.g. the full-size Glide style.
 */
public class PictureDetailViewModel extends BaseViewModel {
    /**
     * Null leaves every path as given.
     */
    public String corp;
    public int type;
    public PicturePagerAdapter adapter;

    public PictureDetailViewModel(Application application) {
        super(application);
    }

    public void init(String corp, int type) {
        this.corp = corp;
        this.type = type;
    }

    /**
     * Built on the first call and reused after that, so every caller and setPictures work on the
     * same adapter.
     */
    public PicturePagerAdapter getAdapter() {
        if (adapter == null) {
            adapter = new PicturePagerAdapter();
        }
        return adapter;
    }

    public void setPictures(List<PicturePathBean> pictures) {
        // A null list becomes an empty one, so getCount returns 0 instead of failing; the list
        // given is stored as is, not copied.
        getAdapter().pictures = pictures == null ? new ArrayList<>() : pictures;
        adapter.notifyDataSetChanged();
    }

    /**
     * One picture a page, fitted to the screen.
     */
    public class PicturePagerAdapter extends PagerAdapter {
        public List<PicturePathBean> pictures = new ArrayList<>();
        public boolean showNumber;

        public void setShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // MATCH_PARENT fills the page, so FIT_CENTER scales the whole picture into it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            String path = pictures.get(position).getPicturePath();
            // Only paths starting with http get corp appended: with corp S, a network path p loads
            // as p followed by S, while a local file path loads unchanged.
            if (path != null && path.startsWith("http") && corp != null) path += corp;
            GlideManager.getInstance().loadImage(path, imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
