package unnamed;

import com.pritario.base.BaseApplication;

/**
 * One choice of a privacy setting: its label (a string resource), the value sent to the server
 * and whether it is the current choice.
 */
public class PrivacyOption {

    private final int labelRes;
    private final int value;
    private boolean selected;

    public PrivacyOption(int labelRes, int value, boolean selected) {
        this.labelRes = labelRes;
        this.value = value;
        this.selected = selected;
    }

    public String getLabel() {
        return BaseApplication.context.getString(labelRes);
    }

    public int getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
