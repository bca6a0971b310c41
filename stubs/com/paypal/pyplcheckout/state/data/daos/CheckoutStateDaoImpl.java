// Stand-in for PayPal checkout's checkout-state DAO.
package com.paypal.pyplcheckout.state.data.daos;

public class CheckoutStateDaoImpl implements CheckoutStateDao {}
