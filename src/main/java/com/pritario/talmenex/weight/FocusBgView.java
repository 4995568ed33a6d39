/*
 * Draws the view's drawable as a circle with a border ring and an optional shadow. onMeasure turns
 * exact size specs into a square viewSize and the inner diameter stored in radius. onDraw then
 * loads the drawable into sourceBitmap, center-crops it to a square just over that diameter and
 * paints it through a BitmapShader inside a larger border circle. Every constructor reads
 * attributes once through initAttrs, and the setters change a field or the paint and then
 * invalidate to redraw.
 */
package com.pritario.talmenex.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pritario.talmenex.R;

import unnamed.DensityUtil;

public class FocusBgView extends AppCompatImageView {

    public int borderWidth = 0;

    public int borderColor = Color.WHITE;

    public boolean hasShadow = false;

    public int shadowColor = 0x66000000;

    public float shadowRadius = DensityUtil.dp2px(9.0F);

    /**
     * Despite the name this holds a diameter: both circles are drawn with radius / 2. onMeasure
     * overwrites it with the size left after subtracting two border widths.
     */
    public float radius = 120;

    /**
     * onMeasure computes this value, and onDraw uses viewSize / 2 as the centre of both circles.
     */
    public float viewSize; // 控件外直径

    public Paint fillPaint; // 填充画笔

    public Paint borderPaint; // 边框画笔

    public Bitmap sourceBitmap;

    public BitmapShader shader;

    /**
     * These are the raw spec sizes from the last onMeasure; loadBitmap uses them as the canvas
     * size when rasterizing a GradientDrawable.
     */
    public float measuredWidth, measuredHeight;

    public FocusBgView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public final Bitmap scaleAndCrop(Bitmap bitmap, int iconSize) {
        if (null != bitmap && iconSize > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // A bitmap smaller than the target on either side is returned as it is rather than
            // scaled up.
            if (w < iconSize || h < iconSize) {
                return bitmap;
            }

            int min = Math.min(w, h);
            int max = Math.max(w, h);

            // The short side is scaled to iconSize and the long side in proportion. For example,
            // 400x200 with iconSize 100 gives scaleSize = 400*100/200 = 200, so the bitmap becomes
            // 200x100.
            int scaleSize = max * iconSize / min;
            if (w > h) {
                w = scaleSize;
                h = iconSize;
            } else {
                w = iconSize;
                h = scaleSize;
            }

            Bitmap scaledBitmap;
            try {
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            } catch (Exception e) {
                return bitmap;
            }
            int squareSize = iconSize;
            // These offsets center the square crop along the long side, e.g. x = (200-100)/2 = 50
            // and y = 0.
            int x = (w - squareSize) / 2;
            int y = (h - squareSize) / 2;
            try {
                Bitmap newBitmap = Bitmap.createBitmap(scaledBitmap, x, y, squareSize, squareSize);
                // The intermediate bitmap is recycled only when it is neither the caller's bitmap
                // nor the result, because createScaledBitmap and createBitmap may return their
                // input unchanged.
                if (scaledBitmap != bitmap && scaledBitmap != newBitmap) {
                    scaledBitmap.recycle();
                }
                bitmap = newBitmap;
            } catch (Exception e) {
                // 裁剪失败时返回原图
            }
        }
        return bitmap;
    }

    public final void initAttrs(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Attributes come from the HeadImageView styleable by position, so each index must
            // match the declared attribute order there.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadImageView);
            if (a != null) {
                borderWidth = a.getDimensionPixelSize(1, borderWidth);
                borderColor = a.getColor(0, borderColor);
                hasShadow = a.getBoolean(2, hasShadow);
                shadowColor = a.getColor(3, shadowColor);
                shadowRadius = a.getDimension(4, shadowRadius);
                a.recycle();
            }
        }
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true); // 抗锯齿

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);

        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);
        if (hasShadow) {
            borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        }
    }

    public final void loadBitmap() {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            // Uses the drawable's own bitmap. Drawable types other than these two leave
            // sourceBitmap as it was.
            sourceBitmap = bd.getBitmap();

        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            // Rasterizes the gradient at the measured size. This needs onMeasure to have run with
            // non-zero sizes, because createBitmap rejects zero dimensions.
            sourceBitmap = Bitmap.createBitmap((int) measuredWidth, (int) measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sourceBitmap);

            gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradientDrawable.draw(canvas);
        }
    }

    @SuppressLint({"DrawAllocation", "CanvasSize"})
    @Override
    public void onDraw(Canvas canvas) {
        // Runs on every draw, so the bitmap is reloaded and cropped again each frame.
        loadBitmap();
        // The crop target is one pixel past the diameter, rounded up, e.g. radius 120 gives 121.
        int iconSize = (int) Math.ceil(radius + 1.0);
        sourceBitmap = scaleAndCrop(sourceBitmap, iconSize);
        if (sourceBitmap != null) {
            shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            fillPaint.setShader(shader);

            // The shadow is applied again on each draw, so setHasShadow, setShadowColor and
            // setShadowRadius take effect on the next frame.
            if (hasShadow) {
                borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            } else {
                borderPaint.clearShadowLayer();
            }

            // The border circle is drawn first, then the image circle, borderWidth smaller, on top
            // of it, leaving a ring. Both circles shrink by shadowRadius to make room for the
            // shadow, e.g. radius 120, borderWidth 4 and shadowRadius 10 give radii 54 and 50.
            canvas.drawCircle(viewSize / 2, viewSize / 2, radius / 2 + borderWidth - shadowRadius, borderPaint);
            canvas.drawCircle(viewSize / 2, viewSize / 2, radius / 2 - shadowRadius, fillPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Used when neither spec is EXACTLY: the current radius is kept and one border width is
        // added on each side.
        viewSize = radius + borderWidth * 2;
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            // With both specs exact, the smaller side is used so the circle fits, e.g. 200x300
            // with borderWidth 4 gives viewSize 200 and radius 192.
            if (measuredWidth > measuredHeight) {
                radius = measuredHeight - borderWidth * 2;
                viewSize = measuredHeight;
            } else {
                radius = measuredWidth - borderWidth * 2;
                viewSize = measuredWidth;
            }
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            radius = measuredWidth - borderWidth * 2;
            viewSize = measuredWidth;
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            radius = measuredHeight - borderWidth * 2;
            viewSize = measuredHeight;
        }

        // 额外添加的空间
        setMeasuredDimension((int) Math.ceil(viewSize + 2), (int) Math.ceil(viewSize + 2));
    }

    public void setBorderColor(int borderColor) {
        // The paint is changed directly because onDraw never reads the borderColor field again
        // after initAttrs.
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // The new width affects the circle sizes in onDraw, but viewSize and radius are recomputed
        // only on the next measure.
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    public FocusBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public FocusBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

}
