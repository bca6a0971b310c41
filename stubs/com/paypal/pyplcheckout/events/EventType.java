// Stand-in for PayPal checkout's event type, passed through to the handlers.
package com.paypal.pyplcheckout.events;

public class EventType {}
