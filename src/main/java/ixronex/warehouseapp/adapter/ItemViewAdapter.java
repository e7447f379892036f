package ixronex.warehouseapp.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ListviewItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows of the item search; each row's tag is an ItemViewHolder with that row's item.
 */
public class ItemViewAdapter extends BaseAdapter {

    private List<HashMap<String, String>> mList = new ArrayList<>();

    /**
     * Copies the entries, so the caller's list can change afterwards without affecting the rows. A
     * null list throws.
     */
    public void setData(List<HashMap<String, String>> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        if (convertView == null) {
            ListviewItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listview_item, parent, false);
            convertView = binding.getRoot();
            holder = new ItemViewHolder(binding);

            // The tag lets a click handler read the row's item through ItemViewHolder.
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // A recycled holder is pointed at the new item, so its getters always answer for the row
        // as currently shown.
        holder.setItem(mList.get(position));

        return convertView;
    }

    /**
     * Getters read the map from the last setItem call, and an absent key gives null.
     */
    public static class ItemViewHolder {

        private ListviewItemBinding binding;
        private HashMap<String, String> item;

        ItemViewHolder(ListviewItemBinding binding) {
            this.binding = binding;
        }

        void setItem(HashMap<String, String> item) {
            this.item = item;

            binding.itemCodeTxt.setText(item.get("item_code"));
            binding.itemDescTxt.setText(item.get("item_desc"));
            binding.packingTxt.setText(item.get("packing"));
        }

        public String getId() {
            return item.get("item_id");
        }

        public String getItemCode() {
            return item.get("item_code");
        }

        public String getItemDesc() {
            return item.get("item_desc");
        }

        public String getPacking() {
            return item.get("packing");
        }

        /**
         * Units come as three id and code pairs, numbered 1 to 3.
         */
        public String getUomId1() {
            return item.get("uom_id_1");
        }

        public String getUomCode1() {
            return item.get("uom_code_1");
        }

        public String getUomId2() {
            return item.get("uom_id_2");
        }

        public String getUomCode2() {
            return item.get("uom_code_2");
        }

        public String getUomId3() {
            return item.get("uom_id_3");
        }

        public String getUomCode3() {
            return item.get("uom_code_3");
        }
    }
}
