// Stand-in for the app-wide view model kept per activity.
package appstate;

import android.app.Application;

public final class AppViewModel {
    public final Application application;

    public AppViewModel(Application application) {
        this.application = application;
    }
}
