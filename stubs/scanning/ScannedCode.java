// Stand-in for ML Kit barcode-scanning internals (renamed by the shrinker), which no registry serves under these names: the members app/presence/ProxyDelegate uses.
package scanning;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.EmailValue;
import barcode.GeoValue;
import barcode.LicenseValue;
import barcode.PhoneValue;
import barcode.WifiValue;

import manifest.StringPair;

import records.StructuredValue;

import shared.PairValue;

public interface ScannedCode {
    int getFormat();

    int getValueType();

    String getRawValue();

    byte[] getRawBytes();

    String getSourceId();

    Point[] getCornerPoints();

    Rect getBoundingBox();

    EmailValue getRegion();

    WifiValue getDimensions();

    GeoValue getRange();

    PairValue getSms();

    PhoneValue getLocation();

    StringPair getUrl();

    LicenseValue getDriverLicense();

    StructuredValue getDetails();

    StructuredValue getFullDetails();
}
