// Stand-in for the ads load listener: told how a load of an ad unit ended.
package adclient;

import android.os.Bundle;

import adrequest.AdUnit;

public interface LoadListener {
    void onAdFailedToLoad(AdUnit adUnit, Bundle params, int errorCode);
}
