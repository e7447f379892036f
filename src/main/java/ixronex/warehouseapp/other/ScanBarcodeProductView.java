package ixronex.warehouseapp.other;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.activity.BaseActivityV2;
import ixronex.warehouseapp.util.ScanUtil;

/**
 * Scans one barcode and returns it to the caller as extra "barcode" with RESULT_OK.
 */
public class ScanBarcodeProductView extends BaseActivityV2 {
    /**
     * Delay handed to ScanUtil.onTypingStopped. The barcode is returned only from that callback.
     */
    private static final int CHECK_DELAY_TIME = 200;
    private EditText txtBarcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode_product);

        initProperties();
        initListener();
    }

    private void initProperties() {
        txtBarcode = (EditText) findViewById(R.id.txtBarcode);
    }

    private void initListener() {
        ScanUtil.onTypingStopped(txtBarcode, CHECK_DELAY_TIME, this::returnBarcode);
    }

    private void returnBarcode(String barcode) {
        Intent intent = new Intent();
        intent.putExtra("barcode", barcode);
        // The result must be set before finish, or the caller does not receive it.
        setResult(RESULT_OK, intent);
        // Finishing here means only the first barcode reported is returned.
        finish();
    }
}
