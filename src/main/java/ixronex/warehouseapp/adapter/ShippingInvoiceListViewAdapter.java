package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixronex.warehouseapp.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapts shipping invoice rows; the hosting context must implement AdapterCallback or construction
 * fails.
 */
public class ShippingInvoiceListViewAdapter extends BaseAdapter {
	public ArrayList<HashMap<String, String>> list;
	Activity activity;
	Context initializedContext;
	private AdapterCallback mAdapterCallback;
	LinearLayout buttonSaveLayout;

	public ShippingInvoiceListViewAdapter(Context applicationContext,
										  Activity activity, ArrayList<HashMap<String, String>> pickingList) {
		super();
		this.activity = activity;
		this.list = pickingList;
		this.initializedContext = applicationContext;
		// The save button layout is looked up in the activity at construction, so the activity's
		// content view must already be set.
		buttonSaveLayout = (LinearLayout) activity.findViewById(R.id.shipping_btnlayout);
		try {
			// The cast is made on the context argument, not the activity, so the caller has to
			// pass the implementing activity as the context.
			this.mAdapterCallback = ((ShippingInvoiceListViewAdapter.AdapterCallback) initializedContext);
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement AdapterCallback.");
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * A single view type means views are recycled across rows, so every field set in getView must
	 * be set on every path.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.listview_shippinginvoicelist, parent, false);
			holder = new ViewHolder();

			holder.tvSHCode = (TextView) convertView.findViewById(R.id.tvSHCode);
			holder.tvSHDate = (TextView) convertView.findViewById(R.id.tvSHDate);
			holder.tvSHCustomer = (TextView) convertView.findViewById(R.id.tvSHCustomer);
			holder.tvSHDivision = (TextView) convertView.findViewById(R.id.tvSHDivision);
			holder.tvSHAmt = (TextView) convertView.findViewById(R.id.tvSHAmt);
			holder.amtGravity = holder.tvSHAmt.getGravity();
			holder.tvSHPackedBy = (TextView) convertView.findViewById(R.id.tvSHPackedBy);
			holder.tvSHStatus = (TextView) convertView.findViewById(R.id.tvSHStatus);
			holder.llSHTitlelayout = (LinearLayout) convertView.findViewById(R.id.llSHTitlelayout);
			holder.cbSHStatus = (CheckBox) convertView.findViewById(R.id.cbSHStatus);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HashMap<String, String> map = list.get(position);

		if(map.get("inv_code").equals("")){
			holder.tvSHCode.setText("-");
		}else{
			holder.tvSHCode.setText(map.get("inv_code"));
		}
		holder.tvSHDate.setText(map.get("doc_date"));
		holder.tvSHDivision.setText(map.get("division_code"));

		String customerCheck =	map.get("customer");
		String netLocalAmtCheck = map.get("net_local_amt");
		// Both fields equal to "-" marks a row with no customer; the customer view is hidden and
		// the amount centred.
		if(customerCheck.equals("-") && netLocalAmtCheck.equals("-")){
			holder.tvSHCustomer.setVisibility(View.GONE);
			holder.tvSHAmt.setText("-");
			holder.tvSHAmt.setGravity(Gravity.CENTER);
		}else{
			holder.tvSHCustomer.setVisibility(View.VISIBLE);
			holder.tvSHAmt.setGravity(holder.amtGravity);
			holder.tvSHCustomer.setText(map.get("customer"));
			holder.tvSHAmt.setText("KG: " + map.get("net_local_amt"));
		}

		String packedBy = map.get("packing_by_username");
		if(packedBy.equals("")){
			packedBy = "-";
		}
		holder.tvSHPackedBy.setText(packedBy);

		holder.tvSHStatus.setText(map.get("status"));
		// Only completed rows set a background colour, so a recycled view keeps the white
		// background it was given by an earlier completed row.
		if(map.get("status").equals("Completed")) {
			holder.llSHTitlelayout.setBackgroundColor(Color.WHITE);
		}

		// A new listener is attached on each bind so the captured position matches the current row
		// of a recycled view.
		holder.cbSHStatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean isChecked = ((CompoundButton) v).isChecked();
				// Unchecking an invoice notifies the hosting activity
				if (!isChecked) {
					try {
						Log.d("position",String.valueOf(position));
						mAdapterCallback.onMethodCallback(position);
					} catch (ClassCastException ex) {
					}
				}
			}
		});

		// The checked state is set after the listener because setChecked fires change listeners,
		// not click listeners, so binding never triggers the callback.
		if(map.get("check_status").equals("1")){
			holder.cbSHStatus.setChecked(true);
		}else{
			holder.cbSHStatus.setChecked(false);
		}

		return convertView;
	}

	private class ViewHolder {
		TextView tvSHCode,tvSHDate,tvSHCustomer,tvSHDivision,tvSHAmt,tvSHPackedBy,tvSHStatus;
		LinearLayout llSHTitlelayout;
		CheckBox cbSHStatus;
		int amtGravity;
	}

	public interface AdapterCallback {
		void onMethodCallback(int position);
	}

}
