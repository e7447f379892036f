package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ixronex.warehouseapp.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of the batch choice dialog: item code, description, batch number and expiry date.
 */
public class BatchItemListViewAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held as given, not copied, so rows follow changes to it once notifyDataSetChanged is called.
     */
    private List<Map<String, String>> list;

    public BatchItemListViewAdapter(Activity activity, String itemId,
                                    List<Map<String, String>> list, Context context) {
        this.inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a row when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and all four fields are set every time, so none keeps a value
        // from an earlier row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_batch_item, parent, false);
        }

        Map<String, String> map = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvBatchItemCode)).setText(map.get("item_code"));
        ((TextView) convertView.findViewById(R.id.tvBatchItemDesc)).setText(map.get("item_description"));
        ((TextView) convertView.findViewById(R.id.tvBatch)).setText(map.get("batch_no"));
        ((TextView) convertView.findViewById(R.id.tvBatchExpiry)).setText(map.get("expiry_date"));

        return convertView;
    }
}
