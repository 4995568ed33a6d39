/*
 * Renders each ConfigValueBean as one grid row with a cell per column: a header row of blank
 * titles, color rows showing up to four swatch circles and a count link, text rows with a left
 * label and icon cells, and an invisible spacer. The bean's getType picks the holder. Each title,
 * color and text holder builds columnCount cells in its constructor, optionally followed by an add
 * button. Those holders tag their row root and record it in rows, so setItems and updateItemsAt
 * can insert or remove a column across all live rows before notifyDataSetChanged rebinds them.
 * Binding reads cell i from item.getList().get(i).
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritario.base.BaseApplication;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.R;
import com.pritario.talmenex.model.CarConfigBean;
import com.pritario.talmenex.model.ColorBean;
import com.pritario.talmenex.model.ConfigValueBean;
import com.pritario.talmenex.weight.SelectCarCircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 款式多选adapter
 */
public class ConfigValueAdapter extends BaseRecyclerAdapter2<ConfigValueBean, BaseViewHolder> {


    /**
     * Roots of every title, color and text holder built so far, tagged 1, 2 or 3 respectively;
     * setItems and updateItemsAt edit each of them in place to add or drop a column.
     */
    public List<LinearLayout> rows = new ArrayList<>();

    /**
     * Cell padding shared by value cells and labels: paddingSmall horizontally, paddingLarge
     * vertically.
     */
    public int paddingSmall = DensityUtil.dp(8), paddingLarge = DensityUtil.dp(12);

    public int circleSize = DensityUtil.dp(26);

    public int rowHeight = DensityUtil.dp(35);
    public int labelWidth = DensityUtil.dp(80);
    /**
     * Width of every value cell, title cell and add button; labelWidth is the left margin reserved
     * for the row label.
     */
    public int columnWidth = DensityUtil.dp(110);
    /**
     * Number of value columns each holder creates in its constructor; changing it later does not
     * resize rows that are already built.
     */
    public int columnCount;
    /**
     * Icons chosen by bindCell: typeOneIcon for selType "1", typeTwoIcon for "2", emptyIcon for
     * missing values.
     */
    public Drawable typeOneIcon;
    public Drawable typeTwoIcon;
    public Drawable emptyIcon;
    /**
     * When true, each row is expected to end with an add button, and the binding loops skip that
     * last child. It is recomputed only by setColumnCount and setCanAdd, so it stays false after
     * construction until one of them runs.
     */
    public boolean hasAddButton;
    public boolean canAdd;

    public ConfigValueAdapter(int columnCount) {
        this.columnCount = columnCount;
        typeOneIcon = BaseApplication.context.getDrawable(R.drawable.no_0_24);
        typeTwoIcon = BaseApplication.context.getDrawable(R.drawable.yes_24);
        emptyIcon = BaseApplication.context.getDrawable(R.drawable.car_config_no_24);
    }

    /**
     * Replaces the data and inserts one new column view of the kind matching each tracked row's
     * tag. With hasAddButton true the index is max(0, childCount - 2), e.g. 2 for a row of four
     * children. Otherwise the last child of each row is removed first, and the new view goes in at
     * childCount - 1.
     */
    public void setItems(List<ConfigValueBean> items) {
        this.items = items;
        if (!hasAddButton) {
            for (int i = 0; i < rows.size(); i++) {
                LinearLayout row = rows.get(i);
                row.removeViewAt(row.getChildCount() - 1);
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            LinearLayout row = rows.get(i);
            Object tag = row.getTag();
            if (tag == null || tag instanceof Integer) {
                switch ((int) tag) {
                    case 1: {
                        row.addView(createTitleView(row.getContext()), hasAddButton ? Math.max(0, row.getChildCount() - 2) : row.getChildCount() - 1);
                        break;
                    }
                    case 2: {
                        row.addView(createColorRow(row.getContext()), hasAddButton ? Math.max(0, row.getChildCount() - 2) : row.getChildCount() - 1);
                        break;
                    }
                    case 3: {
                        row.addView(createTextCell(row.getContext()), hasAddButton ? Math.max(0, row.getChildCount() - 2) : row.getChildCount() - 1);
                        break;
                    }
                }

            } else {
                // A row whose tag is not an Integer ends the method here, so later rows are left
                // as they were and notifyDataSetChanged is not called.
                return;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the child at position, treated as a column index, from every tracked row, then
     * rebinds.
     */
    public void updateItemsAt(List<ConfigValueBean> items, int position) {
        this.items = items;

        for (int i = 0; i < rows.size(); i++) {
            LinearLayout row = rows.get(i);
            row.removeViewAt(position);
        }
        // The add button is appended again only when hasAddButton is set and columnCount is
        // exactly 9. Title rows get a rowHeight button without a shape refresh; color and text
        // rows get a full-height button with one.
        if (hasAddButton && columnCount ==9) {
            for (int i = 0; i < rows.size(); i++) {
                LinearLayout row = rows.get(i);
                Object tag = row.getTag();
                if (tag == null || tag instanceof Integer) {
                    switch ((int) tag) {
                        case 1:
                            row.addView(createAddButton(row.getContext(), rowHeight, false), row.getChildCount());
                            break;
                        case 2:
                        case 3:
                            row.addView(createAddButton(row.getContext(), ViewGroup.LayoutParams.MATCH_PARENT, true), row.getChildCount());
                            break;
                    }

                } else {
                    return;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Swatch circleSize square, hidden until ColorRowHolder.bind gives it a color.
     */
    public final SelectCarCircleView createCircle(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(circleSize, circleSize);
        SelectCarCircleView circle = new SelectCarCircleView(context);
        circle.setLayoutParams(layoutParams);
        circle.setVisibility(View.GONE);

        return circle;
    }

    /**
     * Builds one color column as a vertical stack whose child order ColorRowHolder.bind reads by
     * index: 0 is the hidden placeholder text cell, 1 the horizontal row of four circles, 2 the
     * color-count text. Reordering these children breaks binding.
     */
    public final DividersLinearLayout createColorRow(Context context) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        DividersLinearLayout parent = new DividersLinearLayout(context);

        parent.setLayoutParams(layoutParams);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.refreshShape();

        TextView placeHolder = createTextCell(context);
        placeHolder.setVisibility(View.GONE);
        parent.addView(placeHolder);

        LinearLayout child = new LinearLayout(context);
        // The circle strip is columnWidth wide and 26 tall, with a margin of 3 on each side.
        LinearLayout.LayoutParams childLp = new LinearLayout.LayoutParams(columnWidth, DensityUtil.dp(26));
        childLp.setMargins(DensityUtil.dp(3), 0, DensityUtil.dp(3), 0);

        child.setLayoutParams(childLp);
        child.setOrientation(LinearLayout.HORIZONTAL);
        child.addView(createCircle(context));
        child.addView(createCircle(context));
        child.addView(createCircle(context));
        child.addView(createCircle(context));

        parent.addView(child);

        TextView multiView = new TextView(context);
        // 固定 id，绑定时用它找到颜色数量文字
        multiView.setId(1184274);
        multiView.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, DensityUtil.dp(24)));

        multiView.setPadding(paddingSmall, 0, paddingSmall, 0);
        multiView.setTextColor(Color.parseColor("#1f2128"));
        multiView.setGravity(Gravity.CENTER_VERTICAL);
        multiView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // Stays hidden until bind finds at least one color.
        multiView.setVisibility(View.GONE);
        parent.addView(multiView);

        return parent;
    }

    /**
     * Blank header cell, columnWidth by rowHeight; TitleRowHolder.bind never fills it.
     */
    public final TextView createTitleView(Context context) {
        TextView view = new TextView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(columnWidth, rowHeight));

        return view;
    }

    /**
     * Add-button cell, columnWidth wide. Its height is rowHeight for title rows and MATCH_PARENT
     * elsewhere, and radius decides whether refreshShape runs before the white background is set.
     */
    public final View createAddButton(Context context, int height, boolean radius) {

        AlphaTextView view = new AlphaTextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(columnWidth, height);

        view.setLayoutParams(lp);
        if (radius) {
            view.refreshShape();
        }
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * Value cell used both in text rows and as the color placeholder; bindCell places its icon on
     * the left, 5 away from the text.
     */
    public final AlphaTextView createTextCell(Context context) {
        AlphaTextView cell = new AlphaTextView(context);
        cell.setLayoutParams(new FrameLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setTextColor(Color.parseColor("#1f2128"));
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        cell.setPadding(paddingSmall, paddingLarge, paddingSmall, paddingLarge);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setCompoundDrawablePadding(DensityUtil.dp(5));
        cell.refreshShape();

        return cell;
    }

    /**
     * Maps the bean type to a holder: 2 gives a color row, 3 a title row, 5 a spacer, and any
     * other type a labelled text row.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 2: {
                return new ColorRowHolder(viewGroup);
            }
            case 3: {
                return new TitleRowHolder(viewGroup);
            }
            case 5: {
                return new SpacerHolder(viewGroup);
            }
        }

        return new AlphaRowHolder(viewGroup);
    }


    /**
     * Both setters apply the same rule, so their call order does not matter; e.g. canAdd true with
     * 10 columns gives no add button, and with 9 columns gives one.
     */
    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        hasAddButton = canAdd && columnCount < 10;
    }

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
        hasAddButton = canAdd && columnCount < 10;
    }

    public class AlphaRowHolder extends BaseViewHolder<ConfigValueBean, ItemConfigValueBinding> {

        /**
         * Runs after the super constructor returns, since Java runs field initializers at that
         * point, so viewBinding is already set here.
         */
        public AlphaTextView label = new AlphaTextView(viewBinding.root.getContext());

        public AlphaRowHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_value);

            // 选项label
            FrameLayout.LayoutParams labelLp = new FrameLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            label.setLayoutParams(labelLp);
            label.setTextColor(Color.parseColor("#1f2128"));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setPadding(paddingSmall, paddingLarge, paddingSmall, paddingLarge);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setCompoundDrawablePadding(DensityUtil.dp(5));
            label.refreshShape();

            // 内容区域left空出label
            FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) viewBinding.root.getLayoutParams();
            contentLp.setMargins(labelWidth, 0, 0 , 0);
            viewBinding.root.setLayoutParams(contentLp);

            // label放进title
            viewBinding.titleContainer.addView(label);

            // 添加列
            for (int i = 0; i < columnCount; i++ ) {
                AlphaTextView cell = createTextCell(viewBinding.root.getContext());
                viewBinding.root.addView(cell);
            }
            // Same rule as hasAddButton, evaluated once when the holder is built.
            if (canAdd && columnCount < 10) {
                viewBinding.root.addView(createAddButton(viewBinding.root.getContext(), ViewGroup.LayoutParams.MATCH_PARENT, true));
            }

            // Tag 3 marks a text row for setItems and updateItemsAt.
            viewBinding.root.setTag(3);
            rows.add(viewBinding.root);
        }

        /**
         * Sets the label and every cell except a trailing add button, index by index, from
         * item.getList(), so the list needs an entry for each cell. Identical items get a white
         * background and others the alternate color.
         */
        @Override
        public void bind(ConfigValueBean item, int position) {
            label.setText(item.getKey());
            viewBinding.root.setBackgroundColor(item.isIdentical() ? Color.WHITE : Color.parseColor("#f7f8fb"));

            for (int i = 0; i < (hasAddButton ? viewBinding.root.getChildCount() - 1 : viewBinding.root.getChildCount()); i++) {
                AlphaTextView valueView = (AlphaTextView) viewBinding.root.getChildAt(i);
                bindCell(valueView, item.getList().get(i));
            }

        }

        /**
         * Chooses icon and text by field type. For type 1, selType "1" or "2" shows the matching
         * icon with the value, and anything else shows the empty icon. For type 2, the empty icon
         * appears only when there is no color. For any other type, the value is shown as text, or
         * the empty icon if the value is empty.
         */
        public final void bindCell(AlphaTextView view, CarConfigBean data) {
            if (data.getFieldType() == 1) {
                switch (data.getSelType()) {
                    case "1":
                        setCellContent(view, typeOneIcon, data.getValue());
                        break;
                    case "2":
                        setCellContent(view, typeTwoIcon, data.getValue());
                        break;
                    default:
                        setCellContent(view, emptyIcon, "");
                        break;
                }
            } else if (data.getFieldType() == 2) {
                if (data.getColor() == null) {
                    setCellContent(view, emptyIcon, "");
                } else {
                    setCellContent(view, null, "");
                }
            } else {
                if (TextUtils.isEmpty(data.getValue())) {
                    setCellContent(view, emptyIcon, "");
                } else {
                    setCellContent(view, null, data.getValue());
                }
            }
        }

        /**
         * A null drawable clears any icon left from an earlier bind of this recycled view.
         */
        public final void setCellContent(AlphaTextView view, Drawable drawable, String text) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            view.setText(text);
        }
    }

    public class ColorRowHolder extends BaseViewHolder<ConfigValueBean, ItemConfigValueBinding> {

        public ColorRowHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_value);

            // Uses the same left margin as text rows so color columns line up with them, although
            // no label is added.
            FrameLayout.LayoutParams contentLp = (FrameLayout.LayoutParams) viewBinding.root.getLayoutParams();
            contentLp.setMargins(labelWidth, 0, 0, 0);
            viewBinding.root.setLayoutParams(contentLp);

            for (int i = 0; i < columnCount; i++) {
                viewBinding.root.addView(createColorRow(viewBinding.root.getContext()));
            }

            if (canAdd && columnCount < 10) {
                viewBinding.root.addView(createAddButton(viewBinding.root.getContext(), ViewGroup.LayoutParams.MATCH_PARENT, true));
            }

            // Tag 2 marks a color row.
            viewBinding.root.setTag(2);
            rows.add(viewBinding.root);
        }

        /**
         * Tap handlers are attached only if a listener was set before this bind; each one captures
         * its own column index, so a tap reports that column's colors.
         */
        @Override
        public void bind(ConfigValueBean item, int position) {
            if (colorClickListener != null) {

                for (int i = 0; i < (hasAddButton ? viewBinding.root.getChildCount() - 1 : viewBinding.root.getChildCount()); i++) {
                    LinearLayout ll = (LinearLayout) viewBinding.root.getChildAt(i);
                    TextView multiView = ll.findViewById(1184274);
                    if (multiView != null) {
                        int index = i;
                        multiView.setOnClickListener(v -> onColorTapped(item, index, v));
                    }
                }
            }

            viewBinding.root.setBackgroundColor(item.isIdentical() ? Color.WHITE : Color.parseColor("#f7f8fb"));

            for (int i = 0; i < (hasAddButton ? viewBinding.root.getChildCount() - 1 : viewBinding.root.getChildCount()); i++) {
                List<ColorBean> colors = item.getList().get(i).getColors();
                ViewGroup container = (ViewGroup) viewBinding.root.getChildAt(i);
                TextView colorEmptyView = (TextView) container.getChildAt(0);
                LinearLayout colorContainer = (LinearLayout) container.getChildAt(1);
                TextView multiView = (TextView) container.getChildAt(2);

                // With no colors, the placeholder shows the empty icon at full height for
                // identical items or 50 otherwise, and the circles and count text are hidden.
                if (colors == null || colors.size() == 0) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) colorEmptyView.getLayoutParams();
                    lp.height = item.isIdentical() ? LinearLayout.LayoutParams.MATCH_PARENT : DensityUtil.dp(50);
                    colorEmptyView.setLayoutParams(lp);

                    colorEmptyView.setCompoundDrawablesWithIntrinsicBounds(emptyIcon, null, null, null);
                    colorEmptyView.setText("");
                    colorEmptyView.setVisibility(View.VISIBLE);
                    colorEmptyView.setOnClickListener(null);

                    colorContainer.setVisibility(View.GONE);
                    multiView.setVisibility(View.GONE);
                } else {
                    colorEmptyView.setVisibility(View.GONE);

                    colorContainer.setVisibility(View.VISIBLE);
                    // Shows at most the first four colors; e.g. with two colors, circles 0 and 1
                    // become visible and 2 and 3 are hidden, while the count text still reports
                    // the full list size.
                    for (int j = 0; j < colorContainer.getChildCount(); j++) {
                        SelectCarCircleView circle = (SelectCarCircleView)colorContainer.getChildAt(j);
                        if (colors.size() - 1 < j) {
                            circle.setVisibility(View.GONE);
                        } else {
                            setCircleColor(colors.get(j).getColorValue(), circle);
                            circle.setVisibility(View.VISIBLE);
                        }
                    }

                    multiView.setText("共" + colors.size() + "色 >");
                    multiView.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * A value containing a comma is split, and its first two parts are drawn as a two-color
         * circle; otherwise the whole string is used as one color.
         */
        public final void setCircleColor(String colorValue, SelectCarCircleView circle) {
            if (colorValue.contains(",")) {
                String[] colors = colorValue.split(",");
                circle.setBicolor(true);
                circle.setColor(colors[0], colors[1]);
            } else {
                circle.setBicolor(false);
                circle.setColor(colorValue);
            }
        }

        /**
         * Uses the item captured at bind time to send that column's color list to the listener.
         */
        private void onColorTapped(ConfigValueBean item, int position, View view) {
            colorClickListener.onColorClick(item.getList().get(position).getColors());
        }
    }

    /**
     * Header row of columnCount blank title cells plus an optional rowHeight add button, tagged 1;
     * its bind does nothing.
     */
    public class TitleRowHolder extends BaseViewHolder<ConfigValueBean, ItemConfigValueBinding> {
        public TitleRowHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_value);

            for (int i = 0; i < columnCount; i++) {
                TextView title = createTitleView(viewBinding.root.getContext());
                viewBinding.root.addView(title);
            }

            if (canAdd && columnCount < 10) {
                viewBinding.root.addView(createAddButton(viewBinding.root.getContext(), rowHeight, false));
            }

            viewBinding.root.setTag(1);

            rows.add(viewBinding.root);
        }

        @Override
        public void bind(ConfigValueBean item, int position) {
        }
    }

    /**
     * Inflates the hint layout and hides it on bind with INVISIBLE, so the row still takes up its
     * layout space.
     */
    public static class SpacerHolder extends BaseViewHolder<ConfigValueBean, ItemConfigHintBinding> {
        public SpacerHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_hint);
        }

        @Override
        public void bind(ConfigValueBean item, int position) {
            viewBinding.getRoot().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The bean's own type selects the holder in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }


    /**
     * Receives the full color list of the column whose count text was tapped.
     */
    public interface ColorClickListener {
        void onColorClick(List<ColorBean> colors);
    }
    public ColorClickListener colorClickListener;

    public void setOnColorClickListener(ColorClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
    }
}
