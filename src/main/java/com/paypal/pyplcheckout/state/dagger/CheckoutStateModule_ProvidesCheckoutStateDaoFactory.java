package com.paypal.pyplcheckout.state.dagger;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;

import ij.a_2;

import jg.w_2;

public final class CheckoutStateModule_ProvidesCheckoutStateDaoFactory implements a_2 {
    private final CheckoutStateModule module;

    public CheckoutStateModule_ProvidesCheckoutStateDaoFactory(
            CheckoutStateModule module) {
        this.module = module;
    }

    public static CheckoutStateModule_ProvidesCheckoutStateDaoFactory create(CheckoutStateModule module) {
        return new CheckoutStateModule_ProvidesCheckoutStateDaoFactory(module);
    }

    /**
     * This static form builds the DAO without a factory instance; the result goes through w_2.F
     * before it is returned.
     */
    public static CheckoutStateDao providesCheckoutStateDao(CheckoutStateModule instance) {
        CheckoutStateDao dao = instance.providesCheckoutStateDao();
        w_2.F(dao);
        return dao;
    }

    @Override
    public CheckoutStateDao get() {
        // Every get call goes back to the module, which builds a fresh DAO each time.
        return providesCheckoutStateDao(module);
    }
}
