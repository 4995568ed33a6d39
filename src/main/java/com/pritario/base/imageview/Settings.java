package com.pritario.base.imageview;

/**
 * Zoom settings of one {@link GestureController}, plus the viewport and image sizes it measured.
 * Zoom values are view pixels per image pixel; a min zoom of 0 means "fit the image inside".
 */
public class Settings {

    public int viewportWidth;
    public int viewportHeight;
    public int imageWidth;
    public int imageHeight;
    public float minZoom = 0F;
    public float maxZoom = 2F;
    //双击放大倍数，不大于0时用maxZoom
    public float doubleTapZoom = -1F;
    public boolean zoomEnabled = true;
    public boolean quickScaleEnabled = true;
    public long animationsDuration = 300L;

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setDoubleTapZoom(float doubleTapZoom) {
        this.doubleTapZoom = doubleTapZoom;
    }

    /**
     * The zoom that fits the whole image in the viewport, 1 before both sizes are known.
     */
    public float getFitZoom() {
        if (viewportWidth <= 0 || viewportHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) return 1F;
        return Math.min((float) viewportWidth / imageWidth, (float) viewportHeight / imageHeight);
    }

    public float getEffectiveMinZoom() {
        return minZoom > 0F ? minZoom : getFitZoom();
    }

    public float getEffectiveMaxZoom() {
        return Math.max(maxZoom, getEffectiveMinZoom());
    }
}
