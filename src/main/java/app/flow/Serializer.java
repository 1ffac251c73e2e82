package app.flow;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * readFrom is declared to throw MediaSource, so MediaSource must be a Throwable.
 */
public interface Serializer {
    Object getDefaultValue();

    Object readFrom(InputStream inputStream, C7.d_2 continuation) throws MediaSource;

    Object writeTo(Object obj, OutputStream outputStream, C7.d_2 continuation) throws IOException;
}
