package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import ixronex.warehouseapp.R;

/**
 * Binding for activity_login, exposing the sign-in form.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * All four views are final and assigned once in the constructor.
   */
  public final Button btnLogin;

  public final EditText txtPassword;

  public final EditText txtUrl;

  public final EditText txtUsername;

  /**
   * Views come in this order: btnLogin, txtPassword, txtUrl, txtUsername. Swapping two EditText
   * arguments still compiles but binds the wrong field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      EditText txtPassword,
      EditText txtUrl,
      EditText txtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.txtPassword = txtPassword;
    this.txtUrl = txtUrl;
    this.txtUsername = txtUsername;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(). The deprecated ones
   * pass the given component straight to inflateInternal.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * bind attaches to an already inflated activity_login root instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
