/*
 * Three callbacks, for select, confirm and cancel, each given a tag, text and position.
 */
package unnamed;

public interface SelectionListener {
    void onSelect(String tag, String text, int position);
    void onConfirm(String tag, String text, int position);
    void onCancel(String tag, String text, int position);
}
