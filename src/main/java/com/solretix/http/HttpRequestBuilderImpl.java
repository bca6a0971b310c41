package com.solretix.http;

import request.RequestParams;

/**
 * Adds nothing of its own; all behaviour comes from BaseBuilder.
 */
public final class HttpRequestBuilderImpl extends BaseBuilder {
    public HttpRequestBuilderImpl(RequestParams requestParams) {
        super(requestParams);
    }
}
