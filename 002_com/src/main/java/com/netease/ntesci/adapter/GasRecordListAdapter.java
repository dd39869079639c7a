/*
 * Binds GasCardRecord items into gas_record_item rows that show product name, list and pay prices,
 * order id, order time and a status label. The label's text and colour follow getOrderStatus. Rows
 * with status 0 or 9 get a visible action button wired to a GasRecordClickListener. While the
 * pay-options request runs, that listener and its response handler call back into this adapter's
 * showProgress, hideProgress and showIconToast. Each bind resets colours and status visibility
 * before applying the record's own values, so styling from a recycled row does not leak into the
 * next record.
 */
package com.netease.ntesci.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.StringUtils;
import com.netease.ntesci.R;
import com.netease.ntesci.model.GasCardRecord;
import com.netease.ntesci.util.LogHelper;

import java.util.List;

/**
 * 油卡记录
 */
public class GasRecordListAdapter extends BaseAdapter {

    /**
     * Package-private so GasRecordClickListener and GasOrderResponseListener can resolve strings
     * and start activities through it.
     */
    final Context context;
    private final List<GasCardRecord> records;
    private int selectedPosition = 0;
    private GasRecordViewHolder holder;
    /**
     * Created on the first showProgress call and reused by later calls.
     */
    private ProgressDialog progressDialog;

    public GasRecordListAdapter(Context context, List<GasCardRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow slots rather than records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        GasCardRecord item = records.get(position);
        LogHelper.logError("GasRecordAdapter", "getView " + position + ";record=" + item);

        if (item == null) {
            convertView = null;
        } else {

            // A new row is inflated and its views are looked up once, then the holder is tagged
            // onto the row for reuse.
            if (convertView == null) {
                holder = new GasRecordViewHolder(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.gas_record_item, null);
                holder.prctNameView = (TextView) convertView.findViewById(R.id.gas_record_item_prctName);
                holder.statusView = (TextView) convertView.findViewById(R.id.gas_record_item_order_status);
                holder.listPriceView = (TextView) convertView.findViewById(R.id.gas_record_item_listprice);
                holder.orderIdView = (TextView) convertView.findViewById(R.id.gas_record_item_order_id);
                holder.orderTimeView = (TextView) convertView.findViewById(R.id.gas_record_item_order_time);
                holder.payPriceView = (TextView) convertView.findViewById(R.id.gas_record_item_prictpay);
                holder.actionButton = (Button) convertView.findViewById(R.id.gas_record_item_action);
                holder.ignoredView = (TextView) convertView.findViewById(R.id.gas_record_item_ignored);
                holder.ignoredView2 = (TextView) convertView.findViewById(R.id.gas_record_item_ignored2);
                convertView.setTag(holder);
            } else {
                holder = (GasRecordViewHolder) convertView.getTag();
            }

            // Optional text fields are written when they are non-empty and cleared otherwise, so a
            // recycled row never keeps the previous record's text.
            if (!StringUtils.isEmpty(item.getPrctName()))
                holder.prctNameView.setText(item.getPrctName());
            else
                holder.prctNameView.setText("");

            // Baseline colours and status visibility are restored before the switch because only
            // some statuses override them. For example, a row first bound to status 5 turns every
            // text grey; without this reset, reusing it for a status 1 record would keep the grey.
            holder.statusView.setTextColor(context.getResources().getColor(R.color.black));
            holder.statusView.setVisibility(View.VISIBLE);
            holder.prctNameView.setTextColor(context.getResources().getColor(R.color.black));
            holder.listPriceView.setTextColor(context.getResources().getColor(R.color.black));
            holder.orderIdView.setTextColor(context.getResources().getColor(R.color.black));
            holder.orderTimeView.setTextColor(context.getResources().getColor(R.color.black));
            holder.payPriceView.setTextColor(context.getResources().getColor(R.color.text_secondary));
            holder.ignoredView.setTextColor(context.getResources().getColor(R.color.black));
            holder.ignoredView2.setTextColor(context.getResources().getColor(R.color.black));

            // Statuses 0 and 9 share the unpay label in the secondary colour, and 4 also uses the
            // secondary colour. Statuses 1, 2 and 41 keep black text. Status 5 switches every text
            // view to the tertiary colour. Any other value hides the label, so a status of 3 shows
            // no status text at all.
            switch (item.getOrderStatus()) {
                case 0:
                case 9:
                    holder.statusView.setText(context.getResources().getString(R.string.gas_record_order_status_unpay));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.text_secondary));
                    break;
                case 1:
                    holder.statusView.setText(context.getResources().getString(R.string.gas_record_order_status_successful));
                    break;
                case 2:
                    holder.statusView.setText(context.getResources().getString(R.string.gas_record_order_status_failed));
                    break;
                case 5:
                    holder.statusView.setText(context.getResources().getString(R.string.gas_record_order_status_abort));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.prctNameView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.listPriceView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.orderIdView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.orderTimeView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.payPriceView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.ignoredView.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    holder.ignoredView2.setTextColor(context.getResources().getColor(R.color.text_tertiary));
                    break;
                case 4:
                    holder.statusView.setText(context.getResources().getString(R.string.gas_record_order_status_4));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.text_secondary));
                    break;
                case 41:
                    holder.statusView.setText(context.getResources().getString(R.string.gas_record_order_status_41));
                    break;
                default:
                    holder.statusView.setVisibility(View.GONE);
                    break;
            }


            if (!StringUtils.isEmpty(item.getListPrice()))
                holder.listPriceView.setText(item.getListPrice());
            else
                holder.listPriceView.setText("");
            if (!StringUtils.isEmpty(item.getOrderId()))
                holder.orderIdView.setText(item.getOrderId());
            else
                holder.orderIdView.setText("");
            if (!StringUtils.isEmpty(item.getOrderTime()))
                holder.orderTimeView.setText(item.getOrderTime());
            else
                holder.orderTimeView.setText("");
            if (!StringUtils.isEmpty(item.getPayPrice()))
                holder.payPriceView.setText(item.getPayPrice());
            else
                holder.payPriceView.setText("");
            //刚申请的0或9状态，需要继续支付
            if (item != null && (item.getOrderStatus() == 0 || item.getOrderStatus() == 9)) {
                holder.actionButton.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind, so a click always refers to the record
                // currently in this row and not the one it held before recycling.
                holder.actionButton.setOnClickListener(new GasRecordClickListener(this, item));
            } else if (item != null) {
                holder.actionButton.setVisibility(View.GONE);
            }

        }


        return convertView;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    // 显示进度
    public void showProgress(String message) {
        // Built lazily so that no dialog exists until progress is first shown. It cannot be
        // dismissed by touching outside and uses the spinner style.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // The message is replaced on every call, so a reused dialog shows the latest text.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    // 隐藏进度
    public void hideProgress() {
        // Does nothing when no dialog has been created yet or the dialog is already hidden, so
        // callers need not track its state.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // 带图标的Toast显示
    public void showIconToast(int icon, String text) {
        // The cast relies on the default toast view being a LinearLayout. It is switched to
        // vertical so that the icon, inserted at index 0, sits above the message with 10 dp of
        // padding below it.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        LinearLayout toastView = (LinearLayout) toast.getView();
        toastView.setOrientation(LinearLayout.VERTICAL);

        ImageView imageCodeProject = new ImageView(context);
        imageCodeProject.setImageResource(icon);
        imageCodeProject.setPadding(0, 0, 0, StringUtils.dpToPx(context, 10.0F));

        toastView.addView(imageCodeProject, 0);
        // Centred on the screen instead of the toast's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
