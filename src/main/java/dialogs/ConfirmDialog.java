/*
 * Builds an AlertDialog showing message. In mode 1 it adds a cancel button and routes OK to the
 * listener. Other modes show OK alone, which only closes the dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog showing its message; in mode 1 it asks, and its confirm button calls the listener
 */
public class ConfirmDialog extends DialogFragment {

    /**
     * Set this before the dialog is shown; it is read when the dialog is built.
     */
    public String message;
    private final DialogInterface.OnClickListener listener;
    /**
     * Zero unless setMode is called, so by default the dialog shows just OK.
     */
    private int mode;

    public ConfirmDialog(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setMessage(message);
        if (mode == 1) {
            builder.setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
