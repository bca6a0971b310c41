// Stand-in for AndroidX HandlerCompat: an asynchronous handler on a looper.
package threading;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
