package app.core;

import java.io.ObjectStreamException;
import java.math.BigDecimal;

/**
 * A Number implementation with a string inside
 *
 */
public final class DecimalNumber extends Number {

  /**
   * The numeric text is stored unparsed. Each accessor parses it on every call and throws
   * NumberFormatException on text that is not a number.
   */
  public final String value;

  public DecimalNumber(String number) {
    this.value = number;
  }

  /**
   * Serialized as a BigDecimal, so it reads back as a BigDecimal and not as this class.
   */
  private Object writeReplace() throws ObjectStreamException {
    return new BigDecimal(value);
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj instanceof DecimalNumber) {
      DecimalNumber other = (DecimalNumber) obj;
      // Equality compares the text, so "1.0" and "1" are not equal.
      return value == other.value || value.equals(other.value);
    }

    return false;
  }

  @Override
  public float floatValue() {
    return Float.parseFloat(value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public int intValue() {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e1) {
      try {
        // Values that are too big for an int are narrowed from long and keep the low 32 bits. For
        // example 4294967297 becomes 1.
        return (int) Long.parseLong(value);
      } catch (NumberFormatException e2) {
        // Decimal text such as "2.7" falls through to BigDecimal, which truncates it to 2.
        return new BigDecimal(value).intValue();
      }
    }
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return new BigDecimal(value).longValue();
    }
  }

  @Override
  public String toString() {
    return value;
  }
}
