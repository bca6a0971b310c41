// Stand-in for PayPal checkout's checkout-state repository: keeps the DAO and scope it is given.
package com.paypal.pyplcheckout.state.data.repositories;

import com.paypal.pyplcheckout.state.data.daos.CheckoutStateDao;

import kotlinx.coroutines.CoroutineScope;

public class CheckoutStateRepositoryImpl implements CheckoutStateRepository {
    public final CheckoutStateDao dao;
    public final CoroutineScope scope;

    public CheckoutStateRepositoryImpl(CheckoutStateDao dao, CoroutineScope scope) {
        this.dao = dao;
        this.scope = scope;
    }
}
