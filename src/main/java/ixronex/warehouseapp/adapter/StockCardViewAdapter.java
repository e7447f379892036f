package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixronex.warehouseapp.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapts stock card rows grouped by item; rows of one item must be adjacent for the header logic
 * to work.
 */
public class StockCardViewAdapter extends BaseAdapter {
    Activity activity;
    public ArrayList<HashMap<String, String>> stockCardArrayList;
    Context context;

    public StockCardViewAdapter(Activity activity, ArrayList<HashMap<String, String>> stockCardArrayList, Context context) {
        super();
        this.activity = activity;
        this.stockCardArrayList = stockCardArrayList;
        this.context = context;
    }


    @Override
    public int getCount() {
        return stockCardArrayList.size();
    }
    @Override
    public Object getItem(int position) {
        return stockCardArrayList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * getViewTypeCount is not overridden, so it stays 1 while this returns the position; positions
     * above 0 fall outside the type range that the list view expects.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater layoutInflater = activity.getLayoutInflater();

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listview_stock_card, parent, false);
            holder = new ViewHolder();

            holder.llItemHeader = (LinearLayout) convertView.findViewById(R.id.llItemHeader);
            holder.tvItemDesc = (TextView) convertView.findViewById(R.id.tvItemDesc);
            holder.tvBatch = (TextView) convertView.findViewById(R.id.tvBatch);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tvDescription);
            holder.tvPicker = (TextView) convertView.findViewById(R.id.tvPicker);
            holder.tvIn = (TextView) convertView.findViewById(R.id.tvIn);
            holder.tvOut = (TextView) convertView.findViewById(R.id.tvOut);
            holder.tvBalance = (TextView) convertView.findViewById(R.id.tvBalance);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        HashMap<String, String> map = stockCardArrayList.get(position);

        holder.tvItemDesc.setText(map.get("item_code") +" - "+ map.get("item_desc") +" "+ map.get("packing"));

        // A batch line appears only when batch_no is neither empty nor "-"; a missing batch_no
        // throws a NullPointerException.
        if(!(map.get("batch_no").equals("")) && !(map.get("batch_no").equals("-")))
        {
            holder.tvBatch.setVisibility(View.VISIBLE);
            holder.tvBatch.setText("Batch : "+ map.get("batch_no") +"   "+ "Expiry : "+ map.get("expiry_date"));
        }else{
            holder.tvBatch.setVisibility(View.GONE);
        }

        holder.tvDate.setText(map.get("doc_date"));
        holder.tvDescription.setText(map.get("transaction"));
        holder.tvPicker.setText(map.get("picker"));
        holder.tvIn.setText(map.get("in"));
        holder.tvOut.setText(map.get("out"));
        holder.tvBalance.setText(map.get("balance"));

        // Show the item header only on the first row of each item
        if(position > 0)
        {
            // Items are compared with the previous row, so with codes A, A, B the header shows at
            // rows 0 and 2 only.
            if(map.get("item_code").equals(stockCardArrayList.get(position-1).get("item_code")))
            {
                holder.llItemHeader.setVisibility(View.GONE);
            }else{
                holder.llItemHeader.setVisibility(View.VISIBLE);
            }
        }else{
            holder.llItemHeader.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        LinearLayout llItemHeader;
        TextView tvItemDesc,tvBatch,tvDate,tvDescription,tvPicker,tvIn,tvOut,tvBalance;
    }

}
