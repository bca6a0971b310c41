// Stand-in for Stripe's form controller: its dispatcher hands form events to the listener set.
package forms;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FormController {
    public static final class Dispatcher {
        public Function1<FormEvent, Unit> listener;
    }

    public final Dispatcher dispatcher = new Dispatcher();
}
