package ixronex.warehouseapp.util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class ScanUtil {
    /**
     * Digits and letters A to Z are accepted by range checks; this list holds only the extra
     * punctuation keys.
     */
    private static final List<Integer> VALID_SPECIAL_CHARACTERS = new ArrayList<Integer>();

    static {
        VALID_SPECIAL_CHARACTERS.add(KeyEvent.KEYCODE_SPACE); // 62
        VALID_SPECIAL_CHARACTERS.add(KeyEvent.KEYCODE_MINUS); // 69
        VALID_SPECIAL_CHARACTERS.add(KeyEvent.KEYCODE_SLASH); // 76
        VALID_SPECIAL_CHARACTERS.add(KeyEvent.KEYCODE_SEMICOLON); // 74
        VALID_SPECIAL_CHARACTERS.add(KeyEvent.KEYCODE_PERIOD); // 56
    }

    public static boolean isValidScanKeyCode(int keyCode) {
        return isValidScanKeyCode(keyCode, VALID_SPECIAL_CHARACTERS);
    }

    /**
     * Relies on KEYCODE_0..9 and KEYCODE_A..Z being contiguous ranges.
     */
    public static boolean isValidScanKeyCode(int keyCode, List<Integer> keys) {
        return (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) ||
                (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) ||
                keys.contains(keyCode);
    }

    public interface OnScanListener {
        void onScan(String barcode);
    }

    /**
     * Hands the field's trimmed text to the listener once it has not changed for delayMillis, so
     * a scanner that types its keystrokes in counts as one scan.
     */
    public static void onTypingStopped(final EditText field, final long delayMillis,
                                       final OnScanListener listener) {
        final Handler handler = new Handler();
        final Runnable check = () -> listener.onScan(field.getText().toString().trim());
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                handler.removeCallbacks(check);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    handler.postDelayed(check, delayMillis);
                }
            }
        });
    }
}
