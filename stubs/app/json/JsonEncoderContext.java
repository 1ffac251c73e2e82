package app.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Map;

import app.encoders.EncodingException;

/**
 * Stand-in for the encoders library's JSON writer: writes maps, lists, arrays and plain values,
 * and hands any other value to the encoder registered for its class (or the fallback).
 */
public final class JsonEncoderContext {
    /**
     * Writes one value of the class it is registered for.
     */
    public interface Encoder {
        void encode(Object value, JsonEncoderContext context) throws IOException;
    }

    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof Map) {
            writer.beginObject();
            for (Object o : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                // Any key is turned into its string here, unlike the encoders library, which
                // accepts only String map keys and throws EncodingException for any other key.
                writer.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            writer.endObject();
        } else if (value instanceof Iterable) {
            writer.beginArray();
            for (Object item : (Iterable) value) {
                add(item);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            // A byte[] is written here as an array of numbers, unlike the encoders library, which
            // writes it as one Base64 string.
            writer.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            writer.endArray();
        } else {
            Object encoder = objectEncoders != null ? objectEncoders.get(value.getClass()) : null;
            if (encoder == null && valueEncoders != null) {
                encoder = valueEncoders.get(value.getClass());
            }
            if (encoder == null) {
                encoder = fallbackEncoder;
            }
            if (!(encoder instanceof Encoder)) {
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            ((Encoder) encoder).encode(value, this);
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
