package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/**
 * Video posts found by a search keyword (VideoListFragment), paged like PostViewModel.
 */
public class VideoListViewModel extends PostViewModel {

    public VideoListViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<ApiResult> search(String keyword, boolean refresh) {
        this.keyword = keyword;
        return loadList(refresh);
    }

    public MutableLiveData<ApiResult> refresh(boolean refresh) {
        return loadList(refresh);
    }
}
