package ixronex.warehouseapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ixronex.warehouseapp.R;

/**
 * Concrete binding for activity_picking_code. There are no variables or expressions, so only view
 * references are held.
 */
public class ActivityPickingCodeBindingImpl extends ActivityPickingCodeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 19 are assigned in layout order; slot 0 is the root LinearLayout. The slot
        // numbers must stay in step with the casts in the constructor below.
        sViewsWithIds.put(R.id.txtBarcode, 1);
        sViewsWithIds.put(R.id.llInformation, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.tvPickername, 4);
        sViewsWithIds.put(R.id.tvDate, 5);
        sViewsWithIds.put(R.id.layoutStatus, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.barcodeText, 8);
        sViewsWithIds.put(R.id.spinner_status, 9);
        sViewsWithIds.put(R.id.spinner_location, 10);
        sViewsWithIds.put(R.id.btnSummary, 11);
        sViewsWithIds.put(R.id.etBarcodeBar, 12);
        sViewsWithIds.put(R.id.tvBarcode, 13);
        sViewsWithIds.put(R.id.btnScan, 14);
        sViewsWithIds.put(R.id.llTitlelayout, 15);
        sViewsWithIds.put(R.id.title_case, 16);
        sViewsWithIds.put(R.id.title_loose, 17);
        sViewsWithIds.put(R.id.tvEmpty, 18);
        sViewsWithIds.put(R.id.listView, 19);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityPickingCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots are needed: the root plus 19 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPickingCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order in the parent class, not the slot order. For example,
        // barcodeText is at slot 8 and btnScan at slot 14.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (se.emilsjolander.stickylistheaders.StickyListHeadersListView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag prevents a stale tag from a previous binding; setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used because the layout has no variables.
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
        // Flags are swapped under the lock so a concurrent invalidation is not lost; there are no
        // expressions to run afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
