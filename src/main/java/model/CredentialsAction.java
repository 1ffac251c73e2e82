/*
 * An ActionKind variant carrying one Credentials object in a final field.
 */
package model;

public final class CredentialsAction extends ActionKind {
  public final Credentials credentials;

  public CredentialsAction(Credentials credentials) {
    super();
    this.credentials = credentials;
  }
}
