/*
 * Starts the large-image activity on a list of images. A Builder collects the list, the starting
 * position, the image type and the download and delete flags. build() pairs them with an activity,
 * and show() copies them into intent extras under fixed keys and starts the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.view.picture.LargeImageActivity;
import com.pritario.talmenex.view.picture.LargeImageType;

import java.util.ArrayList;

/**
 * Opens the large-image viewer on a list of images.
 */
public class ImagePreview {

    public final Activity activity;
    public final Builder builder;

    public ImagePreview(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public void show() {
        Intent intent = new Intent(activity, LargeImageActivity.class);
        intent.putParcelableArrayListExtra("img_list", builder.images);
        // Fields never set go out with their defaults: position 0, both flags false and a null
        // type.
        intent.putExtra("position", builder.position);
        intent.putExtra("type", builder.imageType);
        intent.putExtra("can_download", builder.showDownload);
        intent.putExtra("can_delete", builder.showDelete);
        activity.startActivity(intent);
    }

    public static class Builder {
        /**
         * The list is kept by reference, so changes made to it before show() are what gets sent.
         */
        public final ArrayList<LargeImageModel> images;
        public boolean showIndicator;
        public int position;
        public boolean showDownload;
        public boolean showDelete;
        public LargeImageType imageType;

        public Builder(ArrayList<LargeImageModel> images) {
            this.images = images;
        }

        /**
         * The viewer shows its page indicator whenever there is more than one image.
         */
        public Builder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setShowDownload(boolean showDownload) {
            this.showDownload = showDownload;
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public Builder setImageType(LargeImageType imageType) {
            this.imageType = imageType;
            return this;
        }

        /**
         * Only pairs the builder with an activity; nothing starts until show() is called.
         */
        public ImagePreview build(Activity activity) {
            return new ImagePreview(activity, this);
        }
    }
}
