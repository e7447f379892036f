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
 * The type Packing code list view adapter.
 */
public class PackingCodeListViewAdapter extends BaseAdapter {

    Activity activity;
    Context context;

    /**
     * The Pa item list.
     */
    public ArrayList<HashMap<String, String>> list;


    private class ViewHolder {

        /**
         * The Tv pa list pack code no.
         */
        TextView tvPAListPackCodeNo,

        /**
         * The Tv pa list item code.
         */
        tvPAListItemCode,

        /**
         * The Tv pa list item desc.
         */
        tvPAListItemDesc,

        /**
         * The Tv pa list batch no.
         */
        tvPAListBatchNo,

        /**
         * The Tv pa list expiry date.
         */
        tvPAListExpiryDate,

        /**
         * The Tv pa list item qty.
         */
        tvPAListItemQty,

        /**
         * The Tv pa list item uom.
         */
        tvPAListItemUOM,

        /**
         * The Tv pa list packed qty.
         */
        tvPAListPackedQty;

        /**
         * The Ll pa list titlelayout.
         */
        LinearLayout llPAListTitlelayout;

    }

    /**
     * Instantiates a new Packing code list view adapter.
     *
     * @param context  the context
     * @param activity the activity
     * @param list     the list
     */
    public PackingCodeListViewAdapter(Context context, Activity activity, ArrayList<HashMap<String, String>> list) {
        super();
        this.activity = activity;
        this.list = list;
        this.context = context;

    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list cannot tell rows apart by id.
        return 0;
    }


    /**
     * No row view is recycled, so a view is never handed to another position.
     */
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }


    /**
     * One type, as a list view needs at least one whatever the number of rows.
     */
    public int getViewTypeCount() {
        return 1;
    }


    public View getView(int position, View convertView, ViewGroup parent)
    {

        ViewHolder holder;
        View rowView = convertView;
        if (rowView == null)
        {
            LayoutInflater inflater = activity.getLayoutInflater();
            rowView = inflater.inflate(R.layout.listview_packingcodelist, parent,false);

            holder = new ViewHolder();

            holder.tvPAListPackCodeNo = rowView.findViewById(R.id.tvPAListPackCodeNo);

            holder.tvPAListItemCode = rowView.findViewById(R.id.tvPAListItemCode);

            holder.tvPAListItemDesc = rowView.findViewById(R.id.tvPAListItemDesc);

            holder.tvPAListBatchNo = rowView.findViewById(R.id.tvPAListBatchNo);

            holder.tvPAListExpiryDate = rowView.findViewById(R.id.tvPAListExpiryDate);

            holder.tvPAListItemQty = rowView.findViewById(R.id.tvPAListItemQty);

            holder.tvPAListItemUOM = rowView.findViewById(R.id.tvPAListItemUOM);

            holder.tvPAListPackedQty = rowView.findViewById(R.id.tvPAListPackedQty);
            holder.llPAListTitlelayout = rowView.findViewById(R.id.llPAListTitlelayout);

            // The holder is stored on the row so a recycled view skips the findViewById lookups.
            rowView.setTag(holder);
        } else
            {
                holder = (ViewHolder) rowView.getTag();
            }

        HashMap<String, String> map = list.get(position);
        // Row numbers are one-based display numbers, e.g. position 0 shows "1", not a value from
        // the map.
        holder.tvPAListPackCodeNo.setText(String.valueOf(position + 1));

        holder.tvPAListItemCode.setText(map.get("item_code"));

        holder.tvPAListItemDesc.setText(map.get("item_desc"));

        holder.tvPAListBatchNo.setText(map.get("batch_no"));

        holder.tvPAListExpiryDate.setText(map.get("expiry_date"));

        holder.tvPAListItemQty.setText(map.get("qty"));

        holder.tvPAListItemUOM.setText(map.get("uom_code"));

        // Blank or whitespace-only batch and expiry values, and missing keys, are shown as "-".
        if( holder.tvPAListBatchNo.getText().toString().trim().isEmpty()) {
            holder.tvPAListBatchNo.setText("-");
        }
        if (holder.tvPAListExpiryDate.getText().toString().trim().isEmpty()) {
            holder.tvPAListExpiryDate.setText("-");
        }
        // Shows packed over ordered, e.g. packed_qty "3" and qty "5" give "3/5"; a missing key
        // prints as "null".
        holder.tvPAListPackedQty.setText(map.get("packed_qty") + "/" + map.get("qty"));
        // The map must hold "Completion", or this throws; only the exact text "true" gives green,
        // any other value orange.
        if(map.get("Completion").equals("true"))
        {
            holder.tvPAListPackedQty.setBackgroundColor(context.getResources().getColor(R.color.GreenOriginal));
        }
        else
        {
            holder.tvPAListPackedQty.setBackgroundColor(context.getResources().getColor(R.color.OrangeMedium));
        }

        return rowView;
    }
}
