package app.flow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.datastore.core.CorruptionException;

/**
 * readFrom throws DataStore's CorruptionException when the stored bytes cannot be read.
 */
public interface Serializer {
    Object getDefaultValue();

    Object readFrom(InputStream inputStream, C7.d_2 continuation) throws CorruptionException;

    Object writeTo(Object obj, OutputStream outputStream, C7.d_2 continuation) throws IOException;
}
