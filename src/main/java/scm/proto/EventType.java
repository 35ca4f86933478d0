package scm.proto;

import com.google.protobuf.Internal;

/**
 * Kinds of ad event, with wire values 1 to 5.
 */
public enum EventType implements Internal.EnumLite {
  /**
   * The numbers are the wire values; changing one changes what is sent and read.
   */
  CLICK(1),
  INSTALL(2),
  UNINSTALL(3),
  FINAL_CHECK(4),
  INVALID_URL(5);

  private final int value;

  private EventType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * Returns the constant with the given wire value, or null if there is none.
   */
  public static EventType valueOf(int value) {
    // Linear scan over the constants; 0 or any other unmatched value gives null, so callers must
    // check.
    for (EventType type : values()) {
      if (type.value == value) {
        return type;
      }
    }
    return null;
  }
}
