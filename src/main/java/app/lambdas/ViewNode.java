package app.lambdas;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.ReadObserver;

/**
 * A view whose update block reads state. While it observes updates, the block runs again whenever a state it
 * read changes (index 0 of {@link DispatchingFunction0}).
 */
public class ViewNode extends View {
    public final ReadObserver observer = new ReadObserver();
    public final Function1<ViewNode, Unit> onChanged = node -> {
        new DispatchingFunction0(0, node).invoke();
        return Unit.INSTANCE;
    };
    public boolean observesUpdates;
    public Function0<Unit> update = () -> Unit.INSTANCE;

    public ViewNode(Context context) {
        super(context);
    }
}
