/*
 * Checks a single value against a range chosen by the kind code given at construction; the value's
 * boxed type must match what that kind expects.
 */
package model;

import validation.Validator;

public final class NumberValidator implements Validator {
  /**
   * Kind code selecting the rule in isValid; any value outside 0 to 28 falls to the default case.
   */
  public final int kind;

  public NumberValidator(int i) {
    super();
    this.kind = i;
  }

  // Depending on kind: a non-negative long, a long in [0, 100) or a double in [0, 1]
  @Override
  public final boolean isValid(Object object) {
    // Kinds 1, 6 and 7 use the 0 to 99 range, kind 26 and every kind outside 0 to 28 use the 0 to
    // 1 double range, and all other kinds only reject negatives; e.g. kind 6 with 100L fails while
    // kind 5 with 100L passes.
    switch (this.kind) {
      case 0:
        // The cast is unchecked: a Double given to a long kind throws ClassCastException, and null
        // throws NullPointerException when unboxed, rather than returning false.
        return ((Long) object).longValue() >= 0;
      case 1:
        long value = ((Long) object).longValue();
        return value >= 0 && value < 100;
      case 2:
        return ((Long) object).longValue() >= 0;
      case 3:
        return ((Long) object).longValue() >= 0;
      case 4:
        return ((Long) object).longValue() >= 0;
      case 5:
        return ((Long) object).longValue() >= 0;
      case 6:
        long value2 = ((Long) object).longValue();
        return value2 >= 0 && value2 < 100;
      case 7:
        long value3 = ((Long) object).longValue();
        return value3 >= 0 && value3 < 100;
      case 8:
        return ((Long) object).longValue() >= 0;
      case 9:
        return ((Long) object).longValue() >= 0;
      case 10:
        return ((Long) object).longValue() >= 0;
      case 11:
        return ((Long) object).longValue() >= 0;
      case 12:
        return ((Long) object).longValue() >= 0;
      case 13:
        return ((Long) object).longValue() >= 0;
      case 14:
        return ((Long) object).longValue() >= 0;
      case 15:
        return ((Long) object).longValue() >= 0;
      case 16:
        return ((Long) object).longValue() >= 0;
      case 17:
        return ((Long) object).longValue() >= 0;
      case 18:
        return ((Long) object).longValue() >= 0;
      case 19:
        return ((Long) object).longValue() >= 0;
      case 20:
        return ((Long) object).longValue() >= 0;
      case 21:
        return ((Long) object).longValue() >= 0;
      case 22:
        return ((Long) object).longValue() >= 0;
      case 23:
        return ((Long) object).longValue() >= 0;
      case 24:
        return ((Long) object).longValue() >= 0;
      case 25:
        return ((Long) object).longValue() >= 0;
      case 26:
        double value4 = ((Double) object).doubleValue();
        // NaN fails both comparisons, so it is rejected; 1.0 passes because the upper bound is
        // inclusive.
        return value4 >= 0 && value4 <= 1;
      case 27:
        return ((Long) object).longValue() >= 0;
      case 28:
        return ((Long) object).longValue() >= 0;
      default:
        double value5 = ((Double) object).doubleValue();
        return value5 >= 0 && value5 <= 1;
    }
  }
}
