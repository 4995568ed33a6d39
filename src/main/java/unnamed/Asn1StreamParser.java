/*
 * Reads BER or DER encoded ASN.1 objects one at a time from an InputStream and picks a parser for
 * each one from its tag byte and its length. Definite-length contents are read through a
 * length-bounded wrapper, and indefinite-length contents through an UnboundedInputStream.
 * Constructed octet strings, sequences and sets get a nested Asn1StreamParser over that inner
 * stream, so parsing recurses as each child is read. readVector drains the stream into a
 * BerEncodableVector.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class Asn1StreamParser {
	public final InputStream stream;
	/**
	 * This is the maximum handed to Asn1Reader.readLength; the one-argument constructor and every
	 * nested parser built here use Integer.MAX_VALUE.
	 */
	public final int limit;

	public Asn1StreamParser(InputStream derIn) {
		this(derIn, Integer.MAX_VALUE);
	}

	public Asn1StreamParser(InputStream in, int limit) {
		this.stream = in;
		this.limit = limit;
	}

	public PrimitiveSource readObject()
		throws IOException {
		// A -1 means the stream ended between objects. It is returned as null, which ends the loop
		// in readVector.
		int tag = stream.read();
		if (tag == -1) {
			return null;
		}

		setIndefiniteAllowed(false);

		//
		// calculate tag number
		//
		int tagNo = 0;
		// 0x80 is the context-specific class bit and 0x40 the application class bit. The tag
		// number is read only for these tags; universal tags are told apart by baseTag.
		if ((tag & 0x80) != 0 || (tag & 0x40) != 0) {
			tagNo = Asn1Reader.readTagNumber(stream, tag);
		}

		boolean isConstructed = (tag & 0x20) != 0;
		// tag without the constructed bit
		int baseTag = tag & ~0x20;

		//
		// calculate length
		//
		int length = Asn1Reader.readLength(stream, limit);

		// A negative length means indefinite length, which is allowed only for constructed
		// encodings. For example, tag 0x30 gives baseTag 16 and yields a BerSequenceParser.
		if (length < 0) {
			if (!isConstructed) {
				throw new IOException("indefinite length primitive encoding encountered");
			}
			UnboundedInputStream aIn = new UnboundedInputStream(stream);

			if ((tag & 0x80) != 0) {
				return new TaggedObjectParser(tag, tagNo, aIn);
			}

			switch (baseTag) {
				case 4:
					return new OctetStringParser(new Asn1StreamParser(aIn));
				case 16:
					return new BerSequenceParser(new Asn1StreamParser(aIn));
				case 17:
					return new EncodableStreamWrapper(new Asn1StreamParser(aIn));
				default:
					throw new IOException("unknown BER object encountered");
			}
		}

		aw2 dis = new aw2(stream, length);

		// The application bit is tested before the context bit, so a definite-length tag with both
		// bits set becomes an ApplicationTaggedObject.
		if ((tag & 0x40) != 0) {
			return new ApplicationTaggedObject(isConstructed, tagNo, dis.b());
		}

		if ((tag & 0x80) != 0) {
			return new TaggedObjectParser(tag, tagNo, dis);
		}

		if (isConstructed) {
			switch (baseTag) {
				case 4:
					return new OctetStringParser(new Asn1StreamParser(dis));
				case 16:
					return new DerSequenceParser(new Asn1StreamParser(dis));
				case 17:
					return new DerSetParser(new Asn1StreamParser(dis));
				default:
					return new TaggedBytes(tag, dis.b());
			}
		} else {
			switch (baseTag) {
				case 4:
					return new DefiniteOctetStringParser(dis);
			}

			return Asn1Reader.createPrimitive(tag, dis.b());
		}
	}

	public BerEncodableVector readVector() throws IOException {
		BerEncodableVector v = new BerEncodableVector();

		PrimitiveSource obj;
		while ((obj = this.readObject()) != null) {
			v.add(obj.toPrimitive());
		}

		return v;
	}

	public final void setIndefiniteAllowed(boolean flag) {
		if (stream instanceof UnboundedInputStream) {
			UnboundedInputStream in = (UnboundedInputStream) stream;
			in.setEndMarkerEnabled(flag);
		}
	}
}
