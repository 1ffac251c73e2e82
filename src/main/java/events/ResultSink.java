/*
 * Receives a result object and, separately, changes delivered through an ExpandedChangeListener.
 */
package events;

import listeners.ExpandedChangeListener;

public interface ResultSink {
    void onResult(Object result);

    void onStateChanged(ExpandedChangeListener expandedChangeListener);
}
