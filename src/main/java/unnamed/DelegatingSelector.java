/*
 * Adapts a MediaCollector into a ChannelSource, so that collecting this source runs the wrapped
 * collector. When capacity is -3, collect tries two shortcuts before the inherited channel-based
 * collect. If merging this source's context into the caller's changes nothing, the delegate writes
 * straight into the sink. If the merge keeps the caller's interceptor, the delegate runs
 * undispatched in the merged context. collectTo bypasses both shortcuts and feeds the delegate
 * into a SendScope through a ChannelSink; every path passes COROUTINE_SUSPENDED through and
 * otherwise returns x75.a.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class DelegatingSelector extends ChannelSource {
    /**
     * Upstream collector, collected only through invokeDelegate; subclasses may override
     * invokeDelegate to change how it is run.
     */
    public final MediaCollector delegate;

    public DelegatingSelector(int capacity, tx overflow, CoroutineContext2 coroutineContext, MediaCollector delegate) {
        // The parent takes context first and capacity second, the reverse of this constructor's
        // parameter order.
        super(coroutineContext, capacity, overflow);

        this.delegate = delegate;
    }

    @Override
    public final Object collect(MediaSink sink, StateHolder2 continuation) {
        // -3 means the capacity was left unspecified, so the delegate can be collected directly
        if (this.capacity == -3) {
            CoroutineContext2 collectContext = continuation.context();
            Boolean initial = Boolean.FALSE;
            FoldOperation operation = new FoldOperation((byte) 17);
            CoroutineContext2 ownContext = this.context;
            CoroutineContext2 newContext;
            // The fold result decides how the contexts merge: false uses a plain plus with this
            // source's elements taking precedence, true hands both to ContextFolding.combine.
            if (!(Boolean) ownContext.fold(operation, initial)) {
                newContext = collectContext.plus(ownContext);
            } else {
                newContext = ContextFolding.combine(collectContext, ownContext, false);
            }
            // An unchanged merged context means this source adds nothing to the caller's context,
            // so no channel or context switch is needed.
            if (ObjectsUtil.areEqual(newContext, collectContext)) {
                Object object = invokeDelegate(sink, continuation);
                if (object == SafeRunnable3.COROUTINE_SUSPENDED) {
                    return object;
                }
                return x75.a;
            }
            ContextKey key = ContextKey.INTERCEPTOR;
            // With the same interceptor, the delegate can run in the merged context on the
            // caller's current thread without being dispatched elsewhere.
            if (ObjectsUtil.areEqual(newContext.get(key), collectContext.get(key))) {
                CoroutineContext2 sinkContext = continuation.context();
                // Channel and ignoring sinks are passed as they are; any other sink is wrapped so
                // its emissions switch back to the caller's own context.
                if (!(sink instanceof ChannelSink) && !(sink instanceof IgnoringSink)) {
                    ContextSwitchingSink switchingSink = new ContextSwitchingSink((byte) 5);
                    switchingSink.context = sinkContext;
                    switchingSink.elementCount = ThreadContexts.elementCount(sinkContext);
                    switchingSink.emitter = new EmitLambda(sink, null, (byte) 24);
                    // Makes the wrapper's field writes visible before the wrapper is published as
                    // the sink.
                    VarHandle.storeStoreFence();
                    sink = switchingSink;
                }
                CollectLambda block = new CollectLambda(this, null, (byte) 15);
                // The element count of the merged context is passed so thread-context elements can
                // be installed for the block and restored afterwards.
                Object object = ContextCalls.runUndispatched(newContext, sink, ThreadContexts.elementCount(newContext), block, continuation);
                if (object == SafeRunnable3.COROUTINE_SUSPENDED) {
                    return object;
                }
                return x75.a;
            }
        }
        // Reached when capacity is not -3 or when the merged context changes the interceptor.
        Object object = super.collect(sink, continuation);
        if (object == SafeRunnable3.COROUTINE_SUSPENDED) {
            return object;
        }
        return x75.a;
    }

    @Override
    public final Object collectTo(SendScope scope, StateHolder2 continuation) {
        // Wrapping the scope lets the delegate's emissions be sent into the channel that the
        // inherited machinery created.
        Object object = this.invokeDelegate(new ChannelSink(scope), continuation);
        boolean suspended = false;
        if (object == SafeRunnable3.COROUTINE_SUSPENDED) {
            suspended = true;
        }
        Object result = suspended ? object : x75.a;
        return result;
    }

    public Object invokeDelegate(MediaSink sink, StateHolder2 continuation) {
        Object object = this.delegate.collect(sink, continuation);
        if (object == SafeRunnable3.COROUTINE_SUSPENDED) return object;
        return x75.a;
    }

    @Override
    public final String toString() {
        MediaCollector delegate = this.delegate;
        String string = super.toString();
        // Renders as the delegate, an arrow, then the inherited description, for example "upstream
        // -> channel".
        return delegate + " -> " + string;
    }
}
