/*
 * A Binding variant tied to one BindingElementId, fixed at construction.
 */
package model;

public final class ElementBinding extends Binding {
  public final BindingElementId elementId;

  public ElementBinding(BindingElementId elementId) {
    super();
    this.elementId = elementId;
  }
}
