package com.pritario.base.view.crop;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.UCropView;

/**
 * uCrop's crop view (picture and crop frame). The app's ucrop_view layout gives it a
 * CropImageView, so the screen reaches that class's members.
 */
public class CropView extends UCropView {

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CropImageView getCropImageView() {
        return (CropImageView) super.getCropImageView();
    }
}
