package billing.core;

/** Switch lookup table indexed by {@link ValueType} ordinal. */
public abstract class NsSwitchMapHolder {
  public static final int[] $SwitchMap$billing$core$ValueType;

  static {
    int[] map = new int[ValueType.values().length];
    try {
      // Ordinal 1 maps to case 1; all others keep 0.
      map[1] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$billing$core$ValueType = map;
  }
}
