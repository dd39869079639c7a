/*
 * Shows a grid of ImageItem thumbnails, each with a check mark, for picking images up to a maximum
 * count. getView sizes each cell to a quarter of the usable screen width and tags the image view
 * with the item's path. It then asks an ImageLoaderActivity to load the image;
 * ImageSelectLoadListener sets the bitmap only if the tag still matches. Taps go to
 * ImageSelectClickListener, which updates this adapter's count, map, handler and listener fields
 * together with BitmapLoader.selectedPaths.
 */
package com.netease.ntesci.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.imageloader.BitmapLoader;
import com.netease.ntesci.imageloader.ImageItem;
import com.netease.ntesci.imageloader.ImageLoadListener;
import com.netease.ntesci.imageloader.ImageLoaderActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSelectAdapter extends BaseAdapter {

	private Activity activity;
	List<ImageItem> items;
	private ImageLoaderActivity imageLoader;

	ImageSelectCountListener selectListener = null;

	final String tag = getClass().getSimpleName();

	Handler			handler;
	
	public Map<String, String> selectedMap = new HashMap<String, String>();
	/**
	 * Starts from the size of the static selected-path list at construction, so images already in
	 * that list count toward maxSelectCount.
	 */
	int selectedCount = BitmapLoader.selectedPaths.size();
	int maxSelectCount;

	public void setSelectListener(ImageSelectCountListener listener) {
		this.selectListener = listener;
	}

	public ImageSelectAdapter(Activity localActivity, List<ImageItem> localList,
			Handler localHandler, int maxSelectCount) {
		this.activity = localActivity;
		this.items = localList;
		this.imageLoader = new ImageLoaderActivity();
		this.handler = localHandler;
		this.maxSelectCount = maxSelectCount;
	}

	/**
	 * One callback is shared by all cells. As a field initializer, it runs before the constructor
	 * body.
	 */
	private ImageLoadListener imageCallback = new ImageSelectLoadListener(this);

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int paramInt) {
		// Returns null for every position; the click listener reads items from the items list
		// directly.
		return null;
	}

	@Override
	public long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public View getView(final int paramInt, View convertView, ViewGroup paramViewGroup) {
		 ImageSelectViewHolder holder;
		
		if (convertView == null) {
			holder = new ImageSelectViewHolder(this);
			convertView = View.inflate(this.activity, R.layout.image_select_cell,
					null);
			holder.imageView = ((ImageView) convertView.findViewById(R.id.image));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
			// Cell side is the screen width minus 20dp, split four ways. For example, a screen
			// 1080 px wide at 3x density gives (1080 - 60) / 4 = 255 px. Height is set equal to
			// it.
			params.width = (StringUtils.getScreenWidth(activity) - StringUtils.dipToPx(
					activity, 20.0F)) / 4;
			params.height = params.width;
			holder.imageView.setLayoutParams(params);
			holder.checkView = ((ImageView) convertView.findViewById(R.id.state));
			convertView.setTag(holder);
		}else{
			holder = (ImageSelectViewHolder) convertView.getTag();
		}
			
		ImageItem item = this.items.get(paramInt);
		// The tag must be set before loadImage so that the callback can match a finished load
		// against this cell.
		holder.imageView.setTag(item.path);
		this.imageLoader.loadImage(holder.imageView, item.thumbnailPath,
				item.path, this.imageCallback);
		
		if (item.selected) {
			holder.checkView.setImageResource(R.drawable.icon_select_1);
		} else {
			holder.checkView.setImageResource(R.drawable.icon_select_0);
		}
		
		// A new listener is made on each bind so that it carries this cell's position, item and
		// holder.
		holder.imageView.setOnClickListener(new ImageSelectClickListener(this, paramInt,
				item, holder));
		
		return convertView;
	}

	/**
	 * Lets the click listener fall back from the full path to the thumbnail path.
	 */
	boolean fileExists(final String imagePath) {
		return new File(imagePath).exists();
	}

}
