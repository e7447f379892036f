package ixronex.warehouseapp.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ActivityBarcodeScanBinding;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scan screen shared by three flows, chosen by the PAGINGCODE extra: picking looks up a pick list,
 * packing looks up an invoice, and stock card forwards the barcode as it is.
 */
public class BarcodeScanActivity extends BaseActivityV2 {
    private final static String TAG = BarcodeScanActivity.class.getSimpleName();
    private final static int PICKING_CODE = 1;
    private final static int PACKING_CODE = 2;
    private final static int STOCK_CARD = 3;
    /**
     * Idle time in ms after the last keystroke before the field counts as one complete scan.
     */
    private static final int CHECK_DELAY_TIME = 200;
    private int pagingCode;
    private ActivityBarcodeScanBinding mBinding;
    private Handler handler;

    private ScanPickingTask scanPickingTask;
    private GetDataJSON getDataTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_scan);
        initProperties();
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a lookup that is still running from delivering its result to this
        // destroyed screen. AsyncTask skips onPostExecute for a cancelled task.
        if(scanPickingTask != null){
            scanPickingTask.cancel(true);
        }
        if(getDataTask != null){
            getDataTask.cancel(true);
        }
    }

    private void initProperties(){
        handler = new Handler();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing. Then no title is set and every lookup ends
        // without any action.
        pagingCode = intent.getIntExtra("PAGINGCODE", 0);
    }

    private void initUI(){
        if (pagingCode == PICKING_CODE) {
            setTitle("PICKING");
            mBinding.tvInfo.setText(getString(R.string.scan_picking_code));
        } else if (pagingCode == PACKING_CODE) {
            setTitle("PACKING");
            mBinding.tvInfo.setText(getString(R.string.scan_invoice_code));
        }else if (pagingCode == STOCK_CARD) {
            setTitle("STOCK CARD");
            mBinding.tvInfo.setText(getString(R.string.scan_item_barcode));
        }

        // A scanner that types in its keystrokes makes the text change many times. The watcher
        // below waits until typing stops and then handles the whole barcode once.
        mBinding.txtBarcode.setTextIsSelectable(true);
        mBinding.txtBarcode.addTextChangedListener(new TextWatcher() {
            // Runs once the input has been idle for CHECK_DELAY_TIME ms
            private Runnable checkBarcodeTask = new Runnable() {
                @Override
                public void run() {
                    String barcode = mBinding.txtBarcode.getText().toString();

                    redirectToActivity(barcode);
                    // Selecting the handled text lets the next scan overwrite it instead of
                    // appending to it.
                    mBinding.txtBarcode.selectAll();
                }
            };
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change drops the pending check, so the check runs only CHECK_DELAY_TIME ms
                // after the last change.
                handler.removeCallbacks(checkBarcodeTask);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field schedules nothing, so an empty barcode is never sent.
                if(editable.length() > 0) {
                    handler.postDelayed(checkBarcodeTask, CHECK_DELAY_TIME);
                }
            }
        });
    }

    public void redirectToActivity(String barcode) {
        if (pagingCode == PICKING_CODE) {
            // Only the newest picking scan may open a screen. Any earlier lookup still running is
            // cancelled first.
            if(scanPickingTask != null){
                scanPickingTask.cancel(true);
            }

            scanPickingTask = new ScanPickingTask();
            scanPickingTask.execute(barcode);
        } else {
            // Packing and stock card tasks are only cancelled when this screen is destroyed, so two
            // quick scans can each open a screen.
            getDataTask = new GetDataJSON();
            getDataTask.execute(barcode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code that the packing lookup passes to startActivityForResult.
        if (requestCode == PACKING_CODE) {

            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    String message = extras.getString("Message");
                    showAlert(getResources().getString(R.string.ShowAlert_Alert), message);
                }

                // Any other result from the packing screen is ignored without an alert.
                return;
            }
        }
    }

    /**
     * Handles packing and stock card scans. The picking branches run only if this task is started
     * while pagingCode is PICKING_CODE.
     */
    private class GetDataJSON extends AsyncTask<String, Void, String> {
        private String barcode;
        private long pickingMode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        @Override
        protected String doInBackground(String... params) {
            barcode = params[0];
            // A failed mode lookup leaves -1, and the picking branch in onPostExecute then does
            // nothing.
            if(pagingCode == PICKING_CODE)
                pickingMode = getPickingModeFromServer();

            String string = null;
            if (pagingCode == PICKING_CODE || pagingCode == PACKING_CODE) {
                string = getJSonFromServer();
            } else if (pagingCode == STOCK_CARD) {
                // Stock card needs no lookup here. The raw barcode is passed on as the result.
                string = barcode;
            }

            return string;
        }

        /**
         * Returns the server's picking_mode, or -1 on any network or parse error.
         */
        private int getPickingModeFromServer(){
            HttpGet httpget = new HttpGet(syncUrl + "?r=warehouseSync/getPickingMode");
            int mode = -1;
            InputStream is = null;
            try {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpResponse response = client.execute(httpget, BaseActivity.HTTPHEADER);
                HttpEntity entity = response.getEntity();
                is = entity.getContent();
                // Lines are joined with "\n" so the body reads the same as the server sent it for
                // JSON parsing.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder builder = new StringBuilder();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                String result = builder.toString();
                JSONObject json = new JSONObject(result);
                mode = json.getInt("picking_mode");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }finally {
                if(is != null){
                    try {
                        is.close();
                    }catch (Exception e){
                        Log.e(TAG, e.getMessage(),e);
                    }
                }
            }
            return mode;
        }

        private String getJSonFromServer() {
            InputStream is = null;
            String result = null;
            String url = "";

            if (pagingCode == PICKING_CODE)
                url = "?r=warehouseSync/getPickListInfo&picking_code=";
            else if (pagingCode == PACKING_CODE)
                url = "?r=warehouseSync/getInvoiceDetail&invoice_code=";

            // The barcode is URL-encoded, so characters such as '&' or spaces cannot break the
            // query string.
            HttpGet httpget = new HttpGet(syncUrl + url + Uri.encode(barcode));

            try {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpResponse response = client.execute(httpget, BaseActivity.HTTPHEADER);
                HttpEntity entity = response.getEntity();
                is = entity.getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder builder = new StringBuilder();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                result = builder.toString();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }finally {
                if(is != null){
                    try {
                        is.close();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Null on failure. new JSONObject(null) then throws NullPointerException in
            // onPostExecute, which only logs it.
            return result;
        }

        @Override
        protected void onPostExecute(String jSon) {
            showLoading(false);

            try {
                if (pagingCode == PICKING_CODE || pagingCode == PACKING_CODE) {
                    JSONObject jObject =  new JSONObject(jSon);
                    // STATUS is read as a string and parsed. A value that is not numeric throws
                    // NumberFormatException, which the JSONException catch does not handle.
                    int status = Integer.parseInt(jObject.getString("STATUS"));
                    if (status == 1) {
                        if (pagingCode == PICKING_CODE && pickingMode >= 0) {
                            JSONObject pickingObj = null;

                            // "picklist" may be missing, may not be an array, or may be empty. Any
                            // of these counts as an invalid picking code.
                            if(jObject.has("picklist")) {
                                Object object = jObject.get("picklist");
                                if (object instanceof JSONArray) {
                                    JSONArray array = (JSONArray) object;
                                    if (array.length() > 0) {
                                        pickingObj = array.getJSONObject(0);
                                    }
                                }
                            }

                            if (pickingObj != null) {
                                String picking_code = pickingObj.getString("picking_code");
                                String picking_date = pickingObj.getString("picking_date");

                                // Mode 0 opens the single-code picking screen. Any other mode of 0
                                // or more opens PickModeActivity.
                                Class<?> activityClazz = (pickingMode == 0) ? PickCodeActivityV2.class : PickModeActivity.class;
                                Intent intent = new Intent(BarcodeScanActivity.this, activityClazz);
                                intent.putExtra("picking_code", picking_code);
                                intent.putExtra("picking_date", picking_date);
                                startActivity(intent);
                            } else {
                                String message = getString(R.string.invalid_picking_code, barcode);

                                showAlert(getResources().getString(R.string.ShowAlert_Alert), message);
                            }

                        } else if (pagingCode == PACKING_CODE) {
                            JSONArray invoice_info = jObject.getJSONArray("invoice_info");
                            // Only the first invoice row is used. An empty array throws
                            // JSONException, which is logged with no alert shown.
                            JSONObject row = invoice_info.getJSONObject(0);

                            String inv_id = row.getString("inv_id");
                            String inv_code = row.getString("inv_code");
                            String doc_date = row.getString("doc_date");
                            String customer = row.getString("customer");

                            Intent intent = new Intent(BarcodeScanActivity.this, PackingCodeActivity.class);
                            intent.putExtra("inv_id", inv_id);
                            intent.putExtra("inv_code", inv_code);
                            intent.putExtra("doc_date", doc_date);
                            intent.putExtra("customer", customer);
                            startActivityForResult(intent, PACKING_CODE);
                        }
                    } else {

                        String messageerror = jObject.getString("MESSAGE");
                        // The server's MESSAGE is shown with the scanned barcode so the user can
                        // see which scan was rejected.
                        String Message = "The barcode : "+barcode+"\n"+messageerror;
                        showAlert(getResources().getString(R.string.ShowAlert_Alert), Message);
                    }
                } else if (pagingCode == STOCK_CARD) {
                    Intent intent = new Intent(BarcodeScanActivity.this, StockCardActivity.class);
                    intent.putExtra("barcode", jSon);
                    startActivity(intent);
                }
            } catch (JSONException | NullPointerException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }


    /**
     * Picking lookup. Errors are caught off the UI thread and handed to handleException in
     * onPostExecute, where UI calls are allowed.
     */
    private class ScanPickingTask extends AsyncTask<String, Void, Void>{
        private Exception exception;
        private String barcode;
        private String pickCode;
        private String pickDate;

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Void doInBackground(String... strings) {
            barcode = strings[0];

            try {
                String url = syncUrl + "?r=warehouseSync/getPickListInfo&picking_code=" + Uri.encode(barcode);

                JSONObject json = getJson(url);
                Log.e(TAG, json.toString());
                // STATUS other than 1, or a missing or empty picklist, leaves pickCode null and
                // leads to the invalid-code toast.
                if(json.getInt("STATUS") == 1){
                    if(json.has("picklist")){
                        Object pickListUnknownObject = json.get("picklist");

                        if(pickListUnknownObject instanceof JSONArray){
                            JSONArray pickListArr = (JSONArray) pickListUnknownObject;
                            if(pickListArr.length() > 0){
                                JSONObject pickListObj = pickListArr.getJSONObject(0);
                                pickCode = pickListObj.getString("picking_code");
                                pickDate = pickListObj.getString("picking_date");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                exception = e;
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showLoading(false);
            // Navigation or the toast happens only when handleException returns true for the
            // stored exception, which may be null.
            if(handleException(exception)){
                if(pickCode != null && pickDate != null){
                    // Here splitMode picks the screen, unlike GetDataJSON, which uses the server
                    // picking_mode: 0 opens PickCodeActivityV2 and any other value opens
                    // PickModeActivity.
                    Class<?> clazz = (splitMode == 0) ? PickCodeActivityV2.class : PickModeActivity.class;
                    Intent intent = new Intent(BarcodeScanActivity.this, clazz);

                    intent.putExtra("picking_code", pickCode);
                    intent.putExtra("picking_date", pickDate);

                    startActivity(intent);
                }else{
                    Toast.makeText(BarcodeScanActivity.this, getString(R.string.invalid_picking_code, barcode), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
