/*
 * Which exception type a failed PostRequest reports through onError, with one constant per type.
 */
package com.solretix.http;

public enum ErrorKind {
    MALFORMED_URL_EXCEPTION,
    PROTOCOL_EXCEPTION,
    SOCKET_TIMEOUT_EXCEPTION,
    IO_EXCEPTION
}
