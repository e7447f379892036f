package ixronex.warehouseapp.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ListviewSummaryBinding;
import ixronex.warehouseapp.model.PickSummaryDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding adapter over PickSummaryDetail items; it keeps its own copy of the list.
 */
public class SummaryListViewAdapter extends BaseAdapter {

    public List<PickSummaryDetail> mList = new ArrayList<>();

    /**
     * Copies the given list so later changes by the caller do not reach the adapter until setData
     * is called again.
     */
    public void setData(List<PickSummaryDetail> list)
    {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ListviewSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.listview_summary,parent,false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setPosition(position);

        return convertView;
    }

    private class ViewHolder{

        private ListviewSummaryBinding binding;

        ViewHolder(ListviewSummaryBinding binding){
            this.binding = binding;
        }

        /**
         * Rebinds the holder to the row at the position, so recycled views always show current
         * data.
         */
        void setPosition(int position)
        {
            PickSummaryDetail item = mList.get(position);

            binding.invCodeTxt.setText(item.getInvCode());
            binding.docDateTxt.setText(item.getDocDate());
            binding.custCodeTxt.setText(item.getCustomerCode());
            binding.custNameTxt.setText(item.getCustomerName());
            binding.amountTxt.setText(item.getNetLocalAmt());
        }
    }
}
