package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for listview_summary, the order summary row.
 */
public abstract class ListviewSummaryBinding extends ViewDataBinding {
  /**
   * Summary row views, fixed once the binding is built.
   */
  public final TextView amountTxt;

  public final TextView custCodeTxt;

  public final TextView custNameTxt;

  public final TextView docDateTxt;

  public final TextView invCodeTxt;

  /**
   * The parameters are in name order: amount, customer code, customer name, date, invoice. The
   * layout puts the invoice first, and the subclass maps the slots accordingly.
   */
  protected ListviewSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTxt, TextView custCodeTxt,
      TextView custNameTxt, TextView docDateTxt,
      TextView invCodeTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTxt = amountTxt;
    this.custCodeTxt = custCodeTxt;
    this.custNameTxt = custNameTxt;
    this.docDateTxt = docDateTxt;
    this.invCodeTxt = invCodeTxt;
  }

  public static ListviewSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Pass false for list rows, because an AdapterView parent rejects addView.
    return ViewDataBinding.<ListviewSummaryBinding>inflateInternal(inflater, R.layout.listview_summary, root, attachToRoot, component);
  }

  public static ListviewSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewSummaryBinding inflate(LayoutInflater inflater,
      Object component) {
    // There is no parent, so the layout_* attributes on the row root are not applied.
    return ViewDataBinding.<ListviewSummaryBinding>inflateInternal(inflater, R.layout.listview_summary, null, false, component);
  }

  public static ListviewSummaryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewSummaryBinding bind(View view, Object component) {
    // The view must be the root of a listview_summary layout.
    return (ListviewSummaryBinding)bind(component, view, R.layout.listview_summary);
  }
}
