package callbacks;

/**
 * A listener that is handed one value (the edited text of a ListenerEditText).
 */
public interface DefaultProvider {
    void invoke(Object value);
}
