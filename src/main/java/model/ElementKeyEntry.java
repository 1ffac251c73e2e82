/*
 * An Entry variant holding an ElementKey in its final elementId field.
 */
package model;

public final class ElementKeyEntry extends Entry {
  public final ElementKey elementId;

  public ElementKeyEntry(ElementKey elementId) {
    super();
    this.elementId = elementId;
  }
}
