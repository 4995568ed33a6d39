/*
 * Abstract ViewDataBinding that exposes the views of one inflated layout as public final fields.
 * Each field is assigned once in the constructor, so callers reach each view directly. It keeps
 * three text views of each kind, an image view, a divider and three containers.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;

public abstract class ScreenCarLayoutBinding extends ViewDataBinding {

    public final AlphaTextView textPrimary;

    public final View divider;

    public final AppCompatTextView textTitle;

    public final RelativeLayout headerLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout containerFrame;

    public final AlphaImageView iconImage;

    public final AlphaTextView textConfirm;

    public final AppCompatTextView textReset;

    public final AppCompatTextView textSubtitle;

    public final AlphaTextView textCancel;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding and
     * receives one argument per view. Four arguments (btnPrimary, btnConfirm1, headerFrame,
     * horizonLayout) are not stored, so only the eleven fields above can be reached through this
     * binding.
     */
    public ScreenCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView btnPrimary, AlphaTextView textPrimary, View divider, AppCompatTextView textTitle, AppCompatImageView btnConfirm1, FrameLayout headerFrame, RelativeLayout headerLayout, ConstraintLayout contentLayout, FrameLayout containerFrame, LinearLayout horizonLayout, AlphaImageView iconImage, AlphaTextView textConfirm, AppCompatTextView textReset, AppCompatTextView textSubtitle, AlphaTextView textCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textPrimary = textPrimary;
        this.divider = divider;
        this.textTitle = textTitle;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.containerFrame = containerFrame;
        this.iconImage = iconImage;
        this.textConfirm = textConfirm;
        this.textReset = textReset;
        this.textSubtitle = textSubtitle;
        this.textCancel = textCancel;
    }
}
