package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for listview_item_barcode, one barcode row.
 */
public abstract class ListviewItemBarcodeBinding extends ViewDataBinding {
  public final TextView barcodeTxt;

  /**
   * Holds the barcode TextView. _localFieldCount is 0 when called from
   * ListviewItemBarcodeBindingImpl.
   */
  protected ListviewItemBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barcodeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeTxt = barcodeTxt;
  }

  /**
   * Default component; with attachToRoot false, root only supplies layout parameters.
   */
  public static ListviewItemBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListviewItemBarcodeBinding>inflateInternal(inflater, R.layout.listview_item_barcode, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent.
   */
  public static ListviewItemBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemBarcodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListviewItemBarcodeBinding>inflateInternal(inflater, R.layout.listview_item_barcode, null, false, component);
  }

  /**
   * view must be the root of an inflated listview_item_barcode layout.
   */
  public static ListviewItemBarcodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given component instead of the default.
   */
  @Deprecated
  public static ListviewItemBarcodeBinding bind(View view, Object component) {
    return (ListviewItemBarcodeBinding)bind(component, view, R.layout.listview_item_barcode);
  }
}
