/*
 * Eager singleton that owns one ProgressHelper, so every caller of getProgressHelper reads and
 * writes the same progress.
 */
package unnamed;

public class CleanManager {
    private static final CleanManager instance = new CleanManager();
    private final ProgressHelper progressHelper = new ProgressHelper();

    public static CleanManager getInstance() {
        return instance;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }
}
