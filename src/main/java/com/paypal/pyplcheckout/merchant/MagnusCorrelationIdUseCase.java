/*
 * Reads the client metadata id from a FoundationRiskConfig fetched through an injected Provider on
 * each call.
 */
package com.paypal.pyplcheckout.merchant;

import com.paypal.pyplcheckout.flavorauth.FoundationRiskConfig;

import javax.inject.Provider;

public final class MagnusCorrelationIdUseCase {
    private final Provider foundationRiskConfig;

    public MagnusCorrelationIdUseCase(Provider foundationRiskConfig) {
        this.foundationRiskConfig = foundationRiskConfig;
    }

    public final String invoke() {
        // The provider is queried on every invoke and the result is not kept here, so the value
        // reflects whatever config the provider returns at that moment.
        String clientMetaDataId = ((FoundationRiskConfig) foundationRiskConfig.get()).getClientMetaDataId();
        // A null id becomes an empty string, so callers always get a non-null String.
        return clientMetaDataId != null ? clientMetaDataId : "";
    }
}
