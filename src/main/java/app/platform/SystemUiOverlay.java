/*
 * Top and bottom system UI overlays, each matched to an encoded string such as
 * "SystemUiOverlay.top".
 */
package app.platform;

import app.util.AppHelpers;

public enum SystemUiOverlay {
  TOP_OVERLAYS("SystemUiOverlay.top"),
  BOTTOM_OVERLAYS("SystemUiOverlay.bottom"),
  ;

  private String encodedName;

  private SystemUiOverlay(String name) {
    encodedName = name;
  }

  /**
   * Matches only an exact encoded string; anything else, including null, throws
   * NoSuchFieldException.
   */
  public static SystemUiOverlay fromEncodedName(String encodedName) throws NoSuchFieldException {
    for (SystemUiOverlay value : values()) {
      if (value.encodedName.equals(encodedName)) {
        return value;
      }
    }

    throw new NoSuchFieldException(AppHelpers.concat("No such SystemUiOverlay: ", encodedName));
  }
}
