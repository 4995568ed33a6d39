/*
 * Holds an ASN.1 INTEGER as its raw two's-complement content bytes, built from an int, a
 * BigInteger or a byte array, and writes them under tag 2 through the writer given to encode.
 * getInstance converts loose objects: an octet string's octets become the content, a tagged object
 * is unwrapped recursively, and any other non-null type is rejected. Equality compares lengths and
 * then bytes, so encodings that differ only by extra leading bytes compare unequal.
 */
package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class Asn1Integer extends ASN1Value {

    public byte[] bytes;

    public Asn1Integer(int i) {
        // toByteArray gives the minimal two's-complement form, e.g. 128 becomes {0x00, 0x80}.
        this.bytes = BigInteger.valueOf((long) i).toByteArray();
    }

    public Asn1Integer(BigInteger bigInteger) {
        this.bytes = bigInteger.toByteArray();
    }

    public Asn1Integer(byte[] bArr) {
        this.bytes = bArr;
    }

    public static Asn1Integer getInstance(Object obj) {
        if (obj == null || (obj instanceof Asn1Integer)) {
            return (Asn1Integer) obj;
        }
        if (obj instanceof OctetStringObject) {
            return new Asn1Integer(((OctetStringObject) obj).getOctets());
        }
        if (obj instanceof TaggedObject) {
            return getInstance(((TaggedObject) obj).getObject());
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    @Override
    public void encode(Asn1Writer mv) throws IOException {
        // 2 is the ASN.1 INTEGER tag
        mv.writeTagged(2, this.bytes);
    }

    @Override
    public int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 != this.bytes.length; i2++) {
            // Each unsigned byte is shifted left by 0 to 3 bits according to its position and
            // XORed in; e.g. bytes {1, 2} give 1 ^ (2 << 1) = 5.
            i ^= (this.bytes[i2] & 255) << (i2 % 4);
        }
        return i;
    }

    @Override
    public boolean asn1Equals(EncodableObject iv) {
        if (!(iv instanceof Asn1Integer)) {
            return false;
        }
        Asn1Integer asn1Integer = (Asn1Integer) iv;
        if (this.bytes.length != asn1Integer.bytes.length) {
            return false;
        }
        int i = 0;
        while (true) {
            byte[] bArr = this.bytes;
            if (i == bArr.length) {
                return true;
            }
            if (bArr[i] != asn1Integer.bytes[i]) {
                return false;
            }
            i++;
        }
    }

    public BigInteger getPositiveValue() {
        // Reads the bytes as an unsigned magnitude, so {0xFF} gives 255 here where getValue gives
        // -1.
        return new BigInteger(1, this.bytes);
    }

    public BigInteger getValue() {
        return new BigInteger(this.bytes);
    }

    @Override
    public String toString() {
        return getValue().toString();
    }
}
