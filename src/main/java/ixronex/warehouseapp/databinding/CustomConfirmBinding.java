package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Binding for custom_confirm, exposing the message and the Yes and No buttons.
 */
public abstract class CustomConfirmBinding extends ViewDataBinding {
  public final Button btnNo;

  public final Button btnYes;

  public final TextView tvMessage;

  /**
   * Holds the three views. _localFieldCount is 0 when called from CustomConfirmBindingImpl.
   */
  protected CustomConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo,
      Button btnYes,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
  }

  /**
   * Inflates with the default component; when attachToRoot is false, root only supplies layout
   * parameters.
   */
  public static CustomConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CustomConfirmBinding>inflateInternal(inflater, R.layout.custom_confirm, root, attachToRoot, component);
  }

  /**
   * Creates the view with no parent, not attached.
   */
  public static CustomConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CustomConfirmBinding>inflateInternal(inflater, R.layout.custom_confirm, null, false, component);
  }

  /**
   * view must be the root of an inflated custom_confirm layout.
   */
  public static CustomConfirmBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through instead of the default.
   */
  @Deprecated
  public static CustomConfirmBinding bind(View view, Object component) {
    return (CustomConfirmBinding)bind(component, view, R.layout.custom_confirm);
  }
}
