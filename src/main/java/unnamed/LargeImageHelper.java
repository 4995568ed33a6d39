package unnamed;

import com.pritario.talmenex.model.LargeImageModel;
import com.pritario.talmenex.model.UserImageBean;
import com.pritario.talmenex.view.picture.LargeImageType;

import java.util.ArrayList;

/**
 * Image lists for the large-image viewer.
 */
public class LargeImageHelper {

    /**
     * The one picture of a user: the avatar for the head types, otherwise the background.
     */
    public static ArrayList<LargeImageModel> createImageList(LargeImageType type, String url) {
        UserImageBean image = new UserImageBean();
        image.setType(type == LargeImageType.USER_HEAD || type == LargeImageType.USER_HEAD_EDIT ? UserImageBean.AVATAR : UserImageBean.BACKGROUND);
        image.setUrl(url);
        ArrayList<LargeImageModel> list = new ArrayList<>();
        list.add(image);
        return list;
    }
}
