package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_main, exposing the drawer, the user name and the function buttons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * All seven views are public, final and assigned once in the constructor.
   */
  public final Button btnPacking;

  public final Button btnPicking;

  public final Button btnSetItemBarcode;

  public final Button btnShipping;

  public final Button btnStockCard;

  /**
   * drawerLayout is the support library DrawerLayout, not a framework view.
   */
  public final DrawerLayout drawerLayout;

  public final TextView tvDivisionName;

  /**
   * The seven views arrive in this order. Five share the Button type, so swapping two of them
   * still compiles but binds the wrong button.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPacking,
      Button btnPicking,
      Button btnSetItemBarcode,
      Button btnShipping,
      Button btnStockCard,
      DrawerLayout drawerLayout,
      TextView tvDivisionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPacking = btnPacking;
    this.btnPicking = btnPicking;
    this.btnSetItemBarcode = btnSetItemBarcode;
    this.btnShipping = btnShipping;
    this.btnStockCard = btnStockCard;
    this.drawerLayout = drawerLayout;
    this.tvDivisionName = tvDivisionName;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated forms
   * pass the given component straight on to inflateInternal.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * bind attaches to an already inflated activity_main root rather than inflating a new one.
   */
  public static ActivityMainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(View view, Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
