// Stand-in for an obfuscated coroutine scope type handed to the checkout-state repository.
package fk;

public interface d0_2 {}
