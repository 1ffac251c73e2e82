// Stand-in for the data-model library's value validator that model/NumberValidator implements.
package validation;

public interface Validator {
    boolean isValid(Object value);
}
