package ixronex.warehouseapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import ixronex.warehouseapp.databinding.ActivityBarcodeScanBindingImpl;
import ixronex.warehouseapp.databinding.ActivityLoginBindingImpl;
import ixronex.warehouseapp.databinding.ActivityMainBindingImpl;
import ixronex.warehouseapp.databinding.ActivityPermissionsBindingImpl;
import ixronex.warehouseapp.databinding.ActivityPickingCodeBindingImpl;
import ixronex.warehouseapp.databinding.ActivityPickingModeBindingImpl;
import ixronex.warehouseapp.databinding.ActivityResetBarcodeBindingImpl;
import ixronex.warehouseapp.databinding.ActivitySetBarcodeBindingImpl;
import ixronex.warehouseapp.databinding.CustomConfirmBindingImpl;
import ixronex.warehouseapp.databinding.DialogBatchSelectionBindingImpl;
import ixronex.warehouseapp.databinding.DialogItemSumaryBindingImpl;
import ixronex.warehouseapp.databinding.DialogPickQtyBindingImpl;
import ixronex.warehouseapp.databinding.DialogPickQtyV2BindingImpl;
import ixronex.warehouseapp.databinding.ListviewHeaderPickingCodeBindingImpl;
import ixronex.warehouseapp.databinding.ListviewItemBarcodeBindingImpl;
import ixronex.warehouseapp.databinding.ListviewItemBindingImpl;
import ixronex.warehouseapp.databinding.ListviewItemSearchBindingImpl;
import ixronex.warehouseapp.databinding.ListviewPickingCodeBindingImpl;
import ixronex.warehouseapp.databinding.ListviewSummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns a layout resource id into its binding class. The root view tag must match the expected
 * layout before a binding is built.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read as
   * "not a layout of this module". Never give a layout 0 or reuse a value.
   */
  private static final int LAYOUT_ACTIVITYBARCODESCAN = 1;
  private static final int LAYOUT_ACTIVITYLOGIN = 2;
  private static final int LAYOUT_ACTIVITYMAIN = 3;
  private static final int LAYOUT_ACTIVITYPERMISSIONS = 4;
  private static final int LAYOUT_ACTIVITYPICKINGCODE = 5;
  private static final int LAYOUT_ACTIVITYPICKINGMODE = 6;
  private static final int LAYOUT_ACTIVITYRESETBARCODE = 7;
  private static final int LAYOUT_ACTIVITYSETBARCODE = 8;
  private static final int LAYOUT_CUSTOMCONFIRM = 9;
  private static final int LAYOUT_DIALOGBATCHSELECTION = 10;
  private static final int LAYOUT_DIALOGITEMSUMARY = 11;
  private static final int LAYOUT_DIALOGPICKQTY = 12;
  private static final int LAYOUT_DIALOGPICKQTYV2 = 13;
  private static final int LAYOUT_LISTVIEWHEADERPICKINGCODE = 14;
  private static final int LAYOUT_LISTVIEWITEM = 15;
  private static final int LAYOUT_LISTVIEWITEMBARCODE = 16;
  private static final int LAYOUT_LISTVIEWITEMSEARCH = 17;
  private static final int LAYOUT_LISTVIEWPICKINGCODE = 18;
  private static final int LAYOUT_LISTVIEWSUMMARY = 19;
  /**
   * Adding a layout takes four matching edits: a constant, a put here, a switch case, and a sKeys
   * entry whose string equals the tag checked in the case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_barcode_scan, LAYOUT_ACTIVITYBARCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_picking_code, LAYOUT_ACTIVITYPICKINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_picking_mode, LAYOUT_ACTIVITYPICKINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_reset_barcode, LAYOUT_ACTIVITYRESETBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.activity_set_barcode, LAYOUT_ACTIVITYSETBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.custom_confirm, LAYOUT_CUSTOMCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.dialog_batch_selection, LAYOUT_DIALOGBATCHSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.dialog_item_sumary, LAYOUT_DIALOGITEMSUMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.dialog_pick_qty, LAYOUT_DIALOGPICKQTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.dialog_pick_qty_v2, LAYOUT_DIALOGPICKQTYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.listview_header_picking_code, LAYOUT_LISTVIEWHEADERPICKINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.listview_item, LAYOUT_LISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.listview_item_barcode, LAYOUT_LISTVIEWITEMBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.listview_item_search, LAYOUT_LISTVIEWITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.listview_picking_code, LAYOUT_LISTVIEWPICKINGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ixronex.warehouseapp.R.layout.listview_summary, LAYOUT_LISTVIEWSUMMARY);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in the table yields 0 and falls through to return null, so the caller can
    // try the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Any view passed for a known layout must carry a tag. A missing tag throws instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, "layout/<name>_0". A view whose tag
      // names another layout or variant throws IllegalArgumentException, so a binding class is
      // never attached to a mismatched view tree.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBARCODESCAN: {
          if ("layout/activity_barcode_scan_0".equals(tag)) {
            return new ActivityBarcodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONS: {
          if ("layout/activity_permissions_0".equals(tag)) {
            return new ActivityPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKINGCODE: {
          if ("layout/activity_picking_code_0".equals(tag)) {
            return new ActivityPickingCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picking_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKINGMODE: {
          if ("layout/activity_picking_mode_0".equals(tag)) {
            return new ActivityPickingModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picking_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETBARCODE: {
          if ("layout/activity_reset_barcode_0".equals(tag)) {
            return new ActivityResetBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETBARCODE: {
          if ("layout/activity_set_barcode_0".equals(tag)) {
            return new ActivitySetBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONFIRM: {
          if ("layout/custom_confirm_0".equals(tag)) {
            return new CustomConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBATCHSELECTION: {
          if ("layout/dialog_batch_selection_0".equals(tag)) {
            return new DialogBatchSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_batch_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMSUMARY: {
          if ("layout/dialog_item_sumary_0".equals(tag)) {
            return new DialogItemSumaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_sumary is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKQTY: {
          if ("layout/dialog_pick_qty_0".equals(tag)) {
            return new DialogPickQtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_qty is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKQTYV2: {
          if ("layout/dialog_pick_qty_v2_0".equals(tag)) {
            return new DialogPickQtyV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_qty_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWHEADERPICKINGCODE: {
          if ("layout/listview_header_picking_code_0".equals(tag)) {
            return new ListviewHeaderPickingCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_header_picking_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWITEM: {
          if ("layout/listview_item_0".equals(tag)) {
            return new ListviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWITEMBARCODE: {
          if ("layout/listview_item_barcode_0".equals(tag)) {
            return new ListviewItemBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_item_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWITEMSEARCH: {
          if ("layout/listview_item_search_0".equals(tag)) {
            return new ListviewItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWPICKINGCODE: {
          if ("layout/listview_picking_code_0".equals(tag)) {
            return new ListviewPickingCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_picking_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWSUMMARY: {
          if ("layout/listview_summary_0".equals(tag)) {
            return new ListviewSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts outside the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check still throws for a known layout without a tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-root case, so this overload always returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is treated the same as an unknown tag and gives 0, never an exception.
    if (tag == null) {
      return 0;
    }
    // The null check avoids unboxing a missing entry into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 are not stored, so they return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts and ids not handled here are looked up in the base adapters mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so this map is built only on the first getLayoutId call and not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys must stay equal to the tag strings compared in getDataBinder. Otherwise getLayoutId
     * and getDataBinder disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_barcode_scan_0", ixronex.warehouseapp.R.layout.activity_barcode_scan);
      sKeys.put("layout/activity_login_0", ixronex.warehouseapp.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", ixronex.warehouseapp.R.layout.activity_main);
      sKeys.put("layout/activity_permissions_0", ixronex.warehouseapp.R.layout.activity_permissions);
      sKeys.put("layout/activity_picking_code_0", ixronex.warehouseapp.R.layout.activity_picking_code);
      sKeys.put("layout/activity_picking_mode_0", ixronex.warehouseapp.R.layout.activity_picking_mode);
      sKeys.put("layout/activity_reset_barcode_0", ixronex.warehouseapp.R.layout.activity_reset_barcode);
      sKeys.put("layout/activity_set_barcode_0", ixronex.warehouseapp.R.layout.activity_set_barcode);
      sKeys.put("layout/custom_confirm_0", ixronex.warehouseapp.R.layout.custom_confirm);
      sKeys.put("layout/dialog_batch_selection_0", ixronex.warehouseapp.R.layout.dialog_batch_selection);
      sKeys.put("layout/dialog_item_sumary_0", ixronex.warehouseapp.R.layout.dialog_item_sumary);
      sKeys.put("layout/dialog_pick_qty_0", ixronex.warehouseapp.R.layout.dialog_pick_qty);
      sKeys.put("layout/dialog_pick_qty_v2_0", ixronex.warehouseapp.R.layout.dialog_pick_qty_v2);
      sKeys.put("layout/listview_header_picking_code_0", ixronex.warehouseapp.R.layout.listview_header_picking_code);
      sKeys.put("layout/listview_item_0", ixronex.warehouseapp.R.layout.listview_item);
      sKeys.put("layout/listview_item_barcode_0", ixronex.warehouseapp.R.layout.listview_item_barcode);
      sKeys.put("layout/listview_item_search_0", ixronex.warehouseapp.R.layout.listview_item_search);
      sKeys.put("layout/listview_picking_code_0", ixronex.warehouseapp.R.layout.listview_picking_code);
      sKeys.put("layout/listview_summary_0", ixronex.warehouseapp.R.layout.listview_summary);
    }
  }

  /**
   * Built only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
