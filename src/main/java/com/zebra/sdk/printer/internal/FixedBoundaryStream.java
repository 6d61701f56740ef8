/*
 * Reads a connection's reply until a terminator given up front appears or the read timeout passes.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;

public class FixedBoundaryStream extends TimedResponseStream {
    public FixedBoundaryStream(Connection connection, long readTimeout, String terminator) {
        super(connection, readTimeout);
        this.terminator = terminator;
    }

    @Override
    protected void onByteRead(int ch) {
    }
}
