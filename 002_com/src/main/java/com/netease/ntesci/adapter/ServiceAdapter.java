/*
 * Lists a policy's services in a nested ListView; each row is an icon loaded with ImageLoader and
 * a note text. getView reuses rows through a ServiceViewHolder kept in the view tag. It rebinds
 * both views on every call, so a recycled row shows the current service's note and gets a new icon
 * request.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.netease.ntesci.R;
import com.netease.ntesci.account.AppConstants;
import com.netease.ntesci.model.OrderService;

import java.util.List;

public class ServiceAdapter extends BaseAdapter {
	private Context context;
	private List<OrderService> services;
	private ServiceViewHolder holder = null;
	
	public ServiceAdapter(Context context, List<OrderService> services) {
		this.context = context;
		this.services = services;
	}
	
	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		holder = null;
		OrderService service = services.get(position);
		
		if (view == null) {
			holder = new ServiceViewHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.activity_service_list_item, null);
			holder.iconImage = (ImageView)view.findViewById(R.id.service_icon_image);
			holder.noteText = (TextView)view.findViewById(R.id.service_note_text);
			view.setTag(holder);
		} else {
			holder = (ServiceViewHolder)view.getTag();
		}
		
		// Uses the shared AppConstants.displayOptions, whereas OrderAdapter builds its own caching
		// options.
		ImageLoader.getInstance().displayImage(service.getImage(), holder.iconImage, AppConstants.displayOptions);
		holder.noteText.setText(service.getNote());
				
		return view;
	}
}

// end of file
