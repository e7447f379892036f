package ixronex.warehouseapp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.adapter.ItemBarcodeAdapter;
import ixronex.warehouseapp.databinding.ActivityResetBarcodeBinding;
import ixronex.warehouseapp.databinding.ActivitySetBarcodeBinding;
import ixronex.warehouseapp.model.ItemBarcode;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetBarcodeActivity extends BaseActivityV2 {
    private static final String TAG = SetBarcodeActivity.class.getSimpleName();
    private static final int PICK_ITEM = 0;
    
    private ActivitySetBarcodeBinding mBinding;

    private String barcode = "";
    
    private String uom_id_1 = "";
    private String uom_code_1 = "";  
    private String uom_id_2 = "";       //uom_id_2
    private String uom_code_2 = "";
    private String uom_id_3 = "";       //uom_id_3
    private String uom_code_3 = "";  

    private String item_id;			//Item Id (global)
    private String item_code = "";
    private String item_desc = "";
    private String packing = "";
    private String selected_uom = "";
    
    private ArrayAdapter<UOM> adapter;
    private List<UOM> uomList = new ArrayList<UOM>();
    private List<ItemBarcode> itemBarcodes = new ArrayList<>();
    private ItemBarcodeAdapter itemBarcodeAdapter;
    
    private LoadBarcodesTask loadBarcodesTask;
    private ResetBarcodeTask resetBarcodeTask;
    private ValidateBarcodeTask validateBarcodeTask;
    private SaveBarcodeTask saveBarcodeTask;
    private Handler handler = new Handler();
            
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mainfunction, menu);
        menu.findItem(R.id.action_signout).setVisible(false);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_barcode);
        setTitle(R.string.setItemBarcode);

        initUI();
        initListener();
        
    }
    
    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(loadBarcodesTask != null){
            loadBarcodesTask.cancel(true);
        }
        if(validateBarcodeTask != null) validateBarcodeTask.cancel(true);
        if(saveBarcodeTask != null) saveBarcodeTask.cancel(true);
        if(resetBarcodeTask != null) resetBarcodeTask.cancel(true);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedState){
        super.onRestoreInstanceState(savedState);
        
        // Restores the state written in onSaveInstanceState. The barcode list is not saved, and
        // the list is not reloaded here.
        item_id = savedState.getString("item_id"); //item_id
        uom_id_1 = savedState.getString("uom_id_1"); //uom_id_1
        uom_code_1 = savedState.getString("uom_code_1");
        uom_id_2 = savedState.getString("uom_id_2"); //uom_id_2
        uom_code_2 = savedState.getString("uom_code_2");
        uom_id_3 = savedState.getString("uom_id_3"); //uom_id_3
        uom_code_3 = savedState.getString("uom_code_3");
        item_code = savedState.getString("item_code");
        item_desc = savedState.getString("item_desc");
        packing = savedState.getString("packing");
        barcode = savedState.getString("barcode");
        
        mBinding.productCode.setText(item_code);
        showText(mBinding.prdDesc, item_desc);
        showText(mBinding.prdPacking, packing);
        mBinding.uomRow.setVisibility(View.VISIBLE);

        updateUOMSpinner();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);        
        
        outState.putString("item_id", item_id); //item_id            
        outState.putString("uom_id_1", uom_id_1); //uom_id_1      
        outState.putString("uom_code_1", uom_code_1);
        outState.putString("uom_id_2", uom_id_2); //uom_id_2     
        outState.putString("uom_code_2", uom_code_2);
        outState.putString("uom_id_3", uom_id_3); //uom_id_3       
        outState.putString("uom_code_3", uom_code_3);        
        outState.putString("item_code", item_code);
        outState.putString("item_desc", item_desc);
        outState.putString("packing", packing);
        outState.putString("barcode", barcode);        
    }        

    @Override
    protected void onResume(){
        super.onResume();

        // item_id stays null until a product is picked or restored. Because of that, the product
        // picker opens on every resume until one is chosen.
        if(item_id == null){
            actionSelectProduct();
        }
    }
    
    private void initUI(){
        adapter = new ArrayAdapter<UOM>(this, android.R.layout.simple_spinner_item, uomList);
        mBinding.spinnerUOM.setAdapter(adapter);
        mBinding.spinnerUOM.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a unit changes both which barcodes are listed and whether saving is
                // possible, so both views are refreshed.
                UOM selectedUOM = (UOM) parent.getSelectedItem();
                selected_uom = selectedUOM.uom_id;
                
                updateBarcodesUI();
                updateSaveButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        
        });
        
        itemBarcodeAdapter = new ItemBarcodeAdapter();
        mBinding.barcodeList.setAdapter(itemBarcodeAdapter);
    }
    
    private void initListener(){
        mBinding.productInfoRow.setOnClickListener(view -> actionSelectProduct());
        
        mBinding.productCodeBtn.setOnClickListener(view -> actionSelectProduct());

        mBinding.btnSave.setOnClickListener(view -> actionSaveBarcode());
        
        // Clears both the entry field and the label. The save button is hidden by the text watcher
        // when the text changes.
        mBinding.btnClear.setOnClickListener(view -> {
            barcode = "";
            mBinding.etItemCode.setText(barcode);
            mBinding.lblBarcode.setText(barcode);
        });

        mBinding.etItemCode.requestFocus();
        // Validate the entered barcode once typing has paused
        mBinding.etItemCode.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 800;
            private Runnable runnable;
            
            @Override
            public void afterTextChanged(Editable s) {
                String nBarcode = s.toString();
                if(nBarcode.trim().length() > 0) {
                	runnable = () -> {
                		// The whole text is selected so a following scan or keystroke replaces it
                		// instead of appending to it.
                		mBinding.etItemCode.setSelection(0, nBarcode.length());
                		mBinding.lblBarcode.setText(nBarcode);                		
                		validateBarcode(nBarcode);
                	};
                	handler.postDelayed(runnable, DELAY);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Every keystroke cancels the pending validation, drops the validated barcode and hides
            // the save button and the invalid label. This way a half-typed barcode is never
            // validated or saved.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeCallbacks(runnable);
                barcode = "";
                
                mBinding.lblInvalidBcode.setVisibility(View.GONE);
                mBinding.btnSave.setVisibility(View.GONE);
            }
        
        });
    }
    
    private void actionSelectProduct(){
        Intent intent = new Intent(SetBarcodeActivity.this, ProductListView.class);
        startActivityForResult(intent, PICK_ITEM);
    }
    
    /**
     * Saving needs a non-blank barcode. barcode is only set to a non-blank value after the server
     * reports it unused.
     */
    private void updateSaveButton(){
        boolean canSave = barcode != null && barcode.trim().length() > 0;
        mBinding.btnSave.setVisibility(canSave ? View.VISIBLE : View.GONE);
    }
    
    private void loadBarcodes(){
        // Any earlier load is cancelled so an older, slower reply does not overwrite the list of
        // the newly chosen item.
        if(loadBarcodesTask != null) loadBarcodesTask.cancel(true);

        loadBarcodesTask = new LoadBarcodesTask();
        loadBarcodesTask.execute();
    }

    private void showResetDialog(JSONObject json){
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(R.string.reset_barcode);

        ActivityResetBarcodeBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_reset_barcode, null, false
        );
        dialog.setContentView(binding.getRoot());

        String itemId = "";
        String barcodeId = "";
        // json.getString throws for a missing key and never returns null, so the null checks never
        // pick "". A missing key stops the remaining fields from being shown, and the ids may stay
        // "".
        try {
            itemId = json.getString("item_id") != null ? json.getString("item_id") : "";
            barcodeId = json.getString("barcode_id") != null ? json.getString("barcode_id") : "";

            showText(binding.productCode, json.getString("item_code"));
            showText(binding.prdDesc, json.getString("description"));
            showText(binding.prdPacking, json.getString("packing"));
            binding.prdBarcode.setText(json.getString("barcode"));
            binding.uomCode.setText(json.getString("uom_code"));
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // The dialog is dismissed right after the reset request is started. The result arrives
        // later through ResetBarcodeTask.
        ResetClickListener resetListener = new ResetClickListener(barcodeId, itemId) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                dialog.dismiss();
            }
        };
        binding.btnReset.setOnClickListener(resetListener);
        binding.btnCancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();

    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent){
        super.onActivityResult(requestCode, resultCode, returnIntent);

        switch (requestCode){
            case PICK_ITEM:{
                if(resultCode == RESULT_OK) {
                    // The product fields arrive nested in a bundle extra keyed "item_id", not as
                    // separate extras. The picker must return them that way.
                    Bundle b = returnIntent.getBundleExtra("item_id");
                
                    item_id = b.getString("item_id"); //item_id
                    uom_id_1 = b.getString("uom_id_1"); //uom_id_1
                    uom_code_1 = b.getString("uom_code_1");
                    uom_id_2 = b.getString("uom_id_2"); //uom_id_2
                    uom_code_2 = b.getString("uom_code_2");
                    uom_id_3 = b.getString("uom_id_3"); //uom_id_3
                    uom_code_3 = b.getString("uom_code_3");
                    item_code = b.getString("item_code");
                    item_desc = b.getString("item_desc");
                    packing = b.getString("packing");
                    
                    mBinding.productCode.setText(item_code);
                    showText(mBinding.prdDesc, item_desc);
                    showText(mBinding.prdPacking, packing);
                    mBinding.uomRow.setVisibility(View.VISIBLE);

                    updateUOMSpinner();
                    // A spinner that keeps its position for the new item reports no selection.
                    int pos = mBinding.spinnerUOM.getSelectedItemPosition();
                    if(pos >= 0 && pos < uomList.size()) selected_uom = uomList.get(pos).uom_id;
                    loadBarcodes();
                }else{
                    // If the picker is cancelled before any product was chosen, the screen has
                    // nothing to work on and closes. If a product was already chosen, it is kept.
                    if(item_id == null){ //Need To pick item
                        finish();
                    }
                }
                break;
            }
        }
    }

    private void showText(TextView v, String value){
        if(value != null && value.trim().length() != 0){
            v.setText(value);
            v.setVisibility(View.VISIBLE);
        }else{
            v.setVisibility(View.GONE);
        }
    }
    
    /**
     * The spinner lists up to three units in order 1, 2, 3, skipping any whose id is null or
     * empty. The adapter wraps uomList itself, so the list is changed in place and then notified.
     */
    private void updateUOMSpinner(){
        uomList.clear();
        if(uom_id_1 != null && !uom_id_1.isEmpty())
        	uomList.add(new UOM(uom_id_1, uom_code_1));
        
        if(uom_id_2 != null && !uom_id_2.isEmpty())
        	uomList.add(new UOM(uom_id_2, uom_code_2));
        
        if(uom_id_3 != null && !uom_id_3.isEmpty())
        	uomList.add(new UOM(uom_id_3, uom_code_3));
        
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the barcode and item ids from the reset dialog so that a click resets exactly that
     * pair.
     */
    private class ResetClickListener implements OnClickListener {
        public String mbarcode_id;
        public String mitem_id;

        ResetClickListener(String barcode_id, String item_id){
            this.mbarcode_id = barcode_id;
            this.mitem_id = item_id;
        }

        @Override
        public void onClick(View v) {
            resetBarcode(this.mbarcode_id, this.mitem_id);
        }
    }

    private class LoadBarcodesTask extends AsyncTask<String, Void, Void>{
        private Exception exception;
        private List<ItemBarcode> barcodes = new ArrayList<>();

        /**
         * The list is replaced and the view emptied before the request starts, so barcodes of the
         * previously chosen item are never shown while loading.
         */
        @Override
        protected void onPreExecute(){
            itemBarcodes = new ArrayList<>();
            updateBarcodesUI();
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // item_id is appended without URL encoding, unlike the barcode in
                // ValidateBarcodeTask.
                JSONObject json = getJson(syncUrl + "?r=warehouseSync/getItemBarcodes&item_id=" + item_id);
                JSONArray barcodeArray = json.getJSONArray("uom_barcodes");
                // A missing "uom_barcodes" array or a missing field throws. The exception is
                // reported through handleException and the view is not refreshed.
                for(int i=0; i<barcodeArray.length(); i++){
                    JSONObject barcodeJson = barcodeArray.getJSONObject(i);
                    ItemBarcode barcode = new ItemBarcode();

                    barcode.setUomId(barcodeJson.getString("uom_id"));
                    barcode.setBarcode(barcodeJson.getString("barcode"));

                    barcodes.add(barcode);
                }
            } catch (Exception e) {
                this.exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid){
            // The list is only redrawn when handleException lets the result through. On failure it
            // stays empty, because onPreExecute already cleared it.
            if(handleException(exception)){
                itemBarcodes = barcodes;
                updateBarcodesUI();
            }
        }
    }

    private class SaveBarcodeTask extends AsyncTask<String, Void, Void>{
        private Exception exception;
        private boolean success = false;

        @Override
        protected Void doInBackground(String... strings) {
            String itemId = strings[0];
            String uomId = strings[1];
            String barcode = strings[2];

            // The server expects a form field "json" that holds an object with a "DATA" array,
            // here with a single entry.
            try {
                JSONArray dataArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("item_id", itemId);
                jsonObject.put("uom_id", uomId);
                jsonObject.put("barcode", barcode);
                dataArray.put(jsonObject);
                
                JSONObject arrobj = new JSONObject();
                arrobj.put("DATA", dataArray); 
                
                String data = arrobj.toString();
                List<NameValuePair> param = new ArrayList<>(2);
                param.add(new BasicNameValuePair("json", data));
    
                JSONObject result = postJson(syncUrl + "?r=warehouseSync/SaveItemBarcode", param);
    
                success = result.getString("STATUS").equals("1");

            } catch (Exception e) {
                exception = e;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid){
            if(handleException(exception)){
                if(success) {
                    Toast.makeText(getApplicationContext(), getString(R.string.ShowToast_Updated_Successfully), Toast.LENGTH_SHORT).show();

                    barcode = "";
                    mBinding.etItemCode.setText(barcode);
                    mBinding.lblBarcode.setText(barcode);

                    loadBarcodes();
                    updateSaveButton();
                }else{
                    Toast.makeText(getApplicationContext(), getString(R.string.ShowToast_Update_Failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private class ValidateBarcodeTask extends AsyncTask<String, Void, Void>{
        private Exception exception;
        private String nBarcode;
        private boolean exists;
        private JSONObject json;

        @Override
        protected Void doInBackground(String... strings) {
            nBarcode = strings[0];
            exists = false;

            try {
                // The barcode is URL-encoded as UTF-8 so scanned characters such as & or spaces do
                // not break the query.
                json = getJson(syncUrl + "?r=warehouseSync/BarcodeExists&barcode="+URLEncoder.encode(nBarcode, "UTF-8"));
                exists = json.getBoolean("exists");
            } catch (Exception e) {
                exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid){
            // A barcode the server already knows is rejected here. The typed value is not kept in
            // barcode, so the save button stays hidden. The reset dialog is shown with that reply
            // so the existing link can be removed instead.
            if(handleException(exception)){
                if(!exists){
                    barcode = nBarcode;
                    mBinding.lblInvalidBcode.setVisibility(View.GONE);

                    updateSaveButton();
                }else{
                    barcode = "";
                    mBinding.lblInvalidBcode.setVisibility(View.VISIBLE);
                    showResetDialog(json);
                }

                // This always runs after a validation result. It rebuilds the spinner from the
                // three uom ids, so ids that are null or empty never show up as choices.
                updateUOMSpinner();
            }
        }
    }

    private class ResetBarcodeTask extends AsyncTask<String, Void, Void>{
        private Exception exception;
        private String barcodeId;
        private String itemId;
        private JSONObject json;
        private boolean success = false;
        

        @Override
        protected Void doInBackground(String... strings) {
            barcodeId = strings[0];
            itemId = strings[1];

            try {
                json = getJson(syncUrl + "?r=warehouseSync/ResetBarcode&barcode_id=" + barcodeId +"&item_id="+itemId);
                success = json.getString("STATUS").equals("1");
            } catch (Exception e) {
                exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid){
            // On success the entry field is cleared and the barcode list reloaded, so the released
            // barcode no longer shows against its old unit.
            if(handleException(exception)){
                if(!success) {
                    Toast.makeText(getApplicationContext(), getString(R.string.ShowToast_Update_Failed), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(getApplicationContext(), getString(R.string.barcode_reset_success), Toast.LENGTH_SHORT).show();
                barcode = "";
                mBinding.etItemCode.setText(barcode);
                mBinding.lblBarcode.setText(barcode);

                loadBarcodes();
                updateSaveButton();
            }
        }
    }

    /**
     * The spinner shows uom_code through toString. uom_id is the value sent to the server and
     * matched against barcodes.
     */
    public class UOM{
        private String uom_id;
        private String uom_code;
        
        public UOM(String uomId, String uomCode){
            uom_id = uomId;
            uom_code = uomCode;
        }
        
        @Override
        public String toString(){
            return uom_code;
        }
    }

    /**
     * Shows only the barcodes whose uom id matches the spinner choice, ignoring case. Before any
     * choice is made, selected_uom is "", so nothing matches unless a barcode has an empty uom id.
     */
    private void updateBarcodesUI(){
        List<ItemBarcode> selectedItemBarcodes = new ArrayList<>();
        if(itemBarcodes != null){
            for(ItemBarcode ib : itemBarcodes){
                if(selected_uom.equalsIgnoreCase(ib.getUomId())){
                    selectedItemBarcodes.add(ib);
                }
            }
        }
        itemBarcodeAdapter.setData(selectedItemBarcodes);
        
    }

    private void actionSaveBarcode(){
        // Starting a new save cancels the previous task object. cancel(true) does not undo a
        // request the server has already received.
        if(saveBarcodeTask != null) saveBarcodeTask.cancel(true);
        
        saveBarcodeTask = new SaveBarcodeTask();
        saveBarcodeTask.execute(item_id, selected_uom, barcode);
    }

    private void resetBarcode(String barcode_id, String item_id){
        if(resetBarcodeTask != null) resetBarcodeTask.cancel(true);
        
        resetBarcodeTask = new ResetBarcodeTask();
        resetBarcodeTask.execute(barcode_id, item_id);
    }
    
    private void validateBarcode(String nBarcode){
        // Only the newest typed barcode should be validated. Any older check still running is
        // cancelled.
        if(validateBarcodeTask != null) validateBarcodeTask.cancel(true);

        validateBarcodeTask = new ValidateBarcodeTask();
        validateBarcodeTask.execute(nBarcode);
    }
}
