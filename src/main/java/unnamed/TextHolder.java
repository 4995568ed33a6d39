/*
 * Holds one mutable string read and written through getText and setText; setLabel, setHint and
 * setDescription leave it unchanged.
 */
package unnamed;

public final class TextHolder {

    public String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setLabel(String label) {
    }

    public final void setHint(String hint) {
    }

    public final void setDescription(String description) {
    }
}
