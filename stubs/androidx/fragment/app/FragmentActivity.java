// Stand-in for AndroidX FragmentActivity: an Activity whose fragment manager puts fragments into its views.
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.c2_2;

public class FragmentActivity extends Activity implements c2_2 {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
}
