// Stand-in for PayPal checkout's event result data, passed through to the handlers.
package com.paypal.pyplcheckout.events;

public class ResultData {}
