/*
 * Binds a FocusMediaBean to two pairs of favorite icon and label views, so both pairs show the
 * same favorited or unfavorited state. The constructor maps the inflated views into the base
 * class, clears their binding tags and calls invalidateAll. Calling setFocusMedia, or a property
 * change reported through onFieldChange, sets bits in dirtyFlags under the object lock and asks
 * for a rebind. executeBindings then takes and clears those bits, reads isFavorite once and writes
 * both drawables and both labels. After construction the field holds only bits 0x1, 0x2 and 0x4,
 * and any one of them causes the full update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorbetra.mediaplayer.R;
import com.pritario.talmenex.model.FocusMediaBean;

public class FocusMediaBinding extends FocusMediaBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout view ids to slots 5 to 24 of the bindings array. Slots 1 to 4 are not listed
     * here, so mapBindings fills them from the views' binding tags; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final android.widget.FrameLayout rootLayout;
    /**
     * Starts as -1, which sets every bit, but the constructor's invalidateAll replaces it with
     * 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.icon_story, 5);
        VIEW_IDS.put(R.id.iv_user_agree, 6);
        VIEW_IDS.put(R.id.title_bar, 7);
        VIEW_IDS.put(R.id.btn_back, 8);
        VIEW_IDS.put(com.google.android.material.R.id.title, 9);
        VIEW_IDS.put(R.id.btn_share, 10);
        VIEW_IDS.put(R.id.btn_comment, 11);
        VIEW_IDS.put(R.id.btn_option, 12);
        VIEW_IDS.put(R.id.comment_container, 13);
        VIEW_IDS.put(R.id.mNodeNum, 14);
        VIEW_IDS.put(R.id.login_group, 15);
        VIEW_IDS.put(R.id.login, 16);
        VIEW_IDS.put(R.id.root_view, 17);
        VIEW_IDS.put(R.id.close, 18);
        VIEW_IDS.put(R.id.author_group, 19);
        VIEW_IDS.put(R.id.avatar, 20);
        VIEW_IDS.put(R.id.year, 21);
        VIEW_IDS.put(R.id.home, 22);
        VIEW_IDS.put(R.id.follow, 23);
        VIEW_IDS.put(R.id.item_group, 24);
    }

    public FocusMediaBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 25 slots, one more than the highest slot (24) in VIEW_IDS, so
        // mapping another view means raising this count as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    public FocusMediaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields and matches slot 0, where setFocusMedia
        // registers the bean. Each cast assumes its slot holds that view type and throws
        // ClassCastException if the layout differs.
        super(bindingComponent, root, 1
                , (com.pritario.base.weight.AlphaTextView) bindings[18]
                , (com.pritario.base.weight.AlphaTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.pritario.base.weight.DividersLinearLayout) bindings[14]
                , (com.pritario.base.weight.FingerPanGroup) bindings[5]
                , (com.pritario.base.weight.AlphaImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
                , (com.pritario.base.weight.AlphaTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (com.pritario.base.weight.DividersLinearLayout) bindings[17]
                , (com.pritario.base.weight.DividersLinearLayout) bindings[23]
                , (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[21]
                , (com.pritario.base.weight.swipeback.AlphaFrameLayout) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.FrameLayout) bindings[7]
                , (com.pritario.base.weight.AlphaImageView) bindings[10]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        // Clears the binding tags on the four views this class writes to, and below on the root,
        // after mapBindings has used them to fill slots 1 to 4 and 0.
        this.favoriteIcon.setTag(null);
        this.favoriteText.setTag(null);
        this.secondFavoriteIcon.setTag(null);
        this.secondFavoriteText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes the views even if no bean is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the invalidate-all bit. It replaces the existing bits instead of OR-ing
                // into them, and the 0x7 mask in executeBindings treats it the same as the other
                // two bits.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the field, and true again after
            // any later setFocusMedia call or accepted property change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id for focusMedia, the same id that setFocusMedia passes to
        // notifyPropertyChanged. Any other id returns false to show it was not handled. A value
        // for id 10 that is not a FocusMediaBean throws ClassCastException.
        if (10 == variableId) {
            setFocusMedia((FocusMediaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFocusMedia(FocusMediaBean focusMedia) {
        // Moves the change listener in local slot 0 from the old bean to the new one before
        // storing it. Later property changes of the new bean then arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, focusMedia);
        this.focusMedia = focusMedia;
        synchronized(this) {
            // Bit 0x1 marks the bean as replaced. requestRebind then schedules executeBindings
            // instead of binding right away.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onFocusMediaChanged((FocusMediaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onFocusMediaChanged(FocusMediaBean object, int fieldId) {
        // fieldId 0 sets the same 0x1 bit as replacing the bean, and fieldId 4 sets 0x2; both
        // return true so the change is treated as relevant. Any other fieldId leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside one lock. A change that arrives while the views are
        // being written sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FocusMediaBean focusMedia = this.focusMedia;
        // Stays false when the bean is null, so a missing bean shows the unfavorited drawables and
        // label.
        boolean androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite = false;
        java.lang.String androidxDatabindingEmptyString = null;
        android.graphics.drawable.Drawable focusMediaIsFavoriteCOvalRedMediaBinderObject = null;
        android.graphics.drawable.Drawable focusMediaIsFavoriteHFullRedHFullWhite = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (focusMedia != null) {
                        // read FocusMedia.isFavorite
                        androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite = focusMedia.isFavorite();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite) {
                            // Bits 0x8 to 0x100 are written only to the local copy to record which
                            // branch was taken; they never reach the field.
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        // Both icons choose between the same two drawable resources, each loaded through its own
        // view's context, and a single label string is chosen for both texts. For example,
        // isFavorite true gives both icons the first resource id and both texts the first literal,
        // while false gives both the second.
        focusMediaIsFavoriteHFullRedHFullWhite = androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite ? AppCompatResources.getDrawable(secondFavoriteIcon.getContext(), 2131230990) : AppCompatResources.getDrawable(secondFavoriteIcon.getContext(), 2131230946);
        // read FocusMedia.isFavorite ? "已收藏" : "收藏"
        androidxDatabindingEmptyString = androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite ? "已收藏" : "收藏";
        focusMediaIsFavoriteCOvalRedMediaBinderObject = androidDataBindingLibraryDatabindingViewDataBindingSafeUnboxFocusMediaIsFavorite ? AppCompatResources.getDrawable(favoriteIcon.getContext(), 2131230990) : AppCompatResources.getDrawable(favoriteIcon.getContext(), 2131230946);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // Views are written only when bit 0x1, 0x2 or 0x4 was taken, so a pass with none
                // of them set writes nothing.
                ImageViewBindingAdapter.setImageDrawable(this.favoriteIcon, focusMediaIsFavoriteCOvalRedMediaBinderObject);
                TextViewBindingAdapter.setText(this.favoriteText, androidxDatabindingEmptyString);
                ImageViewBindingAdapter.setImageDrawable(this.secondFavoriteIcon, focusMediaIsFavoriteHFullRedHFullWhite);
                TextViewBindingAdapter.setText(this.secondFavoriteText, androidxDatabindingEmptyString);
        }
    }
}
