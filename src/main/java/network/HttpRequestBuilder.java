/*
 * Holds mutable request fields; build copies them into a new HttpRequest.
 */
package network;

public class HttpRequestBuilder {
    public String url;
    public String method;
    public String body;

    public HttpRequest build() {
        return new HttpRequest(url, method, body);
    }
}
