// Stand-in for PayPal checkout's contingency event model, a value the views observe.
package com.paypal.pyplcheckout.events.model;

public class ContingencyEventsModel {}
