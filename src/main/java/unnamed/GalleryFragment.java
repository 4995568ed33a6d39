/*
 * Shows a vertical list of images passed in as parcelable Items. newInstance stores the list in
 * the arguments bundle, and initView reads it back, takes the screen width as the item width and
 * attaches an ImageAdapter. Each ImageViewHolder loads the item's picture path as a bitmap with
 * Glide, showing a small thumbnail from the item's Uri first. It then resizes its touch layout so
 * the image fills the width at its own aspect ratio. The holder keeps its current Glide target so
 * that a rebind clears the earlier request first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.gallery.aa.Item;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class GalleryFragment extends BaseFragment<AppViewModelFactory, GalleryBinding> {

    /**
     * Screen width in pixels, used both as the Glide override size and as each row's width.
     */
    private int itemWidth;
    public static GalleryFragment newInstance(List<Item> list) {
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList, or this line throws
        // ClassCastException.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        itemWidth = DensityUtil.getScreenWidth();
        // Reads back the list newInstance stored under "list", so the fragment must be created
        // through newInstance for getArguments to hold it.
        ArrayList list = getArguments().getParcelableArrayList("list");
        ImageAdapter adapter = new ImageAdapter();
        // The default vertical LinearLayoutManager gives one full-width image per row.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setData(list);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return 2131493035;
    }

    public class ImageAdapter extends BaseRecyclerAdapter2<Item, ImageViewHolder> {

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(parent);
        }
    }

    public class ImageViewHolder extends BaseViewHolder<Item, TouchScaleBinding2> {

        /**
         * The Glide target of the request in flight, kept so the next bind can clear it before the
         * recycled holder loads another item.
         */
        private CustomTarget<Bitmap> target;

        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_dynamic_image);
        }

        @Override
        public void bind(Item item, int position) {
            // Clearing the earlier target first stops a load started for a previous item from
            // landing in this recycled row.
            Glide.with(binding.coverImage.getContext()).clear(target);
            // The main bitmap is requested at itemWidth by itemWidth. Until it arrives, the
            // 200x200 thumbnail built from the item's Uri is shown, and into returns the
            // CustomTarget, which is kept for the next bind.
            target = Glide.with(binding.coverImage.getContext())
                    .asBitmap()
                    .load(item.getPicturePath())
                    .placeholder(R.drawable.glide_holder)
                    .override(itemWidth, itemWidth)
                    .thumbnail(buildThumbnailRequest(binding.coverImage.getContext(), item.getUri()))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Scale the item height so the image keeps its aspect ratio at full width
                            float ratio = (float) itemWidth / resource.getWidth();
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.touchLayout.getLayoutParams();
                            params.width = itemWidth;
                            // For example, itemWidth 1080 and a 540x300 bitmap give a ratio of 2.0
                            // and a height of 600.
                            params.height = (int) (resource.getHeight() * ratio);
                            binding.touchLayout.setLayoutParams(params);
                            binding.coverImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            // The placeholder is shown while loading so the recycled view does not
                            // keep the previous item's bitmap.
                            binding.coverImage.setImageDrawable(placeholder);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When the request is cleared on rebind, the bitmap is replaced with
                            // the placeholder, so the view no longer draws a bitmap Glide may
                            // reuse.
                            binding.coverImage.setImageDrawable(placeholder);
                        }
                    });
        }

        /**
         * Builds the low-resolution request used as the thumbnail: a fixed 200x200 size, the same
         * placeholder, and dontTransform so no transformation is applied to it.
         */
        public RequestBuilder<Bitmap> buildThumbnailRequest(Context context, Uri uri) {
            return Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(new RequestOptions().override(200, 200).placeholder(R.drawable.glide_holder).dontTransform());
        }
    }
}
