/*
 * Lists photo albums as rows built in code rather than from a layout. getView builds a row once
 * (an icon on the left, two text lines on the right), caches its views in an IconTextViewHolder
 * kept as the row's tag, and on every call fills them from the ImageBucket at that position. The
 * cover image is loaded asynchronously by one shared ImageLoaderActivity, with one
 * BrandImageLoadListener for all rows.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.ntesci.imageloader.ImageBucket;
import com.netease.ntesci.imageloader.ImageItem;
import com.netease.ntesci.imageloader.ImageLoaderActivity;

import java.util.List;

/**
 * Photo albums: the first photo's thumbnail, the album name and its photo count.
 */
public class BrandListAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<ImageBucket> albums;
	/**
	 * One loader and one listener serve every row of this adapter.
	 */
	private final ImageLoaderActivity imageLoader = new ImageLoaderActivity();
	private final BrandImageLoadListener loadListener = new BrandImageLoadListener(this);

	public BrandListAdapter(Activity activity, List<ImageBucket> albums) {
		this.activity = activity;
		this.albums = albums;
	}

	@Override
	public int getCount() {
		// A null album list gives an empty list view instead of a crash.
		return albums == null ? 0 : albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextViewHolder holder;
		if (convertView == null) {
			holder = new IconTextViewHolder(this);
			// 64 dp in pixels: at density 2 this is 128 px, so the row padding is 16 px and the
			// text column is indented 32 px.
			int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
			LinearLayout row = new LinearLayout(activity);
			row.setPadding(size / 8, size / 8, size / 8, size / 8);
			holder.iconView = new ImageView(activity);
			holder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(holder.iconView, new LinearLayout.LayoutParams(size, size));
			LinearLayout texts = new LinearLayout(activity);
			texts.setOrientation(LinearLayout.VERTICAL);
			texts.setPadding(size / 4, 0, 0, 0);
			holder.titleView = new TextView(activity);
			holder.titleView.setTextSize(16);
			holder.subtitleView = new TextView(activity);
			texts.addView(holder.titleView);
			texts.addView(holder.subtitleView);
			row.addView(texts);
			row.setTag(holder);
			convertView = row;
		} else {
			// A reused row already carries its holder as the tag set when it was built.
			holder = (IconTextViewHolder) convertView.getTag();
		}
		ImageBucket album = albums.get(position);
		holder.titleView.setText(album.name);
		holder.subtitleView.setText(album.count + "张");
		// An album with no image list or an empty one has no cover and keeps an empty icon.
		ImageItem cover = album.images == null || album.images.isEmpty() ? null : album.images.get(0);
		// The old bitmap is cleared first so a recycled row never shows the previous album's
		// picture while the new one loads.
		holder.iconView.setImageBitmap(null);
		holder.iconView.setTag(cover == null ? null : cover.path);
		if (cover != null) {
			// The thumbnail path and the full path both go to the loader.
			imageLoader.loadImage(holder.iconView, cover.thumbnailPath, cover.path, loadListener);
		}
		return convertView;
	}
}
