/*
 * Shows a drop-down popup with a three-column grid of config titles, anchored below a view, and
 * reports the tapped title to a listener. showPopup turns the arrow image to 180 degrees and the
 * dismiss listener turns it back to 0, so any way of closing the popup resets it. Tapping an item,
 * or the mask view, dismisses the popup; only an item tap also reports to the listener. setTitles
 * replaces the grid data and redraws it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pritario.talmenex.model.ConfigTitleBean;

import java.util.List;
import androidx.databinding.DataBindingUtil;

public class ConfigTitlePopup extends PopupWindow {


    public Activity activity;
    public ImageView arrow;
    public OnTitleSelectListener listener;
    public WindowConfigTitleBinding binding;

    public TitleAdapter adapter;

    public ConfigTitlePopup(Activity context, ImageView arrow, OnTitleSelectListener listener) {

        // The content view is inflated through data binding so the binding can be fetched back
        // from getContentView() once the super call is done; the popup spans the full width and
        // its height wraps its content.
        super(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.window_config_title, null, false).getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        activity = context;

        this.arrow = arrow;

        this.listener = listener;

        binding = (WindowConfigTitleBinding) DataBindingUtil.getBinding(getContentView());

        setOnDismissListener(() -> {
            arrow.animate().rotation(0);
        });

        initView();
    }


    public void initView() {

        // Style 0 turns off the show and dismiss animation.
        setAnimationStyle(0);

        setBackgroundDrawable(new BitmapDrawable());

        setFocusable(true);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        adapter = new TitleAdapter();

        binding.recyclerView.setAdapter(adapter);

        binding.mask.setOnClickListener(this::dismissOnClick);

    }


    private void dismissOnClick(View v) {
        dismiss();
    }


    public void setTitles(List<ConfigTitleBean> configTitleBeans) {
        adapter.setData(configTitleBeans);
        adapter.notifyDataSetChanged();
    }


    public class TitleAdapter extends BaseRecyclerAdapter2<ConfigTitleBean, TitleAdapter.TitleViewHolder> {

        @Override
        public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TitleViewHolder(parent);
        }

        public class TitleViewHolder extends BaseViewHolder<ConfigTitleBean, BindingBase> {

            public TitleViewHolder(ViewGroup parent) {
                super(parent, R.layout.item_config_title);
            }

            private void onItemClicked(ConfigTitleBean item, View v) {
                // Item positions are shifted before reporting: 0 stays 0, but 1 becomes 2 and 2
                // becomes 3, so the value 1 is never sent.
                listener.onSelected(item.getPosition() == 0 ? 0 : item.getPosition() + 1);
                dismiss();
            }

            @Override
            public void bind(ConfigTitleBean item, int position) {

                binding.textView.setOnClickListener(v -> onItemClicked(item, v));

                binding.textView.setText(item.getTitle());

                // The selected state comes from the bean, so the highlighted cell follows
                // isSelect() on each rebind.
                binding.textView.setSelected(item.isSelect());
            }
        }
    }


    public void showPopup(View anchor) {

        arrow.animate().rotation(180);

        showAsDropDown(anchor);

    }

    public interface OnTitleSelectListener {
        void onSelected(int position);
    }
}
