package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixronex.warehouseapp.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapts UOM item rows; the stored itemId and application context are kept but not used when
 * binding.
 */
public class UOMItemListViewAdapter extends BaseAdapter {
    public ArrayList<HashMap<String, String>> list;
    Activity activity;
    String itemId;
    Context applicationContext;

    public UOMItemListViewAdapter(Activity activity, String itemId, ArrayList<HashMap<String, String>> list, Context applicationContext) {
        super();
        this.activity = activity;
        this.list = list;
        this.itemId = itemId;
        this.applicationContext = applicationContext;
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
     * One type, and no row view is recycled, so views are never handed between positions.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        HashMap<String, String> map = list.get(position);

        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(R.layout.listview_packing_uom_item, parent, false);
            holder = new ViewHolder();

            holder.tvUOMItem = (TextView) convertView.findViewById(R.id.tvUOMItem);
            holder.tvUOMDesc = (TextView) convertView.findViewById(R.id.tvUOMDesc);
            holder.tvUOMBatch = (TextView) convertView.findViewById(R.id.tvUOMBatch);
            holder.tvUOExpiry = (TextView) convertView.findViewById(R.id.tvUOExpiry);
            holder.tvUOM = (TextView) convertView.findViewById(R.id.tvUOM);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvUOMItem.setText(map.get("item_code"));
        holder.tvUOMDesc.setText(map.get("item_desc"));

        // Empty batch and expiry values show as "-"; a missing key throws a NullPointerException.
        if(!map.get("batch_no").equals("")) {
            holder.tvUOMBatch.setText(map.get("batch_no"));
        }else{
            holder.tvUOMBatch.setText("-");
        }

        if(!map.get("expiry_date").equals("")) {
            holder.tvUOExpiry.setText(map.get("expiry_date"));
        }else{
            holder.tvUOExpiry.setText("-");
        }

        holder.tvUOM.setText(map.get("uom_code"));

        return convertView;
    }

    private class ViewHolder {
        TextView tvUOMItem, tvUOMDesc, tvUOMBatch, tvUOExpiry, tvUOM;
    }
}
