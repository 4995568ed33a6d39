/*
 * Builds an article page's rows into the items list inherited from CommentListAdapter and maps
 * each row to one of three extra view types, deferring to the parent for every other row. setData
 * must run first: it replaces items with the title, author and content blocks, then calls
 * addHeaderItems. Title and text rows share TextBlockHolder; image rows get
 * ReleasedArticleViewHolder with articleBlocks and postsListener.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.pritario.talmenex.model.InformationBean;
import com.pritario.talmenex.model.ReleasedArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Article (news type 1) detail list: the title, the author row, then the text and image blocks of
 * the content, with the comment rows of CommentListAdapter after them.
 */
public class TextPostAdapter extends CommentListAdapter {
    /**
     * The image blocks only; an image row opens the preview of all of them.
     */
    public List<ReleasedArticleBean> articleBlocks = new ArrayList<>();

    public void setData(InformationBean information, List<ReleasedArticleBean> blocks) {
        this.information = information;
        items = new ArrayList<>();
        // An empty or null title adds no row, so the author row becomes position 0.
        if (!TextUtils.isEmpty(information.getTitle())) {
            items.add(information.getTitle());
            incrementItemCount();
        }
        items.add(information.getAuthor());
        incrementItemCount();
        items.addAll(blocks);
        // Count calls follow the adds one for one: one each for the title and author rows,
        // blocks.size() for the content blocks.
        increaseCountBy(blocks.size());
        addHeaderItems();
    }

    public void setArticleBlocks(List<ReleasedArticleBean> articleBlocks) {
        this.articleBlocks = articleBlocks;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // 26 title, 27 text block, 28 image block; the rest are CommentListAdapter's rows.
        if (item instanceof String) return 26;
        // Only image blocks get 28; a block of any other type is shown as text through getText.
        if (item instanceof ReleasedArticleBean) return ((ReleasedArticleBean) item).getType() == ReleasedArticleBean.TYPE_IMAGE ? 28 : 27;
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title and text share one holder class but keep separate view types, so RecyclerView
        // never recycles a bold 20sp title holder into a text row.
        if (viewType == 26 || viewType == 27) return new TextBlockHolder(parent, viewType == 26);
        // The holder receives the list object articleBlocks holds at creation; a later
        // setArticleBlocks replaces the field, not that list.
        if (viewType == 28) return new ReleasedArticleViewHolder(parent, articleBlocks, postsListener);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof TextBlockHolder)
            ((TextBlockHolder) holder).bind(item instanceof String ? (String) item : ((ReleasedArticleBean) item).getText(), position);
        else if (holder instanceof ReleasedArticleViewHolder)
            ((ReleasedArticleViewHolder) holder).bind((ReleasedArticleBean) item, position);
        else super.onBindViewHolder(holder, position);
    }

    public static class TextBlockHolder extends BaseViewHolder<String, BaseItemTextBinding> {
        public TextBlockHolder(ViewGroup parent, boolean title) {
            super(parent, 2131493126);
            if (title) {
                binding.textView.setTextSize(20);
                binding.textView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        @Override
        public void bind(String text, int position) {
            binding.textView.setText(text);
        }
    }
}
