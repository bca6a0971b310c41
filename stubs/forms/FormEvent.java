// Stand-in for Stripe's form events.
package forms;

public enum FormEvent {
    DEFAULT
}
