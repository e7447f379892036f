package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for dialog_item_sumary, the order summary dialog.
 */
public abstract class DialogItemSumaryBinding extends ViewDataBinding {
  public final Button btnOk;

  public final ListView listView2;

  public final TextView tvDate;

  public final TextView tvListCode;

  /**
   * Stores the dialog views. _localFieldCount is the observed field count, 0 from
   * DialogItemSumaryBindingImpl.
   */
  protected DialogItemSumaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ListView listView2,
      TextView tvDate, TextView tvListCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.listView2 = listView2;
    this.tvDate = tvDate;
    this.tvListCode = tvListCode;
  }

  /**
   * Default component; with attachToRoot false, root only supplies layout parameters.
   */
  public static DialogItemSumaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component through.
   */
  @Deprecated
  public static DialogItemSumaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogItemSumaryBinding>inflateInternal(inflater, R.layout.dialog_item_sumary, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent.
   */
  public static DialogItemSumaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemSumaryBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogItemSumaryBinding>inflateInternal(inflater, R.layout.dialog_item_sumary, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_item_sumary layout.
   */
  public static DialogItemSumaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given component instead of the default.
   */
  @Deprecated
  public static DialogItemSumaryBinding bind(View view, Object component) {
    return (DialogItemSumaryBinding)bind(component, view, R.layout.dialog_item_sumary);
  }
}
