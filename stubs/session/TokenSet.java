// Stand-in for an auth session's tokens.
package session;

public final class TokenSet {
    public final String accessToken;
    public final String idToken;

    public TokenSet(String accessToken, String idToken) {
        this.accessToken = accessToken;
        this.idToken = idToken;
    }
}
