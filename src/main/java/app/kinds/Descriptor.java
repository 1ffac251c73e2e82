/*
 * Exposes a name, nullability, an inline flag, annotations and a ValueChecker kind. It also offers
 * per-index lookups of names, parameter lists, nested descriptors and nullability.
 */
package app.kinds;

import app.proxy.ValueChecker;

import java.util.List;

public interface Descriptor {
    String getName();

    boolean isNullable();

    int indexOfName(String name);

    int getSize();

    String getNameAt(int index);

    List getValueParameters(int index);

    List getAnnotations();

    ValueChecker getKind();

    Descriptor getTypeArgument(int index);

    boolean isNullableAt(int index);

    boolean isInline();
}
