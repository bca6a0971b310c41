// Stand-in for the PayPal auth SDK challenge result; Completed carries the tokens.
package com.paypal.android.platform.authsdk.authcommon;

public abstract class ChallengeResult {
    public static final class Completed extends ChallengeResult {
        private final Tokens data;

        public Completed(Tokens data) {
            this.data = data;
        }

        public Tokens getData() {
            return data;
        }
    }

    public static final class Tokens {
        private final String userAccessToken;
        private final String idToken;

        public Tokens(String userAccessToken, String idToken) {
            this.userAccessToken = userAccessToken;
            this.idToken = idToken;
        }

        public String getUserAccessToken() {
            return userAccessToken;
        }

        public String getIdToken() {
            return idToken;
        }
    }
}
