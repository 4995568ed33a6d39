/*
 * Callbacks for playback start, pause, stop, numeric progress updates and error messages.
 */
package unnamed;

public interface PlaybackListener {

    void onStart();

    void onPause();

    void onStop();

    void onProgress(long progress);

    void onError(String error);
}
