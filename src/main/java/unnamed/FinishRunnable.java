/*
 * Runnable that finishes the activity held by the given ActivityHost.
 */
package unnamed;

public final class FinishRunnable implements Runnable {
	public final ActivityHost host;

	public FinishRunnable(ActivityHost host) {
		this.host = host;
	}

	@Override
	public final void run() {
			host.activity.finish();
	}
}
