/*
 * Dialog with three on/off options, each shown as selected by its icon being visible; all start
 * selected. Tapping a row flips its option and keeps selectedCount equal to the number selected,
 * refusing with a toast to clear the last one. The confirm button hands the three flags to the
 * listener and dismisses the dialog.
 */
package unnamed;

import android.view.View;

public class OptionsDialog extends BaseBindingDialog<ActionBarBinding> {
    /**
     * setupViews copies these flags into icon visibility once; the click handlers read the icons,
     * so flag changes made after setup are not shown.
     */
    public boolean optionOneSelected = true;
    public boolean optionTwoSelected = true;
    public boolean optionThreeSelected = true;
    /**
     * Must equal the number of true flags; it starts at 3 to match the three flags that start
     * true.
     */
    public int selectedCount = 3;
    public OnSelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_layer;
    }

    @Override
    public void setupViews() {
        binding.firstIcon.setVisibility(optionOneSelected ? View.VISIBLE : View.GONE);
        binding.secondIcon.setVisibility(optionTwoSelected ? View.VISIBLE : View.GONE);
        binding.thirdIcon.setVisibility(optionThreeSelected ? View.VISIBLE : View.GONE);

        binding.firstLayout.setOnClickListener(v -> onOptionOneClick(v));
        binding.secondLayout.setOnClickListener(v -> onOptionTwoClick(v));
        binding.thirdLayout.setOnClickListener(v -> onOptionThreeClick(v));
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm still dismisses the dialog.
                if (listener != null) {
                    listener.onSelected(optionOneSelected, optionTwoSelected, optionThreeSelected);
                }
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnSelectListener listener) {
        this.listener = listener;
    }

    private void onOptionOneClick(View v) {
        // The icon's visibility is the current state. With only option one selected, count is 1,
        // so the toast shows and nothing changes; with two selected, count goes 2 to 1.
        if (binding.firstIcon.getVisibility() == View.VISIBLE) {
            if (selectedCount == 1) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("至少要选择一项");
                toastDialog.show();
                return;
            }
            selectedCount -= 1;
            optionOneSelected = false;
            binding.firstIcon.setVisibility(View.GONE);
        } else {
            selectedCount += 1;
            optionOneSelected = true;
            binding.firstIcon.setVisibility(View.VISIBLE);
        }
    }

    private void onOptionTwoClick(View v) {
        // Same rule as option one: the last selected option cannot be cleared.
        if (binding.secondIcon.getVisibility() == View.VISIBLE) {
            if (selectedCount == 1) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("至少要选择一项");
                toastDialog.show();
                return;
            }
            selectedCount -= 1;
            optionTwoSelected = false;
            binding.secondIcon.setVisibility(View.GONE);
        } else {
            selectedCount += 1;
            optionTwoSelected = true;
            binding.secondIcon.setVisibility(View.VISIBLE);
        }
    }

    private void onOptionThreeClick(View v) {
        // Same rule as option one: the last selected option cannot be cleared.
        if (binding.thirdIcon.getVisibility() == View.VISIBLE) {
            if (selectedCount == 1) {
                ToastDialog toastDialog = ToastDialog.create();
                toastDialog.setMessage("至少要选择一项");
                toastDialog.show();
                return;
            }
            selectedCount -= 1;
            optionThreeSelected = false;
            binding.thirdIcon.setVisibility(View.GONE);
        } else {
            selectedCount += 1;
            optionThreeSelected = true;
            binding.thirdIcon.setVisibility(View.VISIBLE);
        }
    }


    public interface OnSelectListener {
        /**
         * Flags arrive in the order of the first, second and third rows.
         */
        void onSelected(boolean updateShow, boolean collectShow, boolean forwardShow);
    }
}
