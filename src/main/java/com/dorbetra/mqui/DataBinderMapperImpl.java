/*
 * Maps data-binding layout ids, tags and BR ids for this module. Each lookup table is empty except
 * BR id 0, so binder lookups return null and real binding is left to the base-adapters mapper
 * listed as a dependency.
 */
package com.dorbetra.mqui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for absent keys, so with tagRequiredIds empty as created
        // the tag check is skipped and null is returned.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Same check as the single-view overload, applied to the first root view; a null or empty
        // array skips it.
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 yields "_all"; any other id yields null, since SparseArray.get returns null for
        // absent keys.
        return BrIdNames.idToName.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(0);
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
        Integer tmpVal = LayoutIds.nameToLayoutId.get(tag);
        // A null tag and an unknown tag both map to layout id 0.
        return tmpVal == null ? 0 : tmpVal;
    }
}
