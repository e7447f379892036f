package ixronex.warehouseapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ActivityPermissionsBinding;
import ixronex.warehouseapp.util.PermissionsUtil;

/**
 * Blocking screen shown until the app's required permissions are granted.
 */
public class PermissionsView extends BaseActivityV2 {
    private static final int REQUEST_PERMISSION = 0;

    private ActivityPermissionsBinding mBinding;

    private PermissionsUtil permissionsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);

        initProperties();
        initUI();
    }

    private void initProperties() {
        permissionsUtil = new PermissionsUtil(this);
    }

    private void initUI() {
        mBinding.btnPermission.setOnClickListener(v -> actionPermission());
    }

    private void actionPermission() {
        permissionsUtil.requestDirectPermissions(REQUEST_PERMISSION);
    }

    @Override
    protected void initActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    /**
     * Intentionally empty so the user cannot leave without granting permissions.
     */
    @Override
    public void onBackPressed() {
        // Block on back press
    }

    @Override
    protected void onResume() {
        // Checked on every resume so the screen closes once the user returns from the permission
        // dialog or system settings with permissions granted.
        super.onResume();

        // Finish activity if permission on
        if (permissionsUtil.checkPermissions()) finish();
    }
}
