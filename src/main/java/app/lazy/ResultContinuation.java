package app.lazy;

/**
 * Captures a resumed result instead of forwarding it anywhere.
 */
public final class ResultContinuation implements C7.d_2 {
    public C7.d_2 delegate;
    public n8.s_2 scope;
    public Object result;

    @Override
    public final C7.i_2 getContext() {
        return C7.j_2.b;
    }

    /**
     * Resuming drops the delegate and keeps only the latest result.
     */
    @Override
    public final void resumeWith(Object result) {
        this.delegate = null;
        this.result = result;
    }
}
