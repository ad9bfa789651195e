package com.huawei.hiresearch.common.utli;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.huawei.hiresearch.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.SneakyThrows;

public class BitmapUtil {
    /**
     * The tag is taken from FileUtils, so log lines from this class appear under that name.
     */
    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * sigleton
     */
    private static volatile BitmapUtil mBitmapUtil;

    public BitmapUtil(Context context) {
    }

    /**
     * Repeatedly downsamples the picture until its PNG-encoded size is no larger than the size you want.
     * @param image   indicates a bitmap graph object.
     * @param maxSize indicates the largest compression size, in the unit of KB.
     * @return The image after compression is returned.
     */

    public static Bitmap comp(Bitmap image, int maxSize) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Size is measured on lossless PNG output at quality 100, so it reflects pixel content
        // rather than the source format.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // This bounds-only decode fills only the option fields; its result is unused.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;

        int size = baos.toByteArray().length;
        int maxByte = maxSize * 1024;
        Bitmap bitmap = image;
        // The size of this picture has exceeded the maximum you defined (KB)
        if (size > maxByte) {
            // Integer division runs first: 300 KB over a 100 KB limit gives sqrt(3) rather than
            // sqrt(3.0); either way the floor of 2 applies.
            double ratio = Math.sqrt(size / maxByte);
            if (ratio < 2) {
                /*
                 * A ratio below 2 gives a sample size of 1, so the size would still exceed the maximum value set
                 * and the next pass would compute the same ratio again; at least 2 is used instead
                 */
                ratio = 2;
            }
            // inSampleSize n shrinks each side by n, so the byte count drops by about n squared.
            newOpts.inSampleSize = new Double(ratio).intValue();
            bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, newOpts);
            // Recurses until the PNG size fits; each pass halves each side at least, so it ends.
            bitmap = comp(bitmap, maxSize);
        }
        return bitmap;
    }

    /**
     * Downsamples the picture at filePath into targetFile when both sides exceed 300 px,
     * otherwise copies the picture to targetFile unchanged.
     *
     * @param filePath   Path of the source picture
     * @param targetFile Target picture file
     * @return targetFile when downsampled, else the source file
     */
    @SneakyThrows
    public static File compress(String filePath, File targetFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > 300 && outWidth > 300) {
            // Rounds the smaller side ratio: 1000x700 gives min(3.33, 2.33) + 0.5 = 2.83, so
            // sample size 2.
            int sampleSize = (int) (Math.min(outHeight / 300.0F, outWidth / 300.0F) + 0.5F);
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
            FileOutputStream out = null;
            BufferedOutputStream bos = null;
            try {
                out = new FileOutputStream(targetFile);
                bos = new BufferedOutputStream(out);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                // write(int) emits one byte (the low 8 bits of the product) after the JPEG data.
                bos.write(bitmap.getRowBytes() * bitmap.getHeight());
                bos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        Logger.d(TAG, "compress", "close bos error:" + e.getMessage());
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger.d(TAG, "compress", "close out error:" + e.getMessage());
                    }
                }
            }
            return targetFile;
        }
        File file = new File(filePath);
        FileUtils.copyFile(file, targetFile);
        // When no downsampling happens, the source file is returned, not the copy.
        return file;
    }

    /**
     * Scales the bitmap proportionally so that its width becomes newWidth.
     *
     * @param bitmap   the picture to scale
     * @param newWidth the target width
     * @return Bitmap
     */
    public Bitmap getNewBitmap(Bitmap bitmap, int newWidth) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Height uses the same factor, keeping the aspect ratio: width 400 to 200 scales both
        // sides by 0.5.
        float scaleWidth = (float) newWidth / (float) width;
        matrix.postScale(scaleWidth, scaleWidth);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public Bitmap getBitmap(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("base64")){
            // The substring starts at the comma itself, so the comma is part of the text passed
            // on; with no comma indexOf is -1 and substring throws.
            return Base64Utils.base64ToBitmap(url.substring(url.indexOf(",")));
        }

        try {
            URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)url1.openConnection();
            // Only the connect timeout is set; reading the body has no timeout.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            int msg = connection.getResponseCode();
            // Any status other than 200, including redirects, yields null.
            if (msg == 200) {
                InputStream is = connection.getInputStream();
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Double-checked locking on a volatile field; the context of the first call is the one that is
     * used, and later contexts are ignored.
     */
    public static BitmapUtil getInstance(Context context){
        if (mBitmapUtil == null) {
            synchronized (BitmapUtil.class){
                if (mBitmapUtil == null) {
                    mBitmapUtil = new BitmapUtil(context);
                } else {
                    Logger.d(TAG, "getInstance", "mBitmapUtil is not null");
                }
            }
        } else {
            Logger.d(TAG, "getInstance", "mBitmapUtil is not null");
        }
        return mBitmapUtil;
    }

    /**
     * Saving to the Gallery
     *
     * @param context   Activity context
     * @param bitmap    To saved Bitmap object
     * @param appDir    Saving path
     * @return void
     */
    public void saveImageToGallery(Context context, Bitmap bitmap, String appDir) {
        if ((context == null) || (bitmap == null) || (appDir == null)) {
            return;
        }
        // getExternalFilesDir may return null when external storage is unavailable.
        File file = context.getExternalFilesDir(appDir);

        if (!file.exists()) {
            file.mkdir();
        }
        save(context, bitmap, file);
    }

    private void save(Context context, Bitmap bitmap, File appDir) {
        // The name ends in .jpg while the data below is written as PNG.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException ioException) {
            // The gallery insert below is attempted even if writing the file failed
        }

        String imagePath = null;

        try {
            imagePath = file.getCanonicalPath();
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, fileName, null);

            // Last broadcast photo
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + imagePath));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.e(TAG,"save", "get image path error.");
        }
    }

    public static Bitmap decodeBitmapFromFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Always halves each side, whatever the source size; the bounds-only decode before it does
        // not change this.
        options.inSampleSize = 2;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable with no bitmap falls through and is drawn like any other drawable.
            if (((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        // Take the drawable inherent size as the picture size
        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a plain color, get a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            // Anything not fully opaque needs ARGB_8888 to keep alpha; opaque content fits in
            // 16-bit RGB_565.
            bitmap = Bitmap.createBitmap(1, 1, drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
