package ixronex.warehouseapp.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.adapter.StockCardViewAdapter;
import ixronex.warehouseapp.util.ScanUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the stock movements of the item whose barcode is typed or scanned.
 */
public class StockCardActivity extends BaseActivityV2 {
    /**
     * The delay passed to ScanUtil.onTypingStopped before a typed barcode is looked up.
     */
    private static final int CHECK_DELAY_TIME = 200;

    private EditText txtBarcode;
    private ListView lvStockCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_card);
        setTitle(R.string.stock_card_title);

        initUI();

        // A barcode passed by the caller is looked up at once, trimmed, while the field shows it
        // as given.
        String barcode = getIntent().getStringExtra("barcode");
        if (barcode != null) {
            txtBarcode.setText(barcode);
            new LoadStockCardTask().execute(barcode.trim());
            txtBarcode.selectAll();
        }
        // Attached after the start-up lookup, so setting the text above happens before any
        // listener is on the field.
        initListener();
    }

    private void initUI() {
        txtBarcode = findViewById(R.id.txtBarcode);
        lvStockCard = findViewById(R.id.lvStockCard);
        lvStockCard.setEmptyView(findViewById(R.id.tvEmpty));
    }

    private void initListener() {
        ScanUtil.onTypingStopped(txtBarcode, CHECK_DELAY_TIME, barcode -> {
            new LoadStockCardTask().execute(barcode);
            txtBarcode.selectAll();
        });
    }

    private class LoadStockCardTask extends AsyncTask<String, Void, Void> {
        private Exception exception;
        private JSONObject json;
        private ArrayList<HashMap<String, String>> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            showLoading(true);
        }

        @Override
        protected Void doInBackground(String... strings) {
            try {
                // Uri.encode escapes the barcode, so characters such as & or spaces stay inside
                // the parameter.
                json = getJson(syncUrl + "?r=warehouseSync/getStockCard&barcode=" + Uri.encode(strings[0]));
                // Any STATUS other than 1 leaves rows empty.
                if (json.getInt("STATUS") == 1) {
                    JSONArray array = json.getJSONArray("stockcard");
                    for (int i = 0; i < array.length(); i++) {
                        rows.add(toMap(array.getJSONObject(i)));
                    }
                }
            } catch (Exception e) {
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            showLoading(false);
            if (handleException(exception)) {
                // The adapter is set even when STATUS is not 1, so an old result is cleared and
                // tvEmpty shows.
                lvStockCard.setAdapter(new StockCardViewAdapter(StockCardActivity.this, rows, StockCardActivity.this));
                // optInt gives 0 for a missing STATUS, which also shows the alert.
                if (json.optInt("STATUS") != 1) {
                    showAlert(getString(R.string.ShowAlert_Alert), json.optString("MESSAGE"));
                }
            }
        }
    }
}
