/*
 * Immutable-by-convention pair of an EncryptType and the string value it applies to, exposed
 * through getters.
 */
package unnamed;

import com.pritario.base.utils.EncryptType;

public class EncryptParams {
    public EncryptType type;
    public String value;

    public EncryptParams(EncryptType type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public EncryptType getType() {
        return type;
    }
}
