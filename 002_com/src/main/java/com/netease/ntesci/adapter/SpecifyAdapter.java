/*
 * Backs a list view with Specify items, filling each inflated row's name and value text views. A
 * new row gets a SpecifyViewHolder as its tag and a recycled row reads it back, so view lookups
 * happen only once per row view.
 */
package com.netease.ntesci.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.ntesci.R;
import com.netease.ntesci.model.Specify;

import java.util.List;

public class SpecifyAdapter extends BaseAdapter {
	
	private List<Specify> specifies;
	private Context context;
	
	private SpecifyViewHolder holder;
	
	public SpecifyAdapter(Context context, List<Specify> specifies) {
		this.context = context;
		this.specifies = specifies;
	}

	@Override
	public int getCount() {
		// Reads the caller's list directly, so a null list fails here.
		return specifies.size();
	}

	@Override
	public Object getItem(int position) {
		return specifies.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		holder = null;
		Specify specify = specifies.get(position);
		
		if(convertView == null){
			holder = new SpecifyViewHolder(this);
			// Inflated with no parent, so the layout params on the row's root in the XML are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.specify_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.specify_list_item_name);
			holder.valueText = (TextView) convertView.findViewById(R.id.specify_list_item_value);
			
			convertView.setTag(holder);
		}else{
			holder = (SpecifyViewHolder) convertView.getTag();
		}
		
		holder.nameText.setText(specify.getInsureName());
		holder.valueText.setText(specify.getInsureValue());
		
		return convertView;
	} 
}
