/*
 * Splits a string on '.' one piece at a time; position holds the index just after the last dot
 * consumed, and -1 means the final piece has been returned.
 */
package unnamed;

public class DotTokenizer {

    public String input;
    public int position;

    public DotTokenizer(String str) {
        this.input = str;
        this.position = 0;
    }

    public boolean hasMore() {
        return this.position != -1;
    }

    public String next() {
        int i = this.position;
        if (i == -1) {
            return null;
        }
        // Input "1..2" yields "1", "", "2"; an empty input yields one empty string.
        int indexOf = this.input.indexOf('.', i);
        if (indexOf == -1) {
            String substring = this.input.substring(this.position);
            this.position = -1;
            return substring;
        }
        String substring2 = this.input.substring(this.position, indexOf);
        this.position = indexOf + 1;
        return substring2;
    }
}
