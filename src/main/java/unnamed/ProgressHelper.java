/*
 * The field is volatile, so a value set on one thread is seen by readers on another; 0 and 100
 * both read as not running.
 */
package unnamed;

/** Holds the clean progress, 0 to 100: a clean runs while it is between them. */
public class ProgressHelper {
    private volatile int progress;

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isRunning() {
        return progress > 0 && progress < 100;
    }
}
