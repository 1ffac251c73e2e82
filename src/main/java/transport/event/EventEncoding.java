/*
 * Value type that names an event encoding. Equality and hashing rest only on the non-null name,
 * and toString renders it as Encoding{name="..."}.
 */
package transport.event;

import app.text.AppendUtils;

public final class EventEncoding {
    public final String name;

    public EventEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventEncoding)) {
            return false;
        }
        return this.name.equals(((EventEncoding) o).name);
    }

    @Override
    public final int hashCode() {
        // XORs the name's hash with 1000003, so equal names always give equal hashes, as equals
        // requires.
        return (((int) 1000003) ^ this.name.hashCode());
    }

    @Override
    public final String toString() {
        return AppendUtils.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }

}
