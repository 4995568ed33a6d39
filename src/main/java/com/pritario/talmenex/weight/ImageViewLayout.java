/*
 * Lays out a grid of rounded image thumbnails from a list of ImageBean entries and reports taps to
 * a listener. setImageUrls clears the old children, builds one image view per entry, starts each
 * load through GlideManager and sets a column count and aspect ratio. onMeasure then recomputes
 * the column count and cell size from the child count and the available width, and onLayout places
 * the children row by row from those fields. In card mode at most three images show, and the third
 * carries a "+N" overlay for the rest. The fields itemWidth, itemHeight, columnCount and spacing
 * carry state between these steps.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ImageBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.Logger;

public class ImageViewLayout extends ViewGroup {

    /**
     * The list last passed to setImageUrls; getItemCount and getShareBitmapUrl read it, and a null
     * or empty list does not replace it.
     */
    public List<ImageBean> imageBeans;
    /**
     * One entry per created image view, in child order; when a card overlay frame wraps an image,
     * the image itself is still listed here.
     */
    public List<AlphaImageView> imageViews;
    /**
     * Gap between cells in pixels, 2.5dp by default from the constructor.
     */
    public float spacing;
    /**
     * Width over height of a cell; set by setImageUrls and used by onMeasure to derive cell
     * height.
     */
    public float itemAspectRatio;
    public int columnCount;
    public int itemHeight;
    public int itemWidth;
    public ItemClickListener onItemClickListener;


    public ImageViewLayout(Context context) {
        this(context, null);
    }

    /**
     * Hands the full list, the tapped index, this layout and the tapped image to the listener;
     * taps are dropped when no listener is set.
     */
    private void dispatchItemClick(List dataList, int position, AlphaImageView imageView, View v) {
        ItemClickListener listener = onItemClickListener;
        if (listener != null)
            listener.onItemClick(dataList, position, this, imageView);
    }

    public ImageViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, context.getResources().getDisplayMetrics());
    }

    public void setImageUrls(List<ImageBean> imageUrls) {
        setImageUrls(imageUrls, false);
    }

    public void setImageUrls(List<ImageBean> imageUrls, boolean isCard) {
        removeAllViews();
        // A null or empty list leaves the layout empty but keeps the previous fields.
        if (imageUrls != null && !imageUrls.isEmpty()) {
            imageBeans = imageUrls;
            imageViews = new ArrayList<>();
            if (isCard) {
                columnCount = 1;
            } else {
                // Initial column count: up to 3 images get one column, up to 6 get two, more get
                // three, and card mode always gets one. onMeasure replaces this value before
                // layout.
                if (imageUrls.size() <= 3) {
                    columnCount = 1;
                } else if (imageUrls.size() <= 6) {
                    columnCount = 2;
                } else {
                    columnCount = 3;
                }
            }
            invalidate();
            // A lone image keeps its own proportions, e.g. 600 by 800 gives 0.75; a zero side
            // falls back to a fixed portrait ratio, and several images use square cells.
            if (imageUrls.size() == 1) {
                if (imageUrls.get(0).getWidth() != 0 && imageUrls.get(0).getHeight() != 0) {
                    itemAspectRatio = ((float) imageUrls.get(0).getWidth()) / imageUrls.get(0).getHeight();
                } else {
                    itemAspectRatio = 0.7267442f;
                }
            } else {
                itemAspectRatio = 1f;
            }
            // Card mode caps the number of views at three, e.g. seven images give three views;
            // otherwise each image gets a view.
            int count = isCard ? ((imageUrls.size() > 3) ? 3 : imageUrls.size()) : imageUrls.size();
            for (int i = 0; i < count; i++) {
                AlphaImageView imageView = new AlphaImageView(getContext());
                imageView.setId(1);
                // A single image loads with the medium suffix appended to its path, and several
                // images load with the thumbnail suffix.
                boolean isSingleImage = imageUrls.size() == 1;
                if (isSingleImage) {
                    Logger.log("=========   " + imageUrls.get(i).getPath() + GlideManager.getInstance().getMediumSuffix());
                    GlideManager.getInstance().loadImageWithError(imageUrls.get(i).getPath() + GlideManager.getInstance().getMediumSuffix(), imageView);
                } else {
                    GlideManager.getInstance().loadImageWithError(imageUrls.get(i).getPath() + GlideManager.getInstance().getThumbSuffix(), imageView);
                }
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setRadius(DensityUtil.dp2px(3.0F));
                // Copies the loop index into a local so the click lambda captures this cell's
                // value.
                int index = i;
                imageView.setOnClickListener(v -> dispatchItemClick(imageUrls, index, imageView, v));
                imageViews.add(imageView);
                // Only in card mode with more than three images is the third view wrapped; the
                // frame, not the image, then becomes the grid child.
                if (isCard && i == 2 && imageUrls.size() > 3) {
                    // third card image gets a mask showing the number of remaining images
                    AlphaFrameLayout frameLayout = new AlphaFrameLayout(getContext());
                    frameLayout.setRadius(DensityUtil.dp2px(3.0F));
                    frameLayout.addView(imageView);
                    View maskView = new View(getContext());
                    maskView.setBackgroundResource(R.color.color_mask);
                    frameLayout.addView(maskView);
                    TextView textView = new TextView(getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(7.0F));
                    textView.setTextColor(Color.WHITE);
                    // Count of images not shown, e.g. seven images give "+4".
                    textView.setText(MessageFormat.format("+{0}", imageUrls.size() - 3));
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    param.gravity = Gravity.CENTER;
                    textView.setLayoutParams(param);
                    frameLayout.addView(textView);
                    addView(frameLayout);
                } else {
                    if (i == 8) {
                        if (imageUrls.size() >= 9)
                            addView(imageView);
                    } else
                        addView(imageView);
                }
            }
        }
    }

    public int getColumnCount() {
        return columnCount;
    }

    public float getItemAspectRatio() {
        return itemAspectRatio;
    }

    public int getItemCount() {
        return imageBeans == null ? 0 : imageBeans.size();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public Bitmap getShareBitmap() {
        // Needs an earlier non-empty setImageUrls and a loaded bitmap drawable in the first view;
        // otherwise the list access or the cast throws.
        BitmapDrawable bd = (BitmapDrawable) imageViews.get(0).getDrawable();
        return bd.getBitmap();
    }

    public String getShareBitmapUrl() {
        return imageBeans.get(0).getThumbnailPath();
    }

    public float getSpacing() {
        return spacing;
    }

    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // onMeasure writes the cell size into each child's layout params first, so these specs pin
        // each child to exactly that size.
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Row-major placement: with 3 columns, child 4 sits at column 1, row 1, offset by one
            // cell plus one gap in each direction.
            int column = i % columnCount;
            int row = i / columnCount;
            int left = (int) (getPaddingLeft() + column * (spacing + itemWidth));
            int top = (int) (getPaddingTop() + row * (spacing + itemHeight));
            int right = left + itemWidth;
            int bottom = top + itemHeight;
            child.layout(left, top, right, bottom);
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        int childCount = getChildCount();
        int width = MeasureSpec.getSize(widthSpec);
        // A single child takes about 77% of the width as its longer side. Example: 700 wide gives
        // 540; ratio 0.5 makes the cell 270 wide by 540 tall, and ratio 2 makes it 540 by 270.
        if (childCount == 1) {
            columnCount = 1;
            width = (int) (width * 0.7714286f);
            if (itemAspectRatio < 1) {
                itemHeight = width;
                itemWidth = (int) (width * itemAspectRatio);
            } else {
                itemWidth = width;
                itemHeight = (int) (width / itemAspectRatio);
            }
        } else {
            // Four children form a 2x2 grid, and any other count uses three columns. Cells are
            // always a third of the inner width less two gaps, so two columns leave the right
            // third empty. Example: 300 wide, no padding and 7.5 spacing give 95 per cell.
            if (childCount == 4) {
                columnCount = 2;
            } else {
                columnCount = 3;
            }
            itemWidth = (int) (((width - getPaddingLeft() - getPaddingRight()) - spacing * 2) / 3);
            itemHeight = (int) (itemWidth / itemAspectRatio);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams layoutParams = child.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            measureChild(child, widthSpec, heightSpec);
        }
        int heightMode = MeasureSpec.getMode(heightSpec);
        // Unless the parent fixes the height, the height is set to exactly the rows needed; the
        // width likewise shrinks to one row of cells when it is not fixed.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightSpec = MeasureSpec.makeMeasureSpec(measureHeight(itemHeight), MeasureSpec.EXACTLY);
        }
        int widthMode = MeasureSpec.getMode(widthSpec);
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthSpec = MeasureSpec.makeMeasureSpec(measureWidth(itemWidth), MeasureSpec.EXACTLY);
            super.onMeasure(widthSpec, heightSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public final int measureHeight(int itemHeight) {
        int padding = getPaddingTop() + getPaddingBottom();
        int childCount = getChildCount();
        if (childCount > 0) {
            // Rows are (childCount-1)/columnCount+1. Example: five children in three columns make
            // two rows, so two cell heights and one gap are added to the padding.
            padding += (int) ((((childCount - 1) / columnCount) * spacing) + (((childCount - 1) / columnCount) + 1) * itemHeight);
        }
        return padding;
    }

    /**
     * Adds one row of cells, at most columnCount, and the gaps between them. Two cells of 100 with 7.5 spacing give 207
     * plus padding.
     */
    public final int measureWidth(int itemWidth) {
        int padding = getPaddingLeft() + getPaddingRight();
        int childCount = getChildCount();
        if (childCount > 0) {
            if (childCount < columnCount) {
                padding += (int) ((itemWidth * (childCount)) + ((childCount - 1) * spacing));
            } else {
                padding += (int) ((itemWidth * (columnCount)) + ((columnCount - 1) * spacing));
            }
        }
        return padding;
    }

    public void setColumnCount(int columnCount) {
        // onMeasure overwrites this on the next measure pass, so a value set here holds only until
        // then.
        this.columnCount = columnCount;
        invalidate();
    }

    public void setItemAspectRatio(float itemAspectRatio) {
        // Takes effect on the next measure, and the next setImageUrls overwrites it.
        this.itemAspectRatio = itemAspectRatio;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        invalidate();
    }

    /**
     * Receives the list, the tapped index, this layout and the tapped image view.
     */
    public interface ItemClickListener {
        void onItemClick(List<ImageBean> imageUrls, int index, ImageViewLayout layout, AppCompatImageView imageView);
    }

}
