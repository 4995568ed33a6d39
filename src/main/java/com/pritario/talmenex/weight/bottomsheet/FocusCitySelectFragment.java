/*
 * Shows a dialog holding one non-cyclic wheel picker and a confirm button. The caller sets
 * screenType, items, currentIndex and the listeners before setupViews runs, because setupViews
 * reads the title from screenType and places the wheel at currentIndex. The wheel takes its row
 * count from items but each row's content from selectListener.getItem, so the two must agree. On
 * confirm, a changed position is stored and reported through onSelect, and every dismissal also
 * runs the cancel listener through onDismiss.
 */
package com.pritario.talmenex.weight.bottomsheet;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import java.util.List;

import unnamed.BaseBindingDialog;
import unnamed.FocusCitySelectBinding;
import unnamed.ItemList;
import unnamed.ListBottomSheetDialog;

public class FocusCitySelectFragment<T> extends BaseBindingDialog<FocusCitySelectBinding> {

    public FocusScreenType screenType;
    public List<T> items;
    public int currentIndex;
    public ItemSelectListener selectListener;
    public ListBottomSheetDialog.OnCancelListener cancelListener;

    /**
     * Each constant carries the title string that setupViews puts in the header.
     */
    public enum FocusScreenType{
        CITY("选择城市"),DATE("选择日期"),HIGHWAY("选择路段");

        private final String title;

        FocusScreenType(String title){
            this.title = title;
        }
        public String getTitle() {
            return title;
        }
    }


    @Override
    public int getLayoutId() {
        return 2131493015;
    }
    
    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override 
    public void setupViews() {
        super.setupViews();
        binding.titleText.setText(screenType.getTitle());
        ItemList<Object> itemList = new ItemList<Object>() {
            @Override
            public int size() {
                // A null list yields zero rows instead of failing.
                if (items == null) return 0;
                return items.size();
            }

            @Override
            public Object getItem(int index) {
                // Row contents come from selectListener.getItem, not from items, so a null
                // listener fails here.
                return selectListener.getItem(index);
            }
        };
        binding.wheelView.setAdapter(itemList);
        binding.wheelView.setGravity(Gravity.CENTER);
        // 设置条目字体大小
        binding.wheelView.setTextSize(18f);
        binding.wheelView.setCyclic(false);
        binding.wheelView.setCurrentItem(currentIndex);
        binding.confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view){
        // An unchanged position dismisses without calling onSelect. For example, with currentIndex
        // 2 and the wheel still on 2, only dismiss runs.
        if (currentIndex == binding.wheelView.getCurrentItem()){
            dismiss();
            return;
        }
        currentIndex = binding.wheelView.getCurrentItem();
        if (selectListener != null){
            selectListener.onSelect(currentIndex);
        }
        dismiss();
    }

    @Override
    public void onCancelled() {
        if (cancelListener != null){
            cancelListener.onCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Since onCancelled runs whenever onDismiss does, the cancel listener also fires after a
        // confirmed selection.
        onCancelled();
        super.onDismiss(dialog);
    }

    public void setOnCancelClickListener(ListBottomSheetDialog.OnCancelListener listener){
        this.cancelListener = listener;
    }

    public void setOnSelectListener(ItemSelectListener listener){
        this.selectListener = listener;
    }
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setScreenType(FocusScreenType screenType) {
        this.screenType = screenType;
    }

    /**
     * onSelect receives the new wheel position, and getItem supplies the object shown in each row.
     */
    public interface ItemSelectListener{
        void onSelect(int currentIndex);
        Object getItem(int index);
    }

}
