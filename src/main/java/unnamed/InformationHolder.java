/*
 * Renders the comment header row of a post detail list from a status code, showing the post's
 * comment count and one of the loading, error or empty states. Taps on the error or empty views go
 * to the InformationListener, and a reload switches the row to loading by itself before asking for
 * comments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.pritario.talmenex.model.InformationBean;

/**
 * The comment title row of a post's detail list. Its item is a status code: 101 loading, 100
 * comments below, 102 loading failed (tap to reload), 103 no comments (tap to write one).
 */
public class InformationHolder extends BaseViewHolder<Object, AbstractErrorLayoutBinding> {
    public final InformationBean information;
    public final InformationListener listener;

    /**
     * Without a listener (the focus list) the error and empty rows only show.
     */
    public InformationHolder(ViewGroup parent, InformationBean information) {
        this(parent, information, null);
    }

    public InformationHolder(ViewGroup parent, InformationBean information, InformationListener listener) {
        super(parent, 2131493193);
        this.information = information;
        this.listener = listener;
        binding.reload.setOnClickListener(this::onReloadClick);
        binding.emptyImage.setOnClickListener(this::onEmptyClick);
        binding.emptyText.setOnClickListener(this::onEmptyClick);
    }

    public void refresh() {
        // A zero or negative count leaves the label blank instead of showing 0.
        binding.commentCount.setText(information.getComment_num() > 0 ? String.valueOf(information.getComment_num()) : "");
    }

    @Override
    public void bind(Object item, int position) {
        // Any item that is not an Integer, null included, counts as 100, so every state view is
        // hidden.
        int state = item instanceof Integer ? (Integer) item : 100;
        refresh();
        binding.loadingLayout.setVisibility(state == 101 ? View.VISIBLE : View.GONE);
        binding.errorLayout.setVisibility(state == 102 ? View.VISIBLE : View.GONE);
        binding.emptyImage.setVisibility(state == 103 ? View.VISIBLE : View.GONE);
        binding.emptyText.setVisibility(state == 103 ? View.VISIBLE : View.GONE);
        // Example: item 102 shows only errorLayout and stops the spinner.
        if (state == 101) binding.loadingView.startAnimation();
        else binding.loadingView.stopAnimation();
    }

    public void stopLoading() {
        binding.loadingView.stopAnimation();
    }

    private void onReloadClick(View v) {
        if (listener == null) return;
        // Flips the row to its loading look at once, without a rebind, so the user sees a response
        // before loadComments answers.
        binding.errorLayout.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingView.startAnimation();
        listener.loadComments();
    }

    private void onEmptyClick(View v) {
        if (listener == null) return;
        if (UserManager.getInstance().isTokenEmpty()) listener.onLoginRequired();
        else listener.onWriteComment();
    }
}
