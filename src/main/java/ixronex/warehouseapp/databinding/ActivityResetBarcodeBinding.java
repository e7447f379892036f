package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_reset_barcode, with one typed field per view that has an id.
 */
public abstract class ActivityResetBarcodeBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnReset;

  public final TextView prdBarcode;

  public final TextView prdDesc;

  /**
   * Layout ids product_code, prd_desc, prd_packing, prd_barcode and uom_code are camel-cased in
   * these field names.
   */
  public final TextView prdPacking;

  public final TextView productCode;

  public final LinearLayout productInfoRow;

  public final LinearLayout rlBottom;

  public final LinearLayout rlTop;

  public final TextView textView3;

  public final TextView uomCode;

  /**
   * Typed as TableRow, so the layout view with id uomRow must stay a TableRow or the cast fails at
   * bind time.
   */
  public final TableRow uomRow;

  /**
   * Parameters arrive in field-declaration order, which is alphabetical, not layout order.
   */
  protected ActivityResetBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnReset, TextView prdBarcode, TextView prdDesc,
      TextView prdPacking, TextView productCode, LinearLayout productInfoRow,
      LinearLayout rlBottom, LinearLayout rlTop, TextView textView3, TextView uomCode,
      TableRow uomRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.prdBarcode = prdBarcode;
    this.prdDesc = prdDesc;
    this.prdPacking = prdPacking;
    this.productCode = productCode;
    this.productInfoRow = productInfoRow;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.textView3 = textView3;
    this.uomCode = uomCode;
    this.uomRow = uomRow;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules.
   */
  public static ActivityResetBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component explicitly is deprecated.
   */
  @Deprecated
  public static ActivityResetBarcodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityResetBarcodeBinding>inflateInternal(inflater, R.layout.activity_reset_barcode, root, attachToRoot, component);
  }

  public static ActivityResetBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetBarcodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityResetBarcodeBinding>inflateInternal(inflater, R.layout.activity_reset_barcode, null, false, component);
  }

  /**
   * Requires the root view of an activity_reset_barcode layout, or the cast fails.
   */
  public static ActivityResetBarcodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetBarcodeBinding bind(View view, Object component) {
    return (ActivityResetBarcodeBinding)bind(component, view, R.layout.activity_reset_barcode);
  }
}
