package ixronex.warehouseapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.InputDevice;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.custom.CustomAlert;
import ixronex.warehouseapp.custom.CustomConfirm;
import ixronex.warehouseapp.exception.ConnectivityException;
import ixronex.warehouseapp.exception.ReloginException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Newer screens share this base. It copies settings into fields at creation, keeps a counted
 * loading overlay, and wraps JSON requests with one automatic re-login on an expired session.
 */
public class BaseActivityV2 extends AppCompatActivity {
    private static final String TAG = BaseActivityV2.class.getSimpleName();

    // Preferences
    protected String userName;
    protected String password;
    protected String syncUrl;
    protected int splitMode;
    protected boolean canPickCase;
    protected boolean canPickLoose;
    protected boolean canPickOrderSummary;
    protected int scannerDeviceId;

    // Device screen properties
    protected int sWidth;
    protected int sHeight;

    // Loading view
    protected boolean loadedLoadingView;
    protected View loadingView;
    protected int loadingCnt;

    // Dialog
    protected CustomConfirm confBack;
    protected CustomConfirm confLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initProperties();
        initSoftKey();
        initActionBar();
    }

    private void initProperties(){
        // These fields are read once per creation, so preference changes appear only after the
        // activity is recreated.
        loadPropertiesFromPref();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        sHeight = dm.heightPixels;
        sWidth  = dm.widthPixels;

    }

    private void loadPropertiesFromPref(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // HTTP
        userName = sharedPref.getString("username", "");
        password = sharedPref.getString("pass", "");
        syncUrl = sharedPref.getString("url", "");

        // Feature
        splitMode = sharedPref.getInt("splitMode",     0);
        canPickCase = sharedPref.getBoolean("pickCase", false);
        canPickLoose = sharedPref.getBoolean("pickLoose", false);
        canPickOrderSummary = sharedPref.getBoolean("pickOrderSummary", false);
        // With no saved scanner id, the InputDevice.SOURCE_KEYBOARD constant is used.
        scannerDeviceId = sharedPref.getInt("scannerDeviceId", InputDevice.SOURCE_KEYBOARD);
    }

    private void initSoftKey() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void initActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The up arrow routes through onBackPressed so that any back handling in subclasses also
        // applies to it.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        if(item.getItemId() == R.id.action_sync){
            refresh();
            return true;
        }

        if(item.getItemId() == R.id.action_signout){
            signOutConfirm();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    protected void refresh(){
        finish();
        startActivity(getIntent());
    }

    protected boolean getPreferenceBoolean(String key, boolean def){
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, def);
    }

    protected void setPreferenceBoolean(String key, boolean val){
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, val).apply();
    }

    protected void setPreferenceInt(String key, int val){
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, val).apply();
    }

    protected void showLoading(boolean show) {
        showLoading(show, 1);
    }

    protected void showLoading(boolean show, int incr) {
        if(show) {
            // Showing sets the count rather than adding to it. For example, show(true, 2) sets 2;
            // show(false, 1) leaves 1 and stays visible; another show(false, 1) reaches 0 and
            // hides. Extra hides drive the count negative, and it stays hidden until the next
            // show.
            this.loadingCnt = incr;
        }else{
            this.loadingCnt-= incr;
        }

        updateLoadingUI(this.loadingCnt > 0);
    }

    protected void updateLoadingUI(boolean valid) {
        initLoadingView();
        if (this.loadingView != null) {
            this.loadingView.setVisibility(valid ? View.VISIBLE : View.GONE);
        }
    }

    private void initLoadingView() {
        // The flag caches the lookup even when it finds nothing, so a layout without loadingView
        // makes every update a no-op after a single search.
        if (!loadedLoadingView) {
            loadingView = findViewById(R.id.loadingView);
            loadedLoadingView = true;
        }
    }

    protected boolean checkConnectivity(){
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    protected void showAlert(String title, String msg){
        new CustomAlert(this, title, msg).show();
    }

    protected boolean autoLogin(){
        // Blank saved credentials give false without any network attempt, which postJson turns
        // into ReloginException.
        if (userName.trim().isEmpty() || password.trim().isEmpty() || syncUrl.trim().isEmpty()) {
            return false;
        }

        boolean r = true;
        try {

            // Preparation
            CookieStore cookieStore = new BasicCookieStore();
            HttpContext httpContext = new BasicHttpContext();
            httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
            HttpClient client = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(syncUrl + "?r=user/login/mobileLogin");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
            nameValuePairs.add(new BasicNameValuePair("UserLogin[username]", userName));
            nameValuePairs.add(new BasicNameValuePair("UserLogin[password]", password));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpresponse = client.execute(httpPost, httpContext);

            String MSG_RESULT = EntityUtils.toString(httpresponse.getEntity());
            if (httpresponse.getStatusLine().getStatusCode() != 200) {
                return false;
            }

            JSONObject jsonResponse = new JSONObject(MSG_RESULT);
            if (jsonResponse.getString("STATUS").equals("OK")) {
                // The new cookie context is published to the shared static so that postJsonObject
                // and getJsonObject send it on later requests.
                BaseActivity.HTTPHEADER = httpContext;
                r = true;
            } else {
               r = false;
            }

        } catch (Exception e){
            // Any network or parse failure counts as a failed auto login.
            r = false;
        }

        return r;
    }

    protected JSONObject postJson(String url, List<NameValuePair> params) throws Exception {
        if(!checkConnectivity()) {
            Log.d(TAG, "Connectivity off");
            // Both exception types are meant for handleException, which maps ConnectivityException
            // to the connection alert and ReloginException to the login screen.
            throw new ConnectivityException();
        }

        Log.d(TAG, "Connectivity ok");
        Log.d(TAG, "Requesting 1st");
        JSONObject json = postJsonObject(url, params);
        // Only STATUS -1 with MESSAGE "Not login", in any case, triggers one re-login and one
        // retry. The retry result is returned as is. A response without a numeric STATUS or
        // without MESSAGE throws JSONException to the caller.
        if(json.getInt("STATUS") == -1 && json.getString("MESSAGE").equalsIgnoreCase("Not login")){
            Log.d(TAG, "Session expired");
            if(!autoLogin()){
                Log.d(TAG, "Fail to auto login");
                throw new ReloginException();
            }

            Log.d(TAG, "Requesting 2nd");
            json = postJsonObject(url, params);
        }
        return json;
    }

    protected JSONObject getJson(String url) throws Exception{
        if(!checkConnectivity()) {
            Log.d(TAG, "Connectivity off");
            throw new ConnectivityException();
        }

        Log.d(TAG, "Connectivity ok");
        Log.d(TAG, "Requesting 1st");
        JSONObject json = getJsonObject(url);
        // The expiry rule and the single retry are the same as in postJson.
        if(json.getInt("STATUS") == -1 && json.getString("MESSAGE").equalsIgnoreCase("Not login")){
            Log.d(TAG, "Session expired");
            if(!autoLogin()){
                Log.d(TAG, "Fail to auto login");
                throw new ReloginException();
            }

            Log.d(TAG, "Requesting 2nd");
            json = getJsonObject(url);
        }
        return json;
    }

    private JSONObject postJsonObject(String url, List<NameValuePair> params) throws Exception {
        InputStream inStream = null;
        JSONObject json = null;
        Exception ex = null;
        try {
            // Make request
            HttpPost httpPost = new HttpPost(url);
            // UTF-8 form encoding keeps non-ASCII parameter values intact.
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpPost, BaseActivity.HTTPHEADER);
            HttpEntity httpEntity = httpResponse.getEntity();
            inStream = httpEntity.getContent();

            StringBuilder str = new StringBuilder();
            // Lines are rejoined with "\n" so the whole body parses as one JSON text. The
            // 8-character buffer only sets read granularity.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8), 8);

            String line;
            while ((line = reader.readLine()) != null) {
                str.append(line);
                str.append("\n");
            }

            json = new JSONObject(str.toString());
        } catch (JSONException e) {
            // Parse and I/O failures are held until finally has closed the stream, then rethrown.
            // Runtime exceptions propagate directly.
            ex = e;
        } catch (IOException e) {
            ex = e;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e1) {
                }
            }
        }

        if(ex != null){
            throw ex;
        }

        return json;
    }

    /**
     * This is the GET counterpart of postJsonObject, with the same session context, reading and
     * failure rules.
     */
    private JSONObject getJsonObject(String url) throws Exception {
        InputStream inStream = null;
        JSONObject json = null;
        Exception ex = null;
        try {
            HttpGet httpGet = new HttpGet(url);
            HttpClient client = new DefaultHttpClient();
            HttpResponse httpResponse = client.execute(httpGet, BaseActivity.HTTPHEADER);
            HttpEntity httpEntity = httpResponse.getEntity();
            inStream = httpEntity.getContent();

            StringBuilder str = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, StandardCharsets.UTF_8), 8);

            String line;
            while ((line = reader.readLine()) != null) {
                str.append(line);
                str.append("\n");
            }

            json = new JSONObject(str.toString());
        } catch (JSONException e) {
            ex = e;
        } catch (IOException e) {
            ex = e;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e1) {
                }
            }
        }

        if(ex != null){
            throw ex;
        }

        return json;
    }

    /**
     * One JSON row as the map of strings that the list adapters read.
     */
    protected HashMap<String, String> toMap(JSONObject row) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = row.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // getString turns non-string values into their text form, so every map value is a
            // String.
            map.put(key, row.getString(key));
        }
        return map;
    }

    public int getColorRes(int res){
        return ContextCompat.getColor(this, res);
    }

    /**
     * This returns true only when there was no exception. Every handled case returns false so
     * callers can stop.
     */
    protected boolean handleException(Exception e){
        if(e == null){
            return true;
        }

        if(e instanceof ConnectivityException){
            showAlert(getString(R.string.ShowAlert_Alert),
                    getString(R.string.ShowAlert_Check_Connection));
        }else if(e instanceof ReloginException){
            Intent i = new Intent(this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already on the stack, and finish()
            // removes this screen.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
            finish();
        }else{
            showAlert(getString(R.string.ShowAlert_Alert),
                    e.getMessage());
        }
        return false;
    }

    protected void confirmBack(String msg){
        if(confBack == null) {
            confBack = new CustomConfirm(this, msg);
            // The dialog is built once, so later calls keep the first msg.
            confBack.OnDialogConfirmClickListener((msg1) -> finish());
        }
        confBack.show();
    }

    protected void signOutConfirm() {
        if(confLogout == null) {
            confLogout = new CustomConfirm(this, getResources().getString(R.string.Confirm_SignOut));
            confLogout.OnDialogConfirmClickListener((msg) -> {
                // loginHistory and lastActive are cleared together, and saved credentials remain.
                removeUserActiveSession();
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            });
        }

        confLogout.show();
    }

    private void removeUserActiveSession(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("loginHistory", false);
        editor.remove("lastActive");
        editor.apply();
    }
}
