// Stand-in for an ads request: the parameters sent with it.
package adrequest;

import android.os.Bundle;

public final class AdRequestSpec {
    public final Bundle params;

    public AdRequestSpec(Bundle params) {
        this.params = params;
    }
}
