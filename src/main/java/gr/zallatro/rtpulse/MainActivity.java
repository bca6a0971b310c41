package gr.zallatro.rtpulse;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import gr.zallatro.wayoflife.R;

import models.Settings;
import models.User;

import ui.CompatActivity;

/**
 * Hosts the app's screens; the host opens it with the logged-in user and the settings as the extras
 * "user" and "settings", and the start destination gets them as arguments
 */
public final class MainActivity extends CompatActivity {

    public User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.user = getIntent().getParcelableExtra("user");
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putParcelable("settings", getIntent().getParcelableExtra("settings"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, NavHostFragment.create(R.xml.mobile_navigation, args))
                .commitNow();
    }

    /**
     * Keeps the user the screens that follow get
     */
    public void updateUser(User user) {
        this.user = user;
        getIntent().putExtra("user", user);
    }
}
