package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pritario.base.BaseApplication;

import java.util.List;

/**
 * Bottom sheet listing privacy options; the selected one is drawn in the accent colour. A tap
 * closes the sheet and reports the show tag, the position and the option. The caller moves the
 * selection and calls refresh.
 */
public class OptionPicker extends BottomSheetDialogFragment {

    public interface OnItemClickListener {
        void onItemClick(String tag, int position, PrivacyOption option);
    }

    public String title;
    public List<PrivacyOption> options;
    public OnItemClickListener listener;
    public LinearLayout optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_option_picker, container, false);
        ((TextView) view.findViewById(R.id.option_title)).setText(title);
        view.findViewById(R.id.option_cancel).setOnClickListener(v -> dismiss());
        optionList = view.findViewById(R.id.option_list);
        refresh();
        return view;
    }

    /**
     * Redraws the rows from the options; does nothing before the sheet was first shown.
     */
    public void refresh() {
        if (optionList == null) {
            return;
        }
        optionList.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            PrivacyOption option = options.get(i);
            int position = i;
            TextView row = new TextView(optionList.getContext());
            row.setText(option.getLabel());
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, DensityUtil.dp2px(14), 0, DensityUtil.dp2px(14));
            row.setTextColor(BaseApplication.context.getResources().getColor(option.isSelected() ? R.color.colorStyle : R.color.text));
            row.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(getTag(), position, option);
                }
            });
            optionList.addView(row);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOptions(List<PrivacyOption> options) {
        this.options = options;
    }

    public List<PrivacyOption> getOptions() {
        return options;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
