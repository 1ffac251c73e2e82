/*
 * A ChatSource variant wrapping a MediaSource, stored in the field named chat.
 */
package model;

public final class MediaChatSource extends ChatSource {
  public final MediaSource chat;

  public MediaChatSource(MediaSource chat) {
    super();
    this.chat = chat;
  }
}
