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
 * Binding for dialog_batch_selection, the batch choice dialog.
 */
public abstract class DialogBatchSelectionBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final Button btnScan;

  public final EditText editSelectScanbatch;

  public final ListView lvBatchItem;

  public final TextView txtEditSelbatchno;

  /**
   * Parameters come in field-name order, not view order; the subclass passes slots 5, 2, 1, 4, 3
   * to match.
   */
  protected DialogBatchSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnScan,
      EditText editSelectScanbatch, ListView lvBatchItem,
      TextView txtEditSelbatchno) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnScan = btnScan;
    this.editSelectScanbatch = editSelectScanbatch;
    this.lvBatchItem = lvBatchItem;
    this.txtEditSelbatchno = txtEditSelbatchno;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  public static DialogBatchSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation, with the caller's component passed through.
   */
  @Deprecated
  public static DialogBatchSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBatchSelectionBinding>inflateInternal(inflater, R.layout.dialog_batch_selection, root, attachToRoot, component);
  }

  /**
   * No parent and not attached.
   */
  public static DialogBatchSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBatchSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogBatchSelectionBinding>inflateInternal(inflater, R.layout.dialog_batch_selection, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_batch_selection layout.
   */
  public static DialogBatchSelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given component instead of the default.
   */
  @Deprecated
  public static DialogBatchSelectionBinding bind(View view, Object component) {
    return (DialogBatchSelectionBinding)bind(component, view, R.layout.dialog_batch_selection);
  }
}
