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

/**
 * Mapper of the base module. No concrete binding of this module's layouts is in the tree yet
 * (ContainerDataBinding for activity_base is abstract), so both getDataBinder overloads only run
 * the tag check, then return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // While tagRequiredIds is empty, get returns its default 0 for any id, so this check
        // passes and nothing throws.
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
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
        return tmpVal == null ? 0 : tmpVal;
    }
}
