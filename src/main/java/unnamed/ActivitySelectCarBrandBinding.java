package unnamed;

import android.view.View;

import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.azlist.AZWaveSideBarView;
import com.pritario.talmenex.weight.LoadingImageView;

/**
 * Views of the brand picker: the brand list with its letter bar, the loading view and the stub
 * shown when loading fails.
 */
public abstract class ActivitySelectCarBrandBinding extends PlainLayoutBinding {

    public final RecyclerView recyclerView;
    public final AZWaveSideBarView sideBar;
    public final LoadingImageView loadingView;
    public final ViewStubProxy errorStub;

    public ActivitySelectCarBrandBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , AZWaveSideBarView sideBar
            , LoadingImageView loadingView
            , ViewStubProxy errorStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.loadingView = loadingView;
        this.errorStub = errorStub;
    }
}
