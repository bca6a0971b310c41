/*
 * Shows a user's id in a text view built in code, with no layout.
 */
package gr.zallatro.rtpulse.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import gr.zallatro.wayoflife.R;

import model.UserRef;

/**
 * A user's profile: the user it is given
 */
public class ProfileFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must hold a UserRef under "user"; without one, reading its id below fails.
        UserRef user = getArguments().getParcelable("user");
        TextView text = new TextView(requireContext());
        text.setText(getResources().getString(R.string.profile_text, user.id));
        return text;
    }
}
