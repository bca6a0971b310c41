package com.solretix.http;

import network.HttpRequestBuilder;
import request.RequestParams;

// A builder that starts from the given request parameters.
public abstract class BaseBuilder extends HttpRequestBuilder {
    protected BaseBuilder(RequestParams params) {
        url = params.url;
        method = params.method;
        body = params.body;
    }
}
