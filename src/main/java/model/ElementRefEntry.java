/*
 * An Entry variant holding an ElementRef in its final elementId field.
 */
package model;

public final class ElementRefEntry extends Entry {
  public final ElementRef elementId;

  public ElementRefEntry(ElementRef elementId) {
    super();
    this.elementId = elementId;
  }
}
