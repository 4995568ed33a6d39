/*
 * Session timer that carries a label and a string-to-string parameter map; both are passed in, or
 * left null by the no-argument constructor, and the map has no setter.
 */
package unnamed;

import java.util.Map;

public class ParamBean extends SessionTimer {

    public String label;

    public Map<String,String> params;

    public ParamBean(String session_name, String label, Map<String, String> params) {
        super(session_name);
        this.label = label;
        this.params = params;
    }


    public String getLabel() {
        return label;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ParamBean() {
    }
}
