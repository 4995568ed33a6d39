/*
 * An abstract data-binding holder for the about page. Its constructor hands the first three
 * arguments to ViewDataBinding and keeps the six given views in final fields.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.list.ListItemView;

/**
 * Views of activity_about (the about page): QR code image, agreement / voucher / update rows and the version text.
 */
public abstract class AbstractSettingsItemsBinding extends ViewDataBinding {
    public final AlphaImageView ivCode;
    public final ListItemView tvServiceAgreement;
    public final ListItemView tvVoucher;
    public final ListItemView tvCheckUpdate;
    public final ListItemView sign;
    public final AppCompatTextView tvVersion;

    /**
     * Four arguments are ListItemView, so passing them in the wrong order compiles silently and
     * binds the wrong rows.
     */
    public AbstractSettingsItemsBinding(Object bindingComponent, View root, int localFieldCount, AlphaImageView ivCode, ListItemView tvServiceAgreement, ListItemView tvVoucher, ListItemView tvCheckUpdate, ListItemView sign, AppCompatTextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.ivCode = ivCode;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvVoucher = tvVoucher;
        this.tvCheckUpdate = tvCheckUpdate;
        this.sign = sign;
        this.tvVersion = tvVersion;
    }
}
