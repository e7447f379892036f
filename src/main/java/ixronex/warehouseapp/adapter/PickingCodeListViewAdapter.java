package ixronex.warehouseapp.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ListviewHeaderPickingCodeBinding;
import ixronex.warehouseapp.databinding.ListviewPickingCodeBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Sticky-header list of picking rows held as string maps, kept sorted so that rows sharing a
 * header are next to each other.
 */
public class PickingCodeListViewAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Activity activity;
    private List<Map<String, String>> list;
    private PickCodeComparator comparator;

    public PickingCodeListViewAdapter(Activity activity) {
        super();
        this.activity = activity;
        this.list = new ArrayList<>();
        this.comparator = new PickCodeComparator();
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
        // Every row reports id 0.
        return 0;
    }

    /**
     * Replaces the rows, stores each row's original position under "rPos" and sorts them
     * by header, code and batch.
     * @param data the new rows
     */
    public void setData(List<Map<String, String>> data){
        this.list.clear();
        this.list.addAll(data);
        // "rPos" records each row's position in the incoming list before sorting, e.g. the third
        // row gets "2". The maps passed in are themselves changed.
        int rPos = 0;
        for (Map<String, String> item : data) {
            item.put("rPos", String.valueOf(rPos++));
        }
        // Sorting groups equal headers together, which the sticky header list needs to show one
        // header per group.
        Collections.sort(this.list, this.comparator);
        notifyDataSetChanged();
    }

    private String getString(int id) {
        return this.activity.getString(id);
    }

    public void clear() {
        this.list.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Orders by "header", then code, then batch. Code and batch keys come from string resources,
     * so those resources must match the map keys.
     */
    private class PickCodeComparator implements Comparator<Map<String, String>> {

        @Override
        public int compare(Map<String, String> mapA, Map<String, String> mapB) {
            int compareValue = compare(mapA, mapB, "header");
            if (compareValue == 0) {
                compareValue = compare(mapA, mapB, getString(R.string.pickingCode_Header_Code));
            }
            if (compareValue == 0) {
                compareValue = compare(mapA, mapB, getString(R.string.pickingCode_Header_Batch));
            }
            return compareValue;
        }

        private int compare(Map<String, String> mapA, Map<String, String> mapB, String key) {
            // A null map sorts before a non-null one; a missing or null value is treated as "".
            if (mapA == null ^ mapB == null) {
                return mapA == null ? -1 : 1;
            } else if (mapA == mapB) { // same map, or both are null
                return 0;
            }

            String a = mapA.get(key);
            String b = mapB.get(key);

            a = a == null ? "" : a;
            b = b == null ? "" : b;

            return a.compareTo(b);
        }
    }

    private class ViewHolder {
        private ListviewPickingCodeBinding mBinding;

        public ViewHolder(ListviewPickingCodeBinding binding) {
            mBinding = binding;
        }

        public void setPosition(int position) {
            Map<String, String> map = list.get(position);

            mBinding.tvPCListNo.setText(String.valueOf(position + 1));

            String code = map.get(getString(R.string.pickingCode_Header_Code));

            mBinding.tvPCListItem.setText(code);

            mBinding.tvPCListDesc.setText(map.get("ItemDesc") + " " + map.get("ItemPacking"));

            // "Batch" and "ExpiryDate" must be present or this throws; empty or "-" hides the
            // line.
            if(!map.get("Batch").equals("") && !map.get("Batch").equals("-")){
                mBinding.tvPCListBatch.setText("Batch : " + map.get(getString(R.string.pickingCode_Header_Batch)));
                mBinding.tvPCListBatch.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPCListBatch.setVisibility(View.GONE);
            }

            if(!map.get("ExpiryDate").equals("") && !map.get("ExpiryDate").equals("-")){
                mBinding.tvPCListExpiry.setText("Expiry : " + map.get("ExpiryDate"));
                mBinding.tvPCListExpiry.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPCListExpiry.setVisibility(View.GONE);
            }

            String caseQty = map.get("Case");

            mBinding.tvPCListCase.setText(caseQty);
            mBinding.tvPCListLoose.setText(map.get(getString(R.string.pickingCode_Header_Loose)));

            mBinding.tvPCListPicked.setText(map.get(getString(R.string.pickingCode_Header_Picked)));

            // The null-safe check means a missing "Completion" counts as not complete.
            if ("true".equals(map.get("Completion"))) {
                mBinding.tvPCListPicked.setBackgroundColor(ContextCompat.getColor(activity, R.color.success));
                mBinding.llPCListTitlelayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.success_light));
            } else {
                mBinding.tvPCListPicked.setBackgroundColor(ContextCompat.getColor(activity, R.color.OrangeDark));
                // Unfinished rows alternate background colours by sorted position, e.g. position 0
                // uses EvenRow and 1 uses OddRow.
                mBinding.llPCListTitlelayout.setBackgroundColor(ContextCompat.getColor(activity, (position % 2 == 0) ? R.color.EvenRow : R.color.OddRow));
            }
        }
    }

    private class HeaderViewHolder
    {
        HeaderViewHolder(ListviewHeaderPickingCodeBinding binding) {
            this.binding = binding;
        }
        private ListviewHeaderPickingCodeBinding binding;

        void setHeader(String header)
        {
            binding.txtHeader.setText(header);
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ListviewPickingCodeBinding b = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listview_picking_code, parent, false);
            convertView = b.getRoot();
            convertView.setTag(new ViewHolder(b));
        }

        ViewHolder vh = (ViewHolder) convertView.getTag();
        vh.setPosition(position);

        return convertView;
    }

    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ListviewHeaderPickingCodeBinding b  = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listview_header_picking_code, parent, false);
            convertView = b.getRoot();
            convertView.setTag(new HeaderViewHolder(b));
        }

        HeaderViewHolder shvh = (HeaderViewHolder) convertView.getTag();
        shvh.setHeader(getHeader(position));

        return convertView;
    }

    /**
     * Rows with the same header text share the same header id.
     */
    @Override
    public long getHeaderId(int position) {
        String header = getHeader(position);
        return header.hashCode();
    }

    private String getHeader(int position) {
        String header = list.get(position).get("header");
        // A missing header counts as "", so such rows form one group.
        return (header == null) ? "" : header;
    }
}
