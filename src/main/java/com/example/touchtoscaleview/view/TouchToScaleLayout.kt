/*
 * Lets the user pinch a child image to enlarge it over a dialog, then animates it back into place.
 * A two-finger press finds the child with id image, records its screen position and size, and
 * shows an ImagePreviewDialog. After 80 ms it moves the image into the dialog. Two-finger moves
 * then scale the image from its top-left corner, shift its margins to follow the finger midpoint
 * and raise the dialog's background alpha. Release, cancel or a move with any other finger count
 * runs animateBack, which eases all three back, returns the image and clears the session.
 */
package com.example.touchtoscaleview.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.pritario.base.R
import com.pritario.base.weight.swipeback.AlphaFrameLayout
import unnamed.ImagePreviewDialog
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 支持图片双指外扩缩放
 */
class TouchToScaleLayout : AlphaFrameLayout {
    /**
     * Finger spacing in pixels at the two-finger press; each later move compares against it.
     */
    private var initialDistance = 0
    private var currentDistance = 0
    private var scale = 0f
    private var zoomRatio = 0f

    /**
     * Non-null from the first two-finger press until reset, so it marks an active pinch; whether
     * its parent is this layout tells if the move into the dialog has happened yet.
     */
    private var scaledImage: ImageView? = null
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Screen position of the image before the pinch, x then y; the starting margins in the dialog
     * and the target of animateBack.
     */
    private var imageLocation: IntArray? = null
    /**
     * Shared by the dialog copy, the move handler and the animation, which all rewrite its margins
     * through updateImagePosition.
     */
    private var imageLayoutParams: FrameLayout.LayoutParams? = null
    private var touchCenter: Point? = null
    private var loadingDialog: ImagePreviewDialog? = null

    /**
     * Stops a second return animation and blocks the delayed move into the dialog.
     */
    private var isAnimating = false

    /**
     * 正方形的显示图片在宽高不一致的时候，需要记录一下图片的真实高度，方便定位
     */
    private var imageRealHeight = 0
    fun setImageRealHeight(realHeight: Int) {
        imageRealHeight = realHeight
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Consuming every event keeps this view the touch target, so the rest of the gesture reaches
     * dispatchTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (childCount == 0 && scaledImage == null) {
            return super.dispatchTouchEvent(ev)
        }

        val action = ev.actionMasked
        when (action) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the press that makes exactly two pointers starts or re-bases the pinch; a
                // third finger is swallowed with no effect.
                if (ev.pointerCount == 2) {
                    requestDisallowInterceptTouchEvent(true)
                    // Setup runs once per session; a later two-finger press only re-bases spacing
                    // and midpoint below.
                    if (scaledImage == null && childCount > 0) {
                        scaledImage = findViewById(R.id.image)
                        val location = IntArray(2)
                        imageLocation = location
                        scaledImage?.getLocationOnScreen(location)
                        loadingDialog = ImagePreviewDialog(context)
                        loadingDialog?.show()
                        originalLayoutParams = scaledImage!!.layoutParams
                        val width = scaledImage!!.width
                        var realHeight = imageRealHeight
                        // Zero means no real height was set, so the view's own height is used.
                        if (realHeight == 0) realHeight = scaledImage!!.height
                        imageLayoutParams = FrameLayout.LayoutParams(
                            width, realHeight
                        )
                        imageLayoutParams?.leftMargin = imageLocation!![0]
                        imageLayoutParams?.topMargin = imageLocation!![1]

                        // Move the image into the dialog shortly after the gesture starts
                        postDelayed({
                            // After a release within 80 ms, reset has cleared scaledImage, so this
                            // check fails and the image stays put.
                            if (scaledImage?.parent == this && !isAnimating) {
                                removeView(scaledImage)

                                loadingDialog?.addImage(scaledImage!!, imageLayoutParams)
                            }
                        }, 80)
                    }
                    initialDistance = getTouchDistance(ev)
                    if (touchCenter == null) {
                        touchCenter = Point()
                    }
                    touchCenter?.x = getTouchMidX(ev)
                    touchCenter?.y = getTouchMidY(ev)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Until the delayed move, the image is still here and moves are not treated as
                // pinching.
                if (scaledImage == null || scaledImage?.parent == this) {
                    return super.dispatchTouchEvent(ev)
                }
                if (ev.pointerCount == 2) {
                    currentDistance = getTouchDistance(ev)
                    // Example: spacing 200 at press and 300 now gives 0.5 and scale 1.5; pinching
                    // inward gives a negative ratio, so scale stays 1.
                    zoomRatio = (currentDistance - initialDistance).toFloat() / initialDistance
                    scale = min(5f, max(1f, 1 + zoomRatio))

                    scaledImage?.pivotX = 0f
                    scaledImage?.pivotY = 0f
                    scaledImage?.scaleX = scale
                    scaledImage?.scaleY = scale

                    if (touchCenter != null && imageLocation != null) {
                        // With the pivot at top-left the image grows right and down; these margins
                        // make the press point follow the fingers. Press midpoint (100,100), scale
                        // 1.5, midpoint now (120,100), location (0,200) gives margins (-30,150).
                        // At scale 1 with still fingers they equal the location.
                        updateImagePosition(
                            (getTouchMidX(ev) - touchCenter!!.x * scale) + imageLocation!![0],
                            (getTouchMidY(ev) - touchCenter!!.y * scale) + imageLocation!![1]
                        )
                    }

                    // zoomRatio/1.5 held between 0 and 0.8: ratio 0.6 gives 0.4, ratio 1.2 or more
                    // gives 0.8.
                    loadingDialog?.setBackgroundAlpha(
                        max(
                            min(0.8f, zoomRatio / 1.5f), 0f
                        )
                    )

                    return true
                }

                // A move with other than two pointers, as after one finger lifts, ends the pinch.
                requestDisallowInterceptTouchEvent(true)
                if (scaledImage != null) {
                    if (!isAnimating) {
                        animateBack()
                    }
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(false)
                if (scaledImage != null) {
                    if (!isAnimating) {
                        animateBack()
                    }
                    return true
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Clearing scaledImage is what later checks read as no pinch in progress.
     */
    private fun reset() {
        loadingDialog?.dismiss()
        loadingDialog = null
        scaledImage = null
        isAnimating = false
    }

    /**
     * A moved-back image gets its saved params and reset waits 100 ms; an image with no parent
     * resets at once.
     */
    private fun restoreImage() {
        if (scaledImage?.parent != null) {
            val parent = (scaledImage!!.parent) as ViewGroup
            if (parent != this) {
                parent.removeView(scaledImage)
                addView(scaledImage!!, originalLayoutParams)
            }

            postDelayed({ reset() }, 100)
        } else {
            reset()
        }
    }


    private fun animateBack() {
        if (scaledImage == null || imageLocation == null) {
            return
        }
        // A release before the delayed move means the image never left, so only the dialog and
        // state need clearing.
        if (scaledImage!!.parent == this) {
            reset()
            return
        }

        isAnimating = true

        // Scale X and Y are always set together here, so scaleY serves for both.
        val startScaleX = scaledImage!!.scaleY
        val endScaleX = 1f
        val startLeftMargin = imageLayoutParams!!.leftMargin
        val endLeftMargin = imageLocation!![0]
        val startTopMargin = imageLayoutParams!!.topMargin
        val endTopMargin = imageLocation!![1]
        val startAlpha = loadingDialog?.getBackgroundAlpha() ?: 0f
        val endAlpha = 0f

        // Each frame interpolates linearly by fraction; start scale 2 at fraction 0.5 gives 1.5.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.apply {
            duration = 200
            addUpdateListener {
                scaledImage?.scaleX = startScaleX + (endScaleX - startScaleX) * animatedFraction
                scaledImage?.scaleY = startScaleX + (endScaleX - startScaleX) * animatedFraction
                updateImagePosition(
                    (endLeftMargin - startLeftMargin) * animatedFraction + startLeftMargin,
                    (endTopMargin - startTopMargin) * animatedFraction + startTopMargin
                )

                loadingDialog?.setBackgroundAlpha(
                    max(
                        min(
                            0.8f,
                            startAlpha + (endAlpha - startAlpha) * animatedFraction,
                        ), 0f
                    )
                )

                // Removing the listener keeps later frames from calling restoreImage again.
                if (animatedFraction == 1f) {
                    restoreImage()
                    removeAllUpdateListeners()
                }
            }
        }
        valueAnimator.start()
    }

    /**
     * Distance between pointer indices 0 and 1, truncated; (0,0) and (30,40) give 50. Needs two
     * pointers.
     */
    private fun getTouchDistance(event: MotionEvent): Int {
        return sqrt(
            (event.getX(1).toDouble() - event.x).pow(2.0) + (event.getY(1).toDouble() - event.y).pow(
                2.0
            )
        ).toInt()
    }

    private fun getTouchMidX(event: MotionEvent): Int {
        return ((event.getX(0) + event.getX(1)) / 2).toInt()
    }

    private fun getTouchMidY(event: MotionEvent): Int {
        return ((event.getY(0) + event.getY(1)) / 2).toInt()
    }

    private fun updateImagePosition(leftMargin: Float, topMargin: Float) {
        imageLayoutParams?.leftMargin = leftMargin.toInt()
        imageLayoutParams?.topMargin = topMargin.toInt()
        // Reassigning the params makes the view lay out again with the new margins.
        scaledImage?.layoutParams = imageLayoutParams
    }

}
