/*
 * Data-binding base for an item layout with a follow button, a model label, an info row, a logo
 * and a price label; the constructor receives more views than it keeps and stores these six as
 * public fields.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.FollowButton;

public abstract class FollowItemBinding extends ViewDataBinding {
	public final View contentView;
	public final FollowButton followButton;
	public final androidx.appcompat.widget.AppCompatTextView modelText;
	public final RelativeLayout infoLayout;
	public final AppCompatImageView logoImage;
	public final AlphaTextView priceText;

	/**
	 * Passes the binding component, root and field count up to ViewDataBinding, then stores the
	 * six kept views.
	 */
	public FollowItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView badgeImage, View contentView, FollowButton followButton, AppCompatImageView imageView14, androidx.appcompat.widget.AppCompatTextView modelText, FrameLayout contentLayout, RelativeLayout infoLayout, AppCompatImageView logoImage, AlphaTextView priceText) {
		super(bindingComponent, root, localFieldCount);
		this.contentView = contentView;
		this.followButton = followButton;
		this.modelText = modelText;
		this.infoLayout = infoLayout;
		this.logoImage = logoImage;
		this.priceText = priceText;
	}
}
