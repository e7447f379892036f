package ixronex.warehouseapp.custom;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.Window;

import ixronex.warehouseapp.R;
import ixronex.warehouseapp.databinding.CustomConfirmBinding;

/**
 * A dialog with a message, Yes and No; Yes dismisses it and calls the listener.
 */
public class CustomConfirm extends Dialog {
    public interface OnDialogConfirmClickListener {
        void onDialogConfirmClick(String message);
    }

    private OnDialogConfirmClickListener listener;

    public CustomConfirm(Context context, String message) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_confirm, null, false);
        setContentView(binding.getRoot());

        binding.tvMessage.setText(message);
        binding.btnYes.setOnClickListener(v -> {
            // The dialog closes before the listener runs, and the listener receives the message
            // that was shown.
            dismiss();
            if (listener != null) {
                listener.onDialogConfirmClick(message);
            }
        });
        binding.btnNo.setOnClickListener(v -> dismiss());
    }

    /**
     * Without a listener, Yes only closes the dialog.
     */
    public void OnDialogConfirmClickListener(OnDialogConfirmClickListener listener) {
        this.listener = listener;
    }
}
