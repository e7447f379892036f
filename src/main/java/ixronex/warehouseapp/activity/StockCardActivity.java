package ixronex.warehouseapp.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.adapter.StockCardViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the stock movements of the item whose barcode is typed or scanned.
 */
public class StockCardActivity extends BaseActivityV2 {
    private static final int CHECK_DELAY_TIME = 200;

    private Handler handler;
    private EditText txtBarcode;
    private ListView lvStockCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_card);
        setTitle(R.string.stock_card_title);

        initUI();

        String barcode = getIntent().getStringExtra("barcode");
        if (barcode != null) {
            txtBarcode.setText(barcode);
            new LoadStockCardTask().execute(barcode.trim());
            txtBarcode.selectAll();
        }
        initListener();
    }

    private void initUI() {
        handler = new Handler();
        txtBarcode = findViewById(R.id.txtBarcode);
        lvStockCard = findViewById(R.id.lvStockCard);
        lvStockCard.setEmptyView(findViewById(R.id.tvEmpty));
    }

    private void initListener() {
        txtBarcode.addTextChangedListener(new TextWatcher() {
            private Runnable checkBarcodeTask = new Runnable() {
                @Override
                public void run() {
                    new LoadStockCardTask().execute(txtBarcode.getText().toString().trim());
                    txtBarcode.selectAll();
                }
            };

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeCallbacks(checkBarcodeTask);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    handler.postDelayed(checkBarcodeTask, CHECK_DELAY_TIME);
                }
            }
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
                json = getJson(syncUrl + "?r=warehouseSync/getStockCard&barcode=" + Uri.encode(strings[0]));
                if (json.getInt("STATUS") == 1) {
                    JSONArray array = json.getJSONArray("stockcard");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject row = array.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<String> keys = row.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            map.put(key, row.getString(key));
                        }
                        rows.add(map);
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
                lvStockCard.setAdapter(new StockCardViewAdapter(StockCardActivity.this, rows, StockCardActivity.this));
                if (json.optInt("STATUS") != 1) {
                    showAlert(getString(R.string.ShowAlert_Alert), json.optString("MESSAGE"));
                }
            }
        }
    }
}
