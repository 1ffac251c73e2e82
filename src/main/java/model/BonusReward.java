/*
 * A Reward variant carrying one BonusType, assigned once in the constructor.
 */
package model;

public final class BonusReward extends Reward {
  public final BonusType bonusType;

  public BonusReward(BonusType bonusType) {
    super();
    this.bonusType = bonusType;
  }
}
