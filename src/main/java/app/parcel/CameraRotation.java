/*
 * Converts display surface rotation constants into degrees and combines a source and destination
 * rotation into the angle an image must be turned. The result is reduced modulo 360, so inputs
 * between 0 and 359 give a result in that same range.
 */
package app.parcel;

public abstract class CameraRotation {
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        // Opposite facing subtracts the destination from the source and adds 360 so the sum stays
        // non-negative, e.g. dest 90 and source 270 give 540 % 360 = 180. Same facing adds them,
        // e.g. 270 + 90 = 360, which becomes 0.
        int rotation = isOppositeFacing ? (sourceRotationDegrees - destRotationDegrees) + 360 : sourceRotationDegrees + destRotationDegrees;
        int result = rotation % 360;
        if (Logger2.isLoggable(2, Logger2.formatTag("CameraOrientationUtil"))) {
            StringBuilder sb = new StringBuilder("getRelativeImageRotation: destRotationDegrees=");
            sb.append(destRotationDegrees);
            sb.append(", sourceRotationDegrees=");
            sb.append(sourceRotationDegrees);
            sb.append(", isOppositeFacing=");
            sb.append(isOppositeFacing);
            sb.append(", result=");
            sb.append(result);
            Logger2.formatTag("CameraOrientationUtil");
        }
        return result;
    }

    /**
     * Maps the constants 0 to 3 onto 0, 90, 180 and 270 degrees. Any other value throws
     * IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        if (rotation == 0) {
            return 0;
        }
        if (rotation == 1) {
            return 90;
        }
        if (rotation != 2) {
            if (rotation != 3) {
                throw new IllegalArgumentException(app.util.AppHelpers.concatLong(rotation, "Unsupported surface rotation: "));
            }
            return 270;
        }
        return 180;
    }
}
