package ixronex.warehouseapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import ixronex.warehouseapp.R;

/**
 * Concrete binding for dialog_item_sumary; it has no variables or expressions.
 */
public class DialogItemSumaryBindingImpl extends DialogItemSumaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index per view id; slot 0 is the root LinearLayout. Indices run in reverse of the
     * constructor arguments: btnOk is slot 4 and is passed first.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvListCode, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.listView2, 3);
        sViewsWithIds.put(R.id.btnOk, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DialogItemSumaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogItemSumaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ListView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit suffices without variables; requestRebind schedules
                // executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
