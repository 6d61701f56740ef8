/*
 * Writes the fixed mode command string from PrinterCommandUtil to the connection. send reads no
 * reply, and subclasses share the connection field.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.util.internal.PrinterCommandUtil;

public class ModeCommand {
    protected Connection connection;

    public ModeCommand(Connection connection) {
        this.connection = connection;
    }
    
    public void send() throws ConnectionException {
        connection.write(PrinterCommandUtil.MODE_COMMAND.getBytes());
    }
}
