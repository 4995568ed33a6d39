/*
 * Draws a round avatar with a badge: a centered head image whose border is set on the image
 * itself, and a badge pinned bottom-right with a small inset. The constructors run initViews once
 * to size and add both children from the imageSize attribute. onMeasure then forces the view to a
 * fixed square, and setImage loads the head and styles the badge from the user's auth status.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;

import unnamed.DensityUtil;

public class AuthHeadImageViewNew extends RelativeLayout {
    public AlphaImageView headImg;
    public ImageView authImg;
    /**
     * Pixel size from the AuthHeadImageView styleable; it is 0 when the attribute is absent, which
     * makes every derived size 0.
     */
    public int imageSize;
    /**
     * Extra room computed by DensityUtil.dp2px(imageSize / 30f). onMeasure adds it once to each
     * side, and the badge is inset from the bottom and right by half of it.
     */
    public int margin;

    public AuthHeadImageViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthHeadImageView, 0, 0);

        imageSize = typedArray.getDimensionPixelOffset(R.styleable.AuthHeadImageView_imageSize, (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 0f, this.getResources().getDisplayMetrics()));

        final int authImageSize = typedArray.getDimensionPixelOffset(R.styleable.AuthHeadImageView_authImg, (int) (imageSize / 3.0f));

        // Border width grows with imageSize, because DensityUtil.dp2px is given 2% of the pixel
        // size.
        final int borderWidth = DensityUtil.dp2px(imageSize * 0.02f);

        margin = DensityUtil.dp2px(imageSize / 30f);


        headImg = new AlphaImageView(context);
        headImg.setRadius(imageSize);
        headImg.setBorderColor(getResources().getColor(com.dorbetra.mediaplayer.R.color.layout_bg));
        headImg.setBorderWidth(borderWidth);


        // The head shrinks by the border width and is shifted right and down by half of it.
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(imageSize - borderWidth, imageSize - borderWidth);
        headParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headParams.setMargins(borderWidth / 2, borderWidth / 2, 0, 0);
        headImg.setLayoutParams(headParams);


        this.addView(headImg);


        authImg = new AlphaImageView(context);

        // The badge defaults to a third of imageSize; for example, 90 px gives 30 px.
        RelativeLayout.LayoutParams authParams = new RelativeLayout.LayoutParams(authImageSize, authImageSize);
        authParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        authParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        authParams.setMargins(0, 0, margin / 2, margin / 2);
        authImg.setLayoutParams(authParams);
        this.addView(authImg);
        typedArray.recycle();
    }

    public AuthHeadImageViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still measures the children; the override then fixes this view at an
        // imageSize + margin square, whatever the parent's specs ask for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(imageSize + margin, imageSize + margin);

    }

    public void setImage(UserBean user, GlideManager.ImageType size) {

        GlideManager.getInstance().loadTypedImage(user.getHead_img(), size, headImg);
        // Padding is imageSize / 17, truncated, plus the DensityUtil.dp2px(1f) value; for example,
        // 68 px gives 4 before the addition. The status branches match AuthHeadImageView.setImage.
        int padding = (int) (imageSize / 17f) + DensityUtil.dp2px(1f);
        switch (user.getAuth_status()) {
            case 1:
                authImg.setVisibility(VISIBLE);
                authImg.setBackgroundResource(R.drawable.red_heart_img);
                authImg.setImageResource(R.drawable.change_icon_notcar);
                authImg.setPadding(padding, padding, padding, padding);
                break;
            case 2:
                authImg.setVisibility(VISIBLE);
                authImg.setBackgroundResource(R.drawable.gray_heart_img);
                authImg.setImageResource(R.drawable.change_icon_notcar);
                authImg.setPadding(padding, padding, padding, padding);
                break;
            default:
                if (user.isHaveCarAuthed()) {
                    authImg.setVisibility(VISIBLE);
                    authImg.setBackground(null);
                    authImg.setPadding(0, 0, 0, 0);
                    GlideManager.getInstance().loadBrandImageSmall(user.getDefaultAuthLogo(), authImg, 50, 50, true);
                } else {
                    authImg.setVisibility(GONE);
                }
                break;
        }
    }


}
