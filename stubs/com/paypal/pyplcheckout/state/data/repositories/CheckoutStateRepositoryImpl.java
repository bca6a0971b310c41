// Stand-in for PayPal checkout's checkout-state repository: keeps the DAO and scope it is given.
package com.paypal.pyplcheckout.state.data.repositories;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;

import fk.d0_2;

public class CheckoutStateRepositoryImpl implements CheckoutStateRepository {
    public final CheckoutStateDao dao;
    public final d0_2 scope;

    public CheckoutStateRepositoryImpl(CheckoutStateDao dao, d0_2 scope) {
        this.dao = dao;
        this.scope = scope;
    }
}
