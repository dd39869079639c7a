/*
 * Forwards the tapped album item's position to the activity's openAllImages; the clicked view and
 * row id are ignored.
 */
package com.netease.ntesci.activity;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener{
	
	final AlbumActivity activity;
	
	AlbumItemClickListener(AlbumActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
		activity.openAllImages(postion);
	}

}
