package unnamed;

/**
 * One thumb of FocusVideoSeekBar: its value, its text, and whether it sits on an end.
 */
public class ProgressState {
    public float value;
    public String text;
    public boolean isMin;
    public boolean isMax;
}
