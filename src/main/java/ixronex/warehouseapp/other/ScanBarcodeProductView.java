package ixronex.warehouseapp.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.activity.BaseActivityV2;

/**
 * Scans one barcode and returns it to the caller as extra "barcode" with RESULT_OK.
 */
public class ScanBarcodeProductView extends BaseActivityV2 {
    private static final int CHECK_DELAY_TIME = 200;
    private EditText txtBarcode;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_product);

        initProperties();
        initListener();
    }

    private void initProperties() {
        handler = new Handler();
        txtBarcode = (EditText) findViewById(R.id.txtBarcode);
    }

    private void initListener() {
        txtBarcode.addTextChangedListener(new TextWatcher() {
            private Runnable checkBarcodeTask = () -> returnBarcode(txtBarcode.getText().toString().trim());

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeCallbacks(checkBarcodeTask);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    handler.postDelayed(checkBarcodeTask, CHECK_DELAY_TIME);
                }
            }
        });
    }

    private void returnBarcode(String barcode) {
        Intent intent = new Intent();
        intent.putExtra("barcode", barcode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
