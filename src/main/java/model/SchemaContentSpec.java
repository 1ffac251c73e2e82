/*
 * A ContentSpec variant holding a Schemas value, fixed at construction.
 */
package model;

public final class SchemaContentSpec extends ContentSpec {
  public final Schemas schemas;

  public SchemaContentSpec(Schemas schemas) {
    super();
    this.schemas = schemas;
  }
}
