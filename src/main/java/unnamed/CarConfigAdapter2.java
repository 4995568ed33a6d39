/*
 * RecyclerView adapter that lays out a car configuration table row by row, with each ConfigKeyBean
 * choosing its holder through its type. Type 2 gives a color row, 3 a section title, 5 a hint
 * divider, and anything else a plain text row. Text and color holders build their views in code: a
 * FrameLayout with two stacked labels, followed by a value column pushed right by titleWidth.
 * Values are read from carConfig's data list at the same adapter position as the key, so that list
 * must line up with the items one to one. The static helpers let the inner holders reach the
 * adapter's builders and sizes.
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
import com.pritario.talmenex.model.CarConfigListBean;
import com.pritario.talmenex.model.ColorBean;
import com.pritario.talmenex.model.ConfigKeyBean;
import com.pritario.talmenex.weight.SelectCarCircleView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CarConfigAdapter2 extends BaseRecyclerAdapter2<ConfigKeyBean, BaseViewHolder> {

    /**
     * Sizes are converted from dp once, when the adapter is built, and every holder reuses the
     * same pixel values.
     */
    public int paddingSmall = DensityUtil.dp2px(8);
    public int paddingMedium = DensityUtil.dp2px(12);
    public int rowHeight = DensityUtil.dp2px(26);
    public int titleWidth = DensityUtil.dp2px(80);
    public int valueWidth = DensityUtil.dp2px(110);
    /**
     * One drawable per state is loaded from the application context; bindTextValue and the empty
     * color case hand these same instances to every row.
     */
    public Drawable checkedIcon = BaseApplication.context.getDrawable(R.drawable.ic_checked);
    public Drawable circleIcon = BaseApplication.context.getDrawable(R.drawable.ic_checked_color);
    public Drawable emptyIcon = BaseApplication.context.getDrawable(R.drawable.ic_no_support);


    /**
     * Stays null until setCarConfig is called; while null, text rows hide their value view and
     * color rows hide their whole value column.
     */
    public CarConfigListBean carConfig;
    public ConfigValueAdapter.ColorClickListener colorClickListener;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the item's own type, so an item of type 1 or 4, for example,
        // falls through to a TextViewHolder.
        switch (viewType) {
            case 2:
                return new ColorViewHolder(parent);
            case 3:
                return new TitleViewHolder(parent);
            case 5:
                return new DividerViewHolder(parent);
        }
        return new TextViewHolder(parent);
    }

    public void setCarConfig(CarConfigListBean carConfig) {
        // Only stores the reference and does not request a rebind.
        this.carConfig = carConfig;
    }

    /**
     * Plain row: a label column where rightTextView shows the key over a hidden leftTextView, and
     * a value view that shows the matching carConfig entry.
     */
    public class TextViewHolder extends BaseViewHolder<ConfigKeyBean, ItemConfigKeyBinding> {

        public AlphaTextView leftTextView;
        public AlphaTextView rightTextView;
        public AlphaTextView centerTextView;

        public TextViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_key);

            FrameLayout frameLayout = new FrameLayout(binding.root.getContext());

            leftTextView = newTitleView(CarConfigAdapter2.this, parent.getContext());
            rightTextView = newTitleView(CarConfigAdapter2.this, parent.getContext());

            // INVISIBLE rather than GONE keeps leftTextView in the FrameLayout's measuring, so the
            // size bind gives it still counts while its text stays hidden.
            leftTextView.setVisibility(View.INVISIBLE);
            frameLayout.addView(leftTextView);
            frameLayout.addView(rightTextView);
            binding.root.addView(frameLayout);

            // isCenter true gives this value view a left margin equal to titleWidth (80dp).
            centerTextView = newValueView(CarConfigAdapter2.this, binding.root.getContext(), true);
            binding.root.addView(centerTextView);

        }

        @Override
        public void bind(ConfigKeyBean item, int position) {
            if (carConfig == null) {
                centerTextView.setVisibility(View.GONE);
            } else {
                centerTextView.setVisibility(View.VISIBLE);
                bindValueView(CarConfigAdapter2.this, centerTextView, carConfig.getData().get(position));
                // isIdentical true leaves the value cell white; false tints it light grey.
                centerTextView.setBackgroundColor(item.isIdentical() ? Color.WHITE : Color.parseColor("#f7f8fb"));

            }
            if(item.getType()==2){
                if (TextUtils.isEmpty(item.getBigValue())) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightTextView.getLayoutParams();
                    params.width = getTitleWidth(CarConfigAdapter2.this);
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    leftTextView.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rightTextView.getLayoutParams();
                    params.width = getTitleWidth(CarConfigAdapter2.this);
                    params.height = DensityUtil.dp2px(50);
                    leftTextView.setLayoutParams(params);
                }

                rightTextView.setText(item.getKey());
            }else {
                // Every row reaching this branch needs a non-null big value, as it is compared
                // without a null check. When the big value equals the key, the hidden label gets
                // titleWidth (80dp); otherwise it gets valueWidth (110dp). For example, key and
                // big value both "Engine" gives 80dp.
                if (item.getBigValue().equals(item.getKey())) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leftTextView.getLayoutParams();
                    params.width = getTitleWidth(CarConfigAdapter2.this);
                    leftTextView.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) leftTextView.getLayoutParams();
                    params.width = getValueWidth(CarConfigAdapter2.this);
                    leftTextView.setLayoutParams(params);
                }
                // Both labels receive text, but leftTextView stays invisible, so only the key in
                // rightTextView is shown.
                leftTextView.setText(item.getBigValue());
                rightTextView.setText(item.getKey());
            }
        }
    }

    /**
     * Color row: the key label on the left and, to its right, a vertical DividersLinearLayout. The
     * layout holds an empty-state tag, a row of color circles and a line that opens the full color
     * list.
     */
    public class ColorViewHolder extends BaseViewHolder<ConfigKeyBean, ItemConfigKeyBinding> {

        public AlphaTextView leftTextView;
        public LinearLayout colorRow;
        public AlphaTextView valueTextView;
        public List<SelectCarCircleView> colorCircles;
        public TextView moreColorsText;
        public DividersLinearLayout dividersLayout;
        public TextView tagTextView;

        public ColorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_key);

            Context context = binding.root.getContext();

            FrameLayout frameLayout = new FrameLayout(binding.root.getContext());
            leftTextView = newTitleView(CarConfigAdapter2.this, parent.getContext());
            valueTextView = newTitleView(CarConfigAdapter2.this, parent.getContext());
            leftTextView.setVisibility(View.INVISIBLE);

            frameLayout.addView(leftTextView);
            frameLayout.addView(valueTextView);
            binding.root.addView(frameLayout);

            // The value column is valueWidth wide and pushed right by a left margin of titleWidth,
            // which is why tagTextView below is built without its own margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getValueWidth(CarConfigAdapter2.this), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(getTitleWidth(CarConfigAdapter2.this), 0, 0, 0);
            dividersLayout = new DividersLinearLayout(context);
            dividersLayout.setLayoutParams(layoutParams);
            dividersLayout.setOrientation(LinearLayout.VERTICAL);
            dividersLayout.refreshShape();

            tagTextView = newValueView(CarConfigAdapter2.this, context, false);
            tagTextView.setVisibility(View.GONE);
            dividersLayout.addView(tagTextView);


            // 颜色行
            colorRow = new LinearLayout(context);

            LinearLayout.LayoutParams colorRowLayoutParams = new LinearLayout.LayoutParams(getValueWidth(CarConfigAdapter2.this), DensityUtil.dp2px(26));
            colorRowLayoutParams.setMargins(DensityUtil.dp2px(3), 0, DensityUtil.dp2px(3), 0);
            colorRow.setLayoutParams(colorRowLayoutParams);
            colorRow.setOrientation(LinearLayout.HORIZONTAL);

            // Exactly four circles are created, so at most four colors are drawn however long the
            // list is; bind hides the unused ones.
            colorCircles = new ArrayList<>();
            SelectCarCircleView carCircle = newColorCircle(CarConfigAdapter2.this, context);
            colorCircles.add(carCircle);
            colorRow.addView(carCircle);
            SelectCarCircleView carCircle2 = newColorCircle(CarConfigAdapter2.this, context);
            colorCircles.add(carCircle2);
            colorRow.addView(carCircle2);
            SelectCarCircleView carCircle3 = newColorCircle(CarConfigAdapter2.this, context);
            colorCircles.add(carCircle3);
            colorRow.addView(carCircle3);
            SelectCarCircleView carCircle4 = newColorCircle(CarConfigAdapter2.this, context);
            colorCircles.add(carCircle4);
            colorRow.addView(carCircle4);

            dividersLayout.addView(colorRow);

            // 颜色更多
            moreColorsText = new TextView(context);
            LinearLayout.LayoutParams moreLayoutParams = new LinearLayout.LayoutParams(getValueWidth(CarConfigAdapter2.this), DensityUtil.dp2px(24));
            moreColorsText.setLayoutParams(moreLayoutParams);

            moreColorsText.setPadding(getPaddingSmall(CarConfigAdapter2.this), 0, getPaddingSmall(CarConfigAdapter2.this), 0);
            moreColorsText.setTextColor(Color.parseColor("#1f2128"));
            moreColorsText.setGravity(Gravity.CENTER_VERTICAL);
            moreColorsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Stays hidden until bind finds at least one color.
            moreColorsText.setVisibility(View.GONE);
            dividersLayout.addView(moreColorsText);

            binding.root.addView(dividersLayout);
        }

        @Override
        public void bind(ConfigKeyBean item, int position) {
            Logger.log("key 的可选颜色"+ item.getBigValue());
            if (TextUtils.isEmpty(item.getBigValue())) {
                // The params come from valueTextView and are set on leftTextView, so the two
                // labels share one params instance. Its height is MATCH_PARENT with no big value
                // and 50dp otherwise.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) valueTextView.getLayoutParams();
                params.width = getTitleWidth(CarConfigAdapter2.this);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                leftTextView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) valueTextView.getLayoutParams();
                params.width = getTitleWidth(CarConfigAdapter2.this);
                params.height = DensityUtil.dp2px(50);
                leftTextView.setLayoutParams(params);
            }
            valueTextView.setText(item.getKey());

            if (carConfig == null) {
                dividersLayout.setVisibility(View.GONE);
            } else {
                dividersLayout.setVisibility(View.VISIBLE);
                dividersLayout.setBackgroundColor(item.isIdentical() ? Color.WHITE : Color.parseColor("#f7f8fb"));
                // Colors are read at this adapter position, so carConfig's data list must have an
                // entry for every position.
                List<ColorBean> colors = carConfig.getData().get(position).getColors();
                if (colors == null || colors.size() == 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagTextView.getLayoutParams();
                    // Identical rows let the empty tag fill the column; other rows get a fixed
                    // 50dp height.
                    layoutParams.height = item.isIdentical() ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dp2px(50);
                    tagTextView.setLayoutParams(layoutParams);
                    tagTextView.setCompoundDrawablesWithIntrinsicBounds(CarConfigAdapter2.getEmptyIcon(CarConfigAdapter2.this), null, null, null);
                    tagTextView.setText("");
                    tagTextView.setVisibility(View.VISIBLE);
                    // The empty icon, the cleared text and the removed click listener overwrite
                    // whatever a recycled holder showed for its previous row.
                    tagTextView.setOnClickListener(null);
                    colorRow.setVisibility(View.GONE);
                    moreColorsText.setVisibility(View.GONE);
                } else {
                    // Set on every bind so the lambda captures this row's color list, not one from
                    // a row this holder showed before.
                    moreColorsText.setOnClickListener(v -> onMoreColorsClick(colors,v));

                    tagTextView.setVisibility(View.GONE);
                    colorRow.setVisibility(View.VISIBLE);

                    // Example: with six colors all four circles are filled and the line shows the
                    // count 6; with two colors circles 0 and 1 are filled and 2 and 3 are hidden.
                    for (int i = 0; i < colorCircles.size(); i++) {
                        if (i >= colors.size()) {
                            colorCircles.get(i).setVisibility(View.GONE);
                        } else {
                            setColorCircle(colors.get(i).getColorValue(), colorCircles.get(i));
                            colorCircles.get(i).setVisibility(View.VISIBLE);
                        }
                    }

                    moreColorsText.setText(MessageFormat.format("共{0}色 >", colors.size()));
                    moreColorsText.setVisibility(View.VISIBLE);
                }
            }

        }

        private void onMoreColorsClick(List<ColorBean> colors,View v) {
            // colorClickListener must have been set through setOnColorClickListener before any
            // click, because it is called without a null check.
            colorClickListener.onColorClick(colors);

        }

        public final void setColorCircle(String colorValue, SelectCarCircleView circleView) {
            // colorValue 含有逗号则为双色
            if (colorValue.contains(",")) {
                // Example: "A,B" draws a two-tone circle from A and B; any part after a second
                // comma is ignored.
                String[] colors = colorValue.split(",");
                circleView.setBicolor(true);
                circleView.setColor(colors[0], colors[1]);
            } else {
                circleView.setBicolor(false);
                circleView.setColor(colorValue);
            }
        }

    }

    /**
     * Hint row whose bind only forces the layout root visible again.
     */
    public static class DividerViewHolder extends BaseViewHolder<ConfigKeyBean, ItemConfigHintBinding> {

        public DividerViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_hint);

        }

        @Override
        public void bind(ConfigKeyBean item, int position) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Section heading that shows only the item's key.
     */
    public static class TitleViewHolder extends BaseViewHolder<ConfigKeyBean, BindingBase> {

        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_config_title);
        }

        @Override
        public void bind(ConfigKeyBean item, int position) {
            binding.textView.setText(item.getKey());
        }
    }

    public void setOnColorClickListener(ConfigValueAdapter.ColorClickListener colorClickListener) {
        this.colorClickListener = colorClickListener;
    }

    /**
     * These static helpers take the adapter explicitly and forward to its instance builders or
     * fields.
     */
    public static AlphaTextView newTitleView(CarConfigAdapter2 carConfigAdapter, Context context) {
        return carConfigAdapter.buildTitleView(context);
    }

    public static AlphaTextView newValueView(CarConfigAdapter2 carConfigAdapter, Context context, boolean isCenter) {
        return carConfigAdapter.buildValueView(context, isCenter);
    }

    public static CarConfigListBean getCarConfig(CarConfigAdapter2 carConfigAdapter) {
        return carConfigAdapter.carConfig;
    }

    public static void bindValueView(CarConfigAdapter2 carConfigAdapter, AlphaTextView alphaTextView, CarConfigBean carConfigBean) {
        carConfigAdapter.bindTextValue(alphaTextView, carConfigBean);
    }

    public static int getTitleWidth(CarConfigAdapter2 carConfigAdapter) {
        return carConfigAdapter.titleWidth;
    }

    public static int getValueWidth(CarConfigAdapter2 carConfigAdapter) {
        return carConfigAdapter.valueWidth;
    }

    public static SelectCarCircleView newColorCircle(CarConfigAdapter2 carConfigAdapter, Context context) {
        return carConfigAdapter.buildColorCircle(context);
    }

    public static int getPaddingSmall(CarConfigAdapter2 carConfigAdapter) {
        return carConfigAdapter.paddingSmall;
    }

    public static Drawable getEmptyIcon(CarConfigAdapter2 carConfigAdapter) {
        return carConfigAdapter.emptyIcon;
    }

    public static ConfigValueAdapter.ColorClickListener getColorClickListener(CarConfigAdapter2 carConfigAdapter) {
        return carConfigAdapter.colorClickListener;
    }


    /**
     * Label cell: titleWidth wide, full row height, 12sp dark text, 8dp side padding and 12dp top
     * and bottom padding on a white background.
     */
    public final AlphaTextView buildTitleView(Context context) {
        AlphaTextView titleTextView = new AlphaTextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                titleWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setTextColor(Color.parseColor("#1f2128"));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        titleTextView.setPadding(paddingSmall, paddingMedium, paddingSmall, paddingMedium);
        titleTextView.setBackgroundColor(Color.WHITE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL);
        titleTextView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
        titleTextView.refreshShape();
        return titleTextView;
    }

    /**
     * Same text style as the label, but no background is set here; bind colors the center value
     * view itself.
     */
    public final AlphaTextView buildValueView(Context context, boolean isCenter) {
        AlphaTextView valueTextView = new AlphaTextView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                valueWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        if(isCenter){
            layoutParams.setMargins(titleWidth, 0, 0, 0);
        }
        valueTextView.setLayoutParams(layoutParams);
        valueTextView.setTextColor(Color.parseColor("#1f2128"));
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        valueTextView.setPadding(paddingSmall, paddingMedium, paddingSmall, paddingMedium);
        valueTextView.setGravity(Gravity.CENTER_VERTICAL);
        valueTextView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
        valueTextView.refreshShape();
        return valueTextView;
    }

    /**
     * Maps one config entry to an icon and text. Field type 1 switches on the selection code: "1"
     * shows checkedIcon and "2" shows circleIcon, both with the value, and any other code shows
     * emptyIcon. Field type 2 shows no text, with emptyIcon only when the color is null. Every
     * other type shows the value, or emptyIcon when the value is empty.
     */
    public final void bindTextValue(AlphaTextView textView, CarConfigBean carConfigBean) {
        if (carConfigBean.getFieldType() == 1) {
            switch (carConfigBean.getSelType()) {
                case "1":
                    setTextWithIcon(textView, checkedIcon, carConfigBean.getValue());
                    break;
                case "2":
                    setTextWithIcon(textView, circleIcon, carConfigBean.getValue());
                    break;
                default:
                    setTextWithIcon(textView, emptyIcon, "");
            }
        } else if (carConfigBean.getFieldType() == 2) {
            if (carConfigBean.getColor() == null) {
                setTextWithIcon(textView, emptyIcon, "");
            } else {
                setTextWithIcon(textView, null, "");
            }
        } else {
            if (TextUtils.isEmpty(carConfigBean.getValue())) {
                setTextWithIcon(textView, emptyIcon, "");
            } else {
                setTextWithIcon(textView, null, carConfigBean.getValue());
            }
        }
    }

    public final SelectCarCircleView buildColorCircle(Context context) {
        // Square circles rowHeight (26dp) on each side that start GONE; ColorViewHolder.bind shows
        // only as many as there are colors.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(rowHeight, rowHeight);
        SelectCarCircleView carCircle = new SelectCarCircleView(context);
        carCircle.setLayoutParams(layoutParams);
        carCircle.setVisibility(View.GONE);
        return carCircle;
    }


    public final void setTextWithIcon(AlphaTextView textView, Drawable icon, String content) {
        // Passing a null icon clears any icon left from an earlier bind of the same recycled view.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        textView.setText(content);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type becomes the view type, which onCreateViewHolder maps to a holder.
        return items.get(position).getType();
    }

}
