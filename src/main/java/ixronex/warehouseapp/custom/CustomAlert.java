package ixronex.warehouseapp.custom;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog with a title, a message and OK.
 */
public class CustomAlert {
    private final AlertDialog dialog;

    public CustomAlert(Context context, String title, String message) {
        // OK has a null listener, which still closes the dialog.
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /**
     * The dialog is built once, so show can be called again.
     */
    public void show() {
        dialog.show();
    }
}
