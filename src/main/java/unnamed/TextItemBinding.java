/*
 * Data-binding base for a layout with a single text view, stored as a public field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
	public final androidx.appcompat.widget.AppCompatTextView textView;

	public TextItemBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatTextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.textView = textView;
	}
}
