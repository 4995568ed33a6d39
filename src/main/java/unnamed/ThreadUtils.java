package unnamed;

/**
 * Worker thread sizing for the media loaders: init reads the processor count once, getDefault
 * gives the default number of worker threads (one per processor).
 */
public class ThreadUtils {
    public static int processors;

    public static void init() {
        processors = Runtime.getRuntime().availableProcessors();
    }

    public static int getDefault() {
        return Math.max(1, processors);
    }
}
