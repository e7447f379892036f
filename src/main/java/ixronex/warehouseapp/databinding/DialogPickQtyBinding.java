package ixronex.warehouseapp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixronex.warehouseapp.R;

/**
 * Holds direct references to the views of the dialog_pick_qty layout, so callers can reach each
 * view without calling findViewById. Every field is final and non-null once the constructor has
 * run.
 */
public abstract class DialogPickQtyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPCDialogCasePickCodeQty;

  @NonNull
  public final EditText etPCDialogLoosePickCodeQty;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPCDialogCaseUOM;

  @NonNull
  public final LinearLayout llPCDialogPickedQty;

  @NonNull
  public final LinearLayout llTitlelayout;

  @NonNull
  public final LinearLayout lnTxtlayout;

  @NonNull
  public final TextView tvPCDialogBatch;

  @NonNull
  public final TextView tvPCDialogCase;

  @NonNull
  public final TextView tvPCDialogDesc;

  @NonNull
  public final TextView tvPCDialogItem;

  @NonNull
  public final TextView tvPCDialogLoose;

  @NonNull
  public final TextView tvPCDialogNo;

  @NonNull
  public final TextView tvPCDialogQty;

  @NonNull
  public final TextView tvPCDialogQtyCaseType;

  @NonNull
  public final TextView tvPCDialogQtyLooseType;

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
   * The parameter order must stay in step with the casts in DialogPickQtyBindingImpl, which passes
   * views by position. Reordering one side alone hands a field the wrong view, or throws
   * ClassCastException where the types differ.
   */
  protected DialogPickQtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, EditText etPCDialogCasePickCodeQty,
      EditText etPCDialogLoosePickCodeQty, LinearLayout layoutBtn, LinearLayout linearLayout,
      LinearLayout llPCDialogCaseUOM, LinearLayout llPCDialogPickedQty, LinearLayout llTitlelayout,
      LinearLayout lnTxtlayout, TextView tvPCDialogBatch, TextView tvPCDialogCase,
      TextView tvPCDialogDesc, TextView tvPCDialogItem, TextView tvPCDialogLoose,
      TextView tvPCDialogNo, TextView tvPCDialogQty, TextView tvPCDialogQtyCaseType,
      TextView tvPCDialogQtyLooseType, TextView uom1Lbl, LinearLayout uom1Row, EditText uom1Txt,
      TextView uom2Lbl, LinearLayout uom2Row, EditText uom2Txt, TextView uom3Lbl,
      LinearLayout uom3Row, EditText uom3Txt, TextView uom4Lbl, LinearLayout uom4Row,
      EditText uom4Txt, TextView uom5Lbl, LinearLayout uom5Row, EditText uom5Txt,
      TextView uomQty1Lbl, TextView uomQty2Lbl, TextView uomQty3Lbl, TextView uomQty4Lbl,
      TextView uomQty5Lbl, LinearLayout uomRows) {
    // _localFieldCount tells the base class how many observable fields to track. Callers pass 0
    // here, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPCDialogCasePickCodeQty = etPCDialogCasePickCodeQty;
    this.etPCDialogLoosePickCodeQty = etPCDialogLoosePickCodeQty;
    this.layoutBtn = layoutBtn;
    this.linearLayout = linearLayout;
    this.llPCDialogCaseUOM = llPCDialogCaseUOM;
    this.llPCDialogPickedQty = llPCDialogPickedQty;
    this.llTitlelayout = llTitlelayout;
    this.lnTxtlayout = lnTxtlayout;
    this.tvPCDialogBatch = tvPCDialogBatch;
    this.tvPCDialogCase = tvPCDialogCase;
    this.tvPCDialogDesc = tvPCDialogDesc;
    this.tvPCDialogItem = tvPCDialogItem;
    this.tvPCDialogLoose = tvPCDialogLoose;
    this.tvPCDialogNo = tvPCDialogNo;
    this.tvPCDialogQty = tvPCDialogQty;
    this.tvPCDialogQtyCaseType = tvPCDialogQtyCaseType;
    this.tvPCDialogQtyLooseType = tvPCDialogQtyLooseType;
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
   * added to root. With root null, attachToRoot has no effect.
   */
  @NonNull
  public static DialogPickQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component means no custom binding component is used.
   */
  @NonNull
  @Deprecated
  public static DialogPickQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPickQtyBinding>inflateInternal(inflater, R.layout.dialog_pick_qty, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot() to a container, or set
   * it as dialog content, before it is shown.
   */
  @NonNull
  public static DialogPickQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPickQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPickQtyBinding>inflateInternal(inflater, R.layout.dialog_pick_qty, null, false, component);
  }

  /**
   * view must be the root of an inflated dialog_pick_qty layout. A binding built over another
   * layout cannot fill these fields.
   */
  public static DialogPickQtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPickQtyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the base class can build the matching binding for this layout.
    return (DialogPickQtyBinding)bind(component, view, R.layout.dialog_pick_qty);
  }
}
