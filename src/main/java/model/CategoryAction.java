/*
 * An ActionKind variant that targets one CategoryId, fixed at construction.
 */
package model;

public final class CategoryAction extends ActionKind {
  public final CategoryId categoryId;

  public CategoryAction(CategoryId categoryId) {
    super();
    this.categoryId = categoryId;
  }
}
