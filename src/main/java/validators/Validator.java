package validators;

import java.util.List;

/**
 * Tells whether a list read from data is acceptable.
 */
public interface Validator {
    boolean isValid(List<?> list);
}
