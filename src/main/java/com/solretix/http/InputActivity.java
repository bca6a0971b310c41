/*
 * An activity whose whole content is one EditText with a focus listener. It listens for the
 * "finish_activity" broadcast from creation until destruction. Its static fields are shared by
 * every instance and are read by other code, and getInputField hands that code the text field.
 */
package com.solretix.http;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class InputActivity extends Activity {
    // State for the arithmetic in KeyboardShowTask; flowState must start odd.
    public static int flowState = 1;
    public static int flowValue;
    public WeakReference<Context> contextRef;
    private EditText inputField;
    private FinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contextRef = new WeakReference<>(this);
        inputField = new EditText(this);
        setContentView(inputField);
        inputField.setOnFocusChangeListener(new FocusListener(this));
        finishReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter("finish_activity");
        // From API 33 a runtime receiver must say whether other apps may reach it; this one only
        // gets broadcasts from the app itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(finishReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the receiver is not left registered after
        // the activity is gone.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    public static EditText getInputField(InputActivity activity) {
        return activity.inputField;
    }
}
