/*
 * Outcome variant wrapping a single Result that is fixed at construction.
 */
package app.flow;

public final class ValueState extends Outcome {
    public final Result value;

    public ValueState(Result result) {
        this.value = result;
    }
}
