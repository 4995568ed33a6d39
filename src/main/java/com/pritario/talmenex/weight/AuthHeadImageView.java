/*
 * Builds a round avatar with a badge: a bordered head image centered in a RelativeLayout, plus a
 * small badge image pinned to the bottom-right corner, all sized from the styled imageSize
 * attribute. The two-argument constructor forwards to the three-argument one, which runs initViews
 * once to create and add the three child views. setImage loads the head picture and styles the
 * badge from the user's auth status. setUserData picks the badge from the same status and also
 * fills a caller-supplied TextView.
 */
package com.pritario.talmenex.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.talmenex.R;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.UserBean;

import unnamed.DensityUtil;

public class AuthHeadImageView extends RelativeLayout {
    public View borderView;
    public ImageView headImg;
    public ImageView authImg;
    /**
     * Pixel size read in initViews; setImage derives the badge padding from it.
     */
    public int imageSize;

    public AuthHeadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public final void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthHeadImageView, 0, 0);

        // When the attribute is absent, the fallback converts 0 dp, which is 0 px, so head, border
        // and badge all end up zero-sized.
        imageSize = typedArray.getDimensionPixelOffset(R.styleable.AuthHeadImageView_imageSize, (int) TypedValue.applyDimension
                (TypedValue.COMPLEX_UNIT_DIP, 0f, this.getResources().getDisplayMetrics()));

        // Badge size defaults to imageSize / 2.9, truncated; for example, 87 px gives 30 px.
        int authImageSize = typedArray.getDimensionPixelOffset(R.styleable.AuthHeadImageView_authImg, (int) (imageSize / 2.9f));
        //border 的宽度
        int borderWidth = DensityUtil.dp2px(1.6f);

        // The head is 87% of imageSize, truncated, so 87 px gives 75 px; the border view is that
        // plus the border width, so it shows as a ring around the head.
        int headWidth = (int) (imageSize * 0.87f);

        borderView = new View(context);
        borderView.setBackgroundResource(R.drawable.person_img_out_bg);
        RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(headWidth + borderWidth, headWidth + borderWidth);
        borderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        borderView.setLayoutParams(borderParams);
        // Children are added border, then head, then badge, so each draws over the one before and
        // the badge sits on top of the head.
        this.addView(borderView);

        headImg = new AlphaImageView(context);


        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(headWidth, headWidth);
        headParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        headImg.setLayoutParams(headParams);
        this.addView(headImg);

        authImg = new AlphaImageView(context);

        RelativeLayout.LayoutParams authParams = new RelativeLayout.LayoutParams(authImageSize, authImageSize);
        authParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        authParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        authImg.setLayoutParams(authParams);
        this.addView(authImg);
        typedArray.recycle();
    }

    public AuthHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews(context, attrs);
    }


    public ImageView getAuthImg() {
        return authImg;
    }


    public ImageView getHeadImg() {
        return headImg;
    }

    public void setImage(UserBean user, GlideManager.ImageType size) {

        GlideManager.getInstance().loadTypedImage(user.getHead_img(), size, headImg);
        // Padding scales with the view: imageSize 70 gives 70 / 23.333332 = 3, plus the
        // DensityUtil.dp2px(1f) value.
        int padding = (int) (imageSize / 23.333332f) + DensityUtil.dp2px(1f);
        // Statuses 1 and 2 show the same icon on different heart backgrounds. Any other status
        // falls back to the car-auth check, which either clears background and padding so the
        // brand logo fills the badge, or hides the badge.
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

    /**
     * Unlike setImage, this loads no head image. In statuses 1 and 2 it only swaps the badge
     * image, keeping whatever background and padding the badge already has, and shows the auth
     * description in infoTv. Other statuses show the brand logo with the car name, or hide both
     * views.
     */
    public void setUserData(UserBean user, TextView infoTv) {
        DensityUtil.dp2px(1);
        switch (user.getAuth_status()) {
            case 1:
                authImg.setVisibility(VISIBLE);
                authImg.setImageResource(R.drawable.grzl_pic_bhz);
                infoTv.setText(user.getAuth_desc());
                infoTv.setVisibility(VISIBLE);
                break;
            case 2:
                authImg.setVisibility(VISIBLE);
                authImg.setImageResource(R.drawable.grzl_pyz_bg);
                infoTv.setText(user.getAuth_desc());
                infoTv.setVisibility(VISIBLE);
                break;
            default:
                if (user.isHaveCarAuthed()) {
                    authImg.setVisibility(VISIBLE);
                    authImg.setBackground(null);
                    authImg.setPadding(0, 0, 0, 0);
                    GlideManager.getInstance().loadBrandImageSmall(user.getDefaultAuthLogo(), authImg, 50, 50, true);
                    infoTv.setText(user.getDefaultAuthGoodsCarName());
                    infoTv.setVisibility(VISIBLE);
                } else {
                    infoTv.setVisibility(GONE);
                    authImg.setVisibility(GONE);
                }
                break;
        }
    }


}
