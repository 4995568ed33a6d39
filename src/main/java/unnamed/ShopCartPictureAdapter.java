/*
 * Feeds a ViewPager from a list of cart beans, creating a fresh ImageView per page that serves as
 * both the page view and its key, and removing it when the pager destroys the page.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pritario.talmenex.model.ShopCartBean;
import com.pritario.talmenex.model.FocusMediaBean;

import java.util.List;

/**
 * Full-size pages of cart entries. Type 1 (bought pictures) shows each entry's ordered media,
 * every other type its cart media. A tap on a page goes to the listener.
 */
public class ShopCartPictureAdapter extends PagerAdapter {

    public interface OnPictureClickListener {
        void onPictureClick();
    }

    public List<ShopCartBean> items;
    public int type;
    public OnPictureClickListener listener;

    public ShopCartPictureAdapter(int type) {
        this.type = type;
    }

    public void setItems(List<ShopCartBean> items) {
        // The list is kept, not copied, so later changes to it show only after another setItems or
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Zero pages until setItems gives a non-null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // FIT_CENTER shows the whole picture inside the page.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(this::onPageClick);
        // Type 1 reads getOrderable, any other type getCartable; either way the media's full file
        // URL is loaded.
        FocusMediaBean media = type == 1 ? items.get(position).getOrderable() : items.get(position).getCartable();
        Glide.with(imageView.getContext()).load(media.getFile_url()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    private void onPageClick(View view) {
        if (listener != null) {
            listener.onPictureClick();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so identity is the whole check.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
