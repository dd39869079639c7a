/*
 * Draws a 640-pixel-wide share image for a violation record. A header drawable sits on top and a
 * footer drawable at the bottom, with an optional photo just above the footer. Between them is a
 * white card with location, reason, points and fine rows. One estimate from estimateLines sets
 * both the image and card heights in createShareImage and places the rows in drawViolationText, so
 * the card fills its slot without scaling. The caller owns the returned bitmap.
 */
package com.netease.ntesci.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.common.network.HashUtil;
import com.netease.ntesci.R;
import com.netease.ntesci.model.Violation;

public class ViolationImageRenderer {
	
	public static Bitmap createShareImage(Context context, Violation violation, Bitmap sharePhoto) {
		final int BITMAP_WIDTH = 640;
		
		// pixel height of share photo
		final int PIC_HEIGHT = (sharePhoto == null) ? 0 : 400;
		// base pixel height of the violation text bitmap
		final int BITMAP_VIOLATION_CONTENT_HEIGHT = 296;

		final int BITMAP_VIOLATION_HEADER_HEIGHT = 280;
		final int BITMAP_VIOLATION_FOOTER_HEIGHT = 100;
		// line height in violation content
		final int LINE_HEIGHT = 60;

		// Each non-empty field counts at least 1 and an empty or null one counts 0. With two
		// 10-character fields, multiplier is 2.0, so the height is 60 * -1 + 736 = 676 without a
		// photo, or 1076 with one.
		float multiplier = estimateLines(violation.getLocation()) + estimateLines(violation.getReason());
		
		// LogHelper.logError has an empty body, so this line writes nothing.
		LogHelper.logError("shareUtil", "lines=" + multiplier);
		
		// three text lines without photo give 1136 - 400 pixels
		final int BITMAP_HEIGHT = (int)(LINE_HEIGHT * (multiplier - 3) + 1136 - 400 + PIC_HEIGHT);
		
		// toBitmap returns null for any drawable that is neither a BitmapDrawable nor a
		// NinePatchDrawable, so both resources must be one of those two types.
		Drawable headerDrawable = context.getResources().getDrawable(R.drawable.share_small_header);
		Drawable footerDrawable = context.getResources().getDrawable(R.drawable.share_small_footer);
		Bitmap headerImage = toBitmap(headerDrawable);
		Bitmap footerImage = toBitmap(footerDrawable);
		
		// draw violation text in bitmap
		Bitmap violationWordsBmp = Bitmap.createBitmap(BITMAP_WIDTH, (int)(BITMAP_VIOLATION_CONTENT_HEIGHT + LINE_HEIGHT * (multiplier - 2)), Config.ARGB_8888);
		
		// main image composed that may contain image and words
		Bitmap lbmp = Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT, Config.ARGB_8888);
		
		Canvas bitmapCanvas = new Canvas(lbmp);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		
		// From top to bottom, the slots are the header (0 to 280), the card, the photo, and the
		// footer in the last 100 pixels. The card slot is H - 380 - PIC_HEIGHT = 296 + 60 *
		// (multiplier - 2) tall, the same as violationWordsBmp; with multiplier 2 and no photo it
		// spans 280 to 576.
		RectF photoRect = new RectF(0, BITMAP_HEIGHT - BITMAP_VIOLATION_FOOTER_HEIGHT - PIC_HEIGHT, BITMAP_WIDTH, BITMAP_HEIGHT - BITMAP_VIOLATION_FOOTER_HEIGHT);
		RectF headerRect = new RectF(0,0,BITMAP_WIDTH, BITMAP_VIOLATION_HEADER_HEIGHT);
		RectF wordsRect = new RectF(0,BITMAP_VIOLATION_HEADER_HEIGHT,BITMAP_WIDTH, BITMAP_HEIGHT - BITMAP_VIOLATION_FOOTER_HEIGHT - PIC_HEIGHT);
		RectF footerRect = new RectF(0,BITMAP_HEIGHT - BITMAP_VIOLATION_FOOTER_HEIGHT,BITMAP_WIDTH, BITMAP_HEIGHT);
		
		// drawBitmap with a null source rectangle scales the whole header or footer image into its
		// rectangle.
		bitmapCanvas.drawBitmap(headerImage, null, headerRect, paint);
		bitmapCanvas.drawBitmap(footerImage, null, footerRect, paint);

		// drawViolationCard returns violationWordsBmp itself, so recycling that bitmap below also
		// frees bm, after its pixels have been copied onto lbmp.
		Bitmap bm = drawViolationCard(context, violationWordsBmp, violation);
		bitmapCanvas.drawBitmap(bm, null, wordsRect, paint);
		if (sharePhoto != null)
			bitmapCanvas.drawBitmap(sharePhoto, null, photoRect, paint);
		
		// Only the bitmaps that toBitmap drew for a NinePatchDrawable are recycled here.
		if (!(headerDrawable instanceof BitmapDrawable))
			headerImage.recycle();
		if (!(footerDrawable instanceof BitmapDrawable))
			footerImage.recycle();
		violationWordsBmp.recycle();
		
		return lbmp;
	}
	
	public static Bitmap toBitmap(Drawable drawable) {
		Bitmap bitmapResult = null;
		
		if(drawable instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable)drawable;
			// This is the drawable's own bitmap, so createShareImage does not recycle it.
			bitmapResult = bd.getBitmap();
		} else if(drawable instanceof NinePatchDrawable) {
			// The bitmap takes the drawable's intrinsic size, and RGB_565 is chosen only when the
			// drawable reports OPAQUE, since no alpha needs keeping.
			bitmapResult = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888 : Config.RGB_565);
			Canvas canvas = new Canvas(bitmapResult);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
		
		return bitmapResult;
	}
	
	// below are methods to draw violation text
	
	public static Bitmap drawViolationCard(Context context, Bitmap bmp, Violation violation) {
		Canvas canvas = new Canvas(bmp);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);

		// Fills the whole card white; drawViolationText then draws on the same bitmap and returns
		// it.
		canvas.drawColor(Color.WHITE);

		return drawViolationText(context, bmp, violation);
	}
	
	private static float estimateLines(String text) {
		final int ASSUME_FONT_SIZE = 31;
		final int TEXT_WIDTH_PX = 421;
		
		if (text == null || HashUtil.isEmpty(text)) {
			return 0f;
		}
		
		// 31 * length / 421 is integer division before the 0.8 scale, so results step by 0.8: 10
		// characters give 1.0, 20 give 1.8 and 30 give 2.6.
		return (float)(ASSUME_FONT_SIZE * text.length() / TEXT_WIDTH_PX * 0.8 + 1);
	}
	
	private static Bitmap drawViolationText(Context context, Bitmap bmp, Violation violation) {
		Canvas canvas = new Canvas(bmp);
		
		TextPaint paint = new TextPaint();
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setAntiAlias(true);

		final int MARGIN_SIZE = 32;
		
		final float FONT_SIZE = 31f;

		// start height pixel
		final int START_HEIGHT_PX = 30;

		// text width pixel
		final int TEXT_LEFT_MARGIN = 155;
		final int TEXT_WIDTH_PX = 434;
		
		final int LINE_HEIGHT_PX = 60;

		final int TITLE_START_X = MARGIN_SIZE;
		// Titles start at x 32 and values at x 187. Only the location title wraps at the 155-pixel
		// gap; the other titles wrap at 434.
		final int CONTENT_START_X = MARGIN_SIZE + TEXT_LEFT_MARGIN;
		
		int startHeight = START_HEIGHT_PX;

		float multiplier;

		paint.setTextSize(FONT_SIZE);
		
		// draw content
		if (!HashUtil.isEmpty(violation.getLocation())) {
			// location title
			paint.setColor(Color.GRAY);

			drawTextBlock(TITLE_START_X, startHeight, context.getResources()
				.getString(R.string.violation_location), TEXT_LEFT_MARGIN, canvas, paint);

			// location content
			paint.setColor(0xFF252D3A);

			Canvas locationCanvas = new Canvas(bmp);
			drawTextBlock(CONTENT_START_X, startHeight, violation.getLocation(),
				TEXT_WIDTH_PX, locationCanvas, paint);
		}
		
		// reason
		if (!HashUtil.isEmpty(violation.getReason())) {
			// Rows are placed by estimateLines, not by the real StaticLayout line count. With a
			// 10-character location the reason row starts at 60 + 30 = 90, and with no location it
			// starts at 30.
			startHeight = (int)(estimateLines(violation.getLocation()) * LINE_HEIGHT_PX + START_HEIGHT_PX);
			paint.setColor(Color.GRAY);

			drawTextBlock(TITLE_START_X, startHeight, context.getResources()
				.getString(R.string.violation_reason), TEXT_WIDTH_PX, canvas,
				paint);
			paint.setColor(0xFF252D3A);
			Canvas reasonCanvas = new Canvas(bmp);
			drawTextBlock(CONTENT_START_X, startHeight, violation.getReason(),
				TEXT_WIDTH_PX, reasonCanvas, paint);
		}

		// point
		multiplier = estimateLines(violation.getLocation()) + estimateLines(violation.getReason());
		// The points and fine rows are always drawn, one estimated line apart; with multiplier 2
		// they start at 150 and 210 inside the 296-pixel card.
		startHeight = (int)(LINE_HEIGHT_PX * multiplier + START_HEIGHT_PX);
		paint.setColor(Color.GRAY);

		drawTextBlock(TITLE_START_X, startHeight, context.getResources()
			.getString(R.string.violation_points), TEXT_WIDTH_PX, canvas, paint);
		paint.setColor(0xFF252D3A);
		Canvas pointCanvas = new Canvas(bmp);
		drawTextBlock(CONTENT_START_X, startHeight, violation.getPoint() + "分",
			TEXT_WIDTH_PX, pointCanvas, paint);
		startHeight = (int)(LINE_HEIGHT_PX * (1 + multiplier) + START_HEIGHT_PX);
		
		// fined money
		paint.setColor(Color.GRAY);
			
		drawTextBlock(TITLE_START_X, startHeight, context.getResources()
			.getString(R.string.violation_money), TEXT_WIDTH_PX, canvas, paint);
		paint.setColor(0xFF252D3A);
		Canvas moneyCanvas = new Canvas(bmp);
		drawTextBlock(CONTENT_START_X, startHeight, violation.getMoney() + "元",
				TEXT_WIDTH_PX, moneyCanvas, paint);
	
		return bmp;
	}
	
	private static void drawTextBlock(int startX, int startY,
			String text, int textWidth, Canvas canvas, TextPaint paint) {
		StaticLayout layout = new StaticLayout(text, paint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
				false);
		// startY is the top of the laid-out text, not a baseline. Translating back restores the
		// canvas so later draws keep card coordinates.
		canvas.translate(startX, startY);
		layout.draw(canvas);
		canvas.translate(-startX, -startY);
	}
}
