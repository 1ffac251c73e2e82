package billing.core;

/** Switch lookup table indexed by {@link ValueType} ordinal. */
public abstract class NsSwitchMap {
  public static final int[] $SwitchMap$billing$core$ValueType;

  static {
    int[] map = new int[ValueType.values().length];
    try {
      // Only ordinal 1 maps to case 1; every other ordinal stays 0.
      map[1] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$billing$core$ValueType = map;
  }
}
