package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_picking_code with one field per view that has an id; constructor argument
 * order must match the field list.
 */
public abstract class ActivityPickingCodeBinding extends ViewDataBinding {
  public final android.widget.EditText barcodeText;

  public final android.widget.ImageButton btnScan;

  public final android.widget.Button btnSummary;

  public final android.widget.EditText etBarcodeBar;

  public final android.widget.LinearLayout layoutStatus;

  /**
   * Comes from the stickylistheaders library, so that library must be on the classpath for this
   * layout to inflate.
   */
  public final se.emilsjolander.stickylistheaders.StickyListHeadersListView listView;

  public final android.widget.LinearLayout llInformation;

  public final android.widget.LinearLayout llTitlelayout;

  /**
   * Declared in the layout as spinner_status and spinner_location; the field names are camel-cased
   * versions of those ids.
   */
  public final android.widget.Spinner spinnerLocation;

  public final android.widget.Spinner spinnerStatus;

  public final android.widget.TextView textView4;

  /**
   * Declared as title_case and title_loose in the layout.
   */
  public final android.widget.TextView titleCase;

  public final android.widget.TextView titleLoose;

  public final android.widget.TextView tvBarcode;

  public final android.widget.TextView tvDate;

  public final android.widget.TextView tvEmpty;

  public final android.widget.TextView tvPickername;

  public final android.widget.TextView tvStatus;

  public final android.widget.EditText txtBarcode;

  protected ActivityPickingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText barcodeText, android.widget.ImageButton btnScan,
      android.widget.Button btnSummary, android.widget.EditText etBarcodeBar,
      android.widget.LinearLayout layoutStatus, se.emilsjolander.stickylistheaders.StickyListHeadersListView listView,
      android.widget.LinearLayout llInformation, android.widget.LinearLayout llTitlelayout,
      android.widget.Spinner spinnerLocation, android.widget.Spinner spinnerStatus,
      android.widget.TextView textView4, android.widget.TextView titleCase,
      android.widget.TextView titleLoose, android.widget.TextView tvBarcode,
      android.widget.TextView tvDate, android.widget.TextView tvEmpty,
      android.widget.TextView tvPickername, android.widget.TextView tvStatus,
      android.widget.EditText txtBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeText = barcodeText;
    this.btnScan = btnScan;
    this.btnSummary = btnSummary;
    this.etBarcodeBar = etBarcodeBar;
    this.layoutStatus = layoutStatus;
    this.listView = listView;
    this.llInformation = llInformation;
    this.llTitlelayout = llTitlelayout;
    this.spinnerLocation = spinnerLocation;
    this.spinnerStatus = spinnerStatus;
    this.textView4 = textView4;
    this.titleCase = titleCase;
    this.titleLoose = titleLoose;
    this.tvBarcode = tvBarcode;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvPickername = tvPickername;
    this.tvStatus = tvStatus;
    this.txtBarcode = txtBarcode;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules, so when it is
   * false root only supplies layout params.
   */
  public static ActivityPickingCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit components are deprecated; use the default-component overloads.
   */
  @Deprecated
  public static ActivityPickingCodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPickingCodeBinding>inflateInternal(inflater, R.layout.activity_picking_code, root, attachToRoot, component);
  }

  public static ActivityPickingCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickingCodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityPickingCodeBinding>inflateInternal(inflater, R.layout.activity_picking_code, null, false, component);
  }

  /**
   * The view has to be the root of activity_picking_code or the cast fails.
   */
  public static ActivityPickingCodeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickingCodeBinding bind(View view, Object component) {
    return (ActivityPickingCodeBinding)bind(component, view, R.layout.activity_picking_code);
  }
}
