/*
 * Receives either a text or a list of strings, each tagged with a request code.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback2 {
    void onTextResult(int requestCode, String text);
    void onListResult(int requestCode, ArrayList<String> media);
}
