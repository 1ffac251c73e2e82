/*
 * Holds a suspended call's saved values in L$0 to L$3, its last result and a label. invokeSuspend
 * records the incoming result, sets the label's top bit and calls a_2.d again, passing this
 * continuation as the last argument.
 */
package text;

import coroutines.BaseContinuation;
import coroutines.SuspendContinuation;

import scopes.SuspendScope;

import java.util.LinkedHashMap;

public final class ResumableContinuation extends SuspendContinuation {
    public SuspendScope L$0;
    public androidx.appcompat.widget.a_2 L$1;
    public LinkedHashMap L$2;
    public String L$3;
    public Object result;
    public int label;
    public final androidx.appcompat.widget.a_2 this$0;

    public ResumableContinuation(androidx.appcompat.widget.a_2 owner, BaseContinuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return androidx.appcompat.widget.a_2.d(this.this$0, null, this);
    }
}
