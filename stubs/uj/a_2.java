// Stand-in for an obfuscated callback type that ForwardingEventListener hands to ShippingView.
package uj;

public interface a_2 {}
