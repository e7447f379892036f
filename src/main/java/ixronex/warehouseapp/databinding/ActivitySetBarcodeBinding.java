package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_set_barcode, the item barcode screen.
 */
public abstract class ActivitySetBarcodeBinding extends ViewDataBinding {
  public final ListView barcodeList;

  public final Button btnClear;

  public final Button btnSave;

  public final EditText etItemCode;

  public final TextView lblBarcode;

  public final TextView lblInvalidBcode;

  public final TextView prdDesc;

  public final TextView prdPacking;

  public final TextView productCode;

  public final Button productCodeBtn;

  public final LinearLayout productInfoRow;

  public final Spinner spinnerUOM;

  public final LinearLayout uomRow;

  /**
   * Stores the views passed in by the subclass. _localFieldCount is the number of observed fields,
   * which ActivitySetBarcodeBindingImpl passes as 0.
   */
  protected ActivitySetBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView barcodeList, Button btnClear, Button btnSave, EditText etItemCode,
      TextView lblBarcode, TextView lblInvalidBcode, TextView prdDesc, TextView prdPacking,
      TextView productCode, Button productCodeBtn, LinearLayout productInfoRow, Spinner spinnerUOM,
      LinearLayout uomRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeList = barcodeList;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.etItemCode = etItemCode;
    this.lblBarcode = lblBarcode;
    this.lblInvalidBcode = lblInvalidBcode;
    this.prdDesc = prdDesc;
    this.prdPacking = prdPacking;
    this.productCode = productCode;
    this.productCodeBtn = productCodeBtn;
    this.productInfoRow = productInfoRow;
    this.spinnerUOM = spinnerUOM;
    this.uomRow = uomRow;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  public static ActivitySetBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that pass their own component; it is handed through to inflateInternal.
   */
  @Deprecated
  public static ActivitySetBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySetBarcodeBinding>inflateInternal(inflater, R.layout.activity_set_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  public static ActivitySetBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBarcodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySetBarcodeBinding>inflateInternal(inflater, R.layout.activity_set_barcode, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_set_barcode layout; it is bound with the default
   * component.
   */
  public static ActivitySetBarcodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBarcodeBinding bind(View view, Object component) {
    return (ActivitySetBarcodeBinding)bind(component, view, R.layout.activity_set_barcode);
  }
}
