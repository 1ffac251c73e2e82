package app.flow;

/**
 * collect takes a two-argument action and a continuation.
 */
public interface FlowSource {
    Z7.i_2 getData();

    Object collect(L7.p_2 action, C7.d_2 continuation);
}
