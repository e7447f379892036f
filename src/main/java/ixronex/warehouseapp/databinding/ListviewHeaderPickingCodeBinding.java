package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for listview_header_picking_code, the location and shelf header of the pick list.
 */
public abstract class ListviewHeaderPickingCodeBinding extends ViewDataBinding {
  public final TextView txtHeader;

  /**
   * Holds the single header TextView. _localFieldCount is 0 when called from
   * ListviewHeaderPickingCodeBindingImpl.
   */
  protected ListviewHeaderPickingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeader = txtHeader;
  }

  /**
   * Default component; with attachToRoot false, root only supplies layout parameters.
   */
  public static ListviewHeaderPickingCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component through.
   */
  @Deprecated
  public static ListviewHeaderPickingCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListviewHeaderPickingCodeBinding>inflateInternal(inflater, R.layout.listview_header_picking_code, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent.
   */
  public static ListviewHeaderPickingCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewHeaderPickingCodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListviewHeaderPickingCodeBinding>inflateInternal(inflater, R.layout.listview_header_picking_code, null, false, component);
  }

  /**
   * view must be the root of an inflated listview_header_picking_code layout.
   */
  public static ListviewHeaderPickingCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given component instead of the default.
   */
  @Deprecated
  public static ListviewHeaderPickingCodeBinding bind(View view, Object component) {
    return (ListviewHeaderPickingCodeBinding)bind(component, view, R.layout.listview_header_picking_code);
  }
}
