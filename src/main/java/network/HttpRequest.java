/*
 * A request's url, method and body, fixed at construction. newBuilder gives a separate builder
 * preloaded with them, so editing the builder leaves this request as it is.
 */
package network;

public final class HttpRequest {
    public final String url;
    public final String method;
    public final String body;

    public HttpRequest(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }

    public HttpRequestBuilder newBuilder() {
        HttpRequestBuilder builder = new HttpRequestBuilder();
        builder.url = url;
        builder.method = method;
        builder.body = body;
        return builder;
    }
}
