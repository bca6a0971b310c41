// Stand-in for PayPal checkout's payment processors model, a value the views observe.
package com.paypal.pyplcheckout.model;

public class PaymentProcessors {}
