package ixronex.warehouseapp.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.adapter.PackingCodeListViewAdapter;
import ixronex.warehouseapp.util.ScanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Packs one invoice: each scanned barcode adds one packed unit to its first open line.
 */
public class PackingCodeActivity extends BaseActivityV2 {
    /**
     * The delay passed to ScanUtil.onTypingStopped before the field's text is packed as a barcode.
     */
    private static final int CHECK_DELAY_TIME = 200;

    private String invId;
    private String invCode;
    private EditText txtBarcode;
    private ListView lvPackingItems;
    /**
     * Each load with open lines replaces this list; it is never changed in place, and it stays
     * empty until the first such load.
     */
    private ArrayList<HashMap<String, String>> packItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packing_code);

        initProperties();
        initUI();
        initListener();
        // Lines come only from the server, so a scan before this load finishes finds no line and
        // shows the alert.
        new LoadPackingDetailTask().execute();
    }

    private void initProperties() {
        Intent intent = getIntent();
        invId = intent.getStringExtra("inv_id");
        invCode = intent.getStringExtra("inv_code");
    }

    private void initUI() {
        setTitle(invCode);
        ((TextView) findViewById(R.id.tvInvCode)).setText(invCode);
        ((TextView) findViewById(R.id.tvDocDate)).setText(getIntent().getStringExtra("doc_date"));
        ((TextView) findViewById(R.id.tvCustomer)).setText(getIntent().getStringExtra("customer"));
        txtBarcode = findViewById(R.id.txtBarcode);
        lvPackingItems = findViewById(R.id.lvPackingItems);
    }

    private void initListener() {
        // selectAll after each scan lets the next scan replace the barcode instead of appending to
        // it.
        ScanUtil.onTypingStopped(txtBarcode, CHECK_DELAY_TIME, barcode -> {
            packBarcode(barcode);
            txtBarcode.selectAll();
        });
    }

    /**
     * Only the first matching line that is not complete gets a unit. When no line has this
     * barcode, or all such lines are complete, the alert shows instead.
     */
    private void packBarcode(String barcode) {
        for (HashMap<String, String> line : packItems) {
            // Completion holds "true" or "false", as set by LoadPackingDetailTask.
            if (barcode.equals(line.get("barcode")) && !"true".equals(line.get("Completion"))) {
                new SavePackingTask(line).execute();
                return;
            }
        }
        showAlert(getString(R.string.ShowAlert_Alert), getString(R.string.packing_no_open_line, barcode));
    }

    private class LoadPackingDetailTask extends AsyncTask<Void, Void, Void> {
        private Exception exception;
        private ArrayList<HashMap<String, String>> items = new ArrayList<>();
        /**
         * Stays true for an empty list, so onPostExecute also requires items.
         */
        private boolean complete = true;

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                JSONObject json = getJson(syncUrl + "?r=warehouseSync/getPackingDetail&inv_id=" + invId);
                JSONArray array = json.getJSONArray("packitems");
                for (int i = 0; i < array.length(); i++) {
                    HashMap<String, String> map = toMap(array.getJSONObject(i));
                    // A line is done once packed_qty reaches qty, e.g. 5 of 5 or 6 of 5. A missing
                    // or non-numeric value throws and fails the whole load.
                    boolean done = Integer.parseInt(map.get("packed_qty")) >= Integer.parseInt(map.get("qty"));
                    map.put("Completion", String.valueOf(done));
                    complete &= done;
                    items.add(map);
                }
            } catch (Exception e) {
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showLoading(false);
            // An empty list leaves the previous lines and adapter as they were.
            if (handleException(exception) && !items.isEmpty()) {
                // When every line is packed, the screen closes with RESULT_OK and a message for
                // the caller.
                if (complete) {
                    Intent intent = new Intent();
                    intent.putExtra("Message", getString(R.string.packing_invoice_packed, invCode));
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                packItems = items;
                lvPackingItems.setAdapter(new PackingCodeListViewAdapter(PackingCodeActivity.this,
                        PackingCodeActivity.this, packItems));
            }
        }
    }

    private class SavePackingTask extends AsyncTask<Void, Void, Void> {
        private HashMap<String, String> line;
        private Exception exception;
        private boolean success = false;

        SavePackingTask(HashMap<String, String> line) {
            this.line = line;
        }

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("inv_id", invId);
                jsonObject.put("item_id", line.get("item_id"));
                jsonObject.put("uom_code", line.get("uom_code"));
                jsonObject.put("batch_no", line.get("batch_no"));
                // Sends the new total, not an increment: the local packed_qty plus one, e.g. 3
                // becomes 4.
                jsonObject.put("packed_qty", Integer.parseInt(line.get("packed_qty")) + 1);

                JSONObject data = new JSONObject();
                // Payload shape: json={"DATA":[{inv_id, item_id, uom_code, batch_no,
                // packed_qty}]}.
                data.put("DATA", new JSONArray().put(jsonObject));
                List<NameValuePair> param = new ArrayList<>(1);
                param.add(new BasicNameValuePair("json", data.toString()));

                JSONObject result = postJson(syncUrl + "?r=warehouseSync/SavePackingItem", param);
                // Only STATUS "1" counts as saved. A missing STATUS throws and goes through
                // handleException.
                success = result.getString("STATUS").equals("1");
            } catch (Exception e) {
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showLoading(false);
            if (handleException(exception)) {
                if (success) {
                    // Reloading picks up the server's counts and closes the screen once the last
                    // line is packed.
                    new LoadPackingDetailTask().execute();
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.ShowToast_Update_Failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
