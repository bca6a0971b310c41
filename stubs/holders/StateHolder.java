// Stand-in for a Compose state holder: holds one state object.
package holders;

public final class StateHolder {
    public final Object state;

    public StateHolder(Object state) {
        this.state = state;
    }
}
