package ixronex.warehouseapp.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ActivityPickingModeBinding;

/**
 * Lets the user choose how to work through one picking list: by case, by loose units, or with the
 * standard picking screen.
 */
public class PickModeActivity extends BaseActivityV2 {
    private ActivityPickingModeBinding mBinding;

    private String pickingListCode;
    private String pickingListDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_picking_mode);

        initProperties();
        initUI();
    }

    private void initProperties() {
        Bundle bundle = getIntent().getExtras();
        // Both extras default to an empty string, but a launch with no extras bundle at all would
        // fail here.
        pickingListCode = bundle.getString("picking_code", "");
        pickingListDate = bundle.getString("picking_date", "");
    }

    private void initUI() {
        setTitle(pickingListCode);

        mBinding.btnCase.setOnClickListener(v -> actionPickCase());
        mBinding.btnLoose.setOnClickListener(v -> actionPickLoose());
        mBinding.btnPicking.setOnClickListener(v -> actionPick());

        // Case and loose options appear only when allowed; the standard pick button is always
        // shown.
        mBinding.btnCase.setVisibility(canPickCase ? View.VISIBLE : View.GONE);
        mBinding.btnLoose.setVisibility(canPickLoose ? View.VISIBLE : View.GONE);
    }

    private void actionPickCase() {
        Intent i = new Intent(this, PickCodeActivityV2.class);
        i.putExtra("picking_code", pickingListCode);
        i.putExtra("picking_date", pickingListDate);
        // Mode 2 means case picking here and mode 1 means loose picking; the receiving screen must
        // read them the same way.
        i.putExtra("picking_mode", 2);
        startActivity(i);
    }

    private void actionPickLoose() {
        Intent i = new Intent(this, PickCodeActivityV2.class);
        i.putExtra("picking_code", pickingListCode);
        i.putExtra("picking_date", pickingListDate);
        i.putExtra("picking_mode", 1);
        startActivity(i);
    }

    private void actionPick() {
        Intent i = new Intent(this, PickCodeActivityV2.class);
        i.putExtra("picking_code", pickingListCode);
        i.putExtra("picking_date", pickingListDate);
        startActivity(i);
    }
}
