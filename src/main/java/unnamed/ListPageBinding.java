/*
 * Data-binding holder for a list page layout: the constructor passes the binding component, root
 * view and local field count to ViewDataBinding and keeps the loading image, title text, recycler
 * view, container, header layout and the empty and error layouts as public final fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.LoadingImageView;

public abstract class ListPageBinding extends ViewDataBinding {

    public final LoadingImageView loadingImage;

    public final AppCompatTextView titleText;

    public final RecyclerView recyclerView;

    public final LinearLayout container;

    public final RelativeLayout headerLayout;

    public final RelativeLayout emptyLayout;

    public final RelativeLayout errorLayout;

    /**
     * Arguments are matched only by position, and several share a type (AppCompatTextView,
     * AppCompatImageView, RelativeLayout, AlphaTextView), so a reordered call still compiles but
     * binds the wrong views.
     */
    public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingImageView loadingImage, AppCompatTextView titleText, RecyclerView recyclerView, AppCompatTextView emptyText, AppCompatImageView btnBack, LinearLayout container, RelativeLayout headerLayout, RelativeLayout emptyLayout, RelativeLayout errorLayout, AppCompatTextView errorText, AppCompatTextView errorTitle, AppCompatImageView errorImage, AlphaTextView btnReload, AlphaTextView btnError, AppCompatTextView btnTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.container = container;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
    }

}
