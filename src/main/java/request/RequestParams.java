/*
 * An immutable url, method and body that BaseBuilder copies into a new builder.
 */
package request;

public final class RequestParams {
    public final String url;
    public final String method;
    public final String body;

    public RequestParams(String url, String method, String body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
