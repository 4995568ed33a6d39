/*
 * Turns a throwable into its printed stack trace. It returns an empty string for null or for an
 * UnknownHostException in the cause chain. logException builds that string only while
 * ProviderRegistry.enabled is set.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public final class ThrowableUtil {


    public static void logException(Throwable throwable) {
        if (ProviderRegistry.enabled) {
            getStackTraceString(throwable);
        }
    }


    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }

        // an UnknownHostException anywhere in the cause chain yields an empty string
        Throwable t = throwable;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // The trace is printed through a PrintWriter into a StringWriter. The flush makes sure all
        // of it is in the buffer before it is read.
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
}
