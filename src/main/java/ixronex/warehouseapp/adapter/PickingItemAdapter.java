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
import ixronex.warehouseapp.model.PickingItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Sticky-header list of PickingItem objects, sorted by header, code and batch so groups stay
 * together.
 */
public class PickingItemAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private Activity activity;
    private List<PickingItem> list;
    private PickCodeComparator comparator;

    public PickingItemAdapter(Activity activity) {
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
     * Replaces the items, stores each item's original position and sorts them
     * by header, code and batch.
     * @param data the new items
     */
    public void setData(List<PickingItem> data){
        this.list.clear();
        this.list.addAll(data);
        // Each item is given its position in the incoming list before sorting; this changes the
        // items passed in.
        int rPos = 0;
        for (PickingItem item : data) {
            item.setPosition(rPos++);
        }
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
     * Orders by header, then code, then batch.
     */
    private class PickCodeComparator implements Comparator<PickingItem> {

        @Override
        public int compare(PickingItem mapA, PickingItem mapB) {
            int compareValue = compare(mapA.getHeader(), mapB.getHeader());
            if (compareValue == 0) {
                compareValue = compare(mapA.getCode(), mapB.getCode());
            }
            if (compareValue == 0) {
                compareValue = compare(mapA.getBatch(), mapB.getBatch());
            }
            return compareValue;
        }

        private int compare(String a, String b) {
            // Null values sort before non-null ones, unlike the map adapter, where null is read as
            // "".
            if (a == null ^ b == null) {
                return a == null ? -1 : 1;
            } else if (a == b) { // same string, or both are null
                return 0;
            }

            return a.compareTo(b);
        }
    }

    private class ViewHolder {
        private ListviewPickingCodeBinding mBinding;

        public ViewHolder(ListviewPickingCodeBinding binding) {
            mBinding = binding;
        }

        public void setPosition(int position) {
            PickingItem map = list.get(position);

            mBinding.tvPCListNo.setText(String.valueOf(position + 1));

            mBinding.tvPCListItem.setText(map.getCode());

            mBinding.tvPCListDesc.setText(map.getDescription() + " " + map.getPacking());

            // A null batch or expiry date throws here; empty or "-" hides the line.
            if(!map.getBatch().equals("") && !map.getBatch().equals("-")){
                mBinding.tvPCListBatch.setText("Batch : " + map.getBatch());
                mBinding.tvPCListBatch.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPCListBatch.setVisibility(View.GONE);
            }

            if(!map.getExpiryDate().equals("") && !map.getExpiryDate().equals("-")){
                mBinding.tvPCListExpiry.setText("Expiry : " + map.getExpiryDate());
                mBinding.tvPCListExpiry.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvPCListExpiry.setVisibility(View.GONE);
            }

            // Quantity and unit are stacked on two lines, e.g. "2\nCTN".
            mBinding.tvPCListCase.setText(map.getCaseQty() + "\n" + map.getCaseUom());

            mBinding.tvPCListLoose.setText(map.getLooseQty() + "\n" + map.getLooseUom());

            // Shows picked over total, e.g. "4/10".
            mBinding.tvPCListPicked.setText(map.getTotalPick() + "/" + map.getTotalQty());

            // Only the status "Completed" marks a row done. A null status is not done and does not
            // throw.
            if ("Completed".equals(map.getStatus())) {
                mBinding.tvPCListPicked.setBackgroundColor(ContextCompat.getColor(activity, R.color.success));
                mBinding.llPCListTitlelayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.success_light));
            } else {
                mBinding.tvPCListPicked.setBackgroundColor(ContextCompat.getColor(activity, R.color.OrangeDark));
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
     * Items with the same header text share the same header id.
     */
    @Override
    public long getHeaderId(int position) {
        String header = getHeader(position);
        return header.hashCode();
    }

    private String getHeader(int position) {
        String header = list.get(position).getHeader();
        return (header == null) ? "" : header;
    }
}
