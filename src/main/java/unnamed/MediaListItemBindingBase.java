/*
 * Keeps final references to the edit-profile layout's views, so screens can reach them without
 * looking them up. A concrete binding passes each view in through the constructor, which stores it
 * unchanged. Nothing here reads or changes the views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.list.ListItemView;
import com.pritario.base.weight.HeadImageView;

/**
 * Views of activity_personal_data (edit profile): hint bar, background image, avatar, nickname, sex, age, address
 * and introduction rows.
 */
public abstract class MediaListItemBindingBase extends ViewDataBinding {
    public final ListItemView itemAge;
    public final TextView hintLayout;
    public final HeadImageView ivHead;
    public final AppCompatImageView ivSex;
    public final ListItemView itemAddress;
    public final FrameLayout backgroundLayout;
    public final DividersLinearLayout headLayout;
    public final DividersLinearLayout sexLayout;
    public final ListItemView itemIntroduction;
    public final ListItemView itemUsername;
    public final AlphaImageView headIconLayout;
    public final AppCompatTextView tvSex;
    public final AppCompatImageView ivBackground;

    /**
     * Arguments are matched to fields by position, not by type. itemAge, itemAddress,
     * itemIntroduction and itemUsername are all ListItemView, ivSex and ivBackground are both
     * AppCompatImageView, and headLayout and sexLayout are both DividersLinearLayout. A swapped
     * argument therefore still compiles but points a field at the wrong row. The first three
     * arguments go straight to ViewDataBinding.
     */
    public MediaListItemBindingBase(Object bindingComponent, View root, int localFieldCount, ListItemView itemAge, TextView hintLayout, HeadImageView ivHead, AppCompatImageView ivSex, ListItemView itemAddress, FrameLayout backgroundLayout, DividersLinearLayout headLayout, DividersLinearLayout sexLayout, ListItemView itemIntroduction, ListItemView itemUsername, AlphaImageView headIconLayout, AppCompatTextView tvSex, AppCompatImageView ivBackground) {
        super(bindingComponent, root, localFieldCount);
        this.itemAge = itemAge;
        this.hintLayout = hintLayout;
        this.ivHead = ivHead;
        this.ivSex = ivSex;
        this.itemAddress = itemAddress;
        this.backgroundLayout = backgroundLayout;
        this.headLayout = headLayout;
        this.sexLayout = sexLayout;
        this.itemIntroduction = itemIntroduction;
        this.itemUsername = itemUsername;
        this.headIconLayout = headIconLayout;
        this.tvSex = tvSex;
        this.ivBackground = ivBackground;
    }
}
