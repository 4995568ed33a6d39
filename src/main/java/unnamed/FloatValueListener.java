/*
 * Single-method callback that is handed a new float value.
 */
package unnamed;

public interface FloatValueListener {
    void onValueChanged(float value);
}
