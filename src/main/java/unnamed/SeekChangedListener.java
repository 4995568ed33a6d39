package unnamed;

/**
 * Told when the user starts (true) and stops (false) dragging a player's seek bar.
 */
public interface SeekChangedListener {
    void onSeeking(boolean seeking);
}
