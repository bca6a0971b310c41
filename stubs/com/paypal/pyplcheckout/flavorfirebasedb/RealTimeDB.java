// Stand-in for PayPal checkout's Firebase real-time database, handed to the token callback.
package com.paypal.pyplcheckout.flavorfirebasedb;

public class RealTimeDB {}
