/*
 * Judges the bytes received so far; QueryResponse supplies a validator only for JSON queries.
 */
package com.zebra.sdk.comm;

public interface ResponseValidator {
    boolean isResponseComplete(byte[] data);
}
