package com.paypal.pyplcheckout.state.dagger;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;
import com.paypal.pyplcheckout.state.data.repositories.CheckoutStateRepository;

import fk.d0_2;

import ij.a_2;

import jg.w_2;

public final class CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory implements a_2 {
    private final CheckoutStateModule module;
    /**
     * Providers are stored rather than their values, so nothing is resolved until get is called.
     */
    private final a_2 daoProvider;
    private final a_2 scopeProvider;

    public CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory(
            CheckoutStateModule module, a_2 daoProvider, a_2 scopeProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.scopeProvider = scopeProvider;
    }

    public static CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory create(
            CheckoutStateModule module, a_2 daoProvider, a_2 scopeProvider) {
        return new CheckoutStateModule_ProvidesCheckoutStateRepositoryFactory(
                module, daoProvider, scopeProvider);
    }

    public static CheckoutStateRepository providesCheckoutStateRepository(
            CheckoutStateModule instance, CheckoutStateDao checkoutStateDao, d0_2 scope) {
        CheckoutStateRepository repository = instance.providesCheckoutStateRepository(checkoutStateDao, scope);
        w_2.F(repository);
        return repository;
    }

    @Override
    public CheckoutStateRepository get() {
        // Both providers are queried on every get call, DAO first and then scope, and the results
        // are cast to the parameter types. A provider that yields another type throws
        // ClassCastException here.
        return providesCheckoutStateRepository(module, (CheckoutStateDao)daoProvider.get(),
                (d0_2)scopeProvider.get());
    }
}
