// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl, under the shrunk name the copied
// coroutine frames extend.
package E7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
