/*
 * Turns views or freshly inflated layouts into ViewDataBinding objects, and finds the binding
 * class for a layout through a shared DataBinderMapperImpl. getDataBinding reuses a binding
 * already attached to a view, and otherwise resolves the view's String tag to a layout id.
 * inflateWithComponent either binds the single inflated root or binds the children it added to a
 * parent. inflate and getDataBindingDefault pass defaultComponent, which starts as null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public class DataBindingUtil {
    public static DataBindingComponent defaultComponent = null;
    public static DataBinderMapper mapper = new DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T getDataBindingDefault(View view) {
        return getDataBinding(view, defaultComponent);
    }

    public static <T extends ViewDataBinding> T getDataBinding(View view, DataBindingComponent bindingComponent) {
        // An existing binding wins, so calling this twice on one view returns the same object
        // instead of creating a second binder.
        ViewDataBinding binding = getExistingBinding(view);
        if (binding != null) {
            return (T) binding;
        }
        Object tagObject = view.getTag();
        if (!(tagObject instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String tag = (String) tagObject;
        int layoutId = mapper.getLayoutId(tag);
        // The mapper returns 0 for a tag that has no layout.
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObject);
        }
        return (T) mapper.getDataBinder(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T getExistingBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    public static <T extends ViewDataBinding> T getDataBinderForLayout(DataBindingComponent bindingComponent, View view, int layoutId) {
        return (T) mapper.getDataBinder(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T getDataBinderForViews(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return (T) mapper.getDataBinder(bindingComponent, views, layoutId);
    }

    public static <T extends ViewDataBinding> T getDataBinderForChildren(DataBindingComponent bindingComponent, ViewGroup parent, int startChild, int layoutId) {
        int children = parent.getChildCount();
        int childrenLen = children - startChild;
        // A single new child is bound on its own, and otherwise every child from startChild onward
        // is collected. Example: with 2 children before inflation and 3 after, childrenLen is 1
        // and the child at index 2 is bound.
        if (childrenLen == 1) {
            View child = parent.getChildAt(children - 1);
            return getDataBinderForLayout(bindingComponent, child, layoutId);
        }
        View[] childArray = new View[childrenLen];
        for (int i = 0; i < childrenLen; i++) {
            childArray[i] = parent.getChildAt(i + startChild);
        }
        return getDataBinderForViews(bindingComponent, childArray, layoutId);
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean isAttachedToParent) {
        return inflateWithComponent(inflater, layoutId, parent, isAttachedToParent, defaultComponent);
    }

    public static <T extends ViewDataBinding> T inflateWithComponent(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean isAttachedToParent, DataBindingComponent bindingComponent) {
        boolean useChildren;
        int startChildren = 0;
        if (parent != null && isAttachedToParent) {
            useChildren = true;
        } else {
            useChildren = false;
        }
        if (useChildren) {
            // The count is taken before inflating, so the children that inflation appends start at
            // this index.
            startChildren = parent.getChildCount();
        }
        View root = inflater.inflate(layoutId, parent, isAttachedToParent);
        // When attaching, LayoutInflater.inflate returns the parent rather than the inflated view,
        // so the new views are taken from the parent's children instead.
        if (useChildren) {
            return getDataBinderForChildren(bindingComponent, parent, startChildren, layoutId);
        }
        return getDataBinderForLayout(bindingComponent, root, layoutId);
    }
}
