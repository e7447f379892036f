package android.databinding;

import android.view.View;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ActivityPickingCodeBinding;
import ixronex.warehouseapp.databinding.ActivityPickingModeBinding;
import ixronex.warehouseapp.databinding.DialogBatchSelectionBinding;
import ixronex.warehouseapp.databinding.DialogItemSumaryBinding;
import ixronex.warehouseapp.databinding.DialogPickQtyBinding;

/**
 * Maps layout resource ids and view tags to the generated binding classes for the five layouts
 * handled here.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    switch(layoutId) {
      case R.layout.activity_picking_code: {
        final Object tag = view.getTag();
        // A view with no tag was not inflated from a data binding layout, so it is rejected rather
        // than bound.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag must match exactly; the "_0" suffix marks the first layout variant, so a view
        // inflated from any other variant fails here.
        if ("layout/activity_picking_code_0".equals(tag)) {
          return new ActivityPickingCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_picking_code is invalid. Received: " + tag);
      }
      case R.layout.activity_picking_mode: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_picking_mode_0".equals(tag)) {
          return new ActivityPickingModeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_picking_mode is invalid. Received: " + tag);
      }
      case R.layout.dialog_batch_selection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_batch_selection_0".equals(tag)) {
          return new DialogBatchSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_batch_selection is invalid. Received: " + tag);
      }
      case R.layout.dialog_item_sumary: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_item_sumary_0".equals(tag)) {
          return new DialogItemSumaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_sumary is invalid. Received: " + tag);
      }
      case R.layout.dialog_pick_qty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/dialog_pick_qty_0".equals(tag)) {
          return new DialogPickQtyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pick_qty is invalid. Received: " + tag);
      }
      default:
        // A null return means this mapper does not own the layout id; callers must treat null as
        // "not handled" rather than as an error.
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here binds multiple root views, so this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // Zero is the "unknown tag" result for both a null tag and an unmatched one; no valid
      // resource id is zero.
      return 0;
    }
    // Each tag here must stay in step with the matching case in getDataBinder, or a layout
    // resolves by tag but cannot be bound.
    switch(tag) {
      case "layout/dialog_item_sumary_0":
        return R.layout.dialog_item_sumary;
      case "layout/dialog_batch_selection_0":
        return R.layout.dialog_batch_selection;
      case "layout/activity_picking_code_0":
        return R.layout.activity_picking_code;
      case "layout/activity_picking_mode_0":
        return R.layout.activity_picking_mode;
      case "layout/dialog_pick_qty_0":
        return R.layout.dialog_pick_qty;
      default:
        break;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only index 0 ("_all") is in range; any other id, including a negative one, returns null.
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      String tmpVal = InnerBrLookup.sKeys[localId];
      return tmpVal;
    }
    return null;
  }

  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"};
  }
}
