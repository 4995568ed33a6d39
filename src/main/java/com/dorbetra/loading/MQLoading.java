/*
 * Draws two round-capped arcs of the same sweep on one ring, optionally over a centered logo
 * bitmap, and can spin them. The constructor reads the color style, sweep, auto-start and logo
 * flags from XML attributes, then builds the paint and decodes the logo. onSizeChanged must run
 * before the first onDraw, because it creates ringBounds and logoBounds and sets the stroke width.
 * startSpinning runs two endless animators, and each one writes its own slot of arcStarts and
 * invalidates, so onDraw always reads the latest angles.
 */
package com.dorbetra.loading;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class MQLoading extends View {
    public Paint paint;
    public RectF ringBounds;
    /**
     * Start angles in degrees, 180 apart, so the two arcs sit on opposite sides of the ring while
     * they turn together.
     */
    public float[] arcStarts = {5.0f,185.0f};
    public ColorStyle colorStyle;
    public float sweepAngle;
    public AnimatorSet animatorSet;
    public boolean showLogo;
    public final Bitmap logoBitmap;
    public RectF logoBounds;

    public MQLoading(Context context) {
        this(context,null,0);
    }

    public MQLoading(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MQLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,null);
    }

    public MQLoading(Context context, AttributeSet attrs, int defStyleAttr,ColorStyle colorStyle) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray= context.obtainStyledAttributes(attrs, R.styleable.MQLoading);
        // An explicit colorStyle wins; otherwise mq_color is used as an index into values(),
        // defaulting to YELLOW, and a value outside 0..3 throws ArrayIndexOutOfBoundsException.
        this.colorStyle  = colorStyle != null? colorStyle:ColorStyle.values() [typedArray.getInt(R.styleable.MQLoading_mq_color,ColorStyle.YELLOW.ordinal())];
        this.sweepAngle  =  typedArray.getInt(R.styleable.MQLoading_mq_sweep_angle,90);
        boolean autoStart = typedArray.getBoolean(R.styleable.MQLoading_mq_auto_start, false);
        this.showLogo  = typedArray.getBoolean(R.styleable.MQLoading_mq_show_logo,true);
        // Every attribute is read before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
        resetArcStarts();
        initPaint();
        // Decoded after colorStyle is set because the drawable comes from the style; the bitmap is
        // final, so the logo image is fixed once construction finishes.
        this.logoBitmap  = BitmapFactory.decodeResource(MQLoading.this.getResources(), this.colorStyle.getImgRes());
        if(autoStart){
            startSpinning();
        }
    }

    /**
     * Puts both arcs back at their opposite-side start positions, so the next startSpinning begins
     * from 5 and 185 degrees.
     */
    public final void resetArcStarts() {
        this.arcStarts[0]=5.0f;
        this.arcStarts[1]   = 185.0f;
    }

    public final void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.colorStyle.getColor());
        this.paint.setStyle(Paint.Style.STROKE);
        // STROKE makes drawArc outline only the ring path, and ROUND gives each arc rounded ends.
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The logo is drawn first, so the arcs paint over it.
        if(showLogo) {
            drawLogo(canvas);
        }
        drawArcs(canvas);
    }

    public final void drawArcs(Canvas canvas) {
        // useCenter is false, so only the curved edge is stroked rather than a pie wedge.
        canvas.drawArc(ringBounds, arcStarts[0], sweepAngle, false, this.paint);
        canvas.drawArc(ringBounds, arcStarts[1], sweepAngle, false, this.paint);
    }

    public Paint getPaint() {
        return this.paint;
    }


    public final void drawLogo(Canvas canvas) {
        // The source rect covers the whole bitmap, so the full image is scaled into logoBounds.
        Rect src = new Rect(0, 0, logoBitmap.getWidth(), logoBitmap.getHeight());
        canvas.drawBitmap(logoBitmap,
                src,
                this.logoBounds, this.paint);
    }


    public void stopSpinning() {
        // Angles are reset even when no animation is running; this method does not invalidate, so
        // the reset shows on the next redraw.
        resetArcStarts();
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    public void startSpinning() {
        // Cancelling the old set first keeps two sets from writing arcStarts at the same time.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        ValueAnimator animatorArc1 = createArcAnimator(0);
        ValueAnimator animatorArc2 = createArcAnimator(1);
        animatorSet.playTogether(animatorArc1, animatorArc2);
        // The set's duration applies to both children, so each arc makes one full turn every 888
        // ms, repeating forever.
        animatorSet.setDuration(888);
        animatorSet.start();
    }

    public ValueAnimator createArcAnimator(final int index) {
        // The animation runs from the current start to start+360, e.g. 5 to 365 for arc 0; drawArc
        // accepts angles above 360.
        ValueAnimator arcAnimator = ValueAnimator.ofFloat(arcStarts[index], arcStarts[index] + 360);
        arcAnimator.setInterpolator(new LinearInterpolator());
        arcAnimator.setRepeatCount(ValueAnimator.INFINITE);
        arcAnimator.addUpdateListener(animation -> updateStartAngle(index,animation));
        return arcAnimator;
    }

    private void updateStartAngle(int index,ValueAnimator animation) {
        float startAngles = (float) animation.getAnimatedValue();
        arcStarts[index]  = startAngles;
        // Each frame triggers two invalidate calls, one from each animator.
        invalidate();
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRingBounds(w,h);
        updateLogoBounds(w,h);
    }


    public final void updateRingBounds(int w, int h) {
        // Takes the smaller side minus the horizontal padding; a 260 px square with no padding
        // gives a 10 px stroke.
        int diameter = Math.min(w,h)-getPaddingLeft()-getPaddingRight();
        float strokeWidth = diameter/26.0f;
        this.paint.setStrokeWidth(strokeWidth);
        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // view, e.g. 5 px for a 10 px stroke.
        float padding = strokeWidth / 2.0f;
        // The bounds span the full width and height, so a non-square view draws an oval; the
        // diameter only sets the stroke width.
        this.ringBounds  = new RectF(padding+getPaddingLeft(),
                padding+getPaddingTop(),
                w-padding-getPaddingRight(),
                h-padding-getPaddingBottom());
    }
    public final void updateLogoBounds(int w, int h) {
        // The logo is the content width divided by 1.2, e.g. 240 → 200 px, leaving 20 px on each
        // side. Its height is scaled by the same factor, which keeps the bitmap's aspect ratio.
        float size =(w-getPaddingLeft()-getPaddingRight())/1.2f;
        float scale = size/this.logoBitmap.getWidth();
        float height = this.logoBitmap.getHeight()*scale;
        float left = getPaddingLeft()+(w-getPaddingLeft()-getPaddingRight()-size)/2.0f;
        float top = getPaddingTop()+(h-getPaddingTop()-getPaddingBottom()-height)/2.0f;
        this.logoBounds  = new RectF(left,
                top,
                left+size,
                top+height);
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo=showLogo;
        invalidate();
    }
}
