package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Holds direct references to the views of the dialog_pick_qty_v2 layout, including the no-stock
 * checkbox row and the total-picked label. Every field is final and non-null after construction.
 */
public abstract class DialogPickQtyV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout btnRow;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final CheckBox noStkCheckbox;

  @NonNull
  public final LinearLayout noStkRow;

  @NonNull
  public final TextView totalPickedLbl;

  @NonNull
  public final TextView tvPCDialogBatch;

  @NonNull
  public final TextView tvPCDialogDesc;

  @NonNull
  public final TextView tvPCDialogItem;

  @NonNull
  public final TextView tvPCDialogNo;

  @NonNull
  public final TextView uom1Lbl;

  @NonNull
  public final LinearLayout uom1Row;

  @NonNull
  public final EditText uom1Txt;

  @NonNull
  public final TextView uom2Lbl;

  @NonNull
  public final LinearLayout uom2Row;

  @NonNull
  public final EditText uom2Txt;

  @NonNull
  public final TextView uom3Lbl;

  @NonNull
  public final LinearLayout uom3Row;

  @NonNull
  public final EditText uom3Txt;

  @NonNull
  public final TextView uom4Lbl;

  @NonNull
  public final LinearLayout uom4Row;

  @NonNull
  public final EditText uom4Txt;

  @NonNull
  public final TextView uom5Lbl;

  @NonNull
  public final LinearLayout uom5Row;

  @NonNull
  public final EditText uom5Txt;

  @NonNull
  public final TextView uomQty1Lbl;

  @NonNull
  public final TextView uomQty2Lbl;

  @NonNull
  public final TextView uomQty3Lbl;

  @NonNull
  public final TextView uomQty4Lbl;

  @NonNull
  public final TextView uomQty5Lbl;

  @NonNull
  public final LinearLayout uomRows;

  /**
   * The parameter order must stay in step with the positional casts in DialogPickQtyV2BindingImpl.
   * Reordering only one side hands a field the wrong view, or throws ClassCastException where the
   * types differ.
   */
  protected DialogPickQtyV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, LinearLayout btnRow, LinearLayout infoRow,
      LinearLayout layoutBtn, CheckBox noStkCheckbox, LinearLayout noStkRow,
      TextView totalPickedLbl, TextView tvPCDialogBatch, TextView tvPCDialogDesc,
      TextView tvPCDialogItem, TextView tvPCDialogNo, TextView uom1Lbl, LinearLayout uom1Row,
      EditText uom1Txt, TextView uom2Lbl, LinearLayout uom2Row, EditText uom2Txt,
      TextView uom3Lbl, LinearLayout uom3Row, EditText uom3Txt, TextView uom4Lbl,
      LinearLayout uom4Row, EditText uom4Txt, TextView uom5Lbl, LinearLayout uom5Row,
      EditText uom5Txt, TextView uomQty1Lbl, TextView uomQty2Lbl, TextView uomQty3Lbl,
      TextView uomQty4Lbl, TextView uomQty5Lbl, LinearLayout uomRows) {
    // A _localFieldCount of 0 from the subclass means no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnRow = btnRow;
    this.infoRow = infoRow;
    this.layoutBtn = layoutBtn;
    this.noStkCheckbox = noStkCheckbox;
    this.noStkRow = noStkRow;
    this.totalPickedLbl = totalPickedLbl;
    this.tvPCDialogBatch = tvPCDialogBatch;
    this.tvPCDialogDesc = tvPCDialogDesc;
    this.tvPCDialogItem = tvPCDialogItem;
    this.tvPCDialogNo = tvPCDialogNo;
    this.uom1Lbl = uom1Lbl;
    this.uom1Row = uom1Row;
    this.uom1Txt = uom1Txt;
    this.uom2Lbl = uom2Lbl;
    this.uom2Row = uom2Row;
    this.uom2Txt = uom2Txt;
    this.uom3Lbl = uom3Lbl;
    this.uom3Row = uom3Row;
    this.uom3Txt = uom3Txt;
    this.uom4Lbl = uom4Lbl;
    this.uom4Row = uom4Row;
    this.uom4Txt = uom4Txt;
    this.uom5Lbl = uom5Lbl;
    this.uom5Row = uom5Row;
    this.uom5Txt = uom5Txt;
    this.uomQty1Lbl = uomQty1Lbl;
    this.uomQty2Lbl = uomQty2Lbl;
    this.uomQty3Lbl = uomQty3Lbl;
    this.uomQty4Lbl = uomQty4Lbl;
    this.uomQty5Lbl = uomQty5Lbl;
    this.uomRows = uomRows;
  }

  /**
   * root supplies the layout params for the inflated view. With attachToRoot true the view is also
   * added to root. With root null, attachToRoot is ignored.
   */
  @NonNull
  public static DialogPickQtyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component means no custom binding component is used.
   */
  @NonNull
  @Deprecated
  public static DialogPickQtyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPickQtyV2Binding>inflateInternal(inflater, R.layout.dialog_pick_qty_v2, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent. The caller must add getRoot() to a container, or use it as
   * dialog content, before it appears.
   */
  @NonNull
  public static DialogPickQtyV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickQtyV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPickQtyV2Binding>inflateInternal(inflater, R.layout.dialog_pick_qty_v2, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_pick_qty_v2 layout, not the root of the older
   * dialog_pick_qty layout.
   */
  public static DialogPickQtyV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickQtyV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for the v2 layout, so the returned object can be cast to
    // this type.
    return (DialogPickQtyV2Binding)bind(component, view, R.layout.dialog_pick_qty_v2);
  }
}
