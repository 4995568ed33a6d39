/*
 * Declares, as final fields, the views of the video player overlay, and leaves finding them to a
 * subclass. The subclass locates the views in an inflated layout and hands them to the
 * constructor, which only stores each one. The class adds no binding logic of its own; dirty
 * tracking, rebinding and the abstract ViewDataBinding methods are left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.HeadImageView;
import com.pritario.base.weight.LoadingImageView;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of layout_video_play, the player overlay of a video post: the surface and cover, the top
 * bar with back, title and share, the bottom bar with times, seek bar and full screen, the loading
 * view, the author row and the upload progress.
 */
public abstract class LayoutBindingBase extends ViewDataBinding {
    public final AlphaImageView back;
    public final ProgressBar bottomProgress;
    public final TextView currentTime;
    public final HeadImageView headImage;
    public final AlphaImageView fullscreen;
    public final LinearLayout layoutBottom;
    public final FrameLayout loadingLayout;
    public final DividersLinearLayout moreLayout;
    public final FrameLayout playContainer;
    public final AlphaFrameLayout playLayout;
    public final FrameLayout playerLayout;
    public final FrameLayout playerView;
    public final FrameLayout postLayout;
    /**
     * Typed as plain View, like statusBar, so only View methods are reachable without a cast.
     */
    public final View progressBg;
    /**
     * This LoadingImageView comes from the base.weight package, a different class from the one the
     * car detail and comment list bindings import.
     */
    public final LoadingImageView progressView;
    public final SeekBar seekBar;
    public final AlphaImageView share;
    public final AlphaImageView start;
    public final View statusBar;
    public final AlphaFrameLayout surfaceContainer;
    public final AppCompatImageView thumb;
    public final AppCompatImageView thumbCover;
    public final AppCompatTextView title;
    public final TextView total;
    public final AppCompatImageView uploadIcon;
    public final ProgressBar uploadProgress;
    public final TextView userName;
    public final TextView userTime;
    public final AlphaTextView videoLike;

    /**
     * Parameters come in the same order as the fields, and many share a type (five FrameLayouts,
     * four AlphaImageViews, four TextViews), so a subclass that passes two of them swapped still
     * compiles but gives a field the wrong view.
     */
    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, AlphaImageView back, ProgressBar bottomProgress, TextView currentTime, HeadImageView headImage, AlphaImageView fullscreen, LinearLayout layoutBottom, FrameLayout loadingLayout, DividersLinearLayout moreLayout, FrameLayout playContainer, AlphaFrameLayout playLayout, FrameLayout playerLayout, FrameLayout playerView, FrameLayout postLayout, View progressBg, LoadingImageView progressView, SeekBar seekBar, AlphaImageView share, AlphaImageView start, View statusBar, AlphaFrameLayout surfaceContainer, AppCompatImageView thumb, AppCompatImageView thumbCover, AppCompatTextView title, TextView total, AppCompatImageView uploadIcon, ProgressBar uploadProgress, TextView userName, TextView userTime, AlphaTextView videoLike) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; it
        // is passed through unchanged.
        super(bindingComponent, root, localFieldCount);
        // No argument is checked, so a null passed in stays in its field.
        this.back = back;
        this.bottomProgress = bottomProgress;
        this.currentTime = currentTime;
        this.headImage = headImage;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.loadingLayout = loadingLayout;
        this.moreLayout = moreLayout;
        this.playContainer = playContainer;
        this.playLayout = playLayout;
        this.playerLayout = playerLayout;
        this.playerView = playerView;
        this.postLayout = postLayout;
        this.progressBg = progressBg;
        this.progressView = progressView;
        this.seekBar = seekBar;
        this.share = share;
        this.start = start;
        this.statusBar = statusBar;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbCover = thumbCover;
        this.title = title;
        this.total = total;
        this.uploadIcon = uploadIcon;
        this.uploadProgress = uploadProgress;
        this.userName = userName;
        this.userTime = userTime;
        this.videoLike = videoLike;
    }
}
