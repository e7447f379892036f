package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixronex.warehouseapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Adapts picking list rows, each a map of string fields keyed by names such as "picking_code",
 * "status" and "location_code"; the list is held by reference, not copied.
 */
public class PickingListViewAdapter extends BaseAdapter {
	public ArrayList<HashMap<String, String>> list;
	Activity activity;
	Context context;

	public PickingListViewAdapter(Context applicationContext,
			Activity activity, ArrayList<HashMap<String, String>> pickingList) {
		super();
		this.activity = activity;
		this.list = pickingList;
		this.context = applicationContext;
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
	 * One type, as a list view needs at least one whatever the number of rows.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	/**
	 * No row view is recycled, so the location chips built at inflation stay matched to their row.
	 */
	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

    public String getListItemID(int position){
        return list.get(position).get("picking_code");
    }

    public String getListItemDate(int position){
        return list.get(position).get("picking_date");
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The map is read before inflation because the location chips are built from it only when
		// the row view is first created.
		HashMap<String, String> map = list.get(position);

		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.listview_picking_list, parent, false);
			holder = new ViewHolder();

			holder.tvPLListPickCode = (TextView) convertView.findViewById(R.id.tvPLListPickCode);
			holder.tvPLListDate = (TextView) convertView.findViewById(R.id.tvPLListDate);
			holder.tvPLListNetAmount = (TextView) convertView.findViewById(R.id.tvPLListNetAmount);
			holder.tvPLListTruckLoad = (TextView) convertView.findViewById(R.id.tvPLListTruckLoad);
			holder.tvPLListWeight = (TextView) convertView.findViewById(R.id.tvPLListWeight);
			holder.tvPLListPickedBy = (TextView) convertView.findViewById(R.id.tvPLListPickedBy);
			holder.tvPLListStatus = (TextView) convertView.findViewById(R.id.tvPLListStatus);
			holder.llPLListTitlelayout = (LinearLayout) convertView.findViewById(R.id.llPLListTitlelayout);
			holder.llPLListLocationCode = (LinearLayout) convertView.findViewById(R.id.llPLListLocationCode);

			// Location codes are ';'-separated, so "A1;B2" gives two chips; a missing value gives
			// none, while an empty string still gives one empty chip.
			String stringLocationCode = map.get("location_code");
			List<String> locationCodes = new ArrayList<>();
			if(stringLocationCode != null){
				locationCodes = Arrays.asList(stringLocationCode.split(";"));
			}

			if(locationCodes.size() > 0){
				for (int i = 0; i < locationCodes.size(); i++) {

					TextView textView = new TextView(context);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					layoutParams.gravity = Gravity.CENTER;
					layoutParams.setMargins(4, 4, 4, 4);
					textView.setLayoutParams(layoutParams);
					textView.setText(locationCodes.get(i));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					textView.setTypeface(null, Typeface.BOLD);
					textView.setBackgroundColor(context.getResources().getColor(R.color.White));
					textView.setTextColor(context.getResources().getColor(R.color.BlackDark));
					// Chips are added only on first inflation and never cleared, so rebinding a
					// recycled view does not duplicate them.
					holder.llPLListLocationCode.addView(textView);
				}
			}

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvPLListPickCode.setText(map.get("picking_code"));
		holder.tvPLListDate.setText(map.get("picking_date"));

		String truckLoadCheck =	map.get("truck_load");
		String netAmountCheck = map.get("net_amt");
		// Both fields equal to "-" marks a row without amounts; either key missing throws a
		// NullPointerException here.
		if(netAmountCheck.equals("-") && truckLoadCheck.equals("-")){
			holder.tvPLListNetAmount.setVisibility(View.GONE);
			holder.tvPLListTruckLoad.setText("-");
			holder.tvPLListTruckLoad.setGravity(Gravity.CENTER);
			holder.tvPLListWeight.setVisibility(View.GONE);
		}else{
			// The amount is reparsed as a double, so "12.50" shows as "12.5" and a non-numeric
			// value other than the "-" pair throws NumberFormatException.
			String amt = String.valueOf(Double.parseDouble(map.get("net_amt")));
			holder.tvPLListNetAmount.setText("RM: " + amt);
			holder.tvPLListTruckLoad.setText("CTN: " + map.get("truck_load"));
			holder.tvPLListWeight.setText("KG: " + map.get("weight"));
		}

        String pickedBy = map.get("picking_by_username");
        // The username must be present; an empty name shows as "-".
        if(pickedBy.equals("")){
            pickedBy = "-";
        }

		holder.tvPLListPickedBy.setText(pickedBy);
		holder.tvPLListStatus.setText(map.get("status"));

        if(map.get("status").equals("Completed")) {
            holder.tvPLListStatus.setBackgroundColor(context.getResources().getColor(R.color.GreenOriginal));
        }else{
            holder.tvPLListStatus.setBackgroundColor(context.getResources().getColor(R.color.OrangeMedium));
        }

		return convertView;
	}

	private class ViewHolder {
		TextView tvPLListPickCode,tvPLListDate,tvPLListNetAmount,tvPLListTruckLoad,tvPLListWeight,tvPLListPickedBy,tvPLListStatus;
		LinearLayout llPLListTitlelayout,llPLListLocationCode;
	}

}
