package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for listview_item, one row of the item search.
 */
public abstract class ListviewItemBinding extends ViewDataBinding {
  /**
   * The three row views. The subclass fills them once from the slots mapBindings found, and they
   * are never reassigned.
   */
  public final TextView itemCodeTxt;

  public final TextView itemDescTxt;

  public final TextView packingTxt;

  /**
   * _localFieldCount is the number of observable fields the layout watches. The subclass passes 0.
   */
  protected ListviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCodeTxt, TextView itemDescTxt, TextView packingTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCodeTxt = itemCodeTxt;
    this.itemDescTxt = itemDescTxt;
    this.packingTxt = packingTxt;
  }

  public static ListviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Pass attachToRoot false for adapter rows, because an AdapterView parent throws on addView.
    return ViewDataBinding.<ListviewItemBinding>inflateInternal(inflater, R.layout.listview_item, root, attachToRoot, component);
  }

  public static ListviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent, so the layout_* attributes on the row's root are not applied.
    return ViewDataBinding.<ListviewItemBinding>inflateInternal(inflater, R.layout.listview_item, null, false, component);
  }

  public static ListviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemBinding bind(View view, Object component) {
    // The view must be the root of a listview_item layout.
    return (ListviewItemBinding)bind(component, view, R.layout.listview_item);
  }
}
