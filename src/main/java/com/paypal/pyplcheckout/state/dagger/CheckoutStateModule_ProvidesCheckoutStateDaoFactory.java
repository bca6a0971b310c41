/*
 * Dagger factory that exposes CheckoutStateModule.providesCheckoutStateDao as a Factory. create
 * wraps a module instance, and get calls the static helper with that module to produce a DAO,
 * checking that the result is non-null.
 */
package com.paypal.pyplcheckout.state.dagger;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutStateModule_ProvidesCheckoutStateDaoFactory implements Factory {
    /**
     * The module whose method supplies each DAO. get invokes it on every call, so each call yields
     * whatever that method returns, here a new instance.
     */
    private final CheckoutStateModule module;

    public CheckoutStateModule_ProvidesCheckoutStateDaoFactory(
            CheckoutStateModule module) {
        this.module = module;
    }

    public static CheckoutStateModule_ProvidesCheckoutStateDaoFactory create(CheckoutStateModule module) {
        return new CheckoutStateModule_ProvidesCheckoutStateDaoFactory(module);
    }

    /**
     * This static form builds the DAO without a factory instance; the result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CheckoutStateDao providesCheckoutStateDao(CheckoutStateModule instance) {
        CheckoutStateDao dao = instance.providesCheckoutStateDao();
        // A null from the module throws here instead of reaching the injection site.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }

    @Override
    public CheckoutStateDao get() {
        return providesCheckoutStateDao(module);
    }
}
