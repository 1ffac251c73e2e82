/*
 * A RuntimeSource variant identified by one RuntimeId, held in a final field.
 */
package model;

public final class RuntimeIdSource extends RuntimeSource {
  public final RuntimeId runtimeId;

  public RuntimeIdSource(RuntimeId runtimeId) {
    super();
    this.runtimeId = runtimeId;
  }
}
