package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the article editor: short moves, and changed rows are not cross-faded, so a
 * text row keeps its input while the list is refreshed.
 */
public class ListItemAnimator extends DefaultItemAnimator {

    public ListItemAnimator() {
        setMoveDuration(200);
        setSupportsChangeAnimations(false);
    }
}
