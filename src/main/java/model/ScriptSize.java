/*
 * A Size variant carrying one ScriptContent, set at construction.
 */
package model;

public final class ScriptSize extends Size {
  public final ScriptContent scriptContent;

  public ScriptSize(ScriptContent scriptContent) {
    super();
    this.scriptContent = scriptContent;
  }
}
