// Stand-in for AndroidX ViewModelStore: an owner's view models by key.
package androidx.lifecycle;

import java.util.HashMap;

public final class ViewModelStore extends HashMap<String, Object> {
}
