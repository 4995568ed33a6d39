/*
 * ASN.1 object made of a tag number and raw bytes, written through DerOutputWriter.writeTagged.
 * Equality compares the same two parts, and so does the hash.
 */
package unnamed;

import java.io.IOException;

public class TaggedBytes extends EncodableObject
{
    public int     tag;
    public byte[]  value;

    public TaggedBytes(int tag, byte[] value)
    {
        this.tag = tag;
        this.value = value;
    }

    public void encode(DerOutputWriter out) throws IOException
    {
        out.writeTagged(tag, value);
    }

    public int hashCode()
    {
        // XOR of the tag with the content hash gives equal objects equal hashes, because equals
        // checks both the tag and the bytes.
        return tag ^ ArrayUtils.arrayHash(value);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof TaggedBytes))
        {
            return false;
        }

        TaggedBytes other = (TaggedBytes)o;

        return tag == other.tag && ArrayUtils.areEqual(value, other.value);
    }
}
