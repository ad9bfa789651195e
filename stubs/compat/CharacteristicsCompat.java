// Stand-in for CameraX's camera characteristics wrapper (not on Maven Central).
package compat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsCompat {

    public final CameraCharacteristics characteristics;

    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
