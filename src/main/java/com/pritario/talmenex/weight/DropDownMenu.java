/*
 * Builds a filter bar: a row of equal-width text tabs above a content area, where tapping a tab
 * drops its own panel down over a mask. The constructor creates the tab row, a one-dp underline
 * and a FrameLayout for content. setDropDownMenu must then be called with matching tab texts and
 * panels: it adds the tabs, stacks content, mask and popup container, and fills the container with
 * one panel per tab. onTabSelected, closeMenu and the mask click share selectedIndex, which holds
 * the tabLayout child index of the open tab, or -1 when every tab is closed.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritario.talmenex.R;

import java.util.List;

import unnamed.DensityUtil;

/**
 * desc   : 筛选菜单
 */
public class DropDownMenu extends LinearLayout {

    public int dividerColor = 0xFFcccccc;

    public int selectedTextColor = 0xFF890C85;

    public int textColor = 0xff111111;


    public int maskColor = 0x88888888;


    /**
     * This is read with getDimensionPixelSize and applied with COMPLEX_UNIT_PX, so the default of
     * 14 is raw pixels, not scaled sp.
     */
    public int tabTextSize = 14;

    // menu下拉部分的比例
    public float popupHeightRatio = 0.5f;

    // 当前开启了的TabMenu位置，-1时代表都没开启
    public int selectedIndex = -1;

    // 内容
    public FrameLayout contentLayout;
    // menu
    public LinearLayout tabLayout;
    // 阴影区域
    public View maskView;
    // 下拉PopupMenu
    public FrameLayout popupLayout;

    /**
     * Drawable resource ids for the icon at the right of a tab when it is open and when it is
     * closed. Both are passed to getResources().getDrawable, and addTab loads normalIconId for
     * every tab, so they must name real drawables.
     */
    public int selectedIconId, normalIconId;

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 设置自身为竖直方向
        setOrientation(VERTICAL);

        // 获取配置属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Attributes are read by position in the DropDownMenu styleable array, so each index must
        // match the declared attribute order there. The second argument is the fallback used when
        // the attribute is absent.
        int underlineColor = a.getColor(9, 0xFFcccccc);
        dividerColor = a.getColor(0, dividerColor);
        selectedTextColor = a.getColor(7, selectedTextColor);
        textColor = a.getColor(8, textColor);
        int menuBackgroundColor = a.getColor(2, 0xFFffffff);
        maskColor = a.getColor(1, maskColor);
        tabTextSize = a.getDimensionPixelSize(5, tabTextSize);
        selectedIconId = a.getResourceId(4, selectedIconId);
        normalIconId = a.getResourceId(6, normalIconId);
        popupHeightRatio = a.getFloat(3, popupHeightRatio);
        a.recycle();

        // 初始化tab栏
        tabLayout = new LinearLayout(context);
        LinearLayout.LayoutParams tlp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(menuBackgroundColor);
        tabLayout.setLayoutParams(tlp);
        // Children go in at fixed positions, keeping the tab row above the underline and the
        // underline above the content frame.
        addView(tabLayout, 0);

        View underLine = new View(getContext());
        // dpToPx(1) turns one dp into pixels, e.g. 3 px at density 3.0.
        underLine.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)));
        underLine.setBackgroundColor(underlineColor);
        addView(underLine, 1);

        // 初始化整体内容
        contentLayout = new FrameLayout(context);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentLayout, 2);
    }

    public void setDropDownMenu(
            @NonNull List<String> tabTexts,
            @NonNull List<View> popupViews,
            @NonNull View contentView) {
        // 检验参数
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal popupViews.size()");
        }

        // 初始化tabMenu的NavigationBar
        for (int i = 0; i < tabTexts.size(); ++i) {
            // addTab puts a divider after every tab but the last, so N tabs give 2N-1 children,
            // with the tabs at even indexes.
            addTab(tabTexts, i);
        }

        // 初始化整体内容
        contentLayout.addView(contentView, 0);

        // 初始化阴影，点击阴影区域关闭菜单
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(v -> onMaskClicked(v));
        // FrameLayout draws later children on top: content is at 0, the mask at 1 and the popup at
        // 2, so the popup sits over the mask and the mask covers the content.
        contentLayout.addView(maskView, 1);
        // The mask stays hidden until a tab opens the menu; tapping it while it is shown goes to
        // closeMenu.
        maskView.setVisibility(GONE);

        // 初始化popupMenu
        if (contentLayout.getChildAt(2) != null) {
            contentLayout.removeViewAt(2);
        }
        popupLayout = new FrameLayout(getContext());
        // The height is the screen height times popupHeightRatio, e.g. 2000 px * 0.5 = 1000 px;
        // the int cast drops any fraction.
        popupLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtil.getScreenSize().y * popupHeightRatio)));
        popupLayout.setVisibility(GONE);
        contentLayout.addView(popupLayout, 2);
        for (int i = 0; i < popupViews.size(); ++i) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Panel i becomes child i of popupLayout and matches tab child 2i in tabLayout, which
            // onTabSelected maps back with j / 2.
            popupLayout.addView(popupViews.get(i), i);
        }
    }

    public void setTabText(String tabText) {
        // Only the open tab is renamed; with nothing open (selectedIndex -1) the call has no
        // effect.
        if (selectedIndex != -1) {
            ((TextView) tabLayout.getChildAt(selectedIndex)).setText(tabText);
        }
    }

    /**
     * 添加Tab的item项
     *
     * @param tabTexts List<String>
     * @param index    里面的第几项
     */
    public final void addTab(@NonNull List<String> tabTexts, int index) {
        TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        // Zero width with weight 1 shares the row equally among all tabs, whatever the length of
        // their text.
        tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        tab.setTextColor(textColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconId), null);
        tab.setText(tabTexts.get(index));
        tab.setPadding(dpToPx(5), dpToPx(12), dpToPx(5), dpToPx(12));
        // The click passes the TextView itself to onTabSelected, which finds its position by
        // comparing it with tabLayout's children.
        tab.setOnClickListener(v -> onTabSelected(tab));
        tabLayout.addView(tab);
        // 添加分割线
        if (index < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabLayout.addView(view);
        }
    }
    public static void dispatchTabClick(DropDownMenu menu, View tab) {
        // Lets other code trigger the same open, switch or close behaviour as a tap on the tab.
        menu.onTabSelected(tab);
    }
    /**
     * 点击tab的适合进行处理的逻辑
     */
    public final void onTabSelected(View tab) {
        System.out.println(selectedIndex);
        // Stepping by 2 visits only tab children and skips the dividers. Tab child j owns popup
        // panel j / 2, e.g. with three tabs j is 0, 2, 4 and the panels are 0, 1, 2.
        for (int j = 0; j < tabLayout.getChildCount(); j += 2) {
            if (tab == tabLayout.getChildAt(j)) {
                // Tapping the tab that is already open closes the menu instead of opening it
                // again.
                if (selectedIndex == j) {
                    closeMenu();
                } else {
                    if (selectedIndex == -1) {
                        // Only an open from the closed state shows the container and mask with
                        // their enter animations. Switching tabs while the menu is open only
                        // changes which panel is visible.
                        popupLayout.setVisibility(View.VISIBLE);
                        popupLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
                        popupLayout.getChildAt(j / 2).setVisibility(View.VISIBLE);
                    } else {
                        popupLayout.getChildAt(j / 2).setVisibility(View.VISIBLE);
                    }
                    // selectedIndex keeps the child index j, not the tab number, and closeMenu and
                    // setTabText index tabLayout with it directly.
                    selectedIndex = j;
                    ((TextView) tabLayout.getChildAt(j)).setTextColor(selectedTextColor);
                    ((TextView) tabLayout.getChildAt(j)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(selectedIconId), null);
                }
            } else {
                ((TextView) tabLayout.getChildAt(j)).setTextColor(textColor);
                ((TextView) tabLayout.getChildAt(j)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconId), null);
                // Every other tab is reset and its panel hidden in the same pass, so at most one
                // panel is visible when the loop ends.
                popupLayout.getChildAt(j / 2).setVisibility(View.GONE);
            }
        }
    }

    private void onMaskClicked(View mask) {
        closeMenu();
    }

    /**
     * 关闭Menu系统
     */
    public void closeMenu() {
        // When nothing is open this has no effect, so a mask tap or a repeated call after closing
        // changes nothing.
        if (selectedIndex != -1) {
            ((TextView) tabLayout.getChildAt(selectedIndex)).setTextColor(textColor);
            ((TextView) tabLayout.getChildAt(selectedIndex)).setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(normalIconId), null);
            // Only the whole popup container is hidden. The panel that was open stays VISIBLE
            // inside it until the next onTabSelected pass sets each panel again.
            popupLayout.setVisibility(GONE);
            popupLayout.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            selectedIndex = -1;
        }
    }

    /**
     * 设置tab是否可点击
     */
    public void setTabClickable(boolean clickable) {
        // Even indexes are the tabs; the dividers at odd indexes are left as they are.
        for (int i = 0; i < tabLayout.getChildCount(); i += 2) {
            tabLayout.getChildAt(i).setClickable(clickable);
        }
    }

    /**
     * dp转px
     */
    public int dpToPx(float dp) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm);
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 12 dp
        // at density 2.75 gives 33.0 + 0.5, which truncates to 33.
        return (int) (dp + 0.5);
    }
}
