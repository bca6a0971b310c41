/*
 * The two formats a PostRequest body can have; prepareJoseBody turns a JOSE body into bytes.
 */
package com.solretix.http;

public enum BodyType {
    JSON,
    JOSE
}
