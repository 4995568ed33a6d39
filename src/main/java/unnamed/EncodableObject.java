package unnamed;

import java.io.IOException;

/**
 * Base for objects that write their own encoding to an mv2 output; buildPrimitive returns the
 * object itself.
 */
public abstract class EncodableObject
    extends DerEncodableBase
{
    public abstract void encode(mv2 out)
        throws IOException;

    @Override
    public EncodableObject buildPrimitive()
    {
        return this;
    }
}
