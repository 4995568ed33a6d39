/*
 * Holds the 25 views of the publish-video form as final fields, set once by the constructor from
 * the views a subclass passes in. Nothing here reads or changes them; callers reach the views only
 * through these fields. The constructor only assigns, so the one rule it keeps is that each
 * argument lands in the field of the same name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pritario.base.weight.AlphaImageView;
import com.pritario.base.weight.AlphaTextView;
import com.pritario.base.weight.DividersLinearLayout;
import com.pritario.base.weight.swipeback.AlphaFrameLayout;

/**
 * Views of activity_release_video (publish a video): cover with edit, text, the topic / location / car choices and
 * the publish button.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    /**
     * carArrow, carIcon and carText make up the car row; the location and topic rows below repeat
     * the same arrow, icon and text trio.
     */
    public final AppCompatImageView carArrow;
    public final AppCompatImageView carIcon;
    public final AppCompatTextView carText;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView editCover;
    /**
     * Four fields share the DividersLinearLayout type, so the compiler cannot catch one of them
     * being passed in another's place.
     */
    public final DividersLinearLayout optionLayout;
    public final DividersLinearLayout carLayout;
    public final AlphaFrameLayout coverLayout;
    public final DividersLinearLayout locationLayout;
    public final LinearLayout titleLayout;
    public final DividersLinearLayout topicLayout;
    public final View divider;
    public final AppCompatTextView locationText;
    public final AppCompatImageView locationIcon;
    public final AppCompatImageView locationArrow;
    public final AlphaImageView addImage;
    public final LinearLayout selectCar;
    public final AlphaImageView selectCover;
    public final LinearLayout selectLocation;
    public final LinearLayout selectTopic;
    public final AlphaTextView release;
    public final AppCompatEditText content;
    public final AppCompatTextView topicText;
    public final AppCompatImageView topicIcon;
    public final AppCompatImageView topicArrow;

    /**
     * The twenty-five views arrive in positional order: seven are AppCompatImageView, and four
     * each are AppCompatTextView, LinearLayout and DividersLinearLayout. Two swapped arguments of
     * one type still compile and only show up as the wrong view being wired. localFieldCount goes
     * straight to ViewDataBinding as the number of observable fields it tracks.
     */
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView carArrow, AppCompatImageView carIcon, AppCompatTextView carText, AppCompatImageView coverImage, AppCompatTextView editCover, DividersLinearLayout optionLayout, DividersLinearLayout carLayout, AlphaFrameLayout coverLayout, DividersLinearLayout locationLayout, LinearLayout titleLayout, DividersLinearLayout topicLayout, View divider, AppCompatTextView locationText, AppCompatImageView locationIcon, AppCompatImageView locationArrow, AlphaImageView addImage, LinearLayout selectCar, AlphaImageView selectCover, LinearLayout selectLocation, LinearLayout selectTopic, AlphaTextView release, AppCompatEditText content, AppCompatTextView topicText, AppCompatImageView topicIcon, AppCompatImageView topicArrow) {
        super(bindingComponent, root, localFieldCount);
        this.carArrow = carArrow;
        this.carIcon = carIcon;
        this.carText = carText;
        this.coverImage = coverImage;
        this.editCover = editCover;
        this.optionLayout = optionLayout;
        this.carLayout = carLayout;
        this.coverLayout = coverLayout;
        this.locationLayout = locationLayout;
        this.titleLayout = titleLayout;
        this.topicLayout = topicLayout;
        this.divider = divider;
        this.locationText = locationText;
        this.locationIcon = locationIcon;
        this.locationArrow = locationArrow;
        this.addImage = addImage;
        this.selectCar = selectCar;
        this.selectCover = selectCover;
        this.selectLocation = selectLocation;
        this.selectTopic = selectTopic;
        this.release = release;
        this.content = content;
        this.topicText = topicText;
        this.topicIcon = topicIcon;
        this.topicArrow = topicArrow;
    }
}
