package app.parcel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ExifBitmapRotator {
    /**
     * Decodes only the first imageDataLength bytes, but the EXIF reader is given the whole array.
     */
    public static Bitmap decodeOrientedBitmap(int imageDataLength, byte[] imageData) throws IOException {
        int exifRotation;
        ExifInterface exifReader;
        Bitmap sourceBitmia = BitmapFactory.decodeByteArray(imageData, 0, imageDataLength, null);
        // A decode failure throws before any EXIF parsing.
        if (sourceBitmia == null) {
            throw new IllegalStateException("Could not decode image data");
        }
        InputStream stream = new ByteArrayInputStream(imageData);
        try {
            exifReader = new ExifInterface(stream);
            stream.close();
        } catch (Throwable th) {
            // The stream is closed on both paths, and the original error is rethrown.
            stream.close();
            throw th;
        }
        // Orientations are paired onto three rotations and no flip is applied; values not listed,
        // including 1, leave the bitmap as decoded.
        switch (exifReader.getAttributeInt("Orientation", 1)) {
            case 3:
            case 4:
                exifRotation = 180;
                break;
            case 5:
            case 8:
                exifRotation = 270;
                break;
            case 6:
            case 7:
                exifRotation = 90;
                break;
            default:
                exifRotation = 0;
                break;
        }
        if (exifRotation == 0) {
            // The decoded instance itself is returned, not a copy.
            return sourceBitmia;
        }
        Matrix rotationMatrix = new Matrix();
        rotationMatrix.postRotate((float) exifRotation);
        return Bitmap.createBitmap(sourceBitmia, 0, 0, sourceBitmia.getWidth(), sourceBitmia.getHeight(), rotationMatrix, false);
    }
}
