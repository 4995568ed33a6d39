package unnamed;

import com.hp.hpl.sparta.ParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * <P>
 * Extracts the logic needed to build a document from an input stream.
 * </P>
 */
public class DocumentParser {
    
     public static XmlDocument parse(String encoding, InputStream stream)
        throws ParseException, IOException{

       BuildDocHandler buildDocHandler = new BuildDocHandler ();
       // Constructing ParserImpl performs the parse and reports to buildDocHandler; the instance
       // itself is discarded.
       new ParserImpl(encoding, stream, null, null, buildDocHandler);

       return buildDocHandler.getDocument();
    }
    
    
}
