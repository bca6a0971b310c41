// Stand-in for PayPal checkout's checkout-state repository type.
package com.paypal.pyplcheckout.state.data.repositories;

public interface CheckoutStateRepository {}
