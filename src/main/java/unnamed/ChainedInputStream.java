/*
 * Presents a sequence of streams as one InputStream. Each call to parser.a() yields the next
 * EncodedStream, whose opened stream is read until it ends and is then replaced by the following
 * one. A null from parser.a() ends the whole sequence. pending is true only until the first stream
 * is opened, so once the sequence has ended current stays null and every later read returns -1.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ChainedInputStream
    extends InputStream
{
    public final iu2 parser;

    public boolean pending = true;
    public InputStream current;

    public ChainedInputStream(iu2 parser)
    {
        this.parser = parser;
    }

    @Override
    public int read() throws IOException
    {
        if (current == null)
        {
            if (!pending)
            {
                return -1;
            }
            EncodedStream lis = (EncodedStream)parser.a();
            if (lis == null)
            {
                return -1;
            }
            pending = false;
            current = lis.openStream();
        }

        // Skips exhausted streams, including empty ones, until a byte arrives or the parser has
        // nothing left.
        for (;;)
        {
            int ch = current.read();
            if (ch >= 0)
            {
                return ch;
            }
            EncodedStream lis = (EncodedStream)parser.a();
            if (lis == null)
            {
                current = null;
                return -1;
            }
            current = lis.openStream();
        }
    }

    @Override
    public int read(byte b[], int off, int len)
        throws IOException
    {
        if (current == null)
        {
            if (!pending)
            {
                return -1;
            }
            EncodedStream dos = (EncodedStream)parser.a();
            if (dos == null)
            {
                return -1;
            }
            pending = false;
            current = dos.openStream();
        }

        int numRead = 0;

        for (;;)
        {
            // Writes after the bytes already gathered; for example, with len 8, a stream that
            // yields 3 bytes and then ends is followed by the next stream, which fills the
            // remaining 5.
            int susRead = current.read(b, off + numRead, len - numRead);

            if (susRead >= 0)
            {
                numRead += susRead;

                if (numRead == len)
                {
                    return numRead;
                }
            }
            else
            {
                EncodedStream dos = (EncodedStream)parser.a();
                if (dos == null)
                {
                    current = null;
                    // Returns the partial count if any bytes were read before the last stream
                    // ended, otherwise -1.
                    return numRead < 1 ? -1 : numRead;
                }
                current = dos.openStream();
            }
        }
    }
}
