/*
 * Provides a popup built on BasePopup that collects action entries through chained calls, plus the
 * views that show a single action. DefaultItemView stacks an icon over a bold 10sp title in a
 * centred vertical chain. Its base, ItemView, forwards enabled and pressed changes to an
 * AlphaViewHelper that it creates on first use.
 */
package com.pritario.base.weight.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import unnamed.AlphaViewHelper;
import unnamed.BasePopup;
import unnamed.DensityUtil;

public class QMUIQuickAction extends BasePopup<QMUIQuickAction> {

    /**
     * Actions are kept in the order addAction received them; because this is a plain list, the
     * same builder can appear more than once.
     */
    public ArrayList<ActionBuilder> actions = new ArrayList<>();

    public QMUIQuickAction(Context context, int defStyleAttr, int defStyleRes) {
        super(context, defStyleAttr, defStyleRes);
        DensityUtil.dp2px(36);
        DensityUtil.dp2px(4);
    }

    public interface ActionListener {

    }

    /**
     * Appends the action and returns this so that calls can be chained.
     */
    public QMUIQuickAction addAction(ActionBuilder action) {
        actions.add(action);
        return this;
    }

    public QMUIQuickAction setItemPadding(int padding) {
        return this;
    }

    public QMUIQuickAction setItemMargin(int margin) {
        return this;
    }

    public static class ActionBuilder {
        public ActionBuilder() {

            Color.parseColor("#353C46");
            Color.parseColor("#353C46");
        }

        public ActionBuilder setTitle(CharSequence title) {
            return this;
        }

        public ActionBuilder setIconRes(int iconRes) {
            return this;
        }

        public ActionBuilder setListener(ActionListener listener) {
            return this;
        }
    }

    /**
     * Both the icon and the title span the item's width and are centred horizontally.
     */
    public static class DefaultItemView extends ItemView {

        public TextView titleView;
        public AppCompatImageView iconView;

        public DefaultItemView(Context context) {
            this(context, null);
        }

        public DefaultItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Horizontal padding is 4dp and vertical padding is 2dp, each converted to pixels for
            // the current density.
            int padding = DensityUtil.dp2px(4);
            int paddingv = DensityUtil.dp2px(2);
            setPadding(padding, paddingv, padding, paddingv);

            iconView = new AppCompatImageView(context);
            // Generated ids are needed because the constraints below reference each child by id to
            // link the chain.
            iconView.setId(ViewCompat.generateViewId());
            titleView = new TextView(context);
            titleView.setId(ViewCompat.generateViewId());
            titleView.setTextSize(10);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);

            // Both flags go through ItemView, so the first of these calls creates the shared
            // AlphaViewHelper.
            setChangeAlphaWhenPress(true);
            setChangeAlphaWhenDisable(true);

            LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            iconLp.leftToLeft = 0;
            iconLp.rightToRight = 0;
            iconLp.topToTop = 0;
            // The icon's top is tied to the parent and its bottom to the title's top, and the
            // title's top is tied back to the icon's bottom. This forms a two-view vertical chain,
            // and chain style 2 (packed) keeps the pair together, centred in the item.
            iconLp.bottomToTop = titleView.getId();
            iconLp.verticalChainStyle = 2;
            addView(iconView, iconLp);

            LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleLp.leftToLeft = 0;
            titleLp.rightToRight = 0;
            titleLp.topToBottom = iconView.getId();
            titleLp.bottomToBottom = 0;
            titleLp.topMargin = DensityUtil.dp2px(4);
            titleLp.verticalChainStyle = 2;
            // If the icon is gone, the title's 4dp top margin drops to 0, so the title alone
            // centres with no offset.
            titleLp.goneTopMargin = 0;
            addView(titleView, titleLp);
        }

    }

    /**
     * Base for action item views; subclasses turn on the alpha effects from their constructors.
     */
    public static abstract class ItemView extends ConstraintLayout {

        public AlphaViewHelper alphaViewHelper;

        public ItemView(Context context) {
            super(context);
        }

        public ItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Creates the helper on first need and reuses it, so every method below works on one
         * instance.
         */
        private AlphaViewHelper getAlphaViewHelper() {
            if (alphaViewHelper == null) {
                alphaViewHelper = new AlphaViewHelper(this);
            }
            return alphaViewHelper;
        }

        public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
            getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
        }

        public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
            getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
            // The view's own enabled state is updated before the helper is told about the change.
            getAlphaViewHelper().onEnabledChanged(this, enabled);
        }

        @Override
        public void setPressed(boolean pressed) {
            super.setPressed(pressed);
            // The pressed change reaches the helper after the superclass has updated the view.
            getAlphaViewHelper().onPressedChanged(this, pressed);
        }
    }


}
