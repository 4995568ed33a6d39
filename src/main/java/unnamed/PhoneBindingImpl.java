/*
 * Keeps two edit texts in two-way sync with a view model's phone and code fields. setViewModel
 * stores the model and marks it dirty. executeBindings then reads each ObservableField, registers
 * it as observed slot 0 or 1 so its later changes arrive through onFieldChange, and writes its
 * text into the matching view. In the other direction, the two InverseBindingListener fields act
 * as text watchers and write edited text back into the fields. All dirty state is one bit mask
 * guarded by the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PhoneBindingImpl extends PhoneBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 8. Slots 1 and 2, the two edit texts, have no entry here, and
     * the constructor clears their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296496, 3);
        sViewsWithIds.put(2131296828, 4);
        sViewsWithIds.put(2131297016, 5);
        sViewsWithIds.put(2131297191, 6);
        sViewsWithIds.put(2131297532, 7);
        sViewsWithIds.put(2131296408, 8);
    }
    public final LinearLayout rootLayout;

    /**
     * Bits: 0x1 phoneField changed, 0x2 codeField changed, 0x4 model replaced, 0x8 full
     * invalidation. -1 sets all of them until the constructor narrows the mask.
     */
    public long mDirtyFlags = -1L;

    public PhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed field slots: 0 for phoneField and 1 for codeField. These
        // match the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.pritario.base.weight.AlphaTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.pritario.base.weight.PhoneEditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.pritario.base.weight.AlphaTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.pritario.base.weight.AlphaTextView) bindings[6]
            , (com.pritario.base.weight.AlphaTextView) bindings[7]
            );
        this.etPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etCode.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because every test in executeBindings includes 0x8. This bit
                // alone refreshes both texts and reinstalls the watchers.
                mDirtyFlags = 0x8L;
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
        // Only id 14, the id that setViewModel notifies, is accepted. Any other id returns false
        // and leaves the model unchanged.
        if (14 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        // The model is stored before the bit is set, so the rebind that follows reads the new
        // model. Bit 0x4 reloads both fields but leaves the watchers in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 goes to the phone handler and 1
        // to the code handler. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, the phone field. A fieldId of 0 sets bit 0x1 and returns true so that a
     * rebind follows; any other fieldId changes nothing.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Does the same for slot 1, the code field, setting bit 0x2.
     */
    public final boolean onContentChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeField = null;
        java.lang.String viewModelCodeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
        LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 or 0x8. For example, a model set alone gives 0x4, which passes
            // both this test and the 0xe test below, so both fields are reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneField
                        viewModelPhoneField = viewModel.phoneField;
                    }
                    // Registering a null field drops the observer on whatever field was registered
                    // before, so a replaced model's field stops triggering rebinds.
                    updateRegistration(0, viewModelPhoneField);


                    if (viewModelPhoneField != null) {
                        // read viewModel.phoneField.get()
                        viewModelPhoneFieldGet = viewModelPhoneField.get();
                    }
            }
            // 0xe covers 0x2, 0x4 or 0x8, the cases that touch the code field.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeField
                        viewModelCodeField = viewModel.codeField;
                    }
                    updateRegistration(1, viewModelCodeField);


                    if (viewModelCodeField != null) {
                        // read viewModel.codeField.get()
                        viewModelCodeFieldGet = viewModelCodeField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the value read above under the same mask, or null when the model or the field
            // is missing.
            TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the after-change listener is passed. The three nulls leave the before, on and
            // after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, title1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etCode, viewModelCodeFieldGet);
        }
    }
    /**
     * Attached to etPhone. Each edit reads the text and sets phoneField when both the model and
     * the field exist; otherwise the edit is not stored. A changed value then reaches
     * onTitleChanged through the slot 0 registration.
     */
    public InverseBindingListener title1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etPhone)
            //         is viewModel.phoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.phoneField
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneField != null
            boolean viewModelPhoneFieldJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneField = viewModel.phoneField;
                viewModelPhoneFieldJavaLangObjectNull = (viewModelPhoneField) != (null);
                if (viewModelPhoneFieldJavaLangObjectNull) {




                    viewModelPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Performs the same round trip for etCode and codeField, observed through slot 1.
     */
    public InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etCode)
            //         is viewModel.codeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeField != null
            boolean viewModelCodeFieldJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;
            // viewModel.codeField
            androidx.databinding.ObservableField<java.lang.String> viewModelCodeField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeField = viewModel.codeField;
                viewModelCodeFieldJavaLangObjectNull = (viewModelCodeField) != (null);
                if (viewModelCodeFieldJavaLangObjectNull) {




                    viewModelCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
