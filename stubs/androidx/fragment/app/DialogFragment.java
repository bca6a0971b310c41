// Stand-in for AndroidX DialogFragment: a fragment shown as the Dialog that onCreateDialog gives.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void show(FragmentManager manager, String tag) {
        manager.replace(0, this);
        onCreateDialog(null).show();
    }
}
