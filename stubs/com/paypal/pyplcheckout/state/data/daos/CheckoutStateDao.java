// Stand-in for PayPal checkout's checkout-state DAO type.
package com.paypal.pyplcheckout.state.data.daos;

public interface CheckoutStateDao {}
