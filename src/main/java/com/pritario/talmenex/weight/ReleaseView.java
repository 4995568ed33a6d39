package com.pritario.talmenex.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritario.base.weight.AlphaTextView;

import unnamed.DensityUtil;
import unnamed.UserManager;

/**
 * The release menu over the main screen: a dimmed mask with a panel of what can be published. A
 * tap on an item goes to the listener with its number (2 photo dynamic, 3 article, 4 video, 5 car
 * review, 7 focus shoot); a tap on the mask or on 取消 closes the menu. The focus item is shown
 * only to focus photographers, so setReleaseLayout is called again when the user changes.
 */
public class ReleaseView extends FrameLayout {

    public interface OnReleaseItemClickListener {
        void onReleaseItemClick(int item);
    }

    public OnReleaseItemClickListener listener;
    public LinearLayout panel;
    public LinearLayout itemLayout;

    public ReleaseView(Context context) {
        this(context, null);
    }

    public ReleaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(v -> setVisibility(View.GONE));

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Taps inside the panel do not reach the mask.
        panel.setClickable(true);
        int padding = DensityUtil.dp2px(15);
        panel.setPadding(padding, padding, padding, padding);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(itemLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(80)));

        AlphaTextView cancel = new AlphaTextView(context);
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(Color.parseColor("#666666"));
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> setVisibility(View.GONE));
        panel.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(44)));

        setReleaseLayout();
    }

    public void setOnReleaseItemClickListener(OnReleaseItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the items for the user now logged in.
     */
    public void setReleaseLayout() {
        itemLayout.removeAllViews();
        addItem("图片", 2);
        addItem("文章", 3);
        addItem("视频", 4);
        addItem("口碑", 5);
        if (UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().isFocusPhotographer()) {
            addItem("追焦", 7);
        }
    }

    private void addItem(String name, int item) {
        AlphaTextView view = new AlphaTextView(getContext());
        view.setText(name);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#222222"));
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReleaseItemClick(item);
            }
        });
        itemLayout.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
}
