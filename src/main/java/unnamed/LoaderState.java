/*
 * Subclasses supply runPending; the scheduled flag is a public field that callers set and read.
 */
package unnamed;

/** A loader's state: whether a run is scheduled, and the pending work its caller implements. */
public abstract class LoaderState {
    public boolean scheduled;

    public abstract void runPending();
}
