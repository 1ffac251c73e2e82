/*
 * Companion whose serializer() always returns the LabelModelSerializer singleton.
 */
package app.model;

public final class LabelModelCompanion {
    
    public final h8.a_2 serializer() {
        return LabelModelSerializer.INSTANCE;
    }
}
