package com.solretix.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MutatorPayload {
    public static int stateCounter = 1;
    public static int lastState;
    public String application;
    public JSONArray data;
    public String identifier;
    public String mutator;
    public String sessionId;
    public String version;

    /**
     * Missing required keys raise JSONException, which is rethrown unchecked. Absent "data"
     * becomes an empty array, and absent "sessionid" leaves sessionId null.
     */
    public MutatorPayload(JSONObject json) {
        try {
            this.application = json.getString("application");
            this.version = json.getString("version");
            this.identifier = json.getString("identifier");
            this.mutator = json.getString("mutator");
            if (json.has("data")) {
                this.data = json.getJSONArray("data");
            } else {
                this.data = new JSONArray();
            }
            if (json.has("sessionid")) {
                this.sessionId = json.getString("sessionid");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MutatorPayload() {}

    /**
     * Null fields put here drop their keys, and a JSONException returns null instead of
     * propagating.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("application", this.application);
            json.put("version", this.version);
            json.put("identifier", this.identifier);
            json.put("mutator", this.mutator);
            json.put("data", this.data);
            if (this.sessionId != null) {
                int counter = stateCounter;
                lastState = (((counter | 19) & (~(counter & 19))) + ((counter & 19) << 1)) % 128;
                json.put("sessionid", this.sessionId);
                lastState = (stateCounter + 123) % 128;
            }
        } catch (JSONException e) {
            return null;
        }
        // This reduces to stateCounter = (lastState + 75) % 128. With no sessionId, lastState
        // stays 0 and gives 75, which is odd, so the call returns.
        int state = lastState;
        stateCounter = (state + 11) % 128;
        int masked = state & 0x4b;
        int combined = -(-(state | 0x4b));
        int mixed = ((masked | combined) << 1) - (combined ^ masked);
        stateCounter = mixed % 128;
        // Obfuscation trap: an even result throws an ArithmeticException.
        if (mixed % 2 == 0) {
            int trap = 21 / 0;
        }
        return json;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
