/*
 * Holds a DER PrintableString as a Java String and converts between bytes and chars one to one, so
 * each byte 0 to 255 becomes the char with that code. h writes those bytes under tag 19, and both
 * equality (i) and hashCode go through the string from b().
 */
package unnamed;

import java.io.IOException;

public class DerPrintableString extends cu2 implements sv2 {
    public String value;

    public DerPrintableString(byte[] value) {
        char[] cs = new char[value.length];

        for (int i = 0; i != cs.length; i++) {
            // The mask stops sign extension: byte 0xC1 is -63, and & 0xff turns it into 193,
            // giving char U+00C1 rather than U+FFC1.
            cs[i] = (char) (value[i] & 0xff);
        }

        this.value = new String(cs);
    }

    /**
     * @return the string value.
     */
    @Override
    public String b() {
        return value;
    }

    @Override
    public void h(mv2 out) throws IOException {
        // 19 is the PrintableString tag
        out.a(19, toBytes());
    }

    @Override
    public int hashCode() {
        return b().hashCode();
    }

    @Override
    public boolean i(iv2 o) {
        if (!(o instanceof DerPrintableString))
            return false;

        DerPrintableString s = (DerPrintableString) o;
        return b().equals(s.b());
    }

    @Override
    public String toString() {
        return value;
    }

    public byte[] toBytes() {
        char[] cs = value.toCharArray();
        byte[] bs = new byte[cs.length];

        for (int i = 0; i != cs.length; i++) {
            bs[i] = (byte) cs[i];
        }

        return bs;
    }

}
