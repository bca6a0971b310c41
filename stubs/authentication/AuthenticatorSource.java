// Stand-in for Stripe's authenticator registry source: whether the payment sheet's authenticators are included.
package authentication;

public final class AuthenticatorSource {
    public final boolean includePaymentSheet;

    public AuthenticatorSource(boolean includePaymentSheet) {
        this.includePaymentSheet = includePaymentSheet;
    }
}
