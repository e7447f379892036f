package ixronex.warehouseapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import ixronex.warehouseapp.R;

/**
 * Concrete binding for dialog_pick_qty_v2. With no variables or expressions in the layout, it only
 * maps views and tracks the dirty state.
 */
public class DialogPickQtyV2BindingImpl extends DialogPickQtyV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, and
        // each number must match the index cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.infoRow, 1);
        sViewsWithIds.put(R.id.tvPCDialogNo, 2);
        sViewsWithIds.put(R.id.tvPCDialogItem, 3);
        sViewsWithIds.put(R.id.tvPCDialogDesc, 4);
        sViewsWithIds.put(R.id.tvPCDialogBatch, 5);
        sViewsWithIds.put(R.id.totalPickedLbl, 6);
        sViewsWithIds.put(R.id.noStkRow, 7);
        sViewsWithIds.put(R.id.noStkCheckbox, 8);
        sViewsWithIds.put(R.id.uomRows, 9);
        sViewsWithIds.put(R.id.uom1Row, 10);
        sViewsWithIds.put(R.id.uom1Lbl, 11);
        sViewsWithIds.put(R.id.uomQty1Lbl, 12);
        sViewsWithIds.put(R.id.uom1Txt, 13);
        sViewsWithIds.put(R.id.uom2Row, 14);
        sViewsWithIds.put(R.id.uom2Lbl, 15);
        sViewsWithIds.put(R.id.uomQty2Lbl, 16);
        sViewsWithIds.put(R.id.uom2Txt, 17);
        sViewsWithIds.put(R.id.uom3Row, 18);
        sViewsWithIds.put(R.id.uom3Lbl, 19);
        sViewsWithIds.put(R.id.uomQty3Lbl, 20);
        sViewsWithIds.put(R.id.uom3Txt, 21);
        sViewsWithIds.put(R.id.uom4Row, 22);
        sViewsWithIds.put(R.id.uom4Lbl, 23);
        sViewsWithIds.put(R.id.uomQty4Lbl, 24);
        sViewsWithIds.put(R.id.uom4Txt, 25);
        sViewsWithIds.put(R.id.uom5Row, 26);
        sViewsWithIds.put(R.id.uom5Lbl, 27);
        sViewsWithIds.put(R.id.uomQty5Lbl, 28);
        sViewsWithIds.put(R.id.uom5Txt, 29);
        sViewsWithIds.put(R.id.btnRow, 30);
        sViewsWithIds.put(R.id.layout_btn, 31);
        sViewsWithIds.put(R.id.btnConfirm, 32);
        sViewsWithIds.put(R.id.btnCancel, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogPickQtyV2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: slot 0 for the root RelativeLayout plus 33 mapped ids. A new id view needs a
        // new slot here and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogPickQtyV2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. For example, slot 8 must be a
        // CheckBox, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag left on the root view by the layout, before the root is tagged with this
        // binding.
        this.mboundView0.setTag(null);
        // Tagging the root lets a later bind on the same view return this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind has been requested but has not run yet.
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
        // No local fields are registered, so this never matches and always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so an invalidate that arrives
        // during the rebind is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
