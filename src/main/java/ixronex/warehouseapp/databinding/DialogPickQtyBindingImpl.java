package ixronex.warehouseapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ixronex.warehouseapp.R;

/**
 * Concrete binding for dialog_pick_qty. The layout declares no variables or expressions, so the
 * class only looks up the views and tracks the dirty state.
 */
public class DialogPickQtyBindingImpl extends DialogPickQtyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slot 0 is kept
        // for the root, so ids start at 1. Each number must match the index read in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitlelayout, 1);
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.ln_txtlayout, 3);
        sViewsWithIds.put(R.id.tvPCDialogNo, 4);
        sViewsWithIds.put(R.id.tvPCDialogItem, 5);
        sViewsWithIds.put(R.id.tvPCDialogDesc, 6);
        sViewsWithIds.put(R.id.tvPCDialogBatch, 7);
        sViewsWithIds.put(R.id.tvPCDialogCase, 8);
        sViewsWithIds.put(R.id.tvPCDialogLoose, 9);
        sViewsWithIds.put(R.id.tvPCDialogQty, 10);
        sViewsWithIds.put(R.id.llPCDialogPickedQty, 11);
        sViewsWithIds.put(R.id.llPCDialogCaseUOM, 12);
        sViewsWithIds.put(R.id.etPCDialogCasePickCodeQty, 13);
        sViewsWithIds.put(R.id.tvPCDialogQtyCaseType, 14);
        sViewsWithIds.put(R.id.etPCDialogLoosePickCodeQty, 15);
        sViewsWithIds.put(R.id.tvPCDialogQtyLooseType, 16);
        sViewsWithIds.put(R.id.uomRows, 17);
        sViewsWithIds.put(R.id.uom1Row, 18);
        sViewsWithIds.put(R.id.uom1Lbl, 19);
        sViewsWithIds.put(R.id.uomQty1Lbl, 20);
        sViewsWithIds.put(R.id.uom1Txt, 21);
        sViewsWithIds.put(R.id.uom2Row, 22);
        sViewsWithIds.put(R.id.uom2Lbl, 23);
        sViewsWithIds.put(R.id.uomQty2Lbl, 24);
        sViewsWithIds.put(R.id.uom2Txt, 25);
        sViewsWithIds.put(R.id.uom3Row, 26);
        sViewsWithIds.put(R.id.uom3Lbl, 27);
        sViewsWithIds.put(R.id.uomQty3Lbl, 28);
        sViewsWithIds.put(R.id.uom3Txt, 29);
        sViewsWithIds.put(R.id.uom4Row, 30);
        sViewsWithIds.put(R.id.uom4Lbl, 31);
        sViewsWithIds.put(R.id.uomQty4Lbl, 32);
        sViewsWithIds.put(R.id.uom4Txt, 33);
        sViewsWithIds.put(R.id.uom5Row, 34);
        sViewsWithIds.put(R.id.uom5Lbl, 35);
        sViewsWithIds.put(R.id.uomQty5Lbl, 36);
        sViewsWithIds.put(R.id.uom5Txt, 37);
        sViewsWithIds.put(R.id.layout_btn, 38);
        sViewsWithIds.put(R.id.btnConfirm, 39);
        sViewsWithIds.put(R.id.btnCancel, 40);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogPickQtyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: slot 0 for the root RelativeLayout plus the 40 ids mapped above. Adding a view
        // with an id needs a new slot number here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private DialogPickQtyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or construction throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.EditText) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.EditText) bindings[37]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[17]
            );
        // The root is found in slot 0 and is expected to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root view by the layout, so it does not stay on the view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is also read and cleared in executeBindings, possibly
        // from a rebind on another thread.
        synchronized(this) {
                // Only bit 0 exists, since the layout binds no variables. The value 0x1 stands for
                // everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due. The flag is read under the lock so a
            // clear in progress is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no id ever matches and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so an invalidate that arrives
        // during the rebind is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
