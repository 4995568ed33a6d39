/*
 * Shows the pictures passed in the launching intent as a swipeable full-screen pager and closes
 * with a shared-element transition back to whichever picture is on screen. The enter transition is
 * postponed when the content is set up and resumed after the pager's first layout, so the shared
 * image exists before it animates. Back, or a tap on any image, goes through finishWithResult.
 * That method registers a callback mapping the current picture's path, which is also each image's
 * transition name, to that page's image view, then finishes after the transition. Images load
 * through Glide into gesture-enabled views.
 */
package com.pritario.talmenex.view.picture;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseActivity;
import com.pritario.base.imageview.GestureController;
import com.pritario.base.imageview.views.GestureImageView;
import com.pritario.talmenex.model.PicturePathBean;

import java.util.List;
import java.util.Map;

import unnamed.AppViewModelFactory;
import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtil;
import unnamed.FitScaleListener;
import unnamed.Logger;
import unnamed.ViewPagerBinding;
import com.bumptech.glide.Glide;
import androidx.core.view.ViewCompat;
import androidx.core.app.SharedElementCallback;

public class BigPictureListActivity extends BaseActivity<AppViewModelFactory, ViewPagerBinding> {

    /**
     * Read from the "list" extra and may be null; then the adapter reports zero items and
     * finishWithResult skips the shared-element setup.
     */
    public List<PicturePathBean> pictures;
    public int position;
    /**
     * From the "from" extra, default false; when false, each path is prefixed with a fixed base
     * URL before loading.
     */
    public boolean fromRemote;
    public PictureAdapter adapter;

    @Override
    public int getLayoutId() {
        DensityUtil.setCustomDensity(this);
        // Postponing here, while the content view is being set up, holds the enter animation until
        // the global layout listener in initViewPager releases it.
        supportPostponeEnterTransition();
        return 2131492900;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public boolean needsSwipeBack() {
        return false;
    }

    @Override
    public boolean isStatusBarDarkMode() {
        return false;
    }

    @Override
    public void initView() {
        pictures = getIntent().getParcelableArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        fromRemote = getIntent().getBooleanExtra("from", false);
        initViewPager();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishWithResult so the return transition targets the page now shown,
        // not the one that was opened.
        finishWithResult(RESULT_OK);
    }

    public final void finishWithResult(int result) {
        Intent intent = new Intent();
        if (pictures != null && !pictures.isEmpty()) {
            // The path is also the transition name set in onBindViewHolder, which lets the
            // callback pair it with the right view.
            prepareSharedElement(pictures.get(binding.viewPager.getCurrentItem()).getPicturePath());
        }
        setResult(result, intent);
        supportFinishAfterTransition();
    }

    public final void initViewPager() {
        this.adapter = new PictureAdapter();
        binding.viewPager.setAdapter(adapter);
        // The adapter is set first so the page from the "position" extra (default 0) can be
        // selected.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.setPageMargin(DensityUtil.dp2px(5.0F));
        binding.viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so only the first layout starts the postponed
                // transition.
                binding.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                supportStartPostponedEnterTransition();
            }
        });
    }

    public final void prepareSharedElement(String picturePath) {
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                // Clearing both collections drops the default mappings so that the current picture
                // alone is shared.
                sharedElements.clear();
                names.clear();
                names.add(picturePath);
                Logger.log("----- position = " + adapter.getItemPosition(pictures.get(binding.viewPager.getCurrentItem())) + "     ===== " + adapter.getViewHolder(adapter.getItemPosition(pictures.get(binding.viewPager.getCurrentItem()))));
                // The current page's bean is looked up by identity to get its index, and the image
                // view of the holder the adapter returns for that index becomes the shared view.
                sharedElements.put(picturePath, adapter.getViewHolder(adapter.getItemPosition(pictures.get(binding.viewPager.getCurrentItem()))).image);
            }
        });
    }

    /**
     * 适配器
     */
    public class PictureAdapter extends BaseRecyclerAdapter<PictureAdapter.PictureHolder> {

        @Override
        public PictureHolder onCreateViewHolder(ViewGroup parent) {
            Logger.log("--------");
            return new PictureHolder(parent);
        }

        @Override
        public void onBindViewHolder(final PictureHolder holder, final int position) {
            ViewCompat.setTransitionName(holder.image, pictures.get(position).getPicturePath());
            // For example, with "from" false a path "a.jpg" is loaded from the base URL plus
            // "a.jpg"; with "from" true it is loaded as given.
            Glide.with(holder.image).load((fromRemote ? "" : "https://api.images.example") + pictures.get(position).getPicturePath()).into(holder.image);
            // Tapping a picture closes the viewer exactly like back.
            holder.image.setOnClickListener(this::onBackClick);
            GestureController controller = holder.image.getController();
            controller.addOnStateChangeListener(new FitScaleListener(controller.getSettings()));
        }

        @Override
        public int getItemCount() {
            // Keeps an empty pager when the "list" extra was missing.
            return pictures == null ? 0 : pictures.size();
        }

        @Override
        public int getItemPosition(Object object) {
            for (int i = 0; i < pictures.size(); i++) {
                // Identity comparison: with pictures [a, b, c], passing b returns 1, but an equal
                // yet different object falls through to the base class result.
                if (pictures.get(i) == object) {
                    return i;
                }
            }
            return super.getItemPosition(object);
        }

        private void onBackClick(View v) {
            onBackPressed();
        }

        public class PictureHolder extends BaseViewHolder {

            public final GestureImageView image;

            public PictureHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(2131493061, null));
                image = itemView.findViewById(R.id.image);
            }
        }
    }
}
