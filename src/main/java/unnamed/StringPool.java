/*
 * Interns strings in a Hashtable: the first instance seen for each value is stored and returned
 * for every later equal string.
 */
package unnamed;

import java.util.Hashtable;

public class StringPool implements StringInterning.Interner {

	public final Hashtable strings = new Hashtable();

	@Override
	public String intern(String s) {
		String t = (String) strings.get(s);
		if (t == null) {
			strings.put(s, s);
			t = s;
		}
		return t;
	}
}
