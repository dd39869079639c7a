/*
 * Decodes an image file into a Bitmap whose sides are each at most 1000 pixels, using power-of-two
 * downsampling. It also holds process-wide static state that other classes read and write
 * directly; MediaImageScanner reads selectedPaths to mark chosen images.
 */
package com.netease.ntesci.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BitmapLoader {
	public static int counter = 0;
	public static List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public static List<String> selectedPaths = new ArrayList<String>();
	public static boolean enabled = true;

	public static Bitmap decodeLimitedBitmap(String imagePath) {
		Bitmap result = null;
		if (imagePath != null) {
			try {
				BufferedInputStream bis = new BufferedInputStream(
						new FileInputStream((imagePath)));

				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(bis, null, o);
				bis.close();

				int thumbScale = 0;
				final int REQUIRED_SIZE = 1000;
				// Finds the smallest shift that brings both sides to 1000 or less; e.g. 4000x3000
				// needs shift 2 (1000x750), so inSampleSize becomes 4.
				while (true) {
					if (o.outWidth >> thumbScale <= REQUIRED_SIZE
							&& o.outHeight >> thumbScale <= REQUIRED_SIZE)
						break;
					thumbScale++;
				}
				// The bounds-only pass consumed the stream, so the file is opened again for the
				// real decode.
				bis = new BufferedInputStream(new FileInputStream(
						new File(imagePath)));

				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = (int) Math.pow(2.0d, thumbScale);
				options.inJustDecodeBounds = false;
				result = BitmapFactory.decodeStream(bis, null, options);
				bis.close();

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		// Stays null when the path is null or the file cannot be opened or read.
		return result;
	}
}
