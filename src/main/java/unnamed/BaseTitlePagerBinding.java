/*
 * Gives typed access to the twenty-nine views of a full-screen car picture viewer. Each is a final
 * field set once in the constructor from views a concrete subclass passes in. The ViewPager and
 * the MagicIndicator are not linked here, so the screen must attach an adapter to the pager and
 * keep the indicator in step with page changes. Nothing here sets visibility, text or listeners on
 * any view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.talmenex.weight.magicindicator.MagicIndicator;

/**
 * Views of activity_car_big_picture (car pictures full screen): pager, top bar with the tab indicator and download,
 * bottom panel with the photo info or the related article / video. The tool and button rows stay hidden.
 */
public abstract class BaseTitlePagerBinding extends ViewDataBinding {
    public final AlphaTextView leftButton;
    public final AppCompatTextView shootTime;
    /**
     * toolLayout, toolText, toolIcon and toolButton are the tool row's views, and buttonLayout,
     * leftButton and rightButton are the button row's views. This class leaves their visibility
     * alone.
     */
    public final LinearLayoutCompat toolLayout;
    public final AlphaTextView rightButton;
    public final AppCompatTextView photoDescription;
    public final AppCompatImageView relatedThumbnail;
    public final AppCompatTextView relatedSubtitle;
    /**
     * photoIndex and photoTotal are separate text views, as are videoIndex and videoTotal. A
     * counter such as 3 of 12 therefore takes two writes: "3" to the index view and "12" to the
     * total view.
     */
    public final AppCompatTextView photoIndex;
    public final DividersLinearLayout buttonLayout;
    public final AppCompatTextView informationTitle;
    public final AppCompatTextView videoIndex;
    public final AppCompatTextView videoTotal;
    public final AppCompatTextView toolText;
    public final AlphaImageView toolIcon;
    public final AlphaImageView download;
    public final LinearLayout photoInfoLayout;
    public final LinearLayout bottomLayout;
    public final DividersLinearLayout relatedLayout;
    public final LinearLayout relatedInfoLayout;
    public final LinearLayout videoIndexLayout;
    public final LinearLayout photoIndexLayout;
    public final RelativeLayout titleView;
    public final RelativeLayout topLayout;
    public final AlphaImageView backButton;
    public final AppCompatTextView photoTotal;
    public final AlphaTextView toolButton;
    /**
     * The indicator gets no navigator and no link to viewPager here.
     */
    public final MagicIndicator indicator;
    public final FrameLayout titleBar;
    /**
     * ViewPager shows no pages until an adapter is set on it, and this class sets none.
     */
    public final ViewPager viewPager;

    /**
     * Stores all twenty-nine views after ViewDataBinding's constructor. Many arguments share a
     * type, including nine AppCompatTextView. A caller that swaps two such arguments compiles and
     * puts text in the wrong view.
     */
    public BaseTitlePagerBinding(Object bindingComponent, View root, int localFieldCount, AlphaTextView leftButton, AppCompatTextView shootTime, LinearLayoutCompat toolLayout, AlphaTextView rightButton, AppCompatTextView photoDescription, AppCompatImageView relatedThumbnail, AppCompatTextView relatedSubtitle, AppCompatTextView photoIndex, DividersLinearLayout buttonLayout, AppCompatTextView informationTitle, AppCompatTextView videoIndex, AppCompatTextView videoTotal, AppCompatTextView toolText, AlphaImageView toolIcon, AlphaImageView download, LinearLayout photoInfoLayout, LinearLayout bottomLayout, DividersLinearLayout relatedLayout, LinearLayout relatedInfoLayout, LinearLayout videoIndexLayout, LinearLayout photoIndexLayout, RelativeLayout titleView, RelativeLayout topLayout, AlphaImageView backButton, AppCompatTextView photoTotal, AlphaTextView toolButton, MagicIndicator indicator, FrameLayout titleBar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.leftButton = leftButton;
        this.shootTime = shootTime;
        this.toolLayout = toolLayout;
        this.rightButton = rightButton;
        this.photoDescription = photoDescription;
        this.relatedThumbnail = relatedThumbnail;
        this.relatedSubtitle = relatedSubtitle;
        this.photoIndex = photoIndex;
        this.buttonLayout = buttonLayout;
        this.informationTitle = informationTitle;
        this.videoIndex = videoIndex;
        this.videoTotal = videoTotal;
        this.toolText = toolText;
        this.toolIcon = toolIcon;
        this.download = download;
        this.photoInfoLayout = photoInfoLayout;
        this.bottomLayout = bottomLayout;
        this.relatedLayout = relatedLayout;
        this.relatedInfoLayout = relatedInfoLayout;
        this.videoIndexLayout = videoIndexLayout;
        this.photoIndexLayout = photoIndexLayout;
        this.titleView = titleView;
        this.topLayout = topLayout;
        this.backButton = backButton;
        this.photoTotal = photoTotal;
        this.toolButton = toolButton;
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
