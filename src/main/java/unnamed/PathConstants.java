/*
 * Mutable static strings: a temp directory name, a cache path joined with File.separator, and a
 * restore key.
 */
package unnamed;

import java.io.File;

public class PathConstants {

    public static String TEMP_DIR = "tmp";

    public static String SDK_CACHE_DIR = "tencent" + File.separator + "mobileqq" + File.separator + "opensdk";

    public static String RESTORE_LANDSCAPE_KEY = "key_restore_landscape";

}
