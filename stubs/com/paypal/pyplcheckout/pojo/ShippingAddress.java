// Stand-in for PayPal checkout's shipping address, a value the shipping view observes.
package com.paypal.pyplcheckout.pojo;

public class ShippingAddress {}
