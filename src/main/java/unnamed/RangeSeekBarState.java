package unnamed;

/**
 * One thumb of a range seek bar: its value, the text shown for it, and whether it sits on an end.
 */
public class RangeSeekBarState {
    public float value;
    public String indicatorText;
    public boolean isMin;
    public boolean isMax;
}
