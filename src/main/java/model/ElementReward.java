/*
 * A Reward variant naming one RewardElementId, set once in the constructor.
 */
package model;

public final class ElementReward extends Reward {
  public final RewardElementId elementId;

  public ElementReward(RewardElementId elementId) {
    super();
    this.elementId = elementId;
  }
}
