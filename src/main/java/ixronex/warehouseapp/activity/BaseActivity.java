package ixronex.warehouseapp.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.custom.CustomAlert;
import ixronex.warehouseapp.custom.CustomConfirm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.acra.ACRA;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    public String check_packingbatch = "false", check_pickingbatch = "false", UserFullName ="";
    /**
     * Static so every screen, including BaseActivityV2, shares one session. It is set only after a
     * successful login, and its cookie store carries the session cookie on later requests.
     */
    public static HttpContext HTTPHEADER=null;
    public static String SERVERURL="";
    private ProgressDialog loading;
    protected CustomConfirm confBack;
    private static final int milliInSecond= 1000;

    protected void initActionBar() {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    protected boolean InternetCheck(){
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clearing lastActive means the next checkUserActive has no stored time and starts a fresh
        // idle window.
        removeUserActiveSession();
    }

    protected boolean checkUserActive(){
       SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
       // refreshTime is stored as a string and parsed here. A non-numeric value throws
       // NumberFormatException, and nothing here catches it.
       int refreshTime = Integer.parseInt(sharedPref.getString("refreshTime", "0"));

       // No timeout configured
       if(refreshTime == 0){
           return true;
       }

       // Calculate active duration
       long duration = ( new Date().getTime() - sharedPref.getLong("lastActive", new Date().getTime()) )/milliInSecond;

       // Update current active timer
        SharedPreferences.Editor editor = sharedPref.edit();
        // The timestamp is renewed on every call, pass or fail, so each result measures only the
        // gap since the previous call.
        editor.putLong("lastActive", new Date().getTime() );
        editor.apply();

       // A duration equal to refreshTime still counts as active.
       return !(duration > refreshTime);

    }

    private void removeUserActiveSession(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("lastActive" );
        editor.apply();
    }

    protected void Progress_Show(Context cont,String txt) {
        // The dialog is not cancelable and stays until Progress_Hide. loading is null until the
        // first show, so Hide must follow a Show.
        loading = ProgressDialog.show(cont, "Please Wait", txt, false, false);
    }

    protected void Progress_Hide() {
        loading.dismiss();
    }

    protected void showAlert(String title, String msg){
        new CustomAlert(this, title, msg).show();
    }

    protected void confirmBack(String msg){
        // The dialog is built once and reused, so later calls keep the first msg.
        if(confBack == null) {
            confBack = new CustomConfirm(this, msg);
            confBack.OnDialogConfirmClickListener(new CustomConfirm.OnDialogConfirmClickListener() {
                @Override
                public void onDialogConfirmClick(String message) {
                    finish();
                }
            });
        }

        confBack.show();
    }

    protected void exitConfirm() {
        CustomConfirm confLogout = new CustomConfirm(this, getResources().getString(R.string.Confirm_Exit));
        confLogout.OnDialogConfirmClickListener(new CustomConfirm.OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick(String message) {
                finishAffinity();
                System.exit(0);
            }
        });

        confLogout.show();
    }

    protected void backMainPage() {
        CustomConfirm confback = new CustomConfirm(this, getResources().getString(R.string.Confirm_BackMainPage));
        confback.OnDialogConfirmClickListener(new CustomConfirm.OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick(String message) {
                Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                // CLEAR_TOP pops the screens above an existing MainActivity rather than stacking
                // another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BaseActivity.this.startActivity(intent);
            }
        });
        confback.show();
    }

    protected void signOutConfirm() {
        CustomConfirm confLogout = new CustomConfirm(this, getResources().getString(R.string.Confirm_SignOut));
        confLogout.OnDialogConfirmClickListener(new CustomConfirm.OnDialogConfirmClickListener() {
            @Override
            public void onDialogConfirmClick(String message) {
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(BaseActivity.this);
                SharedPreferences.Editor editor = sharedPref.edit();
                // Saved username, password and url stay in preferences, so the no-argument login()
                // can still reuse them.
                editor.putBoolean("loginHistory", false);
                editor.apply();

                // Only remove active session timer
                removeUserActiveSession();

                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BaseActivity.this.startActivity(intent);
            }
        });

        confLogout.show();
    }

    public void addItemsOnSpinner(Spinner spinner, JSONArray Arr) {

        //Create an ArrayAdapter
        List<String> list = new ArrayList<String>();
        // Position 0 is always "All" and the division codes follow in array order.
        list.add("All");

        for (int i = 0; i < Arr.length(); i++) {
            JSONObject division;
            try {
                // A row that is not an object or lacks division_code is skipped silently, which
                // shifts later entries up one position.
                division = Arr.getJSONObject(i);
                list.add(division.getString("division_code"));
            } catch (JSONException e) {

            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    public Spinner addItemsOnSpinner(String spinnerValue) {

        // This rebuilds the status spinner before selecting, so the layout must contain
        // R.id.spinner_status.
        Spinner spinner = addItemsOnSpinner();

        SpinnerAdapter adapter = spinner.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position).equals( spinnerValue )) {
                spinner.setSelection(position);
                // Pushing position past the count ends the loop at the first match. With no match,
                // the spinner keeps its default selection.
                position = adapter.getCount() + 1;
            }
        }
        return spinner;
    }

    public Spinner addItemsOnSpinner() {

        Spinner spinner = (Spinner) findViewById(R.id.spinner_status);
        //Create an ArrayAdapter
        List<String> list = new ArrayList<String>();
        list.add("All");
        list.add("Pending");
        list.add("Completed");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_division, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        return spinner;
    }

    protected boolean checkLogin(String MSG_RESULT){
        try {
            JSONObject chkResultObj = new JSONObject(MSG_RESULT);
            // Only the exact value "1" in the resource-named field means logged in. Malformed JSON
            // or a missing field is logged and read as not logged in.
            return ( chkResultObj.getString(getResources().getString(R.string.Login_Tag_Status)).equals("1") );

        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return false;
        }
    }

    protected boolean login(){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        return login(sharedPref.getString("username", ""),
                     sharedPref.getString("pass", ""),
                     sharedPref.getString("url", ""));
    }

    protected boolean login(String username, String password, String url) {
        // The network check runs before the field check, so offline users see the connection alert
        // even when fields are empty.
        if (!InternetCheck()) {
            showAlert(getResources().getString(R.string.ShowAlert_Alert),
                    getResources().getString(R.string.ShowAlert_Check_Connection));
            return false;
        }

        // Trimming makes whitespace-only input count as empty, but the values are sent untrimmed.
        if (username.trim().isEmpty() || password.trim().isEmpty() || url.trim().isEmpty()) {

            showAlert(getResources().getString(R.string.ShowAlert_Required_field),
                    getResources().getString(R.string.ShowAlert_Required_fieldMsg));

            return false;

        } else {

            try {

                Progress_Show(this, getResources().getString(R.string.txt_loading));

                CookieStore cookieStore = new BasicCookieStore();
                HttpContext httpContext = new BasicHttpContext();
                httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);

                HttpClient client = new DefaultHttpClient();
                // The route is appended as a query string, so url must be a base address with no
                // query of its own.
                HttpPost httpPost = new HttpPost(url + "?r=user/login/mobileLogin");

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                nameValuePairs.add(new BasicNameValuePair("UserLogin[username]", username));
                nameValuePairs.add(new BasicNameValuePair("UserLogin[password]", password));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse httpresponse = client.execute(httpPost, httpContext);

                // The body is read before the status check so that a non-200 body becomes the
                // exception message that the catch logs.
                String MSG_RESULT = EntityUtils.toString(httpresponse.getEntity());

                if (httpresponse.getStatusLine().getStatusCode() != 200) {
                    throw new Exception(MSG_RESULT);
                }
                JSONObject jsonResponse = new JSONObject(MSG_RESULT);
                // Only the exact string "OK" counts as success. A missing STATUS throws
                // JSONException and ends in the verification alert.
                if (jsonResponse.getString("STATUS").equals("OK")) {

                    ACRA.getErrorReporter().putCustomData("USERNAME", username );
                    // The session is published only on an OK answer, so a failed attempt leaves
                    // any earlier session in place.
                    HTTPHEADER = httpContext;

                } else {
                    Progress_Hide();
                    showAlert(getResources().getString(R.string.ShowAlertTitle_Error),
                            getResources().getString(R.string.ShowAlert_ErrorMsg));
                    return false;
                }

            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                Progress_Hide();
                showAlert("", getResources().getString(R.string.ShowAlert_Verification));
                return false;
            }

            // The url and credentials are stored only after a successful exchange, so rejected
            // input never overwrites the saved values.
            SERVERURL = url;
            addLoginPreferences(username, password, url);
            Progress_Hide();
        }

        return true;
    }

    private void addLoginPreferences(String uname, String pass, String url){
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("username", uname );
        editor.putString("pass", pass );
        editor.putString("url", url );
        editor.putBoolean("loginHistory", true);
        editor.apply();
    }

    protected void refreshActivity(){
        if (InternetCheck()) {
            // The same intent is relaunched after finishing, giving a fresh instance. When
            // offline, the current screen stays.
            finish();
            startActivity(getIntent());
        }else{
            showAlert(getResources().getString(R.string.ShowAlert_Alert),
                                getResources().getString(R.string.ShowAlert_Check_Connection));
        }
    }

    protected int getPreferenceInt(String key, int def){
        return PreferenceManager.getDefaultSharedPreferences(this).getInt(key, def);
    }

    protected boolean getPreferenceBoolean(String key, boolean def){
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, def);
    }

    protected String getPreferenceString(String key, String def){
        return PreferenceManager.getDefaultSharedPreferences(this).getString(key, def);
    }

    protected void setPreferenceBoolean(String key, boolean val){
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, val).apply();
    }
}
