/*
 * Parses one XML mapping document from a resource path when the instance is built and exposes it
 * through getMapping. getInstance returns the single instance that the holder class creates on
 * first use.
 */
package unnamed;

import com.hp.hpl.sparta.ParseException;

import java.io.FileNotFoundException;
import java.io.IOException;

public class PinyinMappingLoader {

    public XmlDocument mapping;

    public static PinyinMappingLoader getInstance() {
        return PinyinMappingLoader.InstanceHolder.INSTANCE;
    }

    public PinyinMappingLoader() {
        loadMapping();
    }

    public XmlDocument getMapping() {
        return mapping;
    }

    public final void setMapping(XmlDocument mapping) {
        this.mapping = mapping;
    }

    /**
     * FileNotFoundException has to be caught before its superclass IOException. Any failure is
     * printed and leaves mapping unchanged, which is null on the first load.
     */
    public final void loadMapping() {
        try {
            setMapping(DocumentParser.parse("", ResourceLoader.getResourceStream("/pinyindb/pinyin_gwoyeu_mapping.xml")));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public static class InstanceHolder {

        public static final PinyinMappingLoader INSTANCE = new PinyinMappingLoader();
    }
}
