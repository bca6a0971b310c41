// Stand-in for an auth state holding one token.
package auth;

public final class AuthState {
    public final Token token;

    public AuthState(String tokenValue) {
        this.token = new Token(tokenValue);
    }

    public static final class Token {
        public final String value;

        Token(String value) {
            this.value = value;
        }
    }
}
