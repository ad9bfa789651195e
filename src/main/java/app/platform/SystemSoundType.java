/*
 * System sound kinds, each matched to an encoded string such as "SystemSoundType.click".
 */
package app.platform;

import app.util.AppHelpers;

public enum SystemSoundType {
  CLICK("SystemSoundType.click"),
  TICK("SystemSoundType.tick"),
  ALERT("SystemSoundType.alert"),
  ;

  private final String encodedName;

  private SystemSoundType(String name) {
    encodedName = name;
  }

  /**
   * Matches the whole string exactly; a null or unknown name throws NoSuchFieldException naming
   * the value.
   */
  public static SystemSoundType fromEncodedName(String encodedName) throws NoSuchFieldException {
    for (SystemSoundType value : values()) {
      if (value.encodedName.equals(encodedName)) {
        return value;
      }
    }

    throw new NoSuchFieldException(AppHelpers.concat("No such SoundType: ", encodedName));
  }
}
