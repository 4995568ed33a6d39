/*
 * Binds a ShopCartModel to several views and keeps them in step with it. setModel registers the
 * model under observed slot 0 and marks bit 0x1; later model changes reach onShopCartChanged,
 * which turns each known field id into its own dirty bit. executeBindings takes and clears those
 * bits, reads only the properties whose bits are set, and writes each view only when a bit in that
 * view's mask is set. invalidateAll sets 0x20, which every mask includes, to force a full pass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbetra.mediaplayer.R;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.model.ShopCartModel;

public class ShopCartBinding extends BaseShopCartBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x10 mark model changes and 0x20 a full invalidation; -1 keeps bindings pending
     * until the constructor sets 0x20.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        // Slots 5 to 11 are found by these ids; slots 0 to 4 have none here, and the constructor
        // takes slot 0 as the root and clears the tags of four other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296946, 5);
        sViewsWithIds.put(R.id.rlv, 6);
        sViewsWithIds.put(2131296412, 7);
        sViewsWithIds.put(2131296349, 8);
        sViewsWithIds.put(2131296906, 9);
        sViewsWithIds.put(2131297104, 10);
        sViewsWithIds.put(2131297102, 11);
    }

    public ShopCartBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    public ShopCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one setModel fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[1]
                , (FrameLayout) bindings[8]
                , (LinearLayoutCompat) bindings[7]
                , (RelativeLayout) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (RecyclerView) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AlphaTextView) bindings[4]
                );
        this.dBottomDesc.setTag(null);
        this.icSelect.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvcMoney.setTag(null);
        this.tvcSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough, because every output mask (0x23, 0x25, 0x2f, 0x31) contains
            // it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only id 10 is handled, the same id setModel reports through notifyPropertyChanged;
            // any other id returns false.
            if (10 == variableId) {
                setModel((ShopCartModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(ShopCartModel Model) {
        // Registering under local id 0 routes observable changes of the new model to onFieldChange
        // with localFieldId 0 and drops the listener on the previous model.
        updateRegistration(0, Model);
        this.Model = Model;
        synchronized(this) {
            // Bit 0x1 is in every output mask, so a new model refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onShopCartChanged((ShopCartModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps field ids to bits: 0 to 0x1 (everything), 1 to 0x2, 3 to 0x4, 13 to 0x8, 11 to 0x10; an
     * unknown id returns false and schedules nothing. For example, id 1 sets 0x2, which only masks
     * 0x23 and 0x2f contain, so the next pass refreshes icSelect and dBottomDesc.
     */
    public final boolean onShopCartChanged(ShopCartModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits that stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelAllSelect = false;
        boolean Modeledit = false;
        int tvcMoneyVisibility = 0;
        Drawable icSelectDrawable = null;
        Drawable tvcSubmitDrawable = null;
        String tvcSubmitText = null;
        SpannableStringBuilder ModelMoneyText = null;
        String selectAllText = null;
        String ModelSelectCount = null;
        String dBottomDescText = null;

        // A null model reads as edit and allSelect false, so the false-side drawables and texts
        // are chosen while moneyText and selectCount stay null.
        ShopCartModel Model = this.Model;

        // 0x3f covers all six change bits; the nested masks pick which properties to read.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is 0x20, 0x2 and 0x1: a full refresh, a model swap or field 1; it drives the
            // icSelect background.
            if ((dirtyFlags & 0x23L) != 0) {
                if (Model != null) {
                    // read Model.allSelect
                    ModelAllSelect = Model.isAllSelect();
                }
                if((dirtyFlags & 0x23L) != 0) {
                    if(ModelAllSelect) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(ModelAllSelect) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read Model.allSelect?R.drawable.checkbox_sel:R.drawable.checkbox_grey_nol
                icSelectDrawable = AppCompatResources.getDrawable(icSelect.getContext(), ModelAllSelect ? R.drawable.checkbox_sel : R.drawable.checkbox_grey_nol);
            }
            // 0x2f adds 0x4 and 0x8 because dBottomDesc depends on edit, allSelect and selectCount
            // together, so edit is read for any of them.
            if((dirtyFlags & 0x2fL) != 0) {
                if (Model != null) {
                    // read Model.edit
                    Modeledit = Model.isEdit();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(Modeledit) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Records which side dBottomDesc needs: 0x2000 when editing, so the select-all
                // label is built below, or 0x1000 otherwise, so selectCount is read.
                if((dirtyFlags & 0x2fL) != 0) {
                    if(Modeledit) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x25 is 0x20, 0x4 and 0x1: when edit may have changed, tvcMoney's visibility and
                // tvcSubmit's text and one of two drawables follow it.
                if((dirtyFlags & 0x25L) != 0) {
                    // read Model.edit?View.GONE:View.VISIBLE
                    tvcMoneyVisibility = Modeledit ? View.GONE : View.VISIBLE;
                    // read Model.edit?"删除":"提交订单"
                    tvcSubmitText = Modeledit ? "删除" : "提交订单";
                    tvcSubmitDrawable = AppCompatResources.getDrawable(tvcSubmit.getContext(), Modeledit ? 2131230843 : 2131230844);
                }
            }
            if ((dirtyFlags & 0x31L) != 0 && Model != null) {
                // read Model.moneyText
                ModelMoneyText = Model.getMoneyText();
            }
        }
        // Set only when edit was true above, so allSelect is read again here even if 0x23 was
        // clear; a change of field 13 alone (0x8) while editing still rebuilds the "全选" or "取消全选"
        // label.
        if((dirtyFlags & 0x2000L) != 0) {
            if (Model != null) {
                // read Model.allSelect
                ModelAllSelect = Model.isAllSelect();
            }
            if((dirtyFlags & 0x23L) != 0) {
                if(ModelAllSelect) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(ModelAllSelect) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read Model.allSelect?"取消全选":"全选"
            selectAllText = ModelAllSelect ? "取消全选" : "全选";
        }
        // Set only when edit was false, so the selection count is read just when dBottomDesc will
        // show it.
        if ((dirtyFlags & 0x1000L) != 0 && Model != null) {
            // read Model.selectCount
            ModelSelectCount = Model.getSelectCount();
        }
        // Edit true with allSelect true gives "取消全选"; edit false gives selectCount, which is null
        // for a null model.
        if((dirtyFlags & 0x2fL) != 0) {
            // read Model.edit?select-all text:Model.selectCount
            dBottomDescText = Modeledit ? selectAllText : ModelSelectCount;
        }

        // Each view is written only when its own mask matches, so a field 11 change (0x10) touches
        // tvcMoney's text and nothing else.
        if((dirtyFlags & 0x23L) != 0) {
                ViewBindingAdapter.setBackground(this.icSelect, icSelectDrawable);
    }
        if((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.tvcMoney, ModelMoneyText);
    }
        if((dirtyFlags & 0x25L) != 0) {
        tvcMoney.setVisibility(tvcMoneyVisibility);
                ViewBindingAdapter.setBackground(this.tvcSubmit, tvcSubmitDrawable);
                TextViewBindingAdapter.setText(this.tvcSubmit, tvcSubmitText);
    }
        if((dirtyFlags & 0x2fL) != 0) {
                TextViewBindingAdapter.setText(this.dBottomDesc, dBottomDescText);
    }
}
}
