package ui;

import androidx.fragment.app.FragmentActivity;

/**
 * The base of the app's activities
 */
public class CompatActivity extends FragmentActivity {
}
