/*
 * A lazily created shared helper that opens detail screens. openDetail checks the tab name and
 * passes "posts" entries to openByType, which picks the screen by feed type.
 */
package unnamed;

import android.app.Activity;

import com.pritario.talmenex.view.posts.focuus.FocusNewDetailsActivity;

public class NavigationHelper {
    public static NavigationHelper instance;

    public static NavigationHelper getInstance(){
        if (instance == null){
            synchronized (NavigationHelper.class){
                instance = new NavigationHelper();
            }

        }
        return instance;
    }
    public void openDetail(Activity fromActivity,String tab, int feedType, long entityId){
            // Only "posts" navigates. "user" and any other tab return without opening anything,
            // and a null tab throws NullPointerException.
            if (tab.equals("posts")){
                openByType(fromActivity,feedType,entityId);
            }else if (tab.equals("user")){

            }
    }

    public final void openByType(Activity fromActivity, int feedType, long entityId) {

        // Types 0, 1, 3 and 5 open post details and type 6 opens the focus details screen. Any
        // other type, such as 2 or 4, does nothing.
        switch (feedType){
            case 0:
            case 1:
            case 3:
            case 5:
                PostDetailsNavigator.openPostDetails(fromActivity,entityId);
                break;
            case 6:
                FocusNewDetailsActivity.start(fromActivity,entityId);
            default:
                break;
        }
    }
}
