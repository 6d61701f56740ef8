/*
 * Builds a getvar line for one setting name and sends it through QueryResponse with the
 * connection's own timeouts.
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.query.QueryResponse;

/**
 * Set-get-do commands: printer settings read by name.
 */
public class SGD {
    /**
     * Reads a setting with getvar. The printer quotes the value; the quotes are stripped. An empty
     * reply gives defaultValue.
     */
    public static String GET(String setting, String defaultValue, Connection connection) throws ConnectionException {
        String query = "! U1 getvar \"" + setting + "\"\r\n";
        byte[] reply = new QueryResponse(query).execute(connection);
        // Only a zero-byte reply gives defaultValue; a reply of just two quote marks is stripped
        // to an empty string instead.
        if (reply.length == 0) {
            return defaultValue;
        }
        // Removes one leading and one trailing quote, so a reply of ZPL in quotes becomes ZPL;
        // quotes inside the value stay.
        return new String(reply).replaceAll("^\"|\"$", "");
    }
}
