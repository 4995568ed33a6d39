package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 追焦选点：道路列表（每项的数据为 RoadBean）。The tree has no source of roads, so the list starts
 * empty and the road sheet has nothing to offer.
 */
public class FocusSelectLocationViewModel extends BaseViewModel {

    public final List<MenuItem2> roadList = new ArrayList<>();

    public FocusSelectLocationViewModel(@NonNull Application application) {
        super(application);
    }

    public List<MenuItem2> getRoadList() {
        return roadList;
    }
}
