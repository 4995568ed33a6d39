/*
 * Feeds a picture-category grid from a list of title and picture beans, with an optional 360 row
 * placed in front of them. getOverallCount gives an offset of 0 or 1, and getItemCount,
 * getItemViewType and onBindViewHolder all apply it, so the item index is the adapter position
 * minus that offset. View type picks the holder: 3 is the 360 row, 1 is a title, and any other
 * value is a picture cell. getItemCount reads overallImages on every call, so setting them changes
 * the row count, but the adapter sends no change notification for it.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.CarImageBean;
import com.pritario.talmenex.model.OverallImageListBean;

import java.util.List;

/**
 * Rows of a car picture category: group titles (type 1) and picture cells (type 2). With overall
 * images, a 360 degree view of the first colour comes first (type 3). Titles and the 360 view
 * take a whole grid row.
 */
public class CarImageAdapter extends BaseRecyclerAdapter2<CarImageBean, BaseViewHolder> {

    public FragmentManager fragmentManager;
    /**
     * Shown in the 360 view until its frames arrive.
     */
    public String goodLogo;
    /**
     * Null or empty means there is no 360 row. Otherwise the 360 view uses only the image list of
     * the first entry of the first colour group.
     */
    public List<OverallImageListBean> overallImages;

    public CarImageAdapter(FragmentManager fragmentManager, String goodLogo) {
        this.fragmentManager = fragmentManager;
        this.goodLogo = goodLogo;
    }

    public void setOverallImages(List<OverallImageListBean> overallImages) {
        this.overallImages = overallImages;
    }

    /**
     * Picture cells report their bean and adapter position.
     */
    public void setListener(OnItemClickListener<CarImageBean> listener) {
        setOnItemClickListener(listener);
    }

    public final int getOverallCount() {
        // This is 0 or 1, never more. There is at most one 360 row, however many colour groups are
        // set.
        return overallImages == null || overallImages.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getOverallCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with overall images set, position 0 is the 360 row and position 3 maps to
        // items.get(2).
        if (position < getOverallCount()) {
            return 3;
        }
        // Each bean supplies its own type. Type 1 becomes a TitleViewHolder, and every other value
        // falls through to ImageViewHolder in onCreateViewHolder.
        return items.get(position - getOverallCount()).getType();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < getOverallCount()) {
            // The 360 row has no bean. Its holder ignores the item and reads the adapter's
            // goodLogo and overallImages instead.
            holder.bind(null, position);
        } else {
            holder.bind(items.get(position - getOverallCount()), position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new OverallViewHolder(parent);
        } else if (viewType == 1) {
            return new TitleViewHolder(parent);
        }
        return new ImageViewHolder(parent);
    }

    public class TitleViewHolder extends BaseViewHolder<CarImageBean, ItemCarPictureListTitleBinding> {
        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_picture_list_title);
        }

        @Override
        public void bind(CarImageBean item, int position) {
            binding.title.setText(item.getName());
        }
    }

    public class ImageViewHolder extends BaseViewHolder<CarImageBean, ItemCarPictureListBinding> {
        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_car_picture_list);
        }

        @Override
        public void bind(CarImageBean item, int position) {
            GlideManager.getInstance().loadThumbSuffixImage(item.getThumbnail(), binding.image);
            // The reported position is the adapter position. It counts the 360 row and the title
            // rows, so it is not an index into items.
            itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            });
        }
    }

    public class OverallViewHolder extends BaseViewHolder<CarImageBean, ItemOverallImageBinding> {
        public OverallViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_overall_image);
        }

        @Override
        public void bind(CarImageBean item, int position) {
            // The logo is loaded first so the view shows something. Then the frame list of the
            // first colour group's first image is handed to the view.
            GlideManager.getInstance().loadThumbSuffixImage(goodLogo, binding.overallImageView);
            binding.overallImageView.setImageSrcList(overallImages.get(0).getList().get(0).getImg());
        }
    }
}
