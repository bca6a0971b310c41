// Stand-in for AndroidX's saved-state providers: kind 3 saves a nav controller's state, kind 4 a NavHostFragment's graph id.
package androidx.activity;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

import navigation.NavigationController;

public final class f_2 implements SavedStateRegistry.SavedStateProvider {
    private final int kind;
    private final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Bundle saveState() {
        if (kind == 3) {
            return ((NavigationController) target).saveState();
        }
        Bundle state = new Bundle();
        state.putInt("android-support-nav:fragment:graphId", ((NavHostFragment) target).graphId);
        return state;
    }
}
