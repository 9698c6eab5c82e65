/*
 * Runnable that reports the stored current and total counts, with the task's URI and the view
 * wrapped by its imageAware, to the progress listener of the given LoadAndDisplayImageTask.
 */
package unnamed;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;

public class ProgressUpdateTask implements Runnable {
    public final LoadAndDisplayImageTask task;
    public final int current;
    public final int total;

    public ProgressUpdateTask(LoadAndDisplayImageTask task, int current, int total) {
        this.task = task;
        this.current = current;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public void run() {
        task.progressListener.onProgressUpdate(task.uri, task.imageAware.getWrappedView(), this.current, this.total);
    }
}
