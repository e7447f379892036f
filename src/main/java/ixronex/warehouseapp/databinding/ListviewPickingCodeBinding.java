package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for listview_picking_code, the pick list row.
 */
public abstract class ListviewPickingCodeBinding extends ViewDataBinding {
  /**
   * Header strip and the row's columns, set once from the subclass's slot lookup.
   */
  public final LinearLayout llPCListTitlelayout;

  public final TextView tvPCListBatch;

  public final TextView tvPCListCase;

  public final TextView tvPCListDesc;

  public final TextView tvPCListExpiry;

  public final TextView tvPCListItem;

  public final TextView tvPCListLoose;

  public final TextView tvPCListNo;

  public final TextView tvPCListPicked;

  /**
   * The views arrive in name order, title layout first and then the text views alphabetically,
   * which is not the order in the layout. The subclass maps each one from its slot.
   */
  protected ListviewPickingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPCListTitlelayout, TextView tvPCListBatch,
      TextView tvPCListCase, TextView tvPCListDesc,
      TextView tvPCListExpiry, TextView tvPCListItem,
      TextView tvPCListLoose, TextView tvPCListNo,
      TextView tvPCListPicked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPCListTitlelayout = llPCListTitlelayout;
    this.tvPCListBatch = tvPCListBatch;
    this.tvPCListCase = tvPCListCase;
    this.tvPCListDesc = tvPCListDesc;
    this.tvPCListExpiry = tvPCListExpiry;
    this.tvPCListItem = tvPCListItem;
    this.tvPCListLoose = tvPCListLoose;
    this.tvPCListNo = tvPCListNo;
    this.tvPCListPicked = tvPCListPicked;
  }

  public static ListviewPickingCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewPickingCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Pass false for adapter rows, because an AdapterView parent throws on addView.
    return ViewDataBinding.<ListviewPickingCodeBinding>inflateInternal(inflater, R.layout.listview_picking_code, root, attachToRoot, component);
  }

  public static ListviewPickingCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewPickingCodeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Without a parent the row root's layout_* attributes are ignored, so sizes can differ from
    // rows inflated into the list.
    return ViewDataBinding.<ListviewPickingCodeBinding>inflateInternal(inflater, R.layout.listview_picking_code, null, false, component);
  }

  public static ListviewPickingCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewPickingCodeBinding bind(View view, Object component) {
    // The view must be the root of a listview_picking_code layout.
    return (ListviewPickingCodeBinding)bind(component, view, R.layout.listview_picking_code);
  }
}
