/*
 * An Entry variant keyed by one CharacterItemId, which cannot change after construction.
 */
package model;

public final class CharacterItemEntry extends Entry {
  public final CharacterItemId characterItemId;

  public CharacterItemEntry(CharacterItemId characterItemId) {
    super();
    this.characterItemId = characterItemId;
  }
}
