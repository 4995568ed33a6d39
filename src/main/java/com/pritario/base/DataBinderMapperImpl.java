/*
 * Serves the data binding runtime for this module's twelve layouts. It turns a layout id into a
 * new binding of its generated class and a root tag string back into a layout id. getDataBinder
 * first checks that a view of a listed layout carries a tag, then matches the id against the same
 * twelve layouts. tagRequiredIds, LayoutIds and the getDataBinder branches must list the same
 * layouts, or a layout loses its tag check or its tag lookup. The only binding variable name known
 * here is "_all".
 */
package com.pritario.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityCropImageBinding;
import unnamed.ActivityGalleryBinding;
import unnamed.ActivityReportBinding;
import unnamed.ActivityVideoDetailsAnimBinding;
import unnamed.ContainerDataBindingImpl;
import unnamed.FocusNewDetailsBinding;
import unnamed.FragmentLargeImageBinding;
import unnamed.FragmentVerticalBottomSheetBinding;
import unnamed.ItemBottomSheetListBinding;
import unnamed.ItemGoodFocusBinding;
import unnamed.MoreReplyItemBinding;
import unnamed.ToolbarBinding;

/**
 * Mapper of the base module: activity_base (BaseActivity's container), its base_title_bar
 * header, the list bottom sheet with its rows, the crop screen, and the app layouts that the app
 * mapper does not map. Other layout ids return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Only this module's layouts are in tagRequiredIds; any other id gets the default 0 and
        // passes.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Ids are compared in order, and a match returns a new binding for the given view; nothing
        // is cached.
        if (layoutId == R.layout.activity_base) {
            return new ContainerDataBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.base_title_bar) {
            return new ToolbarBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_vertical_bottom_sheet) {
            return new FragmentVerticalBottomSheetBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_bottom_sheet_list) {
            return new ItemBottomSheetListBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_good_focus) {
            return new ItemGoodFocusBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_video_details_anim) {
            return new ActivityVideoDetailsAnimBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_report) {
            return new ActivityReportBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_large_image) {
            return new FragmentLargeImageBinding(bindingComponent, view);
        }
        // Class names need not follow layout names: activity_focus_new_details builds
        // FocusNewDetailsBinding, and item_focus_more_reply builds MoreReplyItemBinding.
        if (layoutId == R.layout.activity_focus_new_details) {
            return new FocusNewDetailsBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_crop_image) {
            return new ActivityCropImageBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_gallery) {
            return new ActivityGalleryBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_focus_more_reply) {
            return new MoreReplyItemBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only views[0] is checked, and a null or empty array skips the check; this form returns
        // null for every id.
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Capacity of 12, one entry per layout; every value is 1, and SparseIntArray.get gives 0 for
     * an absent key.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(12);

    static {
        // A layout added to getDataBinder needs an entry here too, or an untagged root reaches its
        // binding unchecked.
        tagRequiredIds.put(R.layout.activity_base, 1);
        tagRequiredIds.put(R.layout.base_title_bar, 1);
        tagRequiredIds.put(R.layout.fragment_vertical_bottom_sheet, 1);
        tagRequiredIds.put(R.layout.item_bottom_sheet_list, 1);
        tagRequiredIds.put(R.layout.item_good_focus, 1);
        tagRequiredIds.put(R.layout.activity_video_details_anim, 1);
        tagRequiredIds.put(R.layout.activity_report, 1);
        tagRequiredIds.put(R.layout.fragment_large_image, 1);
        tagRequiredIds.put(R.layout.activity_focus_new_details, 1);
        tagRequiredIds.put(R.layout.activity_crop_image, 1);
        tagRequiredIds.put(R.layout.activity_gallery, 1);
        tagRequiredIds.put(R.layout.item_focus_more_reply, 1);
    }

    @Override
    public String convertBrIdToString(int id) {
        // Gives null for any id other than 0, since idToName holds one entry.
        return BrIdNames.idToName.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is the single dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {
        /**
         * Keys are root tags of the form layout/<layout name>_0, each mapped to one of the twelve
         * ids in tagRequiredIds.
         */
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(12);

        static {
            nameToLayoutId.put("layout/activity_base_0", R.layout.activity_base);
            nameToLayoutId.put("layout/base_title_bar_0", R.layout.base_title_bar);
            nameToLayoutId.put("layout/fragment_vertical_bottom_sheet_0", R.layout.fragment_vertical_bottom_sheet);
            nameToLayoutId.put("layout/item_bottom_sheet_list_0", R.layout.item_bottom_sheet_list);
            nameToLayoutId.put("layout/item_good_focus_0", R.layout.item_good_focus);
            nameToLayoutId.put("layout/activity_video_details_anim_0", R.layout.activity_video_details_anim);
            nameToLayoutId.put("layout/activity_report_0", R.layout.activity_report);
            nameToLayoutId.put("layout/fragment_large_image_0", R.layout.fragment_large_image);
            nameToLayoutId.put("layout/activity_focus_new_details_0", R.layout.activity_focus_new_details);
            nameToLayoutId.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
            nameToLayoutId.put("layout/activity_gallery_0", R.layout.activity_gallery);
            nameToLayoutId.put("layout/item_focus_more_reply_0", R.layout.item_focus_more_reply);
        }
    }

    public static class BrIdNames {
        public static final SparseArray<String> idToName = new SparseArray<String>(1);
        static {
            idToName.put(0, "_all");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The null check keeps an unknown tag from unboxing a null Integer. Example:
        // "layout/activity_report_0" gives R.layout.activity_report, while
        // "layout/activity_report_1" gives 0.
        Integer tmpVal = LayoutIds.nameToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
