package ixronex.warehouseapp.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.ActivityMainBinding;

import java.util.Date;

import org.json.JSONObject;

/**
 * Home screen that loads the signed-in user's details and feature configs, then shows only the
 * function buttons the server enables.
 */
public class MainActivity extends BaseActivityV2  {
    private static final String TAG = MainActivity.class.getSimpleName();
    private static final int PICKING_CODE = 1;
    private static final int PACKING_CODE = 2;
    private static final int STOCK_CARD = 3;

    private SharedPreferences.Editor editor;

    private ActivityMainBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        initProperties();
        initUI();

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The task is an inner class holding this activity, so it is cancelled here to stop its
        // result touching views after destruction.
        if (loadUserDetailTask != null) {
            loadUserDetailTask.cancel(true);
        }
    }

    private void initProperties() {
        editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Records when the home screen was last opened, in epoch milliseconds from the device
        // clock.
        editor.putLong("lastActive", new Date().getTime());
        editor.apply();
    }

    private void initUI() {
        setTitle(getString(R.string.mainPage));

        mBinding.btnPacking.setOnClickListener(v -> actionScanBarcode(PACKING_CODE));
        mBinding.btnPicking.setOnClickListener(v -> actionScanBarcode(PICKING_CODE));
        mBinding.btnShipping.setOnClickListener(v -> actionShipping());
        mBinding.btnStockCard.setOnClickListener(v -> actionStockCard());
        mBinding.btnSetItemBarcode.setOnClickListener(v -> actionSetItemBarcode());

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Every drawer choice closes the drawer afterwards, including unknown ids, and the event
        // is always reported as handled.
        navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.nav_setting:
                    startActivity(new Intent(this, SettingsActivity.class));
                    break;
                case R.id.nav_signout:
                    signOutConfirm();
                    break;
            }

            showDrawer(false);
            return true;
        });
    }

    @Override
    protected void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        }
    }

    @Override
    protected void refresh() {
        loadData();
    }

    /**
     * Back closes an open drawer first; otherwise it asks to sign out rather than leaving the home
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isDrawerOpen()) {
            showDrawer(false);
        } else {
            signOutConfirm();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mainfunction, menu);
        return true;
    }

    private void showDrawer(boolean show) {
        if (show) {
            mBinding.drawerLayout.openDrawer(Gravity.START);
        } else {
            mBinding.drawerLayout.closeDrawer(Gravity.START);
        }
    }

    private boolean isDrawerOpen() {
        return mBinding.drawerLayout.isDrawerOpen(Gravity.START);
    }

    private void toggleDrawer() {
        showDrawer(!isDrawerOpen());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home-as-up button shows a menu icon, so it toggles the drawer instead of navigating
        // up.
        if (item.getItemId() == android.R.id.home) {
            toggleDrawer();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void actionShipping() {
    }

    private void actionStockCard() {
        if (checkConnectivity()) {
            startActivity(new Intent(this, StockCardActivity.class));
        } else {
            showAlert(getResources().getString(R.string.ShowAlert_Alert), getResources().getString(R.string.ShowAlert_Check_Connection));
        }
    }

    /**
     * The request code is passed to the scan screen as the "PAGINGCODE" extra, so the scan screen
     * decides between picking and packing.
     */
    private void actionScanBarcode(int pagingCode) {
        if (checkConnectivity()) {
            Intent i = new Intent(this, BarcodeScanActivity.class);
            i.putExtra("PAGINGCODE", pagingCode);
            startActivity(i);
        } else {
            showAlert(getResources().getString(R.string.ShowAlert_Alert), getResources().getString(R.string.ShowAlert_Check_Connection));
        }
    }

    private void actionSetItemBarcode() {
        if (checkConnectivity()) {
            startActivity(new Intent(this, SetBarcodeActivity.class));
        } else {
            showAlert(getResources().getString(R.string.ShowAlert_Alert), getResources().getString(R.string.ShowAlert_Check_Connection));
        }
    }

    private LoadUserDetailTask loadUserDetailTask;

    /**
     * Any running load is cancelled before a new one starts, so a slower older response cannot
     * overwrite newer data.
     */
    public void loadData() {
        if (loadUserDetailTask != null) {
            loadUserDetailTask.cancel(true);
        }
        showLoading(true);

        loadUserDetailTask = new LoadUserDetailTask();
        loadUserDetailTask.execute();
    }

    /**
     * Fetches user detail and then configs in sequence; the first failure stops the rest and is
     * kept for the UI thread.
     */
    private class LoadUserDetailTask extends AsyncTask<Void, Void, Void> {
        private String firstName;
        private String lastName;
        private String userName;
        private boolean canPicking;
        private boolean canPacking;
        private boolean canStockCard;
        private boolean canSetBarcode;

        private Exception exception;

        @Override
        protected Void doInBackground(Void... params) {
            // Reset before the requests so a failed run leaves the set-barcode button hidden; the
            // other flags stay at whatever an earlier step set.
            canSetBarcode = false;
            try {
                String requestUrl = syncUrl + "?r=warehouseSync/GetUserDetail";

                JSONObject json = getJson(requestUrl);
                firstName = json.getString("firstname");
                lastName = json.getString("lastname");
                userName = json.getString("username");

                requestUrl = syncUrl + "?r=warehouseSync/getConfigs";
                json = getJson(requestUrl);
                JSONObject configs = json.getJSONObject("configs");
                canPicking = configs.getBoolean("picking");
                canPacking = configs.getBoolean("packing");
                canStockCard = configs.getBoolean("stockCard");
                canSetBarcode = configs.getBoolean("setItemBarcode");

                // Picking options are stored as preferences so later picking screens can read them
                // without another request.
                setPreferenceInt("splitMode", configs.getInt("pickingMode"));
                setPreferenceBoolean("pickCase", configs.getBoolean("pickCase"));
                setPreferenceBoolean("pickLoose", configs.getBoolean("pickLoose"));
                setPreferenceBoolean("pickOrderSummary", configs.getBoolean("pickOrderSummary"));
            } catch (Exception e) {
                this.exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // On failure the name shows "-", but the visibility flags still apply, so buttons
            // whose flags were never read from configs are hidden.
            if (handleException(exception)) {
                mBinding.tvDivisionName.setText(userName);

                editor.putString("UserName", userName);
                editor.apply();
            } else {
                mBinding.tvDivisionName.setText("-");
            }

            mBinding.btnPicking.setVisibility(canPicking ? View.VISIBLE : View.GONE);
            mBinding.btnPacking.setVisibility(canPacking ? View.VISIBLE : View.GONE);
            mBinding.btnStockCard.setVisibility(canStockCard ? View.VISIBLE : View.GONE);
            mBinding.btnSetItemBarcode.setVisibility(canSetBarcode ? View.VISIBLE : View.GONE);
            showLoading(false);
        }
    }
}
