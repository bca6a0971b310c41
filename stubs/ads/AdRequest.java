// Stand-in for the Play services ad request: made from its builder, it carries nothing, as no ad is loaded.
package ads;

import adbuilder.AdRequestBuilder;

public class AdRequest {

    public AdRequest(AdRequestBuilder builder) {
    }
}
