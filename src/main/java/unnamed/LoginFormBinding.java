/*
 * Keeps three text inputs and the view model's phone, password and code fields in step through a
 * bit mask of dirty flags. Setting the view model, a change in an observed field, or invalidateAll
 * sets bits under the object's lock and requests a rebind. executeBindings then takes and clears
 * the mask, re-registers and reads only the fields whose bits are set, and writes their values
 * into the inputs. The other direction runs through the three listeners, which are attached only
 * on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableField;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.PhoneEditText;
import com.pritario.base.weight.SmoothCheckBox;

/**
 * Two-way binding between the phone, password and code inputs and the matching ObservableFields of
 * LoginViewModel2.
 */
public class LoginFormBinding extends BaseLoginFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    // writes the phone input back to viewModel.phone
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.phoneEdit);
            LoginViewModel2 viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.phone;
                if (phone != null) {
                    phone.set(text);
                }
            }
        }
    };

    // writes the password input back to viewModel.password
    public InverseBindingListener passwordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.passwordEdit);
            LoginViewModel2 viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> password = viewModel.password;
                if (password != null) {
                    password.set(text);
                }
            }
        }
    };

    // writes the code input back to viewModel.code
    public InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.codeEdit);
            LoginViewModel2 viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> code = viewModel.code;
                if (code != null) {
                    code.set(text);
                }
            }
        }
    };

    /**
     * Bits: 0x1 code, 0x2 phone, 0x4 password, 0x8 view model, 0x10 full rebind. The constructor
     * replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 to 17. Slots 0 to 3 are the root and the three edit fields, which
        // mapBindings finds without entries here.
        sViewsWithIds.put(2131296496, 4);
        sViewsWithIds.put(2131296828, 5);
        sViewsWithIds.put(2131297016, 6);
        sViewsWithIds.put(2131297030, 7);
        sViewsWithIds.put(2131297029, 8);
        sViewsWithIds.put(2131297028, 9);
        sViewsWithIds.put(2131296344, 10);
        sViewsWithIds.put(2131296481, 11);
        sViewsWithIds.put(2131297532, 12);
        sViewsWithIds.put(2131297191, 13);
        sViewsWithIds.put(2131296915, 14);
        sViewsWithIds.put(2131297576, 15);
        sViewsWithIds.put(2131297577, 16);
        sViewsWithIds.put(2131297236, 17);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indexes 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(LoginViewModel2 viewModel) {
        // Bit 0x8 falls inside all three read masks. The next executeBindings therefore re-reads
        // phone, password and code from the new model, registering its fields in place of the old
        // ones. It does not re-attach the text watchers.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 14 is the same variable id that setVariable dispatches on.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public final boolean observeCode(ObservableField<String> field, int fieldId) {
        // Only a change reported with fieldId 0 marks code dirty; any other id returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean observePassword(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean observePhone(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock, so a field change that arrives while views are
        // updated sets fresh bits and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel2 viewModel = this.viewModel;
        String viewModelCode;
        String viewModelPhone;
        String viewModelPassword;

        // Each read mask joins a field's own bit with 0x8 and 0x10, for example 0x19 = 0x10 | 0x8
        // | 0x1. With only 0x2 set after a phone change, just phone is re-read. Code and password
        // stay null here, but they are not written, because their setText blocks test the same
        // masks.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> code = viewModel != null ? viewModel.code : null;
                // Local id 0 ties this field to case 0 of onFieldChange. A different or null field
                // here swaps or drops the listener for that slot.
                updateRegistration(0, code);
                viewModelCode = code != null ? code.get() : null;
            } else {
                viewModelCode = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> phone = viewModel != null ? viewModel.phone : null;
                updateRegistration(1, phone);
                viewModelPhone = phone != null ? phone.get() : null;
            } else {
                viewModelPhone = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> password = viewModel != null ? viewModel.password : null;
                updateRegistration(2, password);
                viewModelPassword = password != null ? password.get() : null;
            } else {
                viewModelPassword = null;
            }
        } else {
            viewModelPassword = null;
            viewModelCode = null;
            viewModelPhone = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Typing in phoneEdit runs phoneTextListener, which sets viewModel.phone. The field's
            // callback returns as bit 0x2, and this line writes the same text back, which
            // TextViewBindingAdapter.setText leaves alone when it already matches.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhone);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only invalidateAll sets 0x10, so the watchers are attached after construction and
            // after each later invalidateAll, not on a view model change.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneTextListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordTextListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeTextListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPassword);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10 alone. Every mask includes it, so the whole form is refreshed and the
            // watchers are re-attached.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 code, 1 phone, 2 password.
        switch (localFieldId) {
            case 0:
                return observeCode((ObservableField) object, fieldId);
            case 1:
                return observePhone((ObservableField) object, fieldId);
            case 2:
                return observePassword((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and the value is ignored.
        if (14 == variableId) {
            setViewModel((LoginViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three updateRegistration slots.
        super(bindingComponent, root, 3, (SmoothCheckBox) bindings[10], (View) bindings[11],
                (AppCompatImageView) bindings[4], (PhoneEditText) bindings[1], (RelativeLayout) bindings[5],
                (LinearLayout) bindings[14], (AlphaTextView) bindings[6], (AlphaTextView) bindings[9],
                (AlphaTextView) bindings[8], (AlphaTextView) bindings[7], (AppCompatEditText) bindings[3],
                (AppCompatEditText) bindings[2], (AlphaTextView) bindings[13], (AlphaImageView) bindings[17],
                (AlphaTextView) bindings[12], (AlphaImageView) bindings[15], (AlphaImageView) bindings[16]);
        // Clears the tags on the bound views and the root once mapBindings has read them.
        this.phoneEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdit.setTag(null);
        this.codeEdit.setTag(null);

        setRootTag(root);
        // Construction ends with a full rebind request, so the first executeBindings fills every
        // input and attaches all three watchers.
        invalidateAll();
    }
}
