/*
 * A ChatSource variant identified by one ConversationId, which is final once constructed.
 */
package model;

public final class ConversationSource extends ChatSource {
  public final ConversationId conversationId;

  public ConversationSource(ConversationId conversationId) {
    super();
    this.conversationId = conversationId;
  }
}
