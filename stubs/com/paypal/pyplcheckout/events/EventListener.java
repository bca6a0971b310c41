// Stand-in for PayPal checkout's event listener: receives an event type with its result data.
package com.paypal.pyplcheckout.events;

public interface EventListener {
    void onEvent(EventType eventType, ResultData resultData);
}
