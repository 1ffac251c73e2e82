/*
 * A ChatSource variant that wraps one ChatRef in a final field.
 */
package model;

public final class ChatRefSource extends ChatSource {
  public final ChatRef chat;

  public ChatRefSource(ChatRef chat) {
    super();
    this.chat = chat;
  }
}
