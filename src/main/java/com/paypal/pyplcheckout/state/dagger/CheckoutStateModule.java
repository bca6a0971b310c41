/*
 * Supplies the checkout-state data layer: a DAO, and a repository wrapping that DAO together with
 * a coroutine scope.
 */
package com.paypal.pyplcheckout.state.dagger;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;
import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDaoImpl;
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepository;
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepositoryImpl;

import kotlinx.coroutines.CoroutineScope;

public final class CheckoutStateModule {
    /**
     * Returns a new CheckoutStateDaoImpl on every call. Whether one DAO is shared depends on how
     * the caller scopes it.
     */
    public final CheckoutStateDao providesCheckoutStateDao() {
        return new CheckoutStateDaoImpl();
    }

    public final CheckoutStateRepository providesCheckoutStateRepository(
            CheckoutStateDao checkoutStateDao,
            CoroutineScope scope
    ) {
        // The repository receives the given DAO and scope rather than creating its own, so it uses
        // whatever instances the caller injects.
        return new CheckoutStateRepositoryImpl(checkoutStateDao, scope);
    }
}
