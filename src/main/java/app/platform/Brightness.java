/*
 * Light and dark brightness values, each matched to an encoded string such as "Brightness.dark".
 */
package app.platform;

import app.util.AppHelpers;

public enum Brightness {
  LIGHT("Brightness.light"),
  DARK("Brightness.dark"),
  ;

  Brightness(String name) {
    encodedName = name;
  }

  /**
   * Requires an exact, case-sensitive match; a null or unknown name throws NoSuchFieldException.
   */
  public static Brightness fromEncodedName(String encodedName) throws NoSuchFieldException {
    for (Brightness value : values()) {
      if (value.encodedName.equals(encodedName)) {
        return value;
      }
    }

    throw new NoSuchFieldException(AppHelpers.concat("No such Brightness: ", encodedName));
  }

  private String encodedName;
}
