/*
 * Draws a press-to-talk button, a filled circle with an icon and a hint line above it, and turns
 * touches on it into AudioRecorder calls. A press inside the circle vibrates, calls onStart and
 * starts recording. Dragging above the view's top edge switches to the cancel state, and dragging
 * back resumes recording. Releasing while recording stops the recorder, and the file reaches
 * onFinish through the AudioStatusListener, which is registered with the AudioRecorder singleton
 * only while the view is attached. The state field links touch handling to drawing: setState picks
 * the hint, icon and circle color, then redraws.
 */
package com.pritario.talmenex.weight.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;

import unnamed.AudioRecorder;
import unnamed.DensityUtil;
import unnamed.Logger;

public class AudioRecorderView extends View {

    /**
     * Optional; every callback is null-checked, so touches still drive the recorder without it.
     */
    public RecorderListener recorderListener;
    public void setOnRecorderListener(RecorderListener listener){
        this.recorderListener = listener;
    }
    /**
     * Set in onMeasure from the measure spec, falling back to the func_height dimension when the
     * spec is not exact.
     */
    public int viewWidth;
    public int viewHeight;
    public Paint textPaint;
    /**
     * 中心点
     */
    public float centerX;
    public float centerY;
    /**
     * 大圆半径
     */
    public float radius;
    /**
     * 按钮颜色
     */
    public int idleColor;
    public int sendColor;
    public int cancelColor;
    public Paint circlePaint;
    public Paint iconPaint;
    /**
     * 录音状态
     */
    public int state = 1;
    public Bitmap currentIcon;
    public Bitmap normalIcon;
    public Bitmap sendIcon;
    public Bitmap cancelIcon;
    public String hintText;
    /**
     * 触摸距离
     */
    public int distance;

    public AudioRecorderView(Context context) {
        super(context);
        initView();
    }

    public AudioRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public final void drawIcon(Canvas canvas) {
        // Halving the bitmap size with >>1 centers it on the circle. A 48px icon at center (150,
        // 60) lands at left 126, top 36.
        float left = centerX - (currentIcon.getWidth() >> 1);
        float top = centerY - (currentIcon.getHeight() >> 1);
        canvas.drawBitmap(currentIcon, left, top, iconPaint);
    }

    public final void drawHintText(Canvas canvas) {
        float textLength = textPaint.measureText(hintText);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();


        // Centers the text in the band between the view's top and the circle's top. The baseline
        // formula puts the middle of the text box at half the band, so with centerY 60 and radius
        // 30 the text is centered at y=15.
        float distance = centerY - radius;
        float baseY = distance / 2f + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;

        canvas.drawText(hintText, centerX - (textLength / 2), baseY, textPaint);
    }

    public final void drawCircle(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }

    public final Bitmap loadBitmap(int iconId) {
        Bitmap bitmap;
        // Above API 21 the drawable is rendered into an ARGB_8888 bitmap at its intrinsic size,
        // which also covers non-bitmap drawables such as vectors. Otherwise the resource is
        // decoded directly.
        if (Build.VERSION.SDK_INT > 21) {
            Drawable drawable = getResources().getDrawable(iconId);

            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), iconId);
        }
        return bitmap;
    }

    public final void initView() {
        Resources resources = getResources();
        viewHeight = resources.getDimensionPixelOffset(R.dimen.func_height);
        // These are provisional values before the first measure pass; centerX stays 0 until
        // onMeasure runs.
        centerY = viewHeight / 2.0f;
        radius = (int) (viewHeight / 2 * 0.5);


        idleColor = Color.WHITE;
        sendColor = Color.parseColor("#03A9F4");
        cancelColor = Color.parseColor("#fa5251");

        hintText = "按住说话";

        textPaint = new Paint();
        textPaint.setTextSize(DensityUtil.dpToPx(12.0F));
        textPaint.setColor(getResources().getColor(R.color.text));

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(idleColor);

        iconPaint = new Paint();
        iconPaint.setAntiAlias(true);

        // All three icons are loaded once here; setState only swaps currentIcon between them.
        normalIcon = loadBitmap(2131230890);
        sendIcon = loadBitmap(2131230891);
        cancelIcon = loadBitmap(2131230886);
        currentIcon = normalIcon;


        // The amplitude callback only logs and redraws. The finish callback passes the file path
        // and duration on to recorderListener.
        audioStatusListener = new AudioRecorder.AudioStatusListener() {
            @Override
            public void onAmplitude(double amplitude, long RecordTime) {
                Logger.log("分贝 = " + amplitude);
                invalidate();
            }

            @Override
            public void onRecordFinished(String audioPath, int time) {
                if (recorderListener != null) {
                    recorderListener.onFinish(audioPath, time);
                }
                Logger.log("文件地址 ： " + audioPath);
            }
        };
    }

    private AudioRecorder.AudioStatusListener audioStatusListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The singleton holds this listener only while the view is attached. Detaching clears it,
        // so finished recordings are no longer routed to this view.
        AudioRecorder.getInstance().setOnAudioStatusListener(audioStatusListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        AudioRecorder.getInstance().setOnAudioStatusListener(null);
        super.onDetachedFromWindow();
    }

    public final void setState(int state) {
        // Repeated requests for the current state, such as each ACTION_MOVE in the same zone,
        // return without redrawing.
        if (this.state == state) {
            return;
        }
        this.state = state;

        switch (this.state) {
            case NORMAL:
            case 2:
                hintText = "按住说话";
                currentIcon = normalIcon;
                circlePaint.setColor(idleColor);
                break;
            case RECORDING:
                hintText = "松开发送，上滑取消";
                circlePaint.setColor(sendColor);
                currentIcon = sendIcon;
                break;
            case CANCEL:
                circlePaint.setColor(cancelColor);
                currentIcon = cancelIcon;
                hintText = "松开取消";
                break;
        }
        invalidate();
    }

    private final static int NORMAL = 1;
    private final static int RECORDING = 3;
    private final static int CANCEL = 4;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHintText(canvas);
        drawCircle(canvas);
        drawIcon(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 处理宽度
        if (widthMode == MeasureSpec.EXACTLY) {
            // 宽度为 match_parent 或固定值
            viewWidth = width;
        } else {
            // 宽度为 wrap_content
            viewWidth = getResources().getDimensionPixelOffset(R.dimen.func_height);
        }

        // 处理高度
        if (heightMode == MeasureSpec.EXACTLY) {
            // 高度为 match_parent 或固定值
            viewHeight = height;
        } else {
            // 高度为 wrap_content
            viewHeight = getResources().getDimensionPixelOffset(R.dimen.func_height);
        }
        centerX = viewWidth / 2f;
        centerY = viewHeight / 2f;
        // Integer division comes first: a height of 121 gives 121/2 = 60 and then a radius of 30,
        // while centerY is 60.5.
        radius = (int) (viewHeight / 2 * 0.5);
        setMeasuredDimension(viewWidth, viewHeight);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are the current event's coordinates for every action, not only the down point.
        float downX = event.getX();
        float downY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.currentTimeMillis();
                // Shifts the touch into the circle's bounding box, where the center sits at
                // (radius, radius). With center (150, 60), radius 30 and a touch at (160, 70), x
                // and y are 40, the distance is 14, and recording starts.
                float x = downX - (centerX - radius);
                float y = downY - (centerY - radius);
                distance = (int) Math.sqrt((radius - x) * (radius - x) + (radius - y) * (radius - y));
                int pressState = distance < radius ? RECORDING : NORMAL;
                if (pressState == RECORDING) {
                    if (recorderListener != null){
                        recorderListener.onStart();
                    }
                    Vibrator vibrator = (Vibrator) BaseApplication.context.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(20);
                    AudioRecorder.getInstance().startRecording();

                    setState(RECORDING);
                    return true;
                }
                // A press outside the circle leaves the state unchanged and falls through to
                // super.onTouchEvent.
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == RECORDING || state == CANCEL) {
                    // The cancel zone is anything above the view's top edge; moving back to y >= 0
                    // resumes recording.
                    if (downY < 0) {
                        setState(CANCEL);
                    } else {
                        setState(RECORDING);
                    }
                }
                distance = (int) Math.sqrt((radius - downX) * (radius - downX) + (radius - downY) * (radius - downY));
                return true;
            case MotionEvent.ACTION_UP:
                // Every release ends in NORMAL. recorderListener.onFinish is called only from
                // onRecordFinished, not here.
                switch (state) {
                    case NORMAL:
                    default:
                        setState(NORMAL);
                        break;
                    case RECORDING:
                        AudioRecorder.getInstance().stopRecording();
                        setState(NORMAL);
                        break;
                    case CANCEL:
                        AudioRecorder.getInstance().discardRecording();
                        if (recorderListener != null) {
                            recorderListener.onCancel();
                        }
                        setState(NORMAL);
                        break;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture cancelled from outside, for example when a parent intercepts, is
                // treated like a slide-cancel if recording had started.
                if (state == RECORDING || state == CANCEL) {
                    AudioRecorder.getInstance().discardRecording();
                    if (recorderListener != null) {
                        recorderListener.onCancel();
                    }
                }
                setState(NORMAL);
                return true;
            default:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * onStart fires on a press inside the circle, onFinish comes from the recorder's finish
     * callback, and onCancel fires when a recording is discarded.
     */
    public interface RecorderListener{
        void onFinish(String path, int recordTime);
        void onStart();
        void onCancel();
    }


}
