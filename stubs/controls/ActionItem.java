// Stand-in for a menu action item: runs its action, if it has one.
package controls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionItem {
    public Function0<Unit> action;
}
