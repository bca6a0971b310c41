// Stand-in for the Play services ad request builder: nothing to set, as no ad is loaded.
package adbuilder;

public class AdRequestBuilder {

    public AdRequestBuilder(int kind) {
    }
}
