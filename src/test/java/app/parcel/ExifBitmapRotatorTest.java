/*
 * Writes a 40x20 JPEG to a temporary file, optionally stamps an EXIF orientation tag on it with
 * ExifInterface, and hands the bytes to ExifBitmapRotator.decodeOrientedBitmap. Orientation 6 must
 * swap width and height, while an untagged image keeps its size.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A JPEG is decoded upright: turned by the angle its EXIF orientation names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExifBitmapRotatorTest {
    /**
     * Gives each test fresh files, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The output stream is closed by try-with-resources before ExifInterface edits the file, so
     * the tag goes into a complete JPEG, and the bytes returned include it.
     */
    private byte[] jpeg(String orientation) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void turnsImageByItsExifOrientation() throws Exception {
        // EXIF orientation 6 means a 90-degree clockwise turn, so the 40x20 image decodes as
        // 20x40.
        byte[] turned = jpeg("6");
        // The first argument is the byte count, here the whole array.
        Bitmap upright = ExifBitmapRotator.decodeOrientedBitmap(turned.length, turned);
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());

        byte[] plain = jpeg(null);
        Bitmap same = ExifBitmapRotator.decodeOrientedBitmap(plain.length, plain);
        assertEquals(40, same.getWidth());
        assertEquals(20, same.getHeight());
    }
}
