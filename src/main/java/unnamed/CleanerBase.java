/*
 * java.util.Observable notifies only after setChanged, so marking the change first makes every
 * call deliver, on the caller's thread.
 */
package unnamed;

import java.util.Observable;

/** The base of the cleaners: each message reaches every observer. */
public class CleanerBase extends Observable {
    @Override
    public void notifyObservers(Object message) {
        setChanged();
        super.notifyObservers(message);
    }
}
