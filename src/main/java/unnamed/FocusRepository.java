package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.pritario.talmenex.model.LargeMediaType;
import com.pritario.talmenex.model.result.FocusUrlResult;

/**
 * 焦片 for the large-image viewer: the cart count and the download address of a picture or video,
 * both kept by ShopCartManager.
 */
public class FocusRepository {

    public static FocusRepository instance;

    public static FocusRepository getInstance() {
        if (instance == null) {
            synchronized (FocusRepository.class) {
                if (instance == null) {
                    instance = new FocusRepository();
                }
            }
        }
        return instance;
    }

    public String getCountText() {
        return ShopCartManager.getInstance().getCountText();
    }

    /**
     * A bought picture or video downloads without the watermark.
     */
    public MutableLiveData<FocusUrlResult> getMediaUrl(int mediaId, LargeMediaType type) {
        return ShopCartManager.getInstance().getDownloadUrl(mediaId);
    }

    /**
     * The author's own media download without the watermark too.
     */
    public MutableLiveData<FocusUrlResult> getAuthorMediaUrl(int mediaId, LargeMediaType type) {
        return ShopCartManager.getInstance().requestDownloadUrl(mediaId, false);
    }
}
