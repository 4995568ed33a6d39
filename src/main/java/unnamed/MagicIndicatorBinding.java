/*
 * Abstract data-binding class for a layout built around a MagicIndicator, with top and bottom
 * containers, a center frame, a bottom frame, text views and a plain View. It exposes eight of the
 * views it receives as public final fields, each assigned once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

public abstract class MagicIndicatorBinding extends ViewDataBinding {
    /**
     * Final fields cannot be reassigned after construction, so each reference stays the same for
     * the binding's lifetime.
     */
    public final MagicIndicator magicIndicator;
    public final RelativeLayout topContainer;
    public final FrameLayout centerFrame;
    public final RelativeLayout bottomContainer;
    public final FrameLayout bottomFrame;
    public final AppCompatTextView layMuteText;
    public final View line;
    public final AppCompatTextView titleText;



    /**
     * Views arrive as arguments, and the constructor only stores references; it creates or changes
     * no view.
     */
    public MagicIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magicIndicator, AlphaTextView tvCancel, AlphaImageView ivComplete,
                                   RelativeLayout topContainer, FrameLayout centerFrame, RelativeLayout bottomContainer,
                                   RelativeLayout layCancel, FrameLayout bottomFrame, LinearLayoutCompat layMute,
                                   AppCompatTextView layMuteText, AppCompatTextView muteTime, AppCompatImageView muteImage,
                                   AppCompatTextView tvMusic, View line) {
        // Java requires the super call first, and ViewDataBinding records the binding component,
        // root view and number of observed local fields there.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.topContainer = topContainer;
        this.centerFrame = centerFrame;
        this.bottomContainer = bottomContainer;
        this.bottomFrame = bottomFrame;
        this.layMuteText = layMuteText;
        this.line = line;
        this.titleText = muteTime;
    }

}
