/*
 * Base for flows backed by a channel. Subclasses supply produceImpl to fill a ProducerScope, and
 * this base keeps the coroutine context, buffer capacity and overflow policy for that channel.
 * collect runs a CollectBlock for the collector inside coroutineScope. produceIn builds the
 * channel from the capacity and policy, joins the given scope's context with this flow's context,
 * and starts a ProducerCoroutine running a ProduceBlock; that coroutine is returned as the
 * ReceiveChannel.
 */
package app.flow2;

import app.channels.Channel;
import app.channels.ProducerCoroutine;
import app.channels.ProducerScope;
import app.channels.ReceiveChannel;
import app.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.intrinsics.CoroutineSingletons;
import app.lazy.UnitValue;
import app.scope.MediaPeriodId;
import app.scope.ScopeBuilders;
import app.text.StringFormatter;
import app.util.ChannelFactory;

import java.util.ArrayList;

public abstract class ChannelFlow implements Flow {

    public final CoroutineContext context;

    public final int capacity;

    public final int onBufferOverflow;

    public ChannelFlow(CoroutineContext context, int capacity, int onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }


    public abstract Object produceImpl(ProducerScope scope, Continuation continuation);

    public String describe() {
        return null;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object coroutineScope = ScopeBuilders.coroutineScope(new CollectBlock(collector, this, null), continuation);
        // A suspended scope passes COROUTINE_SUSPENDED up unchanged so the caller suspends too;
        // any finished result is replaced by Unit.
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : UnitValue.INSTANCE;
    }

    public Flow fuseFlow() {
        return null;
    }

    public ReceiveChannel produceIn(MediaPeriodId scope) {
        var n = capacity;
        int m;
        // the default capacity (-3) is requested as -2
        if (n == -3) {
            m = -2;
        } else
            m = n;
        var block = new ProduceBlock(this, null);

        Channel d = ChannelFactory.create(m, onBufferOverflow, 4);
        var p = ScopeBuilders.newCoroutineContext(scope, context);
        var s = new ProducerCoroutine(p, d);
        // The coroutine is both the receiver and the started object, so the returned channel is
        // the running producer itself.
        s.start(3, s, block);
        return s;

    }

    @Override
    public String toString() {
        ArrayList list = new ArrayList(4);
        String it = describe();

        if (it != null) {
            list.add(it);
        }
        if (context != EmptyCoroutineContext.INSTANCE) {
            Object objectString = "context=" + context;
            list.add(objectString);
        }
        int n = capacity;
        // Capacity -3 and overflow policy 1 count as defaults and are left out. Example: capacity
        // 64 with an empty context and no description prints as SimpleName[capacity=64].
        if (n != -3) {
            Object objectString = "capacity=" + n;
            list.add(objectString);
        }
        int n2 = onBufferOverflow;
        if (n2 != 1) {
            Object objectString = "onBufferOverflow=".concat(StringFormatter.overflowName(n2));
            list.add(objectString);
        }
        return StringFormatter.appendAndClose(new StringBuilder().append(getClass().getSimpleName()).append('['),
                    CollectionUtils.joinToString(list, ", ", null, null, null, 62), ']');
    }
}
