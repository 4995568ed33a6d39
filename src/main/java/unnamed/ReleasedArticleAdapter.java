/*
 * Backs the article editor's RecyclerView with one list of ReleasedArticleBean rows, where each
 * row's type picks a title, text or image view holder. The title and text holders each own a
 * BeanTextWatcher that writes edits straight into the bean on screen. That makes this list the
 * only copy of the draft, and it is what ReleaseArticleViewModel reads. Image rows can be deleted,
 * which merges the text around them, or long-pressed to start a drag through an ItemDragHelper
 * supplied from outside.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pritario.talmenex.R;
import com.pritario.talmenex.gallery.aa.Item;
import com.pritario.talmenex.manage.GlideManager;
import com.pritario.talmenex.model.ReleasedArticleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布文章的内容列表：标题（4099）、正文（4098）和图片（4097）。长按图片可拖动排序。
 */
public class ReleasedArticleAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts with a title row then a text row; getData hands out this very list, so callers that
     * change it must call a notify method afterwards.
     */
    public List<ReleasedArticleBean> data = new ArrayList<>();
    public ItemDragHelper itemTouchHelper;
    /**
     * Bound to the main looper, so delayed refreshes run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ReleasedArticleAdapter() {
        data.add(new ReleasedArticleBean(ReleasedArticleBean.TYPE_TITLE));
        data.add(new ReleasedArticleBean(ReleasedArticleBean.TYPE_TEXT));
    }

    public List<ReleasedArticleBean> getData() {
        return data;
    }

    public void setItemTouchHelper(ItemDragHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * 已添加的图片，按内容中的顺序
     */
    public List<Item> getImages() {
        // Builds a new list on each call, so changes to it do not reach the adapter; it holds each
        // image row's gallery Item in row order.
        List<Item> images = new ArrayList<>();
        for (ReleasedArticleBean bean : data) {
            if (bean.getType() == ReleasedArticleBean.TYPE_IMAGE) {
                images.add(bean.getItem());
            }
        }
        return images;
    }

    /**
     * Refreshes the whole list after delay ms, then runs after when it is not null.
     */
    public void delayRefresh(long delay, Runnable after) {
        // Because the handler uses the main looper, the refresh and the after callback run on the
        // UI thread whichever thread calls this.
        handler.postDelayed(() -> {
            notifyDataSetChanged();
            if (after != null) {
                after.run();
            }
        }, delay);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type constant doubles as the view type, which onCreateViewHolder maps back to
        // a holder.
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ReleasedArticleBean.TYPE_TITLE) {
            return new TitleViewHolder(parent);
        } else if (viewType == ReleasedArticleBean.TYPE_IMAGE) {
            return new ImageViewHolder(parent);
        }
        // Any type other than title or image falls back to a text holder.
        return new TextViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    /**
     * Deleting a picture joins the texts before and after it, so two text rows never follow each
     * other.
     */
    public final void removeImage(int position) {
        // Example: rows title, text "A", image, text "B"; removing position 2 puts "B" at 2, both
        // neighbours are text, so "B" is removed and the row before becomes "AB". The bounds check
        // skips the merge when the image was the first or last row.
        data.remove(position);
        if (position > 0 && position < data.size()
                && data.get(position - 1).getType() == ReleasedArticleBean.TYPE_TEXT
                && data.get(position).getType() == ReleasedArticleBean.TYPE_TEXT) {
            ReleasedArticleBean before = data.get(position - 1);
            String after = data.remove(position).getText();
            before.setText((before.getText() == null ? "" : before.getText()) + (after == null ? "" : after));
        }
        notifyDataSetChanged();
    }

    /**
     * Writes the input of a row back into the bean the row shows.
     */
    public static class BeanTextWatcher implements TextWatcher {
        /**
         * Swapped by the holder on each bind; while it is null, edits are ignored.
         */
        public ReleasedArticleBean bean;
        /**
         * True writes into the bean's title, false into its text.
         */
        public final boolean title;

        public BeanTextWatcher(EditText editText, boolean title) {
            this.title = title;
            // Registered once for the holder's whole life rather than on each bind, so a recycled
            // EditText never collects extra listeners.
            editText.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (bean == null) {
                return;
            }
            if (title) {
                bean.setTitle(s.toString());
            } else {
                bean.setText(s.toString());
            }
        }
    }

    public class TitleViewHolder extends BaseViewHolder<ReleasedArticleBean, ItemReleasedArticleTitleBinding> {
        public final BeanTextWatcher watcher;

        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_released_article_title);
            watcher = new BeanTextWatcher(binding.titleEdit, true);
        }

        @Override
        public void bind(ReleasedArticleBean item, int position) {
            // The bean is switched before the text is set, so the old bean keeps its own input.
            watcher.bean = null;
            binding.titleEdit.setText(item.getTitle());
            watcher.bean = item;
        }
    }

    public class TextViewHolder extends BaseViewHolder<ReleasedArticleBean, SearchBarBinding3> {
        public final BeanTextWatcher watcher;

        public TextViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_released_article_text);
            watcher = new BeanTextWatcher(binding.text, false);
        }

        @Override
        public void bind(ReleasedArticleBean item, int position) {
            // Same clear, set, reattach order as the title holder.
            watcher.bean = null;
            binding.text.setText(item.getText());
            watcher.bean = item;
        }
    }

    public class ImageViewHolder extends BaseViewHolder<ReleasedArticleBean, ItemReleasedArticleImageBinding> {

        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_released_article_image);
        }

        @Override
        public void bind(ReleasedArticleBean item, int position) {
            // Each bind replaces both listeners, so they act on the bean now shown rather than on
            // one from an earlier bind.
            GlideManager.getInstance().loadUriImage(item.getItem().getUri(), binding.imageView);
            binding.deleteButton.setOnClickListener(v -> {
                // The position is read at click time rather than bind time, so it stays correct
                // after earlier rows are removed or moved; NO_POSITION means the row is on its way
                // out.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    removeImage(adapterPosition);
                }
            });
            binding.imageView.setOnLongClickListener(v -> {
                if (itemTouchHelper != null) {
                    itemTouchHelper.startDrag(this);
                }
                // Returns true to consume the long press even when no drag helper is set.
                return true;
            });
        }
    }
}
