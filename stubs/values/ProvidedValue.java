// Stand-in for Compose's ProvidedValue: a value provided to a composition local.
package values;

public final class ProvidedValue {
    public final Object value;

    public ProvidedValue(Object value) {
        this.value = value;
    }
}
