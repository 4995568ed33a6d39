/*
 * Draws section titles for a RecyclerView backed by a BaseRecyclerAdapter4: an item that starts a
 * new section gets a title strip above it, and the current section's title stays pinned at the top
 * while scrolling. getItemOffsets reserves headerHeight of space above each section start, onDraw
 * paints the title into that space beneath the items, and onDrawOver paints the pinned header over
 * them. getItemOffsets and onDraw share isSectionHeader as their test. hasLeadingItem shifts
 * adapter positions by one, because position 0 is then an item outside the adapter's data. Colours
 * and sizes come from the SectionStyle passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;
import com.pritario.talmenex.utils.TextDrawUtils;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
  public TextPaint textPaint;
  public Paint backgroundPaint;
  public Paint headerPaint;
  public Paint dividerPaint;
  public boolean hasLeadingItem;
  public SectionStyle config;
  /**
   * When true, non-header items get config.defaultOffset of top space instead of the default empty
   * offsets.
   */
  public boolean useDefaultOffset;
  /**
   * When false, no titles are drawn and isSectionHeader reports false, so no header space is
   * reserved either.
   */
  public boolean enabled = true;

  /**
   * 默认启用分组标题的绘制。
   */
  public SectionHeaderDecoration(SectionStyle config, boolean hasLeadingItem, boolean useDefaultOffset) {
    this(config, hasLeadingItem, useDefaultOffset, true);
  }

  /**
   * @param hasLeadingItem 是否包含自定义的 header，即非 adapter 的数据集中的 item
   */
  public SectionHeaderDecoration(SectionStyle config, boolean hasLeadingItem, boolean useDefaultOffset, boolean enabled) {
    this.config = config;
    // Size and colour are taken from config here and set again from config on each onDrawOver;
    // onDraw's in-list titles use whatever the paint last held.
    textPaint = new TextPaint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(this.config.titleSize);
    textPaint.setColor(this.config.textColor);

    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setColor(this.config.backgroundColor);

    headerPaint = new Paint();
    headerPaint.setAntiAlias(true);

    dividerPaint = new Paint();
    dividerPaint.setAntiAlias(true);
    dividerPaint.setColor(this.config.dividerColor);
    this.hasLeadingItem = hasLeadingItem;
    this.useDefaultOffset = useDefaultOffset;
    this.enabled = enabled;
  }

  /**
   * 分组标题的样式。
   */
  public static class SectionStyle {
    /**
     * A value of 0 makes onDrawOver fill the pinned header with backgroundColor; any other value
     * is the top colour of a vertical gradient.
     */
    public int gradientColor;
    public boolean centerTitle;
    public int textColor = Color.parseColor("#666666");
    public int backgroundColor = BaseApplication.context.getResources().getColor(R.color.layout_bg);

    /**
     * Returns this so the call can be chained after construction.
     */
    public SectionStyle setTextColor(int textColor) {
      this.textColor = textColor;
      return this;
    }

    /**
     * Pixel sizes are converted from dp or sp with the application's display metrics when each
     * SectionStyle is created; defaultOffset is the top gap given to non-header items when
     * useDefaultOffset is set.
     */
    public int defaultOffset =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
            BaseApplication.context.getResources().getDisplayMetrics());
    public int headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
            BaseApplication.context.getResources().getDisplayMetrics()); // 默认高度 25dp
    public int leftPadding =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
            BaseApplication.context.getResources().getDisplayMetrics()); /* 默认靠左，这个值为 0dp */
    public int titleSize =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
            BaseApplication.context.getResources().getDisplayMetrics()); /* 默认字号 12sp*/
    public int dividerColor = Color.parseColor("#e6e7f1");

    public SectionStyle(int color) {
      this(color, false);
    }

    public SectionStyle(int value, boolean centerTitle) {
      this.gradientColor = value;
      this.centerTitle = centerTitle;
    }
  }

  /**
   * Paints one in-list title into the gap getItemOffsets reserved above view. It draws a
   * background strip of headerHeight ending at the view's top minus its bottom margin, then draws
   * the title vertically centred in that strip.
   */
  public final void drawSectionTitle(Canvas canvas, RecyclerView parent, View view, String title) {
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

    backgroundPaint.setColor(config.backgroundColor);
    canvas.drawRect(parent.getPaddingLeft(), view.getTop() - layoutParams.bottomMargin - config.headerHeight,
        parent.getWidth() - parent.getPaddingRight(), view.getTop() - layoutParams.bottomMargin, backgroundPaint);

    // Vertical centre of the strip; headerHeight / 2 is integer division, so an odd height of 75
    // gives 37.
    float y = view.getTop() - layoutParams.bottomMargin - config.headerHeight / 2;

    if (config.centerTitle) {
      // Centred text starts half the text width left of the view's midpoint. For example, a
      // 1080-wide view and a 200-px title give x = 440, plus the parent's left padding.
      float textX = (view.getWidth() >> 1) - TextDrawUtils.getTextWidth(title, textPaint) / 2.0f + parent.getPaddingLeft();
      // Divider lines are 0.8dp thick, centred on y, and stop 10dp short of the text on each side.
      float top = y - DensityUtil.dpToPx(0.4f);
      float bottom = DensityUtil.dpToPx(0.4f) + y;
      canvas.drawRect(new RectF(parent.getPaddingLeft(),
              top, textX - DensityUtil.dpToPx(10), bottom),
          dividerPaint);
      canvas.drawRect(new RectF((view.getWidth() >> 1) + TextDrawUtils.getTextWidth(title, textPaint) / 2.0f + DensityUtil
          .dpToPx(10) + parent.getPaddingLeft(), top,
          parent.getWidth() - parent.getPaddingRight(),
          bottom), dividerPaint);
      canvas.drawText(title, textX, TextDrawUtils.getTextBaseLineByCenter(y,
          textPaint),
          textPaint);

    } else {
      // Left-aligned titles are inset by the parent's padding, the item's own padding and
      // config.leftPadding.
      canvas.drawText(title, parent.getPaddingLeft() + view.getPaddingLeft() + config.leftPadding,
          TextDrawUtils.getTextBaseLineByCenter(y, textPaint), textPaint);
    }
  }

  public final boolean isSectionHeader(View view, RecyclerView parent) {
    if (parent.getAdapter() == null || !(parent.getAdapter() instanceof BaseRecyclerAdapter4) || ((BaseRecyclerAdapter4) parent
        .getAdapter())
        .getData() == null || ((BaseRecyclerAdapter4) parent
        .getAdapter())
        .getData()
        .isEmpty()) return false;
    BaseRecyclerAdapter4 adapter = (BaseRecyclerAdapter4) parent.getAdapter();
    int position = parent.getChildAdapterPosition(view);
    if (position == RecyclerView.NO_POSITION) return false;
    // Let k be 1 when hasLeadingItem is set, else 0. Position 0 with a leading item is never a
    // header, data index 0 always is, and any later item is a header when its title differs from
    // the previous data item's. For example, with a leading item and titles A, A, B, adapter
    // positions 1 and 3 are headers. equals is called on the current item's title, so that title
    // must not be null.
    return enabled && ((!hasLeadingItem || position != 0) &&
        (position == (hasLeadingItem ? 1 : 0) || (adapter
            .getData().get(position - (hasLeadingItem ? 1 : 0)) != null
            && !adapter.getSectionTitle(position - (hasLeadingItem ? 1 : 0))
            .equals(adapter.getSectionTitle(position - (hasLeadingItem ? 2 : 1))))));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Header items get headerHeight of top space, which is exactly the strip drawSectionTitle
    // fills.
    if (isSectionHeader(view, parent)) {
      outRect.set(0, config.headerHeight, 0, 0);
    } else if (useDefaultOffset) {
      outRect.set(0, config.defaultOffset, 0, 0);
    } else {
      super.getItemOffsets(outRect, view, parent, state);
    }
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDraw(c, parent, state);
    if (!enabled) return;
    if (parent.getAdapter() == null || !(parent.getAdapter() instanceof BaseRecyclerAdapter4) || ((BaseRecyclerAdapter4) parent
        .getAdapter())
        .getData() == null || ((BaseRecyclerAdapter4) parent
        .getAdapter())
        .getData()
        .isEmpty()) return;
    BaseRecyclerAdapter4 adapter = (BaseRecyclerAdapter4) parent.getAdapter();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View view = parent.getChildAt(i);
      int position = parent.getChildAdapterPosition(view);
      if (isSectionHeader(view, parent)) {
        // getSectionTitle takes a data index, so the leading item's slot is removed from the
        // adapter position first.
        if (hasLeadingItem) position--;
        drawSectionTitle(c, parent, view, adapter.getSectionTitle(position));
      }
    }
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
    if (!enabled) return;
    if (parent.getAdapter() == null || !(parent.getAdapter() instanceof BaseRecyclerAdapter4) || ((BaseRecyclerAdapter4) parent
        .getAdapter())
        .getData() == null || ((BaseRecyclerAdapter4) parent
        .getAdapter())
        .getData()
        .isEmpty()) return;

    int pos = parent.getChildAdapterPosition(parent.getChildAt(0));
    // While the leading item, or a child without an adapter position, is the first visible child,
    // no pinned header is drawn.
    if (pos == RecyclerView.NO_POSITION || (hasLeadingItem && pos == 0)) return;
    View childView = parent.getChildAt(0);

    // Data index of the first visible child; its section's title is the one pinned.
    int position = parent.getChildAdapterPosition(childView) - (hasLeadingItem ? 1 : 0);
    // The save and restore pair confines the push-up translate below to this header.
    c.save();

    BaseRecyclerAdapter4 adapter = (BaseRecyclerAdapter4) parent.getAdapter();
    int nextViewPos = adapter.getNextSectionPosition(position);
    // push the pinned header up when the next section header comes close
    if (nextViewPos != -1 && (nextViewPos - position) < parent.getChildCount()) {
      // nextViewPos - position is used as a child index, which matches only while children are
      // laid out in data order from child 0; the check above keeps it within the visible children.
      View child = parent.getChildAt(nextViewPos - position);
      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
      int TopDist = child.getTop() - layoutParams.bottomMargin - parent.getPaddingTop();
      // The next section's title strip starts headerHeight above that child, so it meets the
      // pinned header's bottom when TopDist falls below twice headerHeight. For example,
      // headerHeight 75 and TopDist 120 shift the pinned header up by 30.
      if (TopDist < config.headerHeight * 2) {
        c.translate(0, TopDist - config.headerHeight * 2);
      }
    }

    if (config.gradientColor == 0) {
      headerPaint.setColor(config.backgroundColor);
      // The pinned strip spans from x 0 to the parent's right edge, starting at the top padding
      // and running down by headerHeight.
      c.drawRect(0, parent.getPaddingTop(), parent.getRight(),
          parent.getPaddingTop() + config.headerHeight, headerPaint);

      textPaint.setTextSize(config.titleSize);
      textPaint.setColor(config.textColor);

      if (config.centerTitle) {

        String title = adapter.getSectionTitle(position);
        c.drawText(title, (parent.getWidth() >> 1) - TextDrawUtils.getTextWidth(title, textPaint) / 2.0f,
            TextDrawUtils.getTextBaseLineByCenter(parent.getPaddingTop() + (config.headerHeight >> 1),
                textPaint),
            textPaint);
      } else {

        c.drawText(adapter.getSectionTitle(position), parent.getPaddingLeft() + childView.getPaddingLeft() + config.leftPadding,
            TextDrawUtils.getTextBaseLineByCenter(parent.getPaddingTop() + (config.headerHeight >> 1),
                textPaint),
            textPaint);
      }
    } else {
      headerPaint.setStyle(Paint.Style.FILL);

      RectF rect = new RectF(0, parent.getPaddingTop(), parent.getRight(),
          parent.getPaddingTop() + config.headerHeight);
      // The gradient runs vertically from gradientColor at y = 0 to the layout_bg colour at the
      // strip's bottom, mirrored beyond that.
      LinearGradient lg = new LinearGradient(0, 0, 0, rect.bottom,
          config.gradientColor, BaseApplication.context.getResources().getColor(R.color.layout_bg), Shader.TileMode.MIRROR);

      headerPaint.setShader(lg);
      c.drawRect(rect, headerPaint);

      textPaint.setTextSize(config.titleSize);
      textPaint.setColor(config.textColor);

      if (config.centerTitle) {

        String title = adapter.getSectionTitle(position);
        float textX = (parent.getWidth() >> 1) - TextDrawUtils.getTextWidth(title, textPaint) / 2.0f;
        // These are the same 0.8dp divider lines as in drawSectionTitle, centred on the strip's
        // middle.
        float top = parent.getPaddingTop() + (config.headerHeight >> 1) - DensityUtil.dpToPx(0.4f);
        float bottom = parent.getPaddingTop() + (config.headerHeight >> 1) + DensityUtil.dpToPx(0.4f);
        c.drawRect(new RectF(parent.getPaddingLeft(),
                top, textX - DensityUtil.dpToPx(10), bottom),
            dividerPaint);
        c.drawRect(new RectF((parent.getWidth() >> 1) + TextDrawUtils.getTextWidth(title, textPaint) / 2.0f + DensityUtil
            .dpToPx(10) + parent.getPaddingLeft(), top,
            parent.getWidth() - parent.getPaddingRight(),
            bottom), dividerPaint);
        c.drawText(title, textX,
            TextDrawUtils.getTextBaseLineByCenter(parent.getPaddingTop() + (config.headerHeight >> 1),
                textPaint),
            textPaint);
      } else {

        c.drawText(adapter.getSectionTitle(position), parent.getPaddingLeft() + childView.getPaddingLeft() + config.leftPadding,
            TextDrawUtils.getTextBaseLineByCenter(parent.getPaddingTop() + (config.headerHeight >> 1),
                textPaint),
            textPaint);
      }
    }
    // Undoes the push-up translate so later drawing is unaffected.
    c.restore();
  }
}
