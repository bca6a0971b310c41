// Stand-in for an ads unit: its id.
package adrequest;

public final class AdUnit {
    public final String id;

    public AdUnit(String id) {
        this.id = id;
    }
}
