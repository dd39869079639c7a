/*
 * Lists Message records in message_cellview rows with title, content and send time. Rows are
 * reused through a MessageViewHolder kept in the view tag. The envelope icon and the title colour
 * depend on the message status.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.model.Message;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private MessageViewHolder holder;
	private List<Message> messages;
	private Context context;
	
	public MessageAdapter(List<Message> msg, Context context) {
		messages = msg;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// The count comes straight from the list passed to the constructor; the adapter keeps no
		// copy of it.
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return  messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = null;
		Message msg =  messages.get(position);
		if(convertView == null){
			holder = new MessageViewHolder(this);
			convertView =LayoutInflater.from(context).inflate(R.layout.message_cellview, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.screen_head);
			holder.titleView = (TextView) convertView.findViewById(R.id.my_tv_screen);
			holder.contentView = (TextView) convertView.findViewById(R.id.city_tv);
			holder.sendTimeView = (TextView) convertView.findViewById(R.id.time_tv);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(msg.getTitle());
		holder.contentView.setText(msg.getContent());
		holder.sendTimeView.setText(msg.getSendTime());
		// Status 1 gets the closed envelope and a dark gray title (51,51,51); any other status
		// gets the open envelope and a red title (242,96,96). Both branches set both values so
		// that recycled rows do not keep the previous row's look.
		if (msg.getStatus() == 1) {
			holder.iconView.setBackgroundResource(R.drawable.book_envelope);
			holder.titleView.setTextColor(Color.rgb(51,51,51));
		} else {
			holder.iconView.setBackgroundResource(R.drawable.book_envelope_open);
			holder.titleView.setTextColor(Color.rgb(242,96,96));
		}
		
		return convertView;
	}

}
