package ixronex.warehouseapp.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ListviewItemBarcodeBinding;
import ixronex.warehouseapp.model.ItemBarcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of an item's barcodes, one barcode per row.
 */
public class ItemBarcodeAdapter extends BaseAdapter {

    private List<ItemBarcode> mList = new ArrayList<>();

    /**
     * Copies the entries, so later changes to the caller's list do not show until setData is
     * called again. A null list throws.
     */
    public void setData(List<ItemBarcode> list) {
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
        ListviewItemBarcodeBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listview_item_barcode, parent, false);
            convertView = binding.getRoot();
        } else {
            // A recycled row always came from the inflate branch above, so it carries its binding.
            binding = DataBindingUtil.getBinding(convertView);
        }

        binding.barcodeTxt.setText(mList.get(position).getBarcode());

        return convertView;
    }
}
