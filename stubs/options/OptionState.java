// Stand-in for a selectable option's state.
package options;

public final class OptionState {
    public boolean enabled;
}
