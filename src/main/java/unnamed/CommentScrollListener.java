package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.model.InformationBean;

/**
 * Post details: over the first scrollRange pixels of the list the transparent title bar turns
 * white. An opaque title bar stays as it is.
 */
public class CommentScrollListener extends RecyclerView.OnScrollListener {

    public final InformationBean information;
    public final View titleBar;
    public final View commentLayout;
    public final boolean opaqueTitle;
    public final int scrollRange;
    public int scrolled;

    public CommentScrollListener(InformationBean information, View titleBar, View commentLayout, boolean opaqueTitle, int scrollRange) {
        this.information = information;
        this.titleBar = titleBar;
        this.commentLayout = commentLayout;
        this.opaqueTitle = opaqueTitle;
        this.scrollRange = scrollRange;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolled = Math.max(0, scrolled + dy);
        if (opaqueTitle || scrollRange <= 0) {
            return;
        }
        int alpha = Math.min(255, scrolled * 255 / scrollRange);
        titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}
