/*
 * Supplies the pages of a ViewPager that shows a list of Item images, one zoomable ScaleImageView
 * per page. instantiateItem builds the view and starts a Glide bitmap load that shows a small
 * thumbnail from the item's Uri until the bitmap from its picture path arrives, then sets an
 * initial scale from the bitmap size. The page view itself is the key object the pager tracks, and
 * isViewFromObject and destroyItem rely on that. A tap on any page goes to the single
 * OnItemTapListener, if one is set.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.viewpager.widget.PagerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.pritario.base.weight.imageview.ImageViewState;
import com.pritario.base.weight.imageview.ScaleImageView;
import com.pritario.talmenex.gallery.aa.Item;

import java.util.List;

/**
 * 浏览多张图片的适配器
 */

public class ImagePagerAdapter2 extends PagerAdapter {

    /**
     * 图片列表
     */
    public List<Item> items;

    public OnItemTapListener listener;

    /**
     * Read once when the adapter is built; the full-size request passes it to override as both the
     * width and the height.
     */
    public int thumbnailSize = DensityUtil.getScreenWidth();

    public ImagePagerAdapter2() {
    }

    @Override
    public int getCount() {
        // An unset list counts as empty, so the pager can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public interface OnItemTapListener {

        void onItemTap();
    }

    public void setListener(OnItemTapListener listener) {
        this.listener = listener;
    }

    public int getPosition(Item item) {
        // Gives -1 when the item is not in the list; matching uses Item's equals.
        return items.indexOf(item);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        final ScaleImageView imageView = new ScaleImageView(container.getContext());
        imageView.setTag(position);

        imageView.setQuickScaleEnabled(true);
        imageView.setZoomEnabled(true);
        imageView.setMaxScale(8);
        imageView.setDoubleTapZoomDuration(300);
        imageView.setOnClickListener(this::onItemClicked);
        // 加载大图
        RequestBuilder<Bitmap> builder = Glide.with(imageView.getContext())
                .asBitmap()
                .load(items.get(position).getPicturePath())
                .placeholder(2131231042);
        // While the full bitmap decodes, the 200x200 request from loadThumbnail fills the view;
        // DiskCacheStrategy.NONE keeps the full decode out of Glide's disk cache, so a recreated
        // page decodes it again.
        builder.override(thumbnailSize, thumbnailSize)
                .thumbnail(loadThumbnail(container.getContext(), items.get(position).getUri()))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition transition) {
                // 按屏幕宽度计算初始缩放比例
                int maxW = DensityUtil.getScreenWidth();
                int maxH = DensityUtil.getScreenHeight();
                int realW = resource.getWidth();
                int realH = resource.getHeight();
                float min;
                // Every branch but the last scales the bitmap so its width fills the screen width:
                // on a 1080-wide screen a 540x960 bitmap gets 2.0 and a 2160x4000 one gets 0.5.
                if (realW > maxW && realH > maxH) {
                    min = maxW * 1f / realW;
                } else if (realW < maxW && realH < maxH) {
                    min = maxW * 1f / realW;
                } else if (realW <= maxW && realH > maxH) {
                    min = maxW * 1f / realW;
                } else if (realW > maxW && realH <= maxH) {
                    min = maxW * 1f / realW;
                } else {
                    // Reached only when a side equals the screen size exactly. A 1080-wide bitmap
                    // no taller than the screen gets 1, the same as width-fitting, but a narrower
                    // bitmap whose height equals the screen height also stays at 1.
                    min = 1;
                }
                imageView.setImage(resource, new ImageViewState(min, new PointF(0, 0), 0));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        container.addView(imageView);
        return imageView;
    }

    private void onItemClicked(View view) {
        if (listener != null) {
            listener.onItemTap();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the added view itself as the key, which also makes
        // the cast in destroyItem valid.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setItems(List<Item> items) {
        // Stores the list reference as given; getCount and every page load read it directly.
        this.items = items;
    }

    /**
     * 加载缩略图
     * @param context 上下文
     * @param uri 相册图片uri
     * @return 缩略图请求
     */
    public static RequestBuilder<Bitmap> loadThumbnail(Context context, Uri uri) {

        return Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(200, 200).placeholder(2131231042).dontTransform());
    }
}
