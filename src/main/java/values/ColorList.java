package values;

/**
 * The colours read from data.
 */
public interface ColorList {
}
