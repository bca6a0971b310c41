// Stand-in for PayPal checkout's risk configuration: holds the client metadata id.
package com.paypal.pyplcheckout.flavorauth;

public class FoundationRiskConfig {
    private final String clientMetaDataId;

    public FoundationRiskConfig(String clientMetaDataId) {
        this.clientMetaDataId = clientMetaDataId;
    }

    public String getClientMetaDataId() {
        return clientMetaDataId;
    }
}
