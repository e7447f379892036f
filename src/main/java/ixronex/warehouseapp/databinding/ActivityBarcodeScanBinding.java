package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_barcode_scan, exposing the info text and the barcode field.
 */
public abstract class ActivityBarcodeScanBinding extends ViewDataBinding {
  /**
   * Both views are final and fixed when the binding is created.
   */
  public final TextView tvInfo;

  public final EditText txtBarcode;

  /**
   * Views arrive in this order, and the subclass passes them from its bindings array.
   */
  protected ActivityBarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo,
      EditText txtBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.txtBarcode = txtBarcode;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated ones
   * pass the given component straight to inflateInternal.
   */
  public static ActivityBarcodeScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeScanBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBarcodeScanBinding>inflateInternal(inflater, R.layout.activity_barcode_scan, root, attachToRoot, component);
  }

  public static ActivityBarcodeScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeScanBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityBarcodeScanBinding>inflateInternal(inflater, R.layout.activity_barcode_scan, null, false, component);
  }

  /**
   * bind attaches to an already inflated activity_barcode_scan root instead of inflating a new
   * one.
   */
  public static ActivityBarcodeScanBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeScanBinding bind(View view, Object component) {
    return (ActivityBarcodeScanBinding)bind(component, view, R.layout.activity_barcode_scan);
  }
}
