/*
 * Abstract SharedFlowBase created with all three constructor arguments zero; subclasses must
 * implement onIndex.
 */
package app.flow2;

import app.flow.cont.SharedFlowBase;
import app.flow.cont.ValueFlow;

public abstract class IndexedSubscriber extends SharedFlowBase implements ValueFlow {

    protected IndexedSubscriber() {
        super(0, 0, 0);
    }
    public abstract void onIndex(int i2);
}
