/*
 * Shows one remote image inside a gesture-handling frame layout. onCreate inflates the layout,
 * raises the zoom limits on the layout controller's settings, and then has Glide load the image
 * into the inner ImageView with no transformation.
 */
package com.pritario.talmenex;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.BaseApplication;
import com.pritario.base.imageview.Settings;
import com.pritario.base.imageview.views.GestureFrameLayout;

import com.bumptech.glide.Glide;

public class TestImgActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_img);

        GestureFrameLayout layout = findViewById(R.id.layout);
        ImageView imageView = findViewById(R.id.iv);

        Settings settings = layout.getController().getSettings();
        settings.setMaxZoom(10f);
        settings.setDoubleTapZoom(3f);

        // The image host comes from the talmenex.image.url system property, or from the default
        // given here when it is unset, and the fixed path is appended to it.
        Glide.with(BaseApplication.context)
                .load(System.getProperty("talmenex.image.url", "http://img.example") + "/752/da8f3949deff6701e02b430806fb29f6.jpeg!original_water")
                .dontTransform().into(imageView);
    }
}
