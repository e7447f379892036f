package ixronex.warehouseapp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.adapter.BatchItemListViewAdapter;
import ixronex.warehouseapp.adapter.PickingCodeListViewAdapter;
import ixronex.warehouseapp.adapter.SummaryListViewAdapter;
import ixronex.warehouseapp.databinding.ActivityPickingCodeBinding;
import ixronex.warehouseapp.databinding.DialogBatchSelectionBinding;
import ixronex.warehouseapp.databinding.DialogItemSumaryBinding;
import ixronex.warehouseapp.databinding.DialogPickQtyV2Binding;
import ixronex.warehouseapp.model.ItemBarcode;
import ixronex.warehouseapp.model.ItemUom;
import ixronex.warehouseapp.model.PickSummaryDetail;
import ixronex.warehouseapp.model.PickingDetail;
import ixronex.warehouseapp.other.ScanBarcodeProductView;
import ixronex.warehouseapp.util.MyMath;
import ixronex.warehouseapp.util.ScanUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickCodeActivityV2 extends BaseActivityV2 {
    private static final String TAG = PickCodeActivityV2.class.getSimpleName();
    private static final int CHECK_DELAY_TIME = 200;
    private ActivityPickingCodeBinding mBinding;
    private DialogPickQtyV2Binding dpBinding;
    private DialogBatchSelectionBinding dbBinding;
    private DialogItemSumaryBinding sdBinding;
    private PickingCodeListViewAdapter adapter;
    private SummaryListViewAdapter summaryAdapter;
    private Spinner spinner_location;
    private LoadPickingDetails loadPickingDetails;
    private LoadSummaryTask loadSummaryTask;
    private boolean checkTotalQty, userIsInteracting;
    private Handler handler;
    private String pickingListCode, pickingListDate, barCodeJSON, barcode = "", batchNo = "",
        strCaseUOM = "", strLooseUOM = "", scannedItemId = "", scannedUomCode = "", pickingCodeJSON,
        scanned_barcode, userName;
    private AlertDialog pickQtyDialog, summaryDialog, batchSelectionDialog;
    private int looseUOMRate, caseUOMRate, totalQty, pickedCaseQuantity = 0,
        intItemPos, pickedLooseQuantity = 0, pickingMode;
    private JSONObject pickCodeJSONObject, batchNoJSONObject;
    private JSONArray pickingCodeJSONArray;
    private Map<String, String> itemPickedValueData;
    private boolean LooseUOMValid, CaseUOMValid, editCheck, batchScanEnabled = false,
        batchCheck, timeChecked, showStatus, showPickSearch;
    private Map<String, List<ItemBarcode>> itemBarcodeMap;
    private Map<String, List<ItemUom>> itemUomMap;
    private BarcodeExistsTask barcodeExistsTask;
    private LayoutInflater layoutInflater;

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        userIsInteracting = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mainfunction, menu);
        menu.findItem(R.id.action_signout).setVisible(false);
        menu.findItem(R.id.action_search).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_sync:
                refresh();
                return true;
            case R.id.action_search:
                toggleSearchMode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        confirmBack(this.getString(R.string.Confirm_Quit_Picking));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking_code);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_picking_code);

        initProperties();
        initUI();
        initListener();
        getBarcodeData();
    }

    private void initProperties() {
        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            pickingListCode = extras.getString("picking_code", "");
            pickingListDate = extras.getString("picking_date", "");
            pickingMode = extras.getInt("picking_mode", 0);
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(PickCodeActivityV2.this);
        userName = pref.getString("UserName", "");

        showPickSearch = getPreferenceBoolean("showPickSearch", true);
        layoutInflater = LayoutInflater.from(this);
    }

    private void initUI() {
        this.setTitle(pickingListCode);

        this.addItemsOnSpinner("Pending");

        handler = new Handler();

        showStatus = true;
        CaseUOMValid = false;
        LooseUOMValid = false;
        timeChecked = true;

        mBinding.tvDate.setText(pickingListDate);
        mBinding.tvPickername.setText(userName);

        adapter = new PickingCodeListViewAdapter(PickCodeActivityV2.this);
        mBinding.listView.setAdapter(adapter);

        mBinding.btnSummary.setVisibility(canPickOrderSummary ? View.VISIBLE : View.GONE);

        showSearchPanel(showPickSearch);
    }

    public Spinner addItemsOnSpinner(String pickingstatus) {
        Spinner status = this.addItemsOnSpinner();
        SpinnerAdapter adapter = status.getAdapter();
        for(int position = 0; position < adapter.getCount(); position++) {
            if(adapter.getItem(position).equals(pickingstatus)) {
                status.setSelection(position);
                break;
            }
        }
        return status;
    }

    public Spinner addItemsOnSpinner() {
        Spinner spinner = (Spinner) PickCodeActivityV2.this.findViewById(R.id.spinner_status);

        List<String> simpleData = new ArrayList<String>();
        simpleData.add("All");
        simpleData.add("Pending");
        simpleData.add("Completed");

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_division, simpleData);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        return spinner;
    }

    private void initListener() {
        mBinding.spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PickCodeActivityV2.this.getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        mBinding.btnSummary.setOnClickListener(v-> getSummaryData());

        // Debounces typed or scanned input. Each change cancels the pending lookup, and the lookup
        // runs 200 ms after the last non-empty change, so a burst of scanner keystrokes triggers a
        // single search.
        mBinding.txtBarcode.addTextChangedListener(new TextWatcher() {
            private Runnable checkBarcodeTask = new Runnable() {
                public void run() {
                    barcode = mBinding.txtBarcode.getText().toString().trim();
                    findByBarcode();
                    // Selecting the text means the next scan replaces it instead of appending to
                    // it.
                    mBinding.txtBarcode.selectAll();
                }
            };

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PickCodeActivityV2.this.handler.removeCallbacks(
                        checkBarcodeTask);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    PickCodeActivityV2.this.handler.postDelayed(checkBarcodeTask,
                            CHECK_DELAY_TIME);
                }
            }
        });
    }

    /**
     * Cancels background work so that callbacks stop touching views after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (barcodeExistsTask != null) {
            barcodeExistsTask.cancel(true);
        }

        if (loadPickingDetails != null) {
            loadPickingDetails.cancel(true);
        }

        if (loadSummaryTask != null) {
            loadSummaryTask.cancel(true);
        }
    }

    private void toggleSearchMode() {
        showPickSearch = !showPickSearch;
        showSearchPanel(showPickSearch);
        setPreferenceBoolean("showPickSearch", showPickSearch);
    }

    /**
     * The panel is collapsed by setting its height to zero instead of changing its visibility.
     * hideShowHeaderLayout toggles visibility separately.
     */
    private void showSearchPanel(boolean show){
        ViewGroup.LayoutParams params = mBinding.llInformation.getLayoutParams();
        int newHeight = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        params.height = newHeight;
        mBinding.llInformation.requestLayout();
    }

    public Spinner addItemsOnLocationSpinner(JSONObject jsonData) {
        Spinner spinnerlocation = mBinding.spinnerLocation;
        List<String> locDatas = new ArrayList<String>();
        try {
            JSONArray pickingCodeJSONArray = jsonData.getJSONArray("pickitems");
            for (int i = 0; i < pickingCodeJSONArray.length(); i++) {
                JSONObject jsonObject = pickingCodeJSONArray.getJSONObject(i);
                locDatas.add(jsonObject.getString("location_code"));
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        //Remove Duplicate
        HashSet<String> uniqueLocData = new HashSet<>(locDatas);
        locDatas.clear();
        locDatas.add("All");
        locDatas.addAll(uniqueLocData);

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_division, locDatas);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinnerlocation.setAdapter(dataAdapter);

        return spinnerlocation;
    }

    public void hideShowHeaderLayout(View v) {
        if (showStatus == true) {
            mBinding.llInformation.setVisibility(View.GONE);
            showStatus = false;
        } else {
            mBinding.llInformation.setVisibility(View.VISIBLE);
            showStatus = true;
        }
    }

    /**
     * Looks the typed or scanned barcode up in the barcode map loaded at start. A hit goes to
     * batch handling for that item. A miss asks the server whether the barcode exists anywhere.
     */
    private void findByBarcode(){
        // The barcode map fills in the background after onCreate. Until it arrives, scans only
        // prompt a refresh.
        if(itemBarcodeMap == null){
            Toast.makeText(this, R.string.refresh_page,  Toast.LENGTH_LONG).show();
            return;
        }

        scannedItemId = null;
        scannedUomCode = null;
        boolean found = false;

        for (Map.Entry<String, List<ItemBarcode>> itemEntry : itemBarcodeMap.entrySet()) {
            String itemId = itemEntry.getKey();

            // The break leaves only the inner loop, so if several items share a barcode, the last
            // matching item wins.
            for(ItemBarcode barcodeObj : itemEntry.getValue()){
                if (barcode.equals(barcodeObj.getBarcode())){
                    scannedItemId = itemId;
                    scannedUomCode = barcodeObj.getUomCode();
                    found = true;
                    break;
                }
            }
        }

        if(found){
            checkBatchFunction();
        } else {
            checkBarcodeExists();
        }
    }

    /**
     * Opens the only row whose batch number equals the scanned text. When there are zero matches
     * or several, it falls back to the server existence check.
     */
    private void batchValidation() {
        int count = 0,index=0;
        try {
            for (int i = 0; i < pickingCodeJSONArray.length(); i++) {
                pickCodeJSONObject = pickingCodeJSONArray.getJSONObject(i);
                if (pickCodeJSONObject.getString("batch_no").equals(barcode)) {
                    count++;
                    index = i;
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        if(count==1){
            showPickedQtyDialog(index,"");
        }else{
            checkBarcodeExists();
        }
    }

    private void checkBarcodeExists() {
        if (barcodeExistsTask != null) {
            barcodeExistsTask.cancel(true);
        }

        barcodeExistsTask = new BarcodeExistsTask();
        barcodeExistsTask.execute(barcode);
    }

    /**
     * Routes a scanned item to its row. When more than one row of the item has a batch number, the
     * user must pick a batch. Otherwise the last matching row is opened. An item that is not in
     * the list falls back to the server existence check.
     */
    private void checkBatchFunction() {
        try {
            boolean checkMatch = false, checkBatch = false;
            int count = 0,index=0;

            for (int i = 0; i < pickingCodeJSONArray.length(); i++) {
                JSONObject jsonObject = pickingCodeJSONArray.getJSONObject(i);

                if (scannedItemId.equals(jsonObject.getString("item_id"))) {
                    if (!jsonObject.getString("batch_no").equals("")) {
                        count++;
                        checkBatch = true;
                        checkMatch = true;
                        index = i;
                    }
                    else {
                        checkMatch = true;
                        index = i;
                    }
                }
            }
            if (checkMatch == true) {
                if (checkBatch == true && count > 1) { //batch match
                    showBatchSelectionDialog();
                } else {
                    showPickedQtyDialog(index,"");
                }
            } else {
                checkBarcodeExists();
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    private void showPickedQtyDialog(int index, String scannedBatch) {
        showPickedQtyDialog(-1, index, scannedBatch, false);
    }

    private void showPickedQtyDialog(int listPosition, int index, String scannedBatch) {
        showPickedQtyDialog(listPosition, index, scannedBatch, false);
    }

    /**
     * Fills the reusable pick-quantity dialog for the row at index in pickingCodeJSONArray and
     * wires its buttons. listPosition is the 1-based number shown in the header, and it is hidden
     * when the value is negative. A second call while the dialog is showing is ignored, so rapid
     * scans cannot stack dialogs.
     */
    private void showPickedQtyDialog(int listPosition,
                                     int index, String scannedBatch,
                                     final boolean checkBatchFunction) {
        if (pickQtyDialog != null && pickQtyDialog.isShowing()) {
            return;
        }

        // The binding and dialog are built once and reused. Every row view is reset to GONE below
        // before the rows for the current item are shown again.
        if (pickQtyDialog == null) {
            dpBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_pick_qty_v2, null, false);
            dpBinding.uomRows.setVisibility(View.VISIBLE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dpBinding.getRoot());

            pickQtyDialog = builder.create();
        }

        pickQtyDialog.show();

        View[] rowUomViewArr = {dpBinding.uom1Row, dpBinding.uom2Row, dpBinding.uom3Row,
                dpBinding.uom4Row, dpBinding.uom5Row};

        TextView[] rowUomLblViewArr = {dpBinding.uom1Lbl, dpBinding.uom2Lbl, dpBinding.uom3Lbl,
                dpBinding.uom4Lbl, dpBinding.uom5Lbl};

        TextView[] rowUomQtyLblViewArr = {dpBinding.uomQty1Lbl, dpBinding.uomQty2Lbl, dpBinding.uomQty3Lbl,
                dpBinding.uomQty4Lbl, dpBinding.uomQty5Lbl};

        EditText[] rowUomQtyViewArr = {dpBinding.uom1Txt, dpBinding.uom2Txt, dpBinding.uom3Txt,
                dpBinding.uom4Txt, dpBinding.uom5Txt};

        for(View uomRow: rowUomViewArr){
            uomRow.setVisibility(View.GONE);
        }

        try {
            pickCodeJSONObject = pickingCodeJSONArray.getJSONObject(index);
            scannedItemId = pickCodeJSONObject.getString("item_id");

            itemPickedValueData = new ArrayMap<>();
            itemPickedValueData.put("item_id", scannedItemId);

            String strCaseUOM = pickCodeJSONObject.getString("case_uom");
            // The server can send the literal text "null" for a missing case UOM. It is normalised
            // to an empty string for display and for the payload.
            if (strCaseUOM.equals("null")) {
                strCaseUOM = "";
            }
            String strLooseUOM = pickCodeJSONObject.getString("loose_uom");
            String strCaseUOMID = pickCodeJSONObject.getString("case_uom_id");
            String strLooseUOMID = pickCodeJSONObject.getString("loose_uom_id");
            pickCodeJSONObject.getString("case_qty");
            pickCodeJSONObject.getString("loose_qty");
            boolean isNoStk = pickCodeJSONObject.getBoolean("no_stock");

            List<ItemUom> uomList = itemUomMap.get(scannedItemId);

            if(uomList != null){
                for(ItemUom uomObj : uomList){
                    itemPickedValueData.put(uomObj.getUomCode(), String.valueOf(uomObj.getUomRate()));
                }
            }

            // The rate is looked up by UOM code in itemPickedValueData, which was just filled from
            // itemUomMap. A code that is non-empty but not in that map makes get() return null and
            // throws, which is caught by the outer catch, which closes the dialog.
            if (pickCodeJSONObject.getString("case_uom").equals("") || itemPickedValueData.get(pickCodeJSONObject.getString("case_uom")).equals("")) {
                caseUOMRate = 0;
            } else {
                caseUOMRate = Integer.parseInt(itemPickedValueData.get(pickCodeJSONObject.getString("case_uom")));
            }
            if (pickCodeJSONObject.getString("loose_uom").equals("") || itemPickedValueData.get(pickCodeJSONObject.getString("loose_uom")).equals("")) {
                looseUOMRate = 0;
            } else {
                looseUOMRate = Integer.parseInt(itemPickedValueData.get(pickCodeJSONObject.getString("loose_uom")));
            }

            itemPickedValueData.put("case_uom", strCaseUOM);
            itemPickedValueData.put("case_uom_id", strCaseUOMID);
            itemPickedValueData.put("loose_uom", strLooseUOM);
            itemPickedValueData.put("loose_uom_id", strLooseUOMID);

            String strPickedCQty = pickCodeJSONObject.getString("picked_case_qty");
            String strPickedLQty = pickCodeJSONObject.getString("picked_loose_qty");
            pickedCaseQuantity = strPickedCQty.equals("") ? 0 : Integer.parseInt(strPickedCQty);
            pickedLooseQuantity = strPickedLQty.equals("") ? 0 : Integer.parseInt(strPickedLQty);

            int pickedNum = Integer.parseInt(pickCodeJSONObject.getString("picked_total_qty"));
            totalQty = Integer.parseInt(pickCodeJSONObject.getString("total_qty"));

            // A row counts as complete when the picked total equals the required total, or when it
            // is flagged as no stock, whatever the picked number is.
            final boolean fullyPicked = (pickedNum == totalQty) || isNoStk;

            String pickedTotalStr = isNoStk ? "-" : pickCodeJSONObject.getString("picked_total_qty");

            // write the total picked
            dpBinding.totalPickedLbl.setText(pickedTotalStr + "/" + pickCodeJSONObject.getString("total_qty"));
            dpBinding.totalPickedLbl.setBackgroundColor(fullyPicked ? ContextCompat.getColor(this,R.color.success) : ContextCompat.getColor(this,R.color.OrangeDark));

            if (listPosition >= 0) {
                dpBinding.tvPCDialogNo.setText(String.valueOf((listPosition + 1)) + ")");
                dpBinding.tvPCDialogNo.setVisibility(View.VISIBLE);
            } else {
                dpBinding.tvPCDialogNo.setText("");
                dpBinding.tvPCDialogNo.setVisibility(View.GONE);
            }

            dpBinding.tvPCDialogItem.setText(pickCodeJSONObject.getString("item_code"));
            dpBinding.tvPCDialogDesc.setText(pickCodeJSONObject.getString("item_description") + " " + pickCodeJSONObject.getString("item_packing"));

            String batchNo = pickCodeJSONObject.getString("batch_no");
            String batchCode = batchNo.isEmpty() ? "" : ("BATCH : " + batchNo);
            String expiryDate = pickCodeJSONObject.getString("expiry_date");
            String expiryCode = expiryDate.isEmpty() ? "" : ("EXP : " + expiryDate);

            String pickInfo = batchCode + (expiryCode.isEmpty() ? "" : " " + expiryCode);

            dpBinding.tvPCDialogBatch.setText(pickInfo);
            dpBinding.tvPCDialogBatch.setVisibility(pickInfo.length() > 0 ? View.VISIBLE : View.GONE);

            // uom displayed on the screen
            List<View> uomViewList = new ArrayList<>();
            List<ItemUom> dialogUOMList = new ArrayList<>();
            List<EditText> uomQtyEditList = new ArrayList<>();
            List<TextView> uomQtyLblList = new ArrayList<>();

            if(uomList != null){
                for (int i = 0; i < uomList.size(); i++) {
                    ItemUom uomObj = uomList.get(i);

                    // The row arrays hold five slots, so an item with more than five UOMs throws
                    // here.
                    rowUomLblViewArr[i].setText(uomObj.getUomCode());

                    int uomRate = uomObj.getUomRate();

                    if (pickingMode == 0 || pickingMode == 1) {
                        // loose
                        if (uomRate >= looseUOMRate) {
                            uomViewList.add(rowUomViewArr[i]);
                            uomQtyEditList.add(rowUomQtyViewArr[i]);
                            dialogUOMList.add(uomObj);
                            uomQtyLblList.add(rowUomQtyLblViewArr[i]);
                        }
                    } else if (pickingMode == 2) {
                        // case
                        uomViewList.add(rowUomViewArr[i]);
                        uomQtyEditList.add(rowUomQtyViewArr[i]);
                        dialogUOMList.add(uomObj);
                        uomQtyLblList.add(rowUomQtyLblViewArr[i]);
                    }
                }

                for (int i = 0; i < uomViewList.size(); i++) {
                    View view = uomViewList.get(i);
                    int bgcolor = i % 2 == 0 ? getColorRes(R.color.EvenRow) : getColorRes(R.color.OddRow);

                    view.setBackgroundColor(bgcolor);
                    view.setVisibility(View.VISIBLE);
                }

                // Calculate the required qty for each uom
                int reqQtys[] = getReqQtys(dialogUOMList, totalQty);

                for (int i = 0; i < uomQtyLblList.size(); i++) {
                    TextView lblQty = uomQtyLblList.get(i);
                    lblQty.setText(String.valueOf(reqQtys[i]));
                }

                JSONArray jsonPickedQtys = pickCodeJSONObject.getJSONArray("pick_details");

                // The last pick_details entry whose id matches the UOM wins. A UOM with no entry
                // starts at 0.
                for (int i = 0; i < uomQtyEditList.size(); i++) {
                    ItemUom dialogUomObj = dialogUOMList.get(i);

                    long pickQty = 0;

                    for (int j = 0; j < jsonPickedQtys.length(); j++) {
                        JSONObject jsonObject = jsonPickedQtys.getJSONObject(j);

                        long uomId = jsonObject.getLong("id");
                        long qty = jsonObject.getLong("qty");

                        if (dialogUomObj.getUomId() == uomId) {
                            pickQty = qty;
                        }
                    }

                    EditText etxtQty = uomQtyEditList.get(i);
                    etxtQty.setText(String.valueOf(pickQty));
                }
            }

            pickQtyDialog.setOnKeyListener(new PickQtyDialogKeyListener(
                    pickCodeJSONObject.getString("item_code"),
                    uomQtyEditList,
                    dialogUOMList,
                    itemBarcodeMap.get(scannedItemId)));

            // Ticking no-stock zeroes every quantity and locks the fields. Unticking re-enables
            // them and keeps what they hold.
            dpBinding.noStkCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for(EditText etxtQty : uomQtyEditList){
                    if(isChecked) etxtQty.setText("0");
                    etxtQty.setEnabled(!isChecked);
                }
            });

            // Setting the box fires the listener above, so a row already flagged as no stock opens
            // with all quantities zeroed and disabled.
            dpBinding.noStkCheckbox.setChecked(isNoStk);

            dpBinding.btnCancel.setOnClickListener(v -> {
                PickCodeActivityV2.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                pickQtyDialog.dismiss();
            });

            dpBinding.btnConfirm.setOnClickListener(v -> {
                List<PickingDetail> pickQtys = new ArrayList<>();
                int totalPickedAllUOM = 0;
                int pickedCaseQty = 0;
                int pickedLooseQty = 0;

                // Iterate pickQtyEditList to get the picked qty for transaction
                for(int i=0; i<dialogUOMList.size(); i++){
                    ItemUom uomObj = dialogUOMList.get(i);
                    int uomRate = uomObj.getUomRate();

                    EditText etxtQty = uomQtyEditList.get(i);
                    String qtyStr = etxtQty.getText().toString();
                    // Get the picked integer qty of current UOM
                    int qty = (qtyStr == null || qtyStr.trim().length() <= 0) ? 0 : Integer.parseInt(qtyStr);
                    // Calculate total picked base on UOM Rate
                    totalPickedAllUOM += (qty * uomRate);

                    // Add into pick details
                    PickingDetail pickingDetail = new PickingDetail();
                    pickingDetail.setUomId(uomObj.getUomId());
                    pickingDetail.setUomRate(uomRate);
                    pickingDetail.setQty(qty);
                    pickQtys.add(pickingDetail);
                }

                // Rejects the confirm when the base-unit total across all UOMs is larger than the
                // required total. The dialog stays open.
                if(totalPickedAllUOM > totalQty){
                    Toast.makeText(PickCodeActivityV2.this,
                            getString(R.string.pick_exceeded, totalQty),
                            Toast.LENGTH_LONG).show();
                } else {
                    boolean isNoStock = dpBinding.noStkCheckbox.isChecked();

                    if(!isNoStock){
                        /*
                            Calculate picked qty for case and loose based on caseRate and looseRate.
                            This logic only supports one type of uom to be picked at a time,
                            either:
                            1. Loose
                            2. Case
                         */
                        if(pickingMode == 0 || pickingMode == 1 || pickingMode == 2){
                            if(caseUOMRate > 0){
                                pickedCaseQty = totalPickedAllUOM / caseUOMRate;
                            }

                            int remainPickedUOMQty = totalPickedAllUOM - (caseUOMRate * pickedCaseQty);
                            if(looseUOMRate > 0){
                                pickedLooseQty = remainPickedUOMQty / looseUOMRate;
                            }
                        }
                    }

                    if(isNoStock){
                        itemPickedValueData.put("no_stock","");
                    }

                    itemPickedValueData.put("picked_case_qty", String.valueOf(pickedCaseQty));
                    itemPickedValueData.put("picked_loose_qty", String.valueOf(pickedLooseQty));

                    sendResultJsonToServer(index, String.valueOf(pickedCaseQty), String.valueOf(pickedLooseQty), pickQtys);

                    PickCodeActivityV2.this.
                            getWindow().
                            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    pickQtyDialog.dismiss();
                }
            });

            // By default focus goes to the last, largest listed UOM. A scanned UOM code overrides
            // this below.
            EditText firstEditField = uomQtyEditList.get(uomQtyEditList.size() - 1);

            if (scannedUomCode != null && scannedUomCode.length() > 0) {
                int uomIndex = 0;

                // Point cursor to the uom editfield that is scanned
                for(uomIndex=0; uomIndex<uomQtyEditList.size(); uomIndex++){
                    ItemUom dialogUomObj = dialogUOMList.get(uomIndex);

                    if(scannedUomCode.equalsIgnoreCase(dialogUomObj.getUomCode())){
                        break;
                    }
                }

                // Fall back to the first uom when the scanned uom is not listed
                if(uomIndex >= uomQtyEditList.size()){
                    uomIndex = 0;
                }

                ItemUom uomObj = dialogUOMList.get(uomIndex);
                boolean proceed;

                // if the total + the next qty is same or less than the total,
                // add by one qty.
                proceed = ((pickedNum + uomObj.getUomRate()) <= totalQty);

                if(proceed){
                    // The field was just filled with a number above, so this parse is expected to
                    // succeed.
                    int qty = Integer.parseInt(uomQtyEditList.get(uomIndex).getText().toString());
                    qty += 1;

                    String newQty = String.valueOf(qty);
                    uomQtyEditList.get(uomIndex).setText(newQty);
                }

                firstEditField = uomQtyEditList.get(uomIndex);
            }

            firstEditField.requestFocus();
            firstEditField.setSelection(0, firstEditField.getText().length());

            // The keyboard is forced visible so the operator can type into the focused field at
            // once. Cancel and confirm set the activity back to hidden.
            pickQtyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            pickQtyDialog.dismiss();
        }
    }

    /**
     * Splits a total base-unit quantity into per-UOM counts, largest UOM first, leaving the
     * remainder to the first UOM. The list order is assumed to run from the smallest rate at index
     * 0 to the largest at the end. Example: rates [1, 6, 24] with total 53 gives 2 of rate 24 (53
     * - 48 = 5), then 0 of rate 6, then 5 of rate 1, so the result is [5, 0, 2].
     */
    private int[] getReqQtys(List<ItemUom> uomList, int totalPickedQty){
        int[] reqQtys = new int[uomList.size()];

        if(uomList.size() > 0){
            ItemUom baseUomObj = uomList.get(0);
            int baseUOMRate = baseUomObj.getUomRate();
            int rate2, remainder;


            for(int i=uomList.size()-1; i>=1; i--){
                ItemUom uomObj = uomList.get(i);

                rate2 = uomObj.getUomRate();
                // A rate that is not a multiple of the first UOM's rate cannot be split exactly.
                // In that case the step size is scaled by the lcm of the remainder and the base
                // rate. Example: base rate 4 and rate 6 give a remainder of 2 and lcm(2, 4) = 4,
                // so this UOM is counted in steps of 24.
                remainder = rate2 % baseUOMRate;

                if(remainder == 0){
                    reqQtys[i] = (totalPickedQty / rate2);
                    totalPickedQty = totalPickedQty - (reqQtys[i] * rate2);
                } else {
                    int divider = MyMath.lcm(remainder, baseUOMRate);

                    int rate = (uomObj.getUomRate()) * divider;
                    reqQtys[i] = (totalPickedQty / rate);
                    totalPickedQty = totalPickedQty - (reqQtys[i] * rate);
                }
            }

            // Whatever is left after the larger UOMs are taken is expressed in the first UOM. Any
            // part smaller than its rate is dropped by the integer division.
            reqQtys[0] = totalPickedQty / baseUomObj.getUomRate();
        }

        return reqQtys;
    }

    private void showBatchSelectionDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        batchCheck = true;
        for (int i = 0; i < pickingCodeJSONArray.length(); i++) {
            Map<String, String> batchRow = new ArrayMap<>();
            try {
                JSONObject jsonObject = pickingCodeJSONArray.getJSONObject(i);
                if (scannedItemId.equals(jsonObject.getString("item_id"))) {
                    batchRow.put("item_code", jsonObject.getString("item_code"));
                    batchRow.put("item_description", jsonObject.getString("item_description"));
                    batchRow.put("batch_no", jsonObject.getString("batch_no"));
                    batchRow.put("expiry_date", jsonObject.getString("expiry_date"));
                    list.add(batchRow);
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        dbBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_batch_selection, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dbBinding.getRoot());
        batchSelectionDialog = builder.create();
        batchSelectionDialog.show();

        dbBinding.btnCancel.setOnClickListener(v -> batchSelectionDialog.dismiss());

        dbBinding.btnScan.setOnClickListener(v -> {
            Intent intent = new Intent(PickCodeActivityV2.this, ScanBarcodeProductView.class);
            startActivityForResult(intent, 3);
        });

        dbBinding.btnScan.setVisibility(View.GONE); //Remove scan function

        BatchItemListViewAdapter adapter = new BatchItemListViewAdapter(
                PickCodeActivityV2.this,
                scannedItemId,
                list,
                PickCodeActivityV2.this.getApplicationContext());
        dbBinding.lvBatchItem.setAdapter(adapter);

        // Clears the input type around the touch so tapping the field moves the cursor without
        // raising the soft keyboard. The original type is then restored.
        dbBinding.editSelectScanbatch.setOnTouchListener((v,event) ->{
            int inType = dbBinding.editSelectScanbatch.getInputType();
            dbBinding.editSelectScanbatch.setInputType(InputType.TYPE_NULL);
            dbBinding.editSelectScanbatch.onTouchEvent(event);
            dbBinding.editSelectScanbatch.setInputType(inType);
            return true;
        });

        dbBinding.editSelectScanbatch.addTextChangedListener(new TextWatcher() {
            private Runnable checkBarcodeTask = new Runnable() {
                public void run() {

                    batchNo = dbBinding.editSelectScanbatch.getText().toString().trim();
                    dbBinding.editSelectScanbatch.selectAll();
                    batchItemValidation();

                }
            };

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                PickCodeActivityV2.this.handler.removeCallbacks(checkBarcodeTask);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    PickCodeActivityV2.this.handler.postDelayed(checkBarcodeTask,
                            PickCodeActivityV2.CHECK_DELAY_TIME);
                }
            }
        });

        dbBinding.lvBatchItem.setOnItemClickListener((parent, view, position, id) -> {
            batchNo = list.get(position).get("batch_no");
            batchSelectionDialog.dismiss();
            showBatchItem(batchNo, "false");
        });
    }

    /**
     * Matches the batch number against the batch of every listed row, drawn or not.
     */
    private void batchItemValidation() {
        for (int i = 0; i < dbBinding.lvBatchItem.getCount(); i++) {
            Map<String, String> row = (Map<String, String>) dbBinding.lvBatchItem.getItemAtPosition(i);
            String rowBatchNo = row.get("batch_no");
            if (batchNo.equals(rowBatchNo)) {
                batchSelectionDialog.dismiss();
                batchCheck = true;
                showBatchItem(batchNo, "true");
                break;
            } else {
                batchCheck = false;
            }
        }
        if (batchCheck == false) {
            Toast.makeText(getApplicationContext(), getString(R.string.invalid_batchno,batchNo), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the first row that has both this batch and the scanned item. When nothing matches, row
     * 0 is opened.
     */
    private void showBatchItem(String strBatch, String batchCheck) {
        int index = 0;

        for (int i = 0; i < pickingCodeJSONArray.length(); i++) {
            try {
                JSONObject jsonObject = pickingCodeJSONArray.getJSONObject(i);

                if (strBatch.equals(jsonObject.getString("batch_no"))) {
                    if (scannedItemId.equals(jsonObject.getString("item_id"))) {
                        index = i;
                        break;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        showPickedQtyDialog(index, batchCheck.equals("true") ? "true" : "");
    }

    private void batchNoValidation(AlertDialog alertDialog, String strBatch, int pos) {
        boolean matches = false;
        try {
            batchNoJSONObject = pickingCodeJSONArray.getJSONObject(pos);
            matches = strBatch.equals(batchNoJSONObject.getString("batch_no"));
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        if (matches == true) {
            batchScanEnabled = false;
            alertDialog.show();
        } else {
            showAlert(getString(R.string.ShowAlert_Alert), getString(R.string.invalid_batchno, strBatch));
        }
    }

    /**
     * Posts one picked line to the server, and on STATUS "1" reloads the list so the totals
     * reflect the save. The line is the row at jsonIndex plus the current itemPickedValueData. If
     * building the line fails, an empty DATA array is still sent.
     */
    private void sendResultJsonToServer(
            final int jsonIndex, String pickedCaseQty, String pickedLooseQty,
            final List<PickingDetail> pickingDetails) {

        JSONArray pickJsonArr = new JSONArray();
        JSONObject jsonObject = new JSONObject();

        if (!pickedCaseQty.equals("")) {
            itemPickedValueData.put("picked_case_qty", pickedCaseQty);
        } else {
            itemPickedValueData.put("picked_case_qty", "");
        }
        if (!pickedLooseQty.equals("")) {
            itemPickedValueData.put("picked_loose_qty", pickedLooseQty);
        } else {
            itemPickedValueData.put("picked_loose_qty", "");
        }

        try {
            final JSONObject pickCodeJsonObj = pickingCodeJSONArray.getJSONObject(jsonIndex);
            jsonObject.put("picking_code", pickCodeJsonObj.getString("picking_code"));
            jsonObject.put("item_id", pickCodeJsonObj.getString("item_id"));
            jsonObject.put("item_code", pickCodeJsonObj.getString("item_code"));
            jsonObject.put("location_id", pickCodeJsonObj.getString("location_id"));
            jsonObject.put("shelf_id", pickCodeJsonObj.getString("shelf_id"));
            jsonObject.put("batch_no", pickCodeJsonObj.getString("batch_no"));
            jsonObject.put("expiry_date", pickCodeJsonObj.getString("expiry_date"));
            jsonObject.put("total_qty", pickCodeJsonObj.getString("total_qty"));

            int caseTotal = itemPickedValueData.get("picked_case_qty").equals("") ? 0 : Integer.parseInt(itemPickedValueData.get("picked_case_qty"));
            jsonObject.put("picked_case_qty", caseTotal);
            jsonObject.put("case_uom", itemPickedValueData.get("case_uom"));
            jsonObject.put("case_uom_id", itemPickedValueData.get("case_uom_id"));

            int looseTotal = itemPickedValueData.get("picked_loose_qty").equals("") ? 0 : Integer.parseInt(itemPickedValueData.get("picked_loose_qty"));
            jsonObject.put("picked_loose_qty", looseTotal);
            jsonObject.put("loose_uom", itemPickedValueData.get("loose_uom"));
            jsonObject.put("loose_uom_id", itemPickedValueData.get("loose_uom_id"));
            // The total is rebuilt from the case and loose counts with the rates captured when the
            // dialog opened. Example: 2 cases at rate 12 plus 6 loose at rate 1 gives 30.
            jsonObject.put("picked_total_qty", (caseTotal * caseUOMRate) + (looseTotal * looseUOMRate));

            // Add the picked qty for UOM located in the PickingDetails object to JSON
            JSONArray jsonPickingDetailArr = new JSONArray();

            for(PickingDetail pickingDetail : pickingDetails){
                JSONObject pickingDetailObj = new JSONObject();
                pickingDetailObj.put("uom_id", pickingDetail.getUomId());
                pickingDetailObj.put("uom_rate", pickingDetail.getUomRate());
                pickingDetailObj.put("qty", pickingDetail.getQty());

                jsonPickingDetailArr.put(pickingDetailObj);
            }

            jsonObject.put("pick_details", jsonPickingDetailArr);

            // Any value under no_stock marks the line as no stock. The map is recreated each time
            // the dialog opens, so the flag does not carry over to another item.
            if (itemPickedValueData.get("no_stock") != null) {
                jsonObject.put("no_stock", "");
            }

            pickJsonArr.put(jsonObject);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        try {
            JSONObject json = new JSONObject();
            json.put("DATA", pickJsonArr);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("json", json.toString()));

            class GetDataJSON extends AsyncTask<Void, Void, Void> {
                private Exception exception;
                private String result;

                @Override
                protected void onPreExecute() {
                    showLoading(true);
                }

                @Override
                protected Void doInBackground(Void... params) {
                    try {
                        JSONObject response = postJson(syncUrl
                                + "?r=warehouseSync/SavePickingItem&picking_mode=" + pickingMode,
                            nameValuePairs);
                        result = response.getString("STATUS");
                    } catch (Exception e) {
                        exception = e;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Void response) {
                    if(handleException(exception)){
                        // If the exception check passes but result was never set, for example
                        // because postJson returned null without throwing, this line throws.
                        if (result.equals("1")) {
                            Toast.makeText(getApplicationContext(),getString(R.string.ShowToast_Updated_Successfully), Toast.LENGTH_SHORT).show();
                            getData();
                        } else {
                            Toast.makeText(getApplicationContext(),getString(R.string.ShowToast_Update_Failed), Toast.LENGTH_SHORT).show();
                        }
                    }

                    showLoading(false);
                }
            }

            GetDataJSON response = new GetDataJSON();
            response.execute();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            case 3:
                // Batch barcode scanned
                if (resultCode == Activity.RESULT_OK) {
                    scanned_barcode = data.getStringExtra("barcode");
                    batchNo = scanned_barcode;
                    dbBinding.editSelectScanbatch.setText("");
                    dbBinding.txtEditSelbatchno.setText(batchNo);
                    batchItemValidation();
                }
                break;
            default:
                break;
        }
    }

    public void getBarcodeData(){
        class GetDataJSON extends AsyncTask<String, Void, Void> {
            private JSONObject response;
            private Exception exception;

            protected Void doInBackground(String... urls) {
                try {
                    response = getJson(syncUrl
                        + "?r=warehouseSync/GetItemBarcodeDetail&picking_code=" + pickingListCode);

                    // Both maps are built off the UI thread and assigned here. findByBarcode reads
                    // itemBarcodeMap as null until this completes.
                    JSONArray jsonArray = response.getJSONArray("itembarcodes");
                    itemBarcodeMap = parseItemBarcodes(jsonArray);
                    itemUomMap = parseItemUoms(jsonArray);
                } catch (Exception e) {
                    exception = e;
                }
                return null;
            }

            protected void onPostExecute(Void response) {
                handleException(exception);
            }

            /**
             * Groups barcodes by item. The first row of each item also adds the item's master
             * barcode with a null UOM code, and every row adds its UOM barcode with that UOM code.
             */
            private Map<String, List<ItemBarcode>> parseItemBarcodes(JSONArray jsonArray)
                throws JSONException {
                Map<String, List<ItemBarcode>> itemBarcodeMap = new ArrayMap<>();

                for(int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String itemId = jsonObject.getString("item_id");

                    List<ItemBarcode> itemBarcodes = itemBarcodeMap.get(itemId);

                    if(itemBarcodes == null){
                        itemBarcodes = new ArrayList<>();
                        itemBarcodeMap.put(itemId, itemBarcodes);

                        // Add the master barcode. use null as the uom code
                        String masterBarcode = jsonObject.getString("barcode");

                        if(masterBarcode != null && masterBarcode.trim().length() > 0){
                            ItemBarcode itemBarcode = new ItemBarcode();
                            itemBarcode.setBarcode(masterBarcode);
                            itemBarcodes.add(itemBarcode); //Uom code = null;
                        }
                    }

                    String uomBarcode = jsonObject.getString("uom_barcode");

                    if(uomBarcode != null && uomBarcode.trim().length() > 0){
                        ItemBarcode itemBarcode = new ItemBarcode();
                        itemBarcode.setBarcode(uomBarcode);
                        String uomCode = jsonObject.getString("uom_code");
                        itemBarcode.setUomCode(uomCode);
                        itemBarcodes.add(itemBarcode);
                    }
                }

                return itemBarcodeMap;
            }

            /**
             * Collects one UOM per response row, grouped by item, in server order. getReqQtys
             * depends on that order running from the smallest rate to the largest.
             */
            private Map<String, List<ItemUom>> parseItemUoms(JSONArray jsonArray)
                throws JSONException {
                Map<String, List<ItemUom>> itemUomMap = new ArrayMap<>();

                for(int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String itemId = jsonObject.getString("item_id");

                    List<ItemUom> itemUoms = itemUomMap.get(itemId);
                    if(itemUoms == null){
                        itemUoms = new ArrayList<>();
                        itemUomMap.put(itemId, itemUoms);
                    }

                    ItemUom itemUom = new ItemUom();
                    itemUom.setUomId(jsonObject.getLong("uom_id"));
                    itemUom.setUomCode(jsonObject.getString("uom_code"));
                    itemUom.setUomRate(jsonObject.getInt("uom_rate"));
                    itemUoms.add(itemUom);
                }

                return itemUomMap;
            }
        }

        GetDataJSON response = new GetDataJSON();
        response.execute();
    }

    /**
     * Cancels any load still in flight, so only the newest request updates the list.
     */
    public void getData() {
        if(loadPickingDetails != null){
            loadPickingDetails.cancel(true);
        }

        loadPickingDetails = new LoadPickingDetails();
        loadPickingDetails.execute();
    }

    public void getSummaryData() {
        if(loadSummaryTask != null){
            loadSummaryTask.cancel(true);
        }

        loadSummaryTask = new LoadSummaryTask();
        loadSummaryTask.execute();
    }

    private void refreshItemList(){
        mBinding.tvEmpty.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    /**
     * Builds the display rows and the filters. itemList holds every row. locationList and
     * locationIndexList hold rows in the chosen location. The p/c index lists record pending and
     * completed positions used to map a tapped row back to its JSON index. The header status is
     * worked out from all rows, ignoring the location filter.
     */
    private void showItemList(JSONArray pickingData) {
        // To show all items by default
        List<Map<String, String>> itemList = new ArrayList<Map<String, String>>();
        List<Map<String, String>> locationList = new ArrayList<Map<String, String>>();
        List<Map<String, String>> displayPickingList = new ArrayList<Map<String, String>>();

        mBinding.tvEmpty.setVisibility(View.GONE);

        List<Integer> pLocationIndexList = new ArrayList<Integer>();
        List<Integer> cLocationIndexList = new ArrayList<Integer>();
        List<Integer> pIndexList = new ArrayList<Integer>();
        List<Integer> cIndexList = new ArrayList<Integer>();
        List<Integer> locationIndexList = new ArrayList<Integer>();

        for (int i = 0; i < pickingData.length(); i++) {
            Map<String, String> itemMap = new ArrayMap<>();

            try {
                JSONObject jsonObject = pickingData.getJSONObject(i);

                itemMap.put(getResources().getString(R.string.pickingCode_Header_Code), jsonObject.getString("item_code"));

                // Item ID
                itemMap.put(getResources().getString(R.string.pickingCode_Header_ItemID), jsonObject.getString("item_id"));

                // 1)Item Description ( + Item Packing )
                itemMap.put("ItemDesc", jsonObject.getString("item_description"));
                itemMap.put("ItemPacking", jsonObject.getString("item_packing"));

                // 2) Batch ( If no batch initially, show '-' )
                String batch = jsonObject.getString("batch_no").isEmpty() ? "-" : jsonObject.getString("batch_no");
                itemMap.put(getResources().getString(R.string.pickingCode_Header_Batch), batch);

                // 3) Expiry Date ( If no expiry date initially, show '-' )
                String strExpDate = jsonObject.getString("expiry_date").isEmpty() ? "-" :
                        jsonObject.getString("expiry_date");
                itemMap.put("ExpiryDate", strExpDate);

                // 4) Location Code
                itemMap.put(getResources().getString(R.string.pickingCode_Header_LocationCode),
                        jsonObject.getString("location_code"));

                // 5) Shelf
                itemMap.put("shelf", jsonObject.getString("shelf"));

                boolean isNoStk = jsonObject.getBoolean("no_stock");

                // 6) Case
                String strCaseUOM = jsonObject.getString("case_uom");
                if (strCaseUOM.equals("null")) {
                    strCaseUOM = "";
                }

                itemMap.put(getResources().getString(R.string.pickingCode_Header_Case),
                    new StringBuilder(jsonObject.getString("case_qty"))
                        .append("\n").append(strCaseUOM).toString());

                // 7) Loose
                itemMap.put(getResources().getString(R.string.pickingCode_Header_Loose),
                        jsonObject.getString("loose_qty") + "\n" +
                                jsonObject.getString("loose_uom"));

                // 8) Picked
                String strPickTotal = jsonObject.getString("picked_total_qty");

                if (!isNoStk) {
                    strPickTotal += "/" + jsonObject.getString("total_qty");
                } else {
                    strPickTotal = "-/" + jsonObject.getString("total_qty");
                }

                itemMap.put(getResources().getString(R.string.pickingCode_Header_Picked),
                        strPickTotal);

                String completion = "false";
                if (jsonObject.getString("picked_total_qty").equals(jsonObject.getString("total_qty"))) {
                    completion = "true";
                }

                if (isNoStk) {
                    completion = "true";
                }

                // To show both completion status
                itemMap.put("Completion", completion);

                // spinner_location is set in LoadPickingDetails before this runs, so it is not
                // null here.
                if (spinner_location.getSelectedItem().toString().equals("All")) {
                    locationList.add(itemMap);
                } else {
                    if (spinner_location.getSelectedItem().toString().equals(jsonObject.getString("location_code"))) {

                        locationList.add(itemMap);
                        locationIndexList.add(i);

                    }
                }

                itemList.add(itemMap);

            } catch (JSONException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }

        int pCount = 0;
        int ccount = 0;

        for (int j = 0; j < itemList.size(); j++) {
            Map<String, String> pickingMap = itemList.get(j);
            if (pickingMap.get("Completion").equals("false")) {
                pCount = pCount + 1;
                pIndexList.add(j);
            } else {
                ccount = ccount + 1;
                cIndexList.add(j);
            }
        }
        for (int j = 0; j < locationList.size(); j++) {
            Map<String, String> pickingMapList = locationList.get(j);
            if (pickingMapList.get("Completion").equals("false")) {
                pLocationIndexList.add(j);
            } else {
                cLocationIndexList.add(j);
            }
        }

        // A list with no pending rows, including an empty list, shows as completed.
        if (pCount == 0) {
            mBinding.tvStatus.setBackgroundColor(Color.parseColor("#1B5E20"));
            mBinding.tvStatus.setText(getString(R.string.completed));
        } else if (pCount == itemList.size()) {
            mBinding.tvStatus.setBackgroundColor(Color.RED);
            mBinding.tvStatus.setText(getString(R.string.pending));
        } else {
            mBinding.tvStatus.setBackgroundColor(Color.parseColor("#F57C00"));
            mBinding.tvStatus.setText(getString(R.string.partial));
        }

        if (spinner_location.getSelectedItem().toString().equals("All")) {
            if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Completed")) {
                for (int i = 0; i < cIndexList.size(); i++) {
                    int index = cIndexList.get(i);
                    Map<String, String> itemData = itemList.get(index);
                    displayPickingList.add(itemData);
                }
            } else if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Pending")) {
                for (int i = 0; i < pIndexList.size(); i++) {
                    int index = pIndexList.get(i);
                    Map<String, String> itemData = itemList.get(index);
                    displayPickingList.add(itemData);
                }
            } else if (mBinding.spinnerStatus.getSelectedItem().toString().equals("All")) {
                displayPickingList.addAll(itemList);
            }
        } else {
            if (locationList.isEmpty()) {
                refreshItemList();
            } else {
                if ("Completed".equals(mBinding.spinnerStatus.getSelectedItem().toString())) {
                    for (int i = 0; i < cLocationIndexList.size(); i++) {
                        int index = cLocationIndexList.get(i);
                        Map<String, String> itemData = locationList.get(index);
                        displayPickingList.add(itemData);
                    }
                } else if ("Pending".equals(mBinding.spinnerStatus.getSelectedItem().toString())) {
                    for (int i = 0; i < pLocationIndexList.size(); i++) {
                        int index = pLocationIndexList.get(i);
                        Map<String, String> itemData = locationList.get(index);
                        displayPickingList.add(itemData);
                    }
                } else if (mBinding.spinnerStatus.getSelectedItem().toString().equals("All")) {
                    displayPickingList.addAll(locationList);
                }
            }
        }

        // Display List
        if (locationList.isEmpty() || displayPickingList.isEmpty()) {
            refreshItemList();
        } else {
            setHeader(displayPickingList);

            if ("Pending".equals(mBinding.spinnerStatus.getSelectedItem().toString())) {
                if (pCount == 0) {
                    refreshItemList();
                } else {
                    adapter.setData(displayPickingList);
                }
            } else if ("Completed".equals(mBinding.spinnerStatus.getSelectedItem().toString())) {
                if (ccount == 0) {
                    refreshItemList();
                } else {
                    adapter.setData(displayPickingList);
                }
            } else {
                adapter.setData(displayPickingList);
            }
        }

        mBinding.listView.setOnItemClickListener((parent, view, position, id) -> {

            Map<String, String> displayDataMap = (Map<String, String>) parent.getAdapter().getItem(position);
            // rPos is expected to be filled in by the list adapter. It is not set in this class.
            String strSelectedPosValue = displayDataMap.get("rPos");

            int selectedIndex = Integer.parseInt(strSelectedPosValue);

            scannedUomCode = "";

            if (checkConnectivity()) {
                if (spinner_location.getSelectedItem().toString().equals("All")) {
                    if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Pending")) {
                        showPickedQtyDialog(position, pIndexList.get(selectedIndex), "");
                    } else if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Completed")) {
                        showPickedQtyDialog(position, cIndexList.get(selectedIndex), "");
                    } else {
                        showPickedQtyDialog(position, selectedIndex, "");
                    }
                } else {
                    if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Pending")) {
                        showPickedQtyDialog(position, locationIndexList.get(pLocationIndexList.get(selectedIndex)), "");
                    } else if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Completed")) {
                        showPickedQtyDialog(position, locationIndexList.get(cLocationIndexList.get(selectedIndex)), "");
                    } else {
                        showPickedQtyDialog(position, locationIndexList.get(selectedIndex), "");
                    }
                }
            } else {
                showAlert(getString(R.string.ShowAlert_Alert), getString(R.string.ShowAlert_Check_Connection));
            }
        });
    }

    private void setHeader(List<Map<String,String>> listPos) {
        for(Map<String,String> itemData : listPos){
            String shelfStr = parseShelves(itemData.get("shelf"));

            itemData.put("header", getString(R.string.loc_shelf_header,
                itemData.get("location_code"),shelfStr));
        }
    }

    /**
     * Sorts and deduplicates the comma-separated shelf list. Example: "B2,A1,B2" becomes "A1, B2".
     */
    private String parseShelves(String shelves){
        String shelfStr = "";

        if(shelves != null){
            Set<String> sortedSet = new TreeSet<>();
            Collections.addAll(sortedSet, shelves.split(","));
            shelfStr = TextUtils.join(", ", sortedSet);
        }

        return shelfStr;
    }

    private void showSummaryItemList(List<PickSummaryDetail> summaryList){
        if(summaryDialog == null){
            sdBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_item_sumary, null, false);

            // Create alert dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(sdBinding.getRoot());
            summaryDialog = builder.create();
            summaryAdapter = new SummaryListViewAdapter();
            sdBinding.listView2.setAdapter(summaryAdapter);

            sdBinding.btnOk.setOnClickListener(v -> summaryDialog.dismiss());
        }

        // Set Heading
        sdBinding.tvListCode.setText(pickingListCode);
        sdBinding.tvDate.setText(pickingListDate);

        summaryAdapter.setData(summaryList);

        summaryDialog.show();
    }

    /**
     * Loads the pick list. The location spinner is built only from the first response, so
     * locations added later do not appear until the activity is recreated.
     */
    private class LoadPickingDetails extends AsyncTask<Void, Void, Void> {
        private JSONObject response;
        private Exception exception;

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Get Data JSON
                response = getJson(syncUrl
                    + "?r=warehouseSync/getPickListDetail&picking_code=" + pickingListCode
                    + "&picking_mode=" + pickingMode);
            } catch (Exception e) {
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            if(handleException(exception)){
                try {
                    if (spinner_location == null) {
                        spinner_location = addItemsOnLocationSpinner(response);
                    }

                    spinner_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Handles the spinner firing while it is first set up. A reload
                            // happens only once the user has touched the screen, which stops the
                            // load from looping.
                            if (userIsInteracting) {
                                getData();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                    // Show by default
                    if(response.has("pickitems")){
                        pickingCodeJSONArray = response.getJSONArray("pickitems");
                        showItemList(pickingCodeJSONArray);
                    } else {
                        refreshItemList();
                        if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Completed")) {
                            mBinding.tvStatus.setBackgroundColor(Color.RED);
                            mBinding.tvStatus.setText(getString(R.string.pending));
                        } else if (mBinding.spinnerStatus.getSelectedItem().toString().equals("Pending")) {
                            mBinding.tvStatus.setBackgroundColor(Color.parseColor("#1B5E20"));
                            mBinding.tvStatus.setText(getString(R.string.completed));
                        }
                    }
                } catch (JSONException e) {
                    showAlert(getString(R.string.ShowAlert_Alert), e.getMessage());
                }
            }

            showLoading(false);
        }
    }

    /**
     * Collects hardware-scanner key events while the pick dialog is open. Each scan adds one unit
     * to the UOM field whose code matches the scanned barcode.
     */
    private class PickQtyDialogKeyListener implements DialogInterface.OnKeyListener {
        private List<ItemBarcode> itemBarcodes;
        private List<ItemUom> itemUoms;
        private String itemCode, scanBarcode;
        private List<EditText> qtyTxts;
        private Runnable scanBarcodeTask;

        PickQtyDialogKeyListener(String itemCode,
                                 List<EditText> editQtyTxts,
                                 List<ItemUom> itemUoms,
                                 List<ItemBarcode> itemBarcodes){
            this.itemCode = itemCode;
            this.qtyTxts = editQtyTxts;
            this.itemUoms = itemUoms;
            this.itemBarcodes = itemBarcodes;
            this.scanBarcode = "";
        }

        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent scanEvent) {
            boolean result = false;

            // Scan event
            if (scanEvent.getSource() == scannerDeviceId) {
                if (scanEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (ScanUtil.isValidScanKeyCode(scanEvent.getKeyCode())) {
                        char pressedKey = (char) scanEvent.getUnicodeChar();
                        scanBarcode += pressedKey;

                        if (scanBarcodeTask != null) {
                            handler.removeCallbacks(scanBarcodeTask);
                        }

                        // Each character restarts a 200 ms timer, and the barcode is evaluated
                        // once the burst ends. The buffer is cleared afterwards.
                        scanBarcodeTask = () -> {
                            Log.d(TAG, "Scan barcode: " + scanBarcode);

                            // find the uom code of the scanned barcode
                            String uomCode = null;
                            for(ItemBarcode barcode : itemBarcodes){
                                if(scanBarcode.equals(barcode.getBarcode())){
                                    uomCode = barcode.getUomCode();
                                }
                            }

                            if(uomCode != null){
                                // Find the index of the matched uom code
                                int uomIndex = 0;
                                for(uomIndex=0; uomIndex<itemUoms.size(); uomIndex++){
                                    ItemUom itemUom = itemUoms.get(uomIndex);

                                    if(itemUom.getUomCode().equalsIgnoreCase(uomCode)){
                                        break;
                                    }
                                }

                                // Fall back to the first uom when no uom matches
                                if(uomIndex >= itemUoms.size()){
                                    uomIndex = 0;
                                }

                                EditText txtQty = qtyTxts.get(uomIndex);
                                int qty=0;
                                try {
                                    qty = Integer.parseInt(txtQty.getText().toString());
                                } catch(NumberFormatException ex){
                                    //Do nothing
                                }
                                txtQty.setText(String.valueOf(qty+1));
                                txtQty.setSelection(0, txtQty.getText().length());
                            } else {
                                // This scanned barcode is not belongs to the current item
                                showAlert(getString(R.string.ShowAlert_Alert), getString(R.string.barcode_no_uom, scanBarcode, itemCode));
                            }

                            scanBarcode = "";
                        };

                        handler.postDelayed(scanBarcodeTask, CHECK_DELAY_TIME);
                        result = true;
                    }
                }

                result = true;
            }

            return result;
        }
    }

    /**
     * Asks the server whether an unmatched barcode exists and reports the answer in a toast. A
     * newer lookup cancels the previous one.
     */
    private class BarcodeExistsTask extends AsyncTask<String, Void, Void> {
        private String bcode;
        private boolean exists;
        private Exception exception;

        @Override
        protected Void doInBackground(String... urls) {
            exists = false;
            bcode = urls[0];

            try {
                JSONObject responseObject = getJson(syncUrl
                        + "?r=warehouseSync/BarcodeExists&barcode=" + URLEncoder.encode(bcode, "UTF-8"));
                exists = responseObject.getBoolean("exists");
            } catch (Exception e) {
                exception = e;
            }

            return null;
        }

        protected void onPostExecute(Void v) {
            if(handleException(exception)){
                String message = exists ? getString(R.string.picking_barcode_exists,bcode) : getString(R.string.picking_barcode_not_exists,bcode);
                Toast.makeText(PickCodeActivityV2.this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches the order summary. The button is disabled while the request runs so repeated taps
     * cannot queue duplicate requests.
     */
    private class LoadSummaryTask extends AsyncTask<Void, Void, Void> {
        private JSONObject response;
        private Exception exception;
        List<PickSummaryDetail> summaryDetails;

        @Override
        protected void onPreExecute() {
            mBinding.btnSummary.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Get Data JSON
                response = getJson(syncUrl
                    + "?r=warehouseSync/GetPickListSummary&picking_code=" + pickingListCode);

                summaryDetails = parseSummaryDetails(response.getJSONArray("picksummary"));
            } catch (Exception e) {
                exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            if (handleException(exception)) {
                if(summaryDetails != null) {
                    showSummaryItemList(summaryDetails);
                }
            }

            mBinding.btnSummary.setEnabled(true);
        }

        private List<PickSummaryDetail> parseSummaryDetails(JSONArray jsonSummaries)
            throws JSONException{
            List<PickSummaryDetail> summaryDetails = new ArrayList<>();

            for(int i=0; i<jsonSummaries.length(); i++){
                JSONObject jsonSummaryObj = jsonSummaries.getJSONObject(i);

                PickSummaryDetail summaryDetail = new PickSummaryDetail();
                summaryDetail.setInvCode(jsonSummaryObj.getString("inv_code"));
                summaryDetail.setDocDate(jsonSummaryObj.getString("doc_date"));
                summaryDetail.setCustomerCode(jsonSummaryObj.getString("cust_code"));
                summaryDetail.setCustomerName(jsonSummaryObj.getString("cust_name"));
                summaryDetail.setNetLocalAmt(jsonSummaryObj.getString("net_local_amt"));
                summaryDetails.add(summaryDetail);
            }

            return summaryDetails;
        }
    }
}
