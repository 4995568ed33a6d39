package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet whose content is getLayoutId() inflated into binding. Shown with
 * show(fragmentManager, tag); setupViews runs each time the sheet's view is made.
 */
public abstract class BaseBindingDialog<B extends ViewDataBinding> extends BottomSheetDialogFragment {
    public B binding;

    public abstract int getLayoutId();

    /**
     * Fills the views; binding exists here.
     */
    public void setupViews() {
    }

    /**
     * True: the window reaches under the status bar, like the screens below it.
     */
    public boolean isFullScreen() {
        return true;
    }

    /**
     * True: the sheet opens at its full height and has no half-open state. False: it opens at the
     * peek height and is dragged up for the rest, which suits long lists.
     */
    public boolean isFixedSize() {
        return true;
    }

    /**
     * Sheets that report closing to a listener do it here; they call it from onDismiss.
     */
    public void onCancelled() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFullScreen()) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isFixedSize()) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) getView().getParent());
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
