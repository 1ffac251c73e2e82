package app.flow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.datastore.core.CorruptionException;
import kotlin.coroutines.Continuation;

/**
 * readFrom throws DataStore's CorruptionException when the stored bytes cannot be read.
 */
public interface Serializer {
    Object getDefaultValue();

    Object readFrom(InputStream inputStream, Continuation continuation) throws CorruptionException;

    Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException;
}
