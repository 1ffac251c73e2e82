// Stand-in for kotlin.Lazy, as the copied lazy classes name it.
package app.lazy;

public interface LazyValue {
    Object getValue();
}
