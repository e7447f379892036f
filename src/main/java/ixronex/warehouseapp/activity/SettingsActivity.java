package ixronex.warehouseapp.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;

import ixronex.warehouseapp.R;

/**
 * The settings the app reads from the default preferences: refreshTime, the session timeout in
 * seconds (0 = none).
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment fills android.R.id.content, so this screen has no layout of its own.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Every entry shown comes from R.xml.preferences.
            addPreferencesFromResource(R.xml.preferences);
        }
    }
}
