package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * Radar chart: one axis per item, clockwise from the top, each item's value (0..1) marked on its
 * axis and the marks joined into a filled shape. Four rings divide the axes into quarters.
 */
public class RadarView extends View {
    public static final int RINGS = 4;

    public List<RadarItem> radarItemList = new ArrayList<>();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(DensityUtil.dp2px(1));
        areaPaint.setColor(Color.parseColor("#99FFCC33"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(DensityUtil.sp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Values above 1 are drawn at the outer ring.
     */
    public void setRadarItemList(List<RadarItem> radarItemList) {
        this.radarItemList = radarItemList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = radarItemList.size();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Room is left around the outer ring for the labels.
        float radius = Math.min(cx, cy) - textPaint.getTextSize() * 2;
        for (int ring = 1; ring <= RINGS; ring++) {
            buildPath(cx, cy, radius * ring / RINGS, null);
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), linePaint);
            float labelRadius = radius + textPaint.getTextSize();
            canvas.drawText(radarItemList.get(i).name, x(cx, labelRadius, i, count),
                    y(cy, labelRadius, i, count) + textPaint.getTextSize() / 3, textPaint);
        }
        buildPath(cx, cy, radius, radarItemList);
        canvas.drawPath(path, areaPaint);
    }

    /**
     * A closed shape through every axis, at radius times the item value when items is given.
     */
    public final void buildPath(float cx, float cy, float radius, List<RadarItem> items) {
        path.reset();
        int count = radarItemList.size();
        for (int i = 0; i < count; i++) {
            float r = items == null ? radius : radius * Math.min(1, items.get(i).value);
            if (i == 0) {
                path.moveTo(x(cx, r, i, count), y(cy, r, i, count));
            } else {
                path.lineTo(x(cx, r, i, count), y(cy, r, i, count));
            }
        }
        path.close();
    }

    public final float x(float cx, float r, int i, int count) {
        return cx + (float) (r * Math.cos(2 * Math.PI * i / count - Math.PI / 2));
    }

    public final float y(float cy, float r, int i, int count) {
        return cy + (float) (r * Math.sin(2 * Math.PI * i / count - Math.PI / 2));
    }

    /**
     * One axis: its label and its value on a 0..1 scale.
     */
    public static class RadarItem {
        public String name;
        public float value;

        public RadarItem(String name, float value) {
            this.name = name;
            this.value = value;
        }
    }
}
