/*
 * Builds a settings-style list row inside a ConstraintLayout from XML attributes or code defaults.
 * Construction reads attributes in obtainAttributes, derives sizes from dimension resources, then
 * initViews adds only the child views the flags call for. applyConstraints then pins them: icon
 * and key text to the left, arrow or switch to the right, and value text just left of the arrow.
 * The bottom divider is painted in dispatchDraw after the children. The setters reach the value
 * text and switch only when those children were created; on other rows they just store or ignore
 * the value.
 */
package com.pritario.base.weight.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.pritario.base.R;
import com.pritario.base.weight.SwitchView;

import unnamed.Logger;

/**
 * The fields are read when the children are built, so changing one after construction does not
 * update views already added, except through the setters below.
 */
public class ListItemView extends ConstraintLayout {

    //item背景资源
    public int itemBackground = R.drawable.item_bg;
    //左边图标资源
    public Drawable leftIconDrawable;
    //左边图标大小
    public int leftIconSize;
    //key文本
    public String keyText;
    //key文本距离左边距离
    public int keyMarginLeft;
    //key文本大小
    public int keyTextSize = 15;
    //key文本颜色
    public int keyTextColor;
    //value文本内容
    public String valueText;
    //value 文本hint
    public String valueHint;
    //value文本距离右边距离
    public int valueMarginRight = 6;
    //value文本大小
    public int valueTextSize = 13;
    //value文本颜色
    public int valueTextColor;
    //是否显示左边图标
    public boolean showLeftIcon;
    //是否显示右边箭头
    public boolean showArrow = true;
    //是否显示底部分割线
    public boolean showDivider = true;
    //是否显示开关
    public boolean showSwitch;
    //右边箭头图标
    public int arrowIconRes = R.drawable.list_item_arrow;
    //右边箭头的宽度
    public int arrowWidth;
    //右边箭头的高度
    public int arrowHeight;
    //开关的宽度
    public int switchWidth;
    //开关的高度
    public int switchHeight;
    //开关的tint颜色
    public int switchTintColor;
    //分割线高度
    public int dividerSize;
    //分割线颜色
    public int dividerColor;
    //分割线画笔
    public Paint dividerPaint;
    //右边TextView
    public AppCompatTextView valueTextView;
    //右边开关
    public SwitchView switchView;

    public ListItemView(Context context) {
        this(context, null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and attribute parsing and child creation both happen inside it,
     * so the row is complete once construction returns.
     */
    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(attrs);
    }

    /**
     * 获取设置的属性值
     */
    public final void obtainAttributes(AttributeSet attrs) {
        // With no attributes, as when built from code, the field initializers stand: key text 15
        // sp, value text 13 sp, arrow and divider shown, and colors and switch size left at 0.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ListItemView, 0, 0);
            showLeftIcon = typedArray.getBoolean(R.styleable.ListItemView_showLeftIcon, false);
            keyText = typedArray.getString(R.styleable.ListItemView_keyText);
            // getDimension returns pixels, so the sp default is scaled up by scaledDensity and the
            // result divided back and rounded to whole sp; at scaledDensity 3 the 15 sp default
            // becomes 45 px and returns as 15, and a 16sp attribute at 2.75 gives 44 px, back to
            // 16.
            float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
            keyTextSize = Math.round(typedArray.getDimension(R.styleable.ListItemView_keyTextSize, keyTextSize * scaledDensity) / scaledDensity);
            valueText = typedArray.getString(R.styleable.ListItemView_valueText);
            valueHint = typedArray.getString(R.styleable.ListItemView_valueHintText);
            valueTextSize = Math.round(typedArray.getDimension(R.styleable.ListItemView_valueTextSize, valueTextSize * scaledDensity) / scaledDensity);
            showSwitch = typedArray.getBoolean(R.styleable.ListItemView_showSwitch, false);
            showArrow = typedArray.getBoolean(R.styleable.ListItemView_showArrow, true);
            // From XML the divider is off unless the attribute turns it on, while a row built from
            // code keeps the field's true.
            showDivider = typedArray.getBoolean(R.styleable.ListItemView_showDivider, false);
            dividerColor = typedArray.getColor(R.styleable.ListItemView_listDividerColor, getContext().getResources().getColor(R.color.list_bg));
            keyTextColor = typedArray.getColor(R.styleable.ListItemView_keyTextColor, getContext().getResources().getColor(R.color.list_title));
            valueTextColor = typedArray.getColor(R.styleable.ListItemView_valueTextColor, getContext().getResources().getColor(R.color.list_value));
            switchTintColor = typedArray.getColor(R.styleable.ListItemView_switchTintColor, getContext().getResources().getColor(R.color.colorStyle));
            valueMarginRight = typedArray.getDimensionPixelSize(R.styleable.ListItemView_valueMarginRight, getDimenPixelSize(R.dimen.value_margin_right));
            leftIconDrawable = typedArray.getDrawable(R.styleable.ListItemView_leftIconSrc);
            switchWidth = typedArray.getDimensionPixelSize(R.styleable.ListItemView_switchWidth, getDimenPixelSize(R.dimen.list_switch_width));
            switchHeight = typedArray.getDimensionPixelSize(R.styleable.ListItemView_switchHeight, getDimenPixelSize(R.dimen.list_switch_height));
            // Once recycled, the TypedArray must not be read again.
            typedArray.recycle();
        }
        // 设置背景
        itemBackground = R.drawable.item_bg;
        //设置左边图标大小
        if (showLeftIcon) {
            leftIconSize = getDimenPixelSize(R.dimen.list_left_icon_size);
            keyMarginLeft = getDimenPixelSize(R.dimen.list_key_margin_left);
        }
        //分割线高度
        if (showDivider) {
            // dividerSize is only loaded when the divider starts on; setShowDivider loads it for
            // rows that turn it on later.
            dividerSize = getDimenPixelSize(R.dimen.divider_size);
        }
        //箭头大小设置
        arrowHeight = getDimenPixelSize(R.dimen.list_arrow_height);
        arrowWidth = getDimenPixelSize(R.dimen.list_arrow_width);
        //初始化显示
        initViews();
    }

    /**
     * Adds children in a fixed order and must run before applyConstraints, whose clone copies the
     * constraints of the children present at that moment.
     */
    public final void initViews() {
        // 设置padding
        int padding = getDimenPixelSize(R.dimen.list_margin);
        setPadding(padding, 0, padding, 0);

        // 按压背景
        setBackgroundResource(itemBackground);

        // check left icon
        if (showLeftIcon && leftIconDrawable != null) {
            addLeftIconView();
        }

        // check key text
        if (!TextUtils.isEmpty(keyText)) {
            addKeyTextView();
        }

        // check switch
        if (showSwitch) {
            addSwitchView();
        } else if (showArrow) {
            // 如果不显示开关，显示右边箭头
            addRightArrowView();
            // The value text's right edge is tied to the arrow's left edge, so it is only added
            // together with the arrow.
            addValueTextView();
        }
        //重设约束
        applyConstraints();
    }

    // 重设各子控件的约束（1 为左侧，2 为右侧，0 为父布局）
    public final void applyConstraints() {
        ConstraintSet constraintSet = new ConstraintSet();
        // clone copies the constraints the layout's children already have, and only the edges set
        // below are replaced.
        constraintSet.clone(this);

        int parentId = 0;

        // left icon
        constraintSet.centerVertically(R.id.left_icon, parentId);
        constraintSet.connect(R.id.left_icon, 1, parentId, 1);

        // key text
        constraintSet.connect(R.id.key_text, 1, parentId, 1);
        constraintSet.centerVertically(R.id.key_text, parentId);

        // value text
        constraintSet.connect(R.id.value_text, 2, R.id.right_arrow, 1);
        constraintSet.centerVertically(R.id.value_text, parentId);

        //arrow
        constraintSet.connect(R.id.right_arrow, 2, parentId, 2);
        constraintSet.centerVertically(R.id.right_arrow, parentId);

        // switch
        constraintSet.connect(R.id.switch_view, 2, parentId, 2);
        constraintSet.centerVertically(R.id.switch_view, parentId);

        constraintSet.applyTo(this);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawDivider(canvas);
    }

    public final void drawDivider(Canvas canvas) {
        if (!showDivider) return;
        Logger.log("进来了没有 嗷嗷啊啊啊啊啊啊啊啊啊看到全地区贫困的皮卡丘赔得起");

        // The paint is built once, on the first draw with the divider on, so its width and color
        // are taken from dividerSize and dividerColor as they stand at that moment.
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setStrokeWidth(dividerSize);
            dividerPaint.setColor(dividerColor);
        }

        // Centering the stroke half its width above the bottom keeps it inside the view; with
        // height 100 and dividerSize 1, y is floor(99.5) = 99.
        float y = (float) Math.floor(getHeight() - dividerSize / 2f);
        // Starting at the left padding plus keyMarginLeft lines the divider up under the key text,
        // and it runs to the full width, through the right padding.
        canvas.drawLine(getPaddingLeft() + keyMarginLeft, y, getWidth(), y, dividerPaint);
    }

    public boolean isSwitchOn() {
        // Reports false on a row that has no switch.
        return switchView != null && switchView.isOn();
    }

    public void setSwitchOn(boolean on) {
        if (switchView != null) {
            switchView.setOn(on);
        }
    }

    public void setSwitchOn(boolean on, boolean isTriggerListener) {
        if (switchView != null) {
            switchView.setOn(on, isTriggerListener);
        }
    }

    public void setSwitchEnabled(boolean enabled) {
        if (switchView != null) {
            switchView.setEnabled(enabled);
        }
    }

    /**
     * Unlike setValueText, the hint is not stored in valueHint; it only reaches a row that has a
     * value text view.
     */
    public void setValueHint(String valueHint) {
        if (valueTextView != null) {
            valueTextView.setHint(valueHint);
        }
    }

    public String getValueText() {
        return valueText;
    }

    /**
     * The text is stored even without a value text view, so getValueText returns it on any row.
     */
    public void setValueText(String valueText) {
        this.valueText = valueText;
        if (valueTextView != null) {
            valueTextView.setText(valueText);
        }
    }

    /**
     * The string resource is resolved at once, and an unknown id makes getString throw.
     */
    public void setValueText(int valueTextRes) {
        this.valueText = getResources().getString(valueTextRes);
        if (valueTextView != null) {
            valueTextView.setText(valueText);
        }
    }

    public final void addLeftIconView() {
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        appCompatImageView.setId(R.id.left_icon);
        appCompatImageView.setImageDrawable(leftIconDrawable);
        // leftIconSize is used for both sides, giving a square icon.
        LayoutParams layoutParams = new LayoutParams(leftIconSize, leftIconSize);
        addView(appCompatImageView, layoutParams);
    }


    public final void addKeyTextView() {
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        appCompatTextView.setId(R.id.key_text);
        appCompatTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, keyTextSize);
        appCompatTextView.setTextColor(keyTextColor);
        appCompatTextView.setText(keyText);

        MarginLayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only a left margin is set, and the key text is constrained only to the parent's left
        // edge.
        layoutParams.setMargins(keyMarginLeft, 0, 0, 0);
        addView(appCompatTextView, layoutParams);
    }

    public final void addRightArrowView() {
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        appCompatImageView.setId(R.id.right_arrow);
        appCompatImageView.setImageResource(arrowIconRes);
        LayoutParams layoutParams = new LayoutParams(arrowWidth, arrowHeight);
        addView(appCompatImageView, layoutParams);
    }

    public final void addValueTextView() {
        valueTextView = new AppCompatTextView(getContext());
        valueTextView.setId(R.id.value_text);
        // A long value stays on one line, is held to at most 12 ems and is cut with a trailing
        // ellipsis.
        valueTextView.setSingleLine();
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        valueTextView.setMaxEms(12);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize);
        valueTextView.setTextColor(valueTextColor);
        valueTextView.setHint(valueHint);
        valueTextView.setHintTextColor(Color.parseColor("#8A8A8A"));
        valueTextView.setText(valueText);
        MarginLayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // This margin is the gap between the value text and the arrow it is constrained to.
        layoutParams.setMargins(0, 0, valueMarginRight, 0);
        addView(valueTextView, layoutParams);
    }

    public final void addSwitchView() {
        switchView = new SwitchView(getContext());
        switchView.setId(R.id.switch_view);
        switchView.setTintColor(switchTintColor);
        //添加到布局中
        addView(switchView, new LayoutParams(switchWidth, switchHeight));
    }

    /**
     * Returns the dimension in whole pixels for the current display density.
     */
    public final int getDimenPixelSize(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * dividerSize is loaded here because obtainAttributes skips it when the divider starts off;
     * the line appears at the view's next draw.
     */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        this.dividerSize = getDimenPixelSize(R.dimen.divider_size);
    }
}
