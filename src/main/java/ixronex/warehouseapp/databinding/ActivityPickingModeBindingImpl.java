package ixronex.warehouseapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ixronex.warehouseapp.R;

/**
 * Concrete binding for activity_picking_mode. It has no variables or expressions.
 */
public class ActivityPickingModeBindingImpl extends ActivityPickingModeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 hold the buttons and slot 0 holds the root LinearLayout; the constructor
        // casts depend on these numbers.
        sViewsWithIds.put(R.id.btnCase, 1);
        sViewsWithIds.put(R.id.btnLoose, 2);
        sViewsWithIds.put(R.id.btnPicking, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ActivityPickingModeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the root plus three buttons; this must stay at the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPickingModeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor: btnCase, btnLoose, btnPicking.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag keeps a stale tag off the root before setRootTag links this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit covers this layout because it has no variables.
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
        // Flags are cleared under the lock so a racing invalidation is kept; nothing is applied
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
