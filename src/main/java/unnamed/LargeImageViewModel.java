package unnamed;

import android.app.Activity;
import android.app.Application;

import com.pritario.talmenex.utils.EditPersonalPhoto;
import com.pritario.talmenex.view.picture.LargeImageType;

/**
 * State of LargeImageActivity: what kind of pictures it shows and, for the own avatar or
 * background, the photo editor that takes a new picture, crops and uploads it.
 */
public class LargeImageViewModel extends BaseViewModel {
    public LargeImageType imageType;
    public EditPersonalPhoto editPersonalPhoto;

    public LargeImageViewModel(Application application) {
        super(application);
    }

    public void setImageType(LargeImageType imageType) {
        this.imageType = imageType;
    }

    public void initEditPhoto(Activity activity, EditPersonalPhoto.Type type) {
        if (editPersonalPhoto == null) {
            editPersonalPhoto = new EditPersonalPhoto(activity, type);
        } else {
            editPersonalPhoto.setType(type);
        }
    }

    public EditPersonalPhoto getEditPersonalPhoto() {
        return editPersonalPhoto;
    }
}
