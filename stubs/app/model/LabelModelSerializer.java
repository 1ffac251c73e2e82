// Stand-in for the generated kotlinx.serialization serializer of the layout library's label model.
package app.model;

public final class LabelModelSerializer implements h8.a_2 {
    public static final LabelModelSerializer INSTANCE = new LabelModelSerializer();
}
