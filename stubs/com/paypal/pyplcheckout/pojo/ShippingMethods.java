// Stand-in for PayPal checkout's shipping methods, a value the shipping view observes.
package com.paypal.pyplcheckout.pojo;

public class ShippingMethods {}
