package billing.core;

/** An argument of a function: its value type and whether it is variadic. */
public final class FunctionArgument {

  /** The value type of the argument. */
  public final ValueType type;

  /** Whether the argument is variadic. */
  public final boolean isVariadic;

  /** Creates a non-variadic argument of the given type. */
  public FunctionArgument(
      ValueType type) {
    this.type = type;
    this.isVariadic = false;
  }

  /** Creates an argument with the given type and variadic flag. */
  public FunctionArgument(
      ValueType type,
      boolean isVariadic) {
    this.type = type;
    this.isVariadic = isVariadic;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FunctionArgument)) {
      return false;
    }
    FunctionArgument other = (FunctionArgument) o;
    // Types are compared by identity, which is enough for enum constants.
    return type == other.type && isVariadic == other.isVariadic;
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException on a null type, though equals accepts one; the variadic flag
    // adds 0 or 1 to 31 times the type's hash.
    return type.hashCode() * 31 + (isVariadic ? 1 : 0);
  }

  @Override
  public String toString() {
    return "FunctionArgument(type=" + type + ", isVariadic=" + isVariadic + ")";
  }
}
