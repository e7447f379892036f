package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_permissions, exposing its one view with an id as a typed field so callers
 * skip findViewById.
 */
public abstract class ActivityPermissionsBinding extends ViewDataBinding {
  public final Button btnPermission;

  protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPermission = btnPermission;
  }

  /**
   * Uses the default binding component; with a null root the layout params of the layout root are
   * not resolved.
   */
  public static ActivityPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component explicitly is deprecated; prefer the overloads that use the default
   * component.
   */
  @Deprecated
  public static ActivityPermissionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
  }

  public static ActivityPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_permissions layout, or the cast in the
   * overload below fails.
   */
  public static ActivityPermissionsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionsBinding bind(View view, Object component) {
    return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
  }
}
