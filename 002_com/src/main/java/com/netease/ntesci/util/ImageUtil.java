/*
 * Static image helpers for thumbnails, picture folders and file names, content-URI paths, scaling,
 * remote display through Universal Image Loader, size-limited JPEG copies and PNG saves. Several
 * of them get the content resolver or storage folders from the BaseApplication instance.
 */
package com.netease.ntesci.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import android.widget.ImageView;

import com.netease.ntesci.context.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtil {

    /**
     * Aims for a height of 150 px times scale, with the width kept in the bitmap's aspect ratio,
     * starting at scale 0.5 and JPEG quality 50. For a 400x300 bitmap w is 200, so the first try
     * is 100x75. If that is over 32768 bytes, scale drops by 0.1 and the next try is 80x60.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        if (bitmap != null) {

            float scale = 0.5f;
            byte[] datas = null;
            int w = (int) (150 * ((float) bitmap.getWidth() / (float) bitmap
                    .getHeight()));
            int h = 150;
            while (true) {
                Bitmap thumbBm = Bitmap.createScaledBitmap(bitmap,
                        (int) (w * scale), (int) (h * scale), true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumbBm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                datas = baos.toByteArray();
                try {
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (datas.length > 32 * 1024) {
                    thumbBm.recycle();
                    BitmapFactory.decodeByteArray(datas, 0, datas.length);
                    scale = scale - 0.1f;
                } else {
                    break;
                }
            }
            return datas;
        } else {
            return null;
        }
    }

    /**
     * Uses external storage when it is mounted and the app's files folder otherwise. The path ends
     * with a separator so callers can append a file name, and any missing folders are created.
     */
    public static String getPictureDir() {
        String dir;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            dir = Environment.getExternalStorageDirectory()
                    + File.separator
                    + "ntesci_picture"
                    + File.separator;
        else
            dir = BaseApplication.getInstance().getFilesDir().getPath()
                    + File.separator
                    + "ntesci_picture" + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }

    public static String createImageFileName() {
        Date dt = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        // Names follow IMG_ plus date and time plus .jpg, with one-second resolution, so two calls
        // within the same second give the same name.
        String timeStamp = sdf.format(dt);
        String imageFileName = timeStamp + ".jpg";
        return imageFileName;
    }

    @SuppressWarnings("deprecation")
    public static String getPathFromUri(Uri uri) {
        ContentResolver cr = BaseApplication.getInstance().getContentResolver();
        Cursor c = cr.query(uri, null, null, null, null);
        String uriString = uri.toString();
        String imgPath = null;
        if (c != null) {
            c.moveToFirst();
            // Reads the data column, if present, and assumes the cursor has at least one row.
            int dataIndex = c.getColumnIndex(MediaStore.Images.Media.DATA);
            imgPath = dataIndex >= 0 ? c.getString(dataIndex) : null;
            c.close();
        } else {
            // drop the 7-character scheme prefix of the uri string
            imgPath = uriString.substring(7);
        }
        return imgPath;
    }

    /**
     * Each axis is stretched on its own, so the aspect ratio is not kept; 200x100 to 100x100
     * scales by 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) width / w);
        float scaleHeight = ((float) height / h);
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        return newbmp;
    }

    /** Shows the remote image; defaultRes (0 for none) stands in while loading and on failure. */
    public static void displayImage(ImageView view, String url, int defaultRes) {
        // Memory and disk caching are turned on for every call.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (defaultRes != 0) {
            builder.showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes);
        }
        ImageLoader.getInstance().displayImage(url, view, builder.build());
    }

    /**
     * Writes a JPEG copy of the image at most 1280 px on its longer side and, when maxBytes is
     * above 0, lowers the quality until the copy fits in maxBytes. Returns the copy's path.
     */
    public static String resizeImage(String path, double maxBytes) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // This first pass reads only the size into opts, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        // The sample doubles until the longer side divided by it is at most 1280. A 4000x3000
        // image needs 4, since 4000, 2000 and then 1000 are checked.
        while (Math.max(opts.outWidth, opts.outHeight) / sample > 1280) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        byte[] data;
        int quality = 90;
        // Quality steps down 90, 80 and so on to 10 at most. If even quality 10 is over maxBytes,
        // that last result is still written.
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (maxBytes > 0 && data.length > maxBytes && quality > 0);
        bitmap.recycle();
        File copy = new File(BaseApplication.getInstance().getCacheDir(), "resized_" + System.nanoTime() + ".jpg");
        FileOutputStream fos = new FileOutputStream(copy);
        try {
            fos.write(data);
        } finally {
            fos.close();
        }
        return copy.getPath();
    }

    /** Saves the bitmap as PNG at path; false when it cannot be written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            try {
                // PNG is lossless, so the quality value 100 is ignored. The compress result is
                // returned after the stream closes, and a failure on close also gives false.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
