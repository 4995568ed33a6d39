package unnamed;

/**
 * Options of the media picker: whether the album offers the camera, how many items may be picked
 * and the size factor of the grid cells.
 */
public class SettingsManager {

    public static SettingsManager instance;

    public boolean capture;
    public int maxSelectable = 9;
    public float GALLERY_ITEM_SIZE_MULTIPLIER = 1f;

    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }
}
