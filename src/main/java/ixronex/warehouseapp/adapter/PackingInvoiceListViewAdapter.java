package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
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
 * The type Packing invoice list view adapter.
 */
public class PackingInvoiceListViewAdapter extends BaseAdapter {

    Activity activity;
    Context context;

    /**
     * The Pa item list.
     */
    public ArrayList<HashMap<String, String>> list;


    private class ViewHolder {

        /**
         * The Tv pain list packing code.
         */
        TextView tvPAINListPackingCode,

        /**
         * The Tv painlist invoic date.
         */
        tvPAINListInvoicDate,

        /**
         * The Tv painlist division.
         */
        tvPAINListDivision,

        /**
         * The Tv painlist customer.
         */
        tvPAINListCustomer,

        /**
         * The Tv painlist net amt.
         */
        tvPAINListNetAmt,

        /**
         * The Tv painlist packed by.
         */
        tvPAINListPackedBy,

        /**
         * The Tv painlist status.
         */
        tvPAINListStatus;

        /**
         * The Ll pain list titlelayout.
         */
        LinearLayout llPAINListTitlelayout;

    }

    /**
     * Instantiates a new Packing invoice list view adapter.
     *
     * @param context  the context
     * @param activity the activity
     * @param list     the list
     */
    public PackingInvoiceListViewAdapter(Context context, Activity activity, ArrayList<HashMap<String, String>> list) {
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
        // Every row reports id 0.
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
            rowView = inflater.inflate(R.layout.listview_packinginvoicelist, parent,false);

            holder = new ViewHolder();

            holder.tvPAINListPackingCode = rowView.findViewById(R.id.tvPAINListPackingCode);
            holder.tvPAINListInvoicDate = rowView.findViewById(R.id.tvPAINListInvoicDate);
            holder.tvPAINListDivision = rowView.findViewById(R.id.tvPAINListDivision);
            holder.tvPAINListCustomer = rowView.findViewById(R.id.tvPAINListCustomer);
            holder.tvPAINListNetAmt = rowView.findViewById(R.id.tvPAINListNetAmt);
            holder.tvPAINListPackedBy = rowView.findViewById(R.id.tvPAINListPackedBy);
            holder.tvPAINListStatus = rowView.findViewById(R.id.tvPAINListStatus);

            holder.llPAINListTitlelayout = rowView.findViewById(R.id.llPAINListTitlelayout);

            rowView.setTag(holder);
        } else
            {
                holder = (PackingInvoiceListViewAdapter.ViewHolder) rowView.getTag();
            }

        HashMap<String, String> map = list.get(position);
        // "inv_code" must be present or this throws; an empty code is shown as "-".
        if(map.get("inv_code").equals(""))
        {
            holder.tvPAINListPackingCode.setText("-");
        }
        else
        {
            holder.tvPAINListPackingCode.setText(map.get("inv_code"));
        }

        holder.tvPAINListInvoicDate.setText(map.get("doc_date"));

        // When both customer and weight are "-" the customer line is hidden and "-" is centred in
        // the weight field. No row view is recycled, so the hidden state does not carry over to
        // another row.
        if(map.get("customer").equals("-") && map.get("net_local_amt").equals("-")) {
            holder.tvPAINListCustomer.setVisibility(View.GONE);
            holder.tvPAINListNetAmt.setText("-");
            holder.tvPAINListNetAmt.setGravity(Gravity.CENTER);
        }
        else {
            holder.tvPAINListCustomer.setText(map.get("customer"));
            // The weight is prefixed with "KG: ", e.g. "12.5" shows as "KG: 12.5".
            holder.tvPAINListNetAmt.setText("KG: " + map.get("net_local_amt"));
        }

        holder.tvPAINListDivision.setText(map.get("division_code"));

        // An empty packer name is shown as "-"; a missing key throws on the equals call.
        String PackedByCheck = map.get("packing_by_username");
        if (PackedByCheck .equals("")) {
            PackedByCheck = "-";
        }

        holder.tvPAINListPackedBy.setText(PackedByCheck);

        holder.tvPAINListStatus.setText(map.get("status") );

        // Only the exact text "Completed" gives green; any other status is orange, and a missing
        // status throws.
        if (map.get("status").equals("Completed"))
        {
            holder.tvPAINListStatus.setBackgroundColor(context.getResources().getColor(R.color.GreenOriginal));
        } else {
            holder.tvPAINListStatus.setBackgroundColor(context.getResources().getColor(R.color.OrangeMedium));
        }

        return rowView;
    }
}
