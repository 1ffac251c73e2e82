/*
 * Immutable name and value pair. Equality and hashing cover both fields, and toString prints the
 * value through ColorFormatter.
 */
package app.color;

import app.colorformat.ColorFormatter;
import views.ViewFinder;

public final class ColorStoredValue extends ViewFinder {
    public final String name;
    public final int value;

    public ColorStoredValue(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStoredValue)) {
            return false;
        }
        ColorStoredValue colorValue = (ColorStoredValue) obj;
        // name must be non-null, because equals and hashCode both dereference it.
        if (!this.name.equals(colorValue.name)) {
            return false;
        }
        return this.value == colorValue.value;
    }

    @Override
    public final int hashCode() {
        // The hash is name.hashCode() * 31 plus the value, so a name that hashes to 2 with value 5
        // gives 67.
        return Integer.hashCode(this.value) + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ColorStoredValue(name=" + this.name + ", value=" + ColorFormatter.format(this.value) + ")";
    }
}
