package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_picking_mode, exposing its three buttons as typed fields.
 */
public abstract class ActivityPickingModeBinding extends ViewDataBinding {
  public final Button btnCase;

  public final Button btnLoose;

  public final Button btnPicking;

  protected ActivityPickingModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCase, Button btnLoose, Button btnPicking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCase = btnCase;
    this.btnLoose = btnLoose;
    this.btnPicking = btnPicking;
  }

  /**
   * Uses the default binding component; when root is null, layout params of the layout root are
   * not resolved.
   */
  public static ActivityPickingModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component explicitly is deprecated.
   */
  @Deprecated
  public static ActivityPickingModeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPickingModeBinding>inflateInternal(inflater, R.layout.activity_picking_mode, root, attachToRoot, component);
  }

  public static ActivityPickingModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickingModeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityPickingModeBinding>inflateInternal(inflater, R.layout.activity_picking_mode, null, false, component);
  }

  /**
   * Requires the root view of an activity_picking_mode layout, or the cast below fails.
   */
  public static ActivityPickingModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPickingModeBinding bind(View view, Object component) {
    return (ActivityPickingModeBinding)bind(component, view, R.layout.activity_picking_mode);
  }
}
