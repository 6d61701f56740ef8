/*
 * A checked exception carrying only a message, declared by Connection's I/O methods and by the
 * query classes.
 */
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
