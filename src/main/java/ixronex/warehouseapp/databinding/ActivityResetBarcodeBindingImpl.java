package ixronex.warehouseapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ixronex.warehouseapp.R;

/**
 * Concrete binding for activity_reset_barcode. Unlike the others here, its root is a
 * RelativeLayout.
 */
public class ActivityResetBarcodeBindingImpl extends ActivityResetBarcodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 are in layout order and slot 0 is the root; each slot pairs with one cast
        // in the constructor below.
        sViewsWithIds.put(R.id.rlTop, 1);
        sViewsWithIds.put(R.id.productInfoRow, 2);
        sViewsWithIds.put(R.id.product_code, 3);
        sViewsWithIds.put(R.id.prd_desc, 4);
        sViewsWithIds.put(R.id.prd_packing, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.prd_barcode, 7);
        sViewsWithIds.put(R.id.uomRow, 8);
        sViewsWithIds.put(R.id.uom_code, 9);
        sViewsWithIds.put(R.id.rlBottom, 10);
        sViewsWithIds.put(R.id.btnReset, 11);
        sViewsWithIds.put(R.id.btnCancel, 12);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ActivityResetBarcodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots are needed: the root plus 12 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityResetBarcodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order. For example, btnCancel is at
        // slot 12 and btnReset at slot 11.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TableRow) bindings[8]
            );
        // The cast requires the layout root to stay a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag keeps a stale tag off the root before setRootTag links this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is needed because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped under the lock so a concurrent invalidateAll is not lost; there are no
        // bindings to apply.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
