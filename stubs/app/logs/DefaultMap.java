package app.logs;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for the transport library's log response: how long to wait before the next request.
 */
public final class DefaultMap {
    public final long nextRequestMillis;

    public DefaultMap(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    /**
     * Reads {"nextRequestWaitMillis": N}, N given as a number or a string; other names are
     * skipped and a missing value gives 0.
     */
    public static DefaultMap parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long wait = 0;
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    wait = json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong();
                } else {
                    json.skipValue();
                }
            }
            json.endObject();
        } finally {
            json.close();
        }
        return new DefaultMap(wait);
    }
}
