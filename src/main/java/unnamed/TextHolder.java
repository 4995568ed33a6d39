package unnamed;

/**
 * Only text is stored. The label, hint and description setters keep nothing.
 */
public final class TextHolder {

    public String text;

    public final String getText() {
        return this.text;
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final void setLabel(String str) {
    }

    public final void setHint(String str) {
    }

    public final void setDescription(String str) {
    }
}
