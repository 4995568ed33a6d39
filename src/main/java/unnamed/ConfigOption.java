/*
 * Contract for a selectable option exposing a checked flag, title, value and URL.
 */
package unnamed;

import com.amap.api.col._3nsl.bv;

public interface ConfigOption extends PlaybackListener, Observable2, bv {
    boolean isChecked();

    String getTitle();

    String getValue();

    String getUrl();
}
