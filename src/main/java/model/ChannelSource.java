/*
 * A ChatSource variant holding an EmptyMap as its channel info, in a final field.
 */
package model;

public final class ChannelSource extends ChatSource {
  public final EmptyMap channelInfo;

  public ChannelSource(EmptyMap channelInfo) {
    super();
    this.channelInfo = channelInfo;
  }
}
