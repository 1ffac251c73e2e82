/*
 * Companion whose serializer() always returns the PreCreationModelSerializer singleton.
 */
package app.model;

public final class PreCreationModelCompanion {
    
    public final h8.a_2 serializer() {
        return PreCreationModelSerializer.INSTANCE;
    }
}
