/*
 * Clears the owner's scheduled flag before running its pending work, so the flag is already false
 * while runPending executes.
 */
package unnamed;

public final class ResetRunnable implements Runnable {

    public final LoaderState owner;

    public ResetRunnable(LoaderState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.scheduled = false;
        owner.runPending();
    }
}
