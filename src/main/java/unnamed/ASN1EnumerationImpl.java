/*
 * Walks the objects in an encoded byte array one at a time. It reads one object ahead, so
 * hasMoreElements only checks whether that read returned null.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class ASN1EnumerationImpl
		implements Enumeration
{
	public ASN1InputStream parser;
	public Object nextObject;

	public ASN1EnumerationImpl(byte[] encoding) {
		parser = new ASN1InputStream(encoding, true);
		nextObject = readNext();
	}

	public final Object readNext() {
		try
		{
			return parser.g();
		}
		catch (IOException e)
		{
			// Enumeration methods cannot throw IOException, so a read failure comes out as an
			// unchecked exception, either here in the constructor or in nextElement.
			throw new IllegalStateException("malformed DER construction: " + e);
		}
	}

	@Override
	public boolean hasMoreElements()
	{
		return nextObject != null;
	}

	@Override
	public Object nextElement()
	{
		Object o = this.nextObject;

		nextObject = readNext();

		return o;
	}
}
