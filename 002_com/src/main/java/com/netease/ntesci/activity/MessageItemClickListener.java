/*
 * Opens MessageDetailActivity for a tapped message, passing the Message as a Serializable under
 * "msg".
 */
package com.netease.ntesci.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.netease.ntesci.model.Message;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
	final MessageActivity activity;

	MessageItemClickListener(MessageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// the list view has two header rows before the first message
		if (position < 2) {
			return;
		}
		// Position 2 maps to messages[0] and position 5 to messages[3]; taps on the header rows
		// return early above.
		Message message = (Message) activity.messages.get(position - 2);
		Intent intent = new Intent(activity, MessageDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("msg", message);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
