package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for listview_item_search, the item search screen.
 */
public abstract class ListviewItemSearchBinding extends ViewDataBinding {
  /**
   * Views of the search screen, filled once by the subclass and never reassigned.
   */
  public final Button btnClear;

  public final Button btnSearch;

  public final TextView lblEmpty;

  public final ListView productList;

  public final EditText txtKeyword;

  /**
   * The parameters are in name order, not the order of the views in the layout. The subclass picks
   * each view's slot by id, so reordering here needs the same change there.
   */
  protected ListviewItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnSearch, TextView lblEmpty, ListView productList,
      EditText txtKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.lblEmpty = lblEmpty;
    this.productList = productList;
    this.txtKeyword = txtKeyword;
  }

  public static ListviewItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Pass attachToRoot false when the parent adds the view itself, as in a Fragment's
    // onCreateView.
    return ViewDataBinding.<ListviewItemSearchBinding>inflateInternal(inflater, R.layout.listview_item_search, root, attachToRoot, component);
  }

  public static ListviewItemSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the layout_* attributes on the root are dropped.
    return ViewDataBinding.<ListviewItemSearchBinding>inflateInternal(inflater, R.layout.listview_item_search, null, false, component);
  }

  public static ListviewItemSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListviewItemSearchBinding bind(View view, Object component) {
    // Only a root inflated from listview_item_search binds to this type.
    return (ListviewItemSearchBinding)bind(component, view, R.layout.listview_item_search);
  }
}
