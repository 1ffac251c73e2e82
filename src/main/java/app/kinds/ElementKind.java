/*
 * Declares nine shared ElementKind constants, each built on ValueChecker with the same argument.
 */
package app.kinds;

public final class ElementKind extends BaseElementKind {
    /**
     * Every constant passes 24, so the constructor argument gives no way to tell them apart. They
     * differ only as separate instances.
     */
    public static final ElementKind ELEMENT_ONE = new ElementKind(24);
    public static final ElementKind ELEMENT_TWO = new ElementKind(24);
    public static final ElementKind ELEMENT_THREE = new ElementKind(24);
    public static final ElementKind ELEMENT_FOUR = new ElementKind(24);
    public static final ElementKind ELEMENT_FIVE = new ElementKind(24);
    public static final ElementKind ELEMENT_SIX = new ElementKind(24);
    public static final ElementKind ELEMENT_SEVEN = new ElementKind(24);
    public static final ElementKind ELEMENT_EIGHT = new ElementKind(24);
    public static final ElementKind ELEMENT_NINE = new ElementKind(24);

    public ElementKind(int i) {
        super(i);
    }
}
