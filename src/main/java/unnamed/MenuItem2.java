package unnamed;

/**
 * One row of a bottom-sheet menu: its title, text colour, optional icon and a check mark
 * (shown as the row's badge).
 */
public class MenuItem2 {
    /** What the row stands for, e.g. the road of a road picker row. */
    public Object data;


    private String title;
    private int titleColor = 0xFF222222;
    private int iconRes;
    private boolean checked;

    public MenuItem2() {
    }

    public MenuItem2(String title) {
        this.title = title;
    }

    public MenuItem2(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public MenuItem2(String title, int iconRes, boolean checked) {
        this.title = title;
        this.iconRes = iconRes;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.title = text;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTextColor(int color) {
        this.titleColor = color;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Rows built without an icon show text only.
     */
    public boolean isTextOnly() {
        return iconRes == 0;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isBadgeVisible() {
        return checked;
    }

    public Object getData() {
        return data;
    }
}
