package com.paypal.pyplcheckout.merchant;

import com.paypal.pyplcheckout.flavorauth.FoundationRiskConfig;

import mi.a_2;

public final class MagnusCorrelationIdUseCase {
    private final a_2 foundationRiskConfig;

    public MagnusCorrelationIdUseCase(a_2 foundationRiskConfig) {
        this.foundationRiskConfig = foundationRiskConfig;
    }

    public final String invoke() {
        String it = ((FoundationRiskConfig) foundationRiskConfig.get()).getClientMetaDataId();
        // A missing client metadata id becomes an empty string, so callers never receive null.
        return it != null ? it : "";
    }
}
