/*
 * Contract for binding a View along with two int values supplied by the caller.
 */
package ui;

import android.view.View;

public interface ViewProvider {
    void bindComposeView(View view, int x, int y);
}
