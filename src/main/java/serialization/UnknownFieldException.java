/*
 * Serialization error for an unrecognised field; the int constructor builds its message from the
 * field index through StringFormatter.concat.
 */
package serialization;

import app.text.StringFormatter;
import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int i) {
        super(StringFormatter.concat(i, "An unknown field for index "));
    }

    public UnknownFieldException(String str) {
        super(str);
    }
}
