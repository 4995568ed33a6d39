/*
 * Draws the view's image as a circle inside a solid-colour ring, optionally with a blurred shadow.
 * onMeasure sets the shared fields diameter and viewSize and records the spec sizes, and onDraw
 * reads them, so the view must be measured before it is drawn. Each draw reloads a bitmap from the
 * current drawable, crops its centre to a square slightly larger than the diameter, and wraps it
 * in a BitmapShader. It then paints two concentric circles, the ring first and the image on top.
 * Attribute values read in initView override the field defaults, and the public setters only
 * request a repaint.
 */
package com.pritario.base.weight;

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
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pritario.base.R;

import unnamed.DensityUtil;

public class HeadImageView extends AppCompatImageView {

    //绘制图片View的Paint
    public Paint imagePaint;

    //绘制修饰圆的paint
    public Paint borderPaint;

    //要绘制的图片的bitmap
    public Bitmap sourceBitmap;

    //对要绘制的bitmap的bitmapShader
    public BitmapShader bitmapShader;

    //绘制圆图形的的直径,默认高度为120px
    public float diameter = 120;

    //默认情况下设置描边宽度为0。并设置描边颜色白色
    public int borderWidth = 0;
    public int borderColor = Color.WHITE;
    // 设置默认阴影为false，阴影颜色的透明度为40%
    public boolean hasShadow = false;
    public int shadowColor = 0x66000000;
    //默认阴影的宽度，默认为9dp
    public float shadowRadius = DensityUtil.dp2px(9.0F);

    //测量得到的View的宽度
    public float measuredWidth;
    //测量得到的View的高度
    public float measuredHeight;

    //view的尺寸
    public float viewSize;

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HeadImageView(Context context) {
        super(context);
        initView(context, null);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Each attribute falls back to the current field value, so the initializers above are the
     * defaults when the XML leaves one out. The paints are built afterwards because borderPaint
     * takes its colour from the resolved borderColor.
     */
    public final void initView(Context context, AttributeSet attrs) {

        if (null != attrs) {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeadImageView);
            if (null != typedArray) {
                borderWidth = typedArray.getDimensionPixelSize(R.styleable.HeadImageView_headBorderWidth, borderWidth);
                borderColor = typedArray.getColor(R.styleable.HeadImageView_headBorderColor, borderColor);
                hasShadow = typedArray.getBoolean(R.styleable.HeadImageView_headHasShadow, hasShadow);
                shadowColor = typedArray.getColor(R.styleable.HeadImageView_headShadowColor, shadowColor);
                shadowRadius = typedArray.getDimension(R.styleable.HeadImageView_headShadowRadius, shadowRadius);
            }
        }

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);

        // Hardware acceleration on older API levels ignores shadow layers on shapes, so the view
        // renders in a software layer to make the ring's shadow appear.
        setLayerType(LAYER_TYPE_SOFTWARE, borderPaint);

        if (hasShadow) {
            //设置阴影的宽度和颜色
            borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        }
    }

    /**
     * 从原始图片中剪切出正中心的正方形图片
     *
     * @param source 原始图片
     * @param size   新图片的边宽
     * @return 返回中间的正方形图片
     */
    public final Bitmap centerCropBitmap(Bitmap source, int size) {
        // A null source or a non-positive size is returned unchanged, and so is a source narrower
        // or shorter than size, which is then drawn uncropped.
        if (null == source || size <= 0) {
            return source;
        }

        //原始图片的宽高
        final int sourceWidth = source.getWidth();
        final int sourceHeight = source.getHeight();

        //如果原始图像小于截取图像，则不执行截取操作
        if (sourceWidth < size || sourceHeight < size) {
            return source;
        }

        //重新缩放后target图像的最短边是正方形边宽,参与缩放的是原始图像最短边
        final int targetScale = size * Math.max(sourceWidth, sourceHeight) / Math.min(sourceWidth, sourceHeight);

        //重新缩放后target图像的宽、高
        final int targetWidth = sourceWidth > sourceHeight ? targetScale : size;
        final int targetHeight = sourceWidth > sourceHeight ? size : targetScale;

        Bitmap dst = null;

        try {
            //对原始图像按照新的宽高进行拉伸
            dst = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        } catch (Exception e) {
            return source;
        }

        //desBmp 为需要返回的，居中且为正方形的图片，在dst的基础上截取，最后结果为size*size
        try {
            // Example: a 400x300 source with size 121 gives targetScale 121*400/300 = 161 (integer
            // division) and a 161x121 scaled copy. The offsets are then x = 20 and y = 0, so the
            // middle 121x121 is kept.
            final int x = (targetWidth - size) / 2;
            final int y = (targetHeight - size) / 2;
            final Bitmap desBmp = Bitmap.createBitmap(dst, x, y, size, size);
            // An immutable source already of the target size comes back as dst (and a square one
            // as desBmp); it still belongs to the drawable, so only a separate scaled copy is
            // recycled.
            if (dst != source && dst != desBmp) {
                dst.recycle();
            }
            return desBmp;
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Only BitmapDrawable and GradientDrawable are handled. For any other drawable, or none,
     * sourceBitmap keeps whatever the previous draw left in it, which may be null.
     */
    public final void loadBitmapFromDrawable() {
        Drawable originDrawable = getDrawable();
        if (originDrawable instanceof BitmapDrawable) {
            this.sourceBitmap = ((BitmapDrawable) originDrawable).getBitmap();
        } else if (originDrawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) originDrawable;
            // A GradientDrawable has no bitmap, so on every draw it is rendered into a new
            // ARGB_8888 bitmap sized from the spec sizes recorded in onMeasure.
            this.sourceBitmap = Bitmap.createBitmap((int) measuredWidth, (int) measuredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sourceBitmap);
            gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradientDrawable.draw(canvas);
        }
    }

    @SuppressLint({"DrawAllocation", "CanvasSize"})
    @Override
    public void onDraw(Canvas canvas) {
        //拿到resource中的图片对象
        loadBitmapFromDrawable();

        // The crop side is the diameter plus one pixel, rounded up, so diameter 192 gives a
        // 193x193 square. The shader maps bitmap pixels from the canvas origin, and CLAMP repeats
        // edge pixels wherever the circles reach past the bitmap.
        this.sourceBitmap = centerCropBitmap(this.sourceBitmap, (int) Math.ceil(diameter + 1.0));
        // Null here means no usable drawable has been loaded yet, so nothing is drawn, not even
        // the ring.
        if (null == sourceBitmap) return;

        //对sourcBitmap创建一个BitmapShader，用以imagePaint的设置
        this.bitmapShader = new BitmapShader(this.sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //把bitmapShader设置给imagePaint
        imagePaint.setShader(bitmapShader);

        // The shadow layer is set from the current fields on every draw, so the shadow setters
        // take effect on the next repaint. With a shadow, both radii shrink by shadowRadius to
        // leave room for the blur inside viewSize: diameter 192, border 4 and shadowRadius 27 give
        // a ring radius of 73 and an image radius of 69.
        if (hasShadow) {
            //设置阴影的宽度和颜色
            borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            //绘制border
            canvas.drawCircle(viewSize / 2f, viewSize / 2f, diameter / 2f + borderWidth - shadowRadius, borderPaint);
            //从中心绘制圆形图片
            canvas.drawCircle(viewSize / 2f, viewSize / 2f, diameter / 2f - shadowRadius, imagePaint);
        } else {
            //设置阴影的宽度和颜色
            borderPaint.setShadowLayer(0, 0, 0, shadowColor);
            //绘制border
            canvas.drawCircle(viewSize / 2f, viewSize / 2f, diameter / 2f + borderWidth, borderPaint);
            //从中心绘制圆形图片
            canvas.drawCircle(viewSize / 2f, viewSize / 2f, diameter / 2f, imagePaint);
        }
    }

    /**
     * Sizes come from the spec only for a dimension that is EXACTLY. Otherwise diameter keeps its
     * current value (120 until first changed) and viewSize = diameter + 2 * borderWidth.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //测量View的宽度
        //模式信息
        final int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        //测量View的高度
        //得到模式
        final int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        //得到测量尺寸信息
        measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // 在这里测量计算只是为了使得onDraw的尺寸保持一致，不会受到绘制之后改变尺寸的影响。
        viewSize = diameter + 2 * borderWidth;

        // With both dimensions exact, the smaller one bounds the circle: 200x300 with borderWidth
        // 4 gives diameter 192 and viewSize 200.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            if (measuredWidth > measuredHeight) {
                this.diameter = measuredHeight - 2 * borderWidth;
                //view的尺寸
                viewSize = measuredHeight;
            } else {
                this.diameter = measuredWidth - 2 * borderWidth;
                viewSize = measuredWidth;
            }
        } else if (widthSpecMode == MeasureSpec.EXACTLY) {
            //我们之前说的diameter不包含边框大小，而这里是实际要设置的具体大小，包含宽度之类的
            //所以在这里指出该view的尺寸为measuredWidth；即diameter为measuredWidth - 2*borderWidth;
            this.diameter = measuredWidth - 2 * borderWidth;
            viewSize = measuredWidth;

        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            this.diameter = measuredHeight - 2 * borderWidth;
            viewSize = measuredHeight;
        }

        // Width and height are computed the same way, so the view is always square: viewSize 200
        // measures 202x202, whatever the parent offered.
        int width = (int) Math.ceil(viewSize + 2.0);
        int height = (int) Math.ceil(viewSize + 2.0);
        setMeasuredDimension(width, height);
    }

    /**
     * 设置默认边框颜色
     *
     * @param borderColor 描边颜色
     */
    public void setBorderColor(int borderColor) {
        // Only the paint changes; the borderColor field keeps the value read in initView.
        if (null != borderPaint) {
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    /**
     * 设置默认边框宽度
     *
     * @param borderWidth 描边宽度
     */
    public void setBorderWidth(int borderWidth) {
        // Only a repaint is requested, so diameter and viewSize stay as the last onMeasure set
        // them until the next layout pass.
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
}
