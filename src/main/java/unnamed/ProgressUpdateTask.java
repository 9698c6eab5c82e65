package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

/**
 * Holds one progress reading, so each posted update reports the counts it was created with rather
 * than later progress.
 */
public class ProgressUpdateTask implements Runnable {
    public final LoadAndDisplayImageTask task;
    public final int current;
    public final int total;

    public ProgressUpdateTask(LoadAndDisplayImageTask loadAndDisplayImageTask, int i, int i2) {
        this.task = loadAndDisplayImageTask;
        this.current = i;
        this.total = i2;
    }

    @Override // java.lang.Runnable
    public void run() {
        LoadAndDisplayImageTask loadAndDisplayImageTask = this.task;
        // Forwards current and total unchanged; nothing here checks that total is positive or that
        // current is within range.
        loadAndDisplayImageTask.oOooOO.onProgressUpdate(loadAndDisplayImageTask.oo0oo0o0, loadAndDisplayImageTask.o0oOOOoo.getWrappedView(), this.current, this.total);
    }
}
