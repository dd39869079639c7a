package com.netease.ntesci.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.common.json.JsonMapper;
import com.common.prefs.PrefsStore;
import com.netease.ntesci.R;
import com.netease.ntesci.model.DiscoveryEntry;
import com.netease.ntesci.view.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the discovery list; each row shows an icon, title, description and, for unread
 * type-1 entries, a badge.
 */
public class DiscoveryAdapter extends BaseAdapter {

	List<DiscoveryEntry> entries = new ArrayList<>();
	/**
	 * Titles whose badge the user has already dismissed; loaded from and saved to the "cache"
	 * preference as a JSON list.
	 */
	List<String>		 readTitles = new ArrayList<String>();

	final Context context;
	private final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();

	public DiscoveryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Replaces the list contents, then reloads the read titles from preferences so badges reflect
	 * what was persisted.
	 */
	public void updateEntries(List<DiscoveryEntry> entries) {
		this.entries.clear();
		this.entries.addAll(entries);
		try {
			// If reading the cache fails with an IOException, the previous readTitles list is kept
			// and the rows still refresh.
			this.readTitles = JsonMapper.getInstance().getMapper().readValue(PrefsStore.getInstance().getString2("cache"), new CacheTypeReference(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return entries.size();
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public  View getView(final int position, View convertView, ViewGroup parent) {
		DiscoveryViewHolder holder;
		if (convertView == null) {
			holder = new DiscoveryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.discovery_cellview,null);
			holder.icon = (CircleImageView) convertView.findViewById(R.id.picture);
			holder.titleView = (TextView) convertView.findViewById(R.id.name);
			holder.descView = (TextView) convertView.findViewById(R.id.activity_count);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		} else {
			holder = (DiscoveryViewHolder) convertView.getTag();
		}

		final DiscoveryEntry entry = entries.get(position);
		// The image request is started first so that the fixed local picture set below for the vip
		// card title is the one shown.
		ImageLoader.getInstance().displayImage(entry.getPicUrl(), holder.icon, imageOptions);
		if(entry.getTitle()!= null &&	entry.getTitle().equals(context.getString(R.string.vip_card))) {
			holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.vip_card_pic));
		}
		holder.titleView.setText(entry.getTitle());
		holder.descView.setText(entry.getDesc());
		// The badge is shown only for type 1 entries whose title is not in readTitles; every other
		// row hides it, so a recycled row never keeps a stale badge.
		if(entry.getType() == 1 && !readTitles.contains(entry.getTitle())) {
			holder.badgeView.setVisibility(View.VISIBLE);
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		// A new listener is bound on each call because recycled rows must act on the entry now at
		// this position.
		convertView.setOnClickListener(new DiscoveryClickListener(this, holder, entry));
		return convertView;
	}

}
