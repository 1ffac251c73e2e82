// Stand-in for the generated kotlinx.serialization serializer of the layout library's pre-creation
// model.
package app.model;

public final class PreCreationModelSerializer implements h8.a_2 {
    public static final PreCreationModelSerializer INSTANCE = new PreCreationModelSerializer();
}
