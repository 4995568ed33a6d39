/*
 * Draws its own text string with a Paint and replaces TextView's drawing entirely, since onDraw
 * never calls super. The string is wrapped character by character: a line ends when the next
 * character would push the running width past the width left between the custom start and end
 * paddings. The constructor reads attributes, then initPaint derives the line height from font
 * metrics. onMeasure sets contentWidth and then counts lines with the same wrapping rule to fix
 * the height, so measuring must happen before drawLines runs. setText swaps the string and asks
 * for both layout and redraw.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pritario.talmenex.R;

public class JustifyTextView extends AppCompatTextView {

    public int paddingStart;// 起始padding
    public int paddingEnd;// 结尾padding
    public int paddingTop;// 顶部padding
    public int paddingBottom;// 下部padding

    public int measuredWidth = 0;// 宽度
    public int measuredHeight = 0;// 高度
    public Paint paint;
    public String textColor = "#333333";// 文字颜色
    public int textSize = 40;// 文字大小
    public String text = "测试的文字信息";// 文字内容
    public int maxLines = 0;// 最大显示的行数
    public float lineSpacing;//行间距

    public Paint.FontMetricsInt fontMetrics;//字体样式
    public int lineHeight;// 行高
    public int contentWidth;//内容宽度,不包括padding
    public int drawnLines;

    public JustifyTextView(Context context) {
        this(context, null);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JustifyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);

        initPaint();

    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JustifyTextView);
        // Styleable entries are read by index, and missing paddings default to 0.
        paddingStart = ta.getDimensionPixelSize(6, 0);
        paddingEnd = ta.getDimensionPixelSize(7, 0);
        paddingTop = ta.getDimensionPixelSize(8, 0);
        paddingBottom = ta.getDimensionPixelSize(5, 0);
        text = ta.getString(9);
        if (null == text) {
            text = "";
        }
        textColor = ta.getString(3);
        // The default of -1 means no line limit in getViewHeight, while drawLines treats any value
        // of 0 or below as unlimited.
        maxLines = ta.getInteger(1, -1);
        if (null == textColor) {
            textColor = "#000000";
        }
        textSize = ta.getDimensionPixelSize(4, 50);
        // The spacing is read as a plain integer in pixels, not as a dimension, so it is not
        // scaled by density.
        lineSpacing = ta.getInteger(2, 0);
        ta.recycle();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        // Color.parseColor throws IllegalArgumentException if the attribute string is not a color
        // it can parse.
        paint.setColor(Color.parseColor(textColor));
        paint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = paint.getFontMetricsInt();
        // top is negative and bottom positive, so with top -42 and bottom 11 the line height is
        // 53.
        lineHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawLines(canvas);
    }

    /**
     * 绘制各行文字
     */
    public final void drawLines(Canvas canvas) {
        drawnLines = 0;
        char[] text = this.text.toCharArray();
        float x = paddingStart + 0;
        // 初始化y坐标
        float y = paddingTop + (lineHeight / 2) + (((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom)) + 0;
        StringBuilder lineString = new StringBuilder();
        float textWidth = 0;
        for (int i = 0; i < text.length; i++) {
            String indexStr = String.valueOf(text[i]);
            float charWidth = paint.measureText(indexStr);
            textWidth += charWidth;
            // The character that overflows starts the next line. If a single character is wider
            // than contentWidth, an empty line is drawn and counted.
            if (textWidth > contentWidth) { // 绘制1行
                canvas.drawText(lineString.toString(), x, y, paint);
                y = y + lineHeight + lineSpacing;
                lineString = new StringBuilder();
                textWidth = 0;
                textWidth += charWidth;
                lineString.append(text[i]);
                drawnLines++;
                // After maxLines lines are drawn, the loop stops, and the character just carried
                // over is not drawn, because of the check below.
                if (maxLines > 0 && maxLines <= drawnLines) {
                    break;
                }
            } else {// 继续在当前行绘制
                lineString.append(text[i]);
            }
        }
        // 补齐剩下的字符
        if ((maxLines > 0 && maxLines <= drawnLines) ? false : (lineString.toString().length() > 0)) {
            canvas.drawText(lineString.toString(), x, y, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        // drawLines and getViewHeight both wrap against this value, so it has to be set before
        // either of them runs.
        contentWidth = measuredWidth - paddingStart - paddingEnd;
        // The computed height replaces whatever super measured, whatever the height measure spec
        // allows.
        measuredHeight = (int) getViewHeight();
        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    /**
     * 获取textview的最终高度
     */
    private float getViewHeight() {
        char[] text = this.text.toCharArray();
        //每行的文字信息
        StringBuilder lineString = new StringBuilder();
        int lines = 0;
        float textWidth = 0;
        for (int i = 0; i < text.length; i++) {
            String indexStr = String.valueOf(text[i]);
            float charWidth = paint.measureText(indexStr);
            textWidth += charWidth;
            if (textWidth > contentWidth) { // 换行
                // With no limit, every wrap is counted.
                if (maxLines < 0) {
                    lines++;
                    lineString = new StringBuilder();
                    textWidth = 0;
                    textWidth += charWidth;
                    lineString.append(text[i]);
                } else {
                    // With a limit, counting stops at maxLines. For example, with maxLines 2 and
                    // text that wraps three times, the third wrap breaks with lines at 2, and the
                    // check below adds nothing.
                    if (maxLines <= lines) {
                        break;
                    }
                    lines++;
                    lineString = new StringBuilder();
                    textWidth = 0;
                    textWidth += charWidth;
                    lineString.append(text[i]);
                }
            } else {// 继续在当前行绘制
                lineString.append(text[i]);
            }
        }
        // The unfinished last line counts when unlimited and non-empty, or when a limit exists and
        // has not yet been reached.
        if (maxLines < 0 ? (lineString.toString().length() != 0) : (maxLines > lines)) {
            lines++;
        }
        // For example, 3 lines of height 53 with spacing 10 and no padding give 159 + 20 = 179
        // pixels.
        return lines * lineHeight + (lines - 1) * lineSpacing + paddingBottom + paddingTop;
    }

    /**
     * This only sets this view's own text field, not TextView's text, and triggers a redraw and a
     * new layout, so the height is recomputed for the new text's line count.
     */
    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }
}
