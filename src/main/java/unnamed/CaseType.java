/*
 * Provides two shared named instances, UPPERCASE and LOWERCASE; the constructor hands its name to
 * init, which does nothing.
 */
package unnamed;

public class CaseType {

    /** Uppercase */
    public static final CaseType UPPERCASE = new CaseType("UPPERCASE");

    /** Lowercase */
    public static final CaseType LOWERCASE = new CaseType("LOWERCASE");

    public void init(String value){
    }

    public CaseType(String value) {
        init(value);
    }


}
