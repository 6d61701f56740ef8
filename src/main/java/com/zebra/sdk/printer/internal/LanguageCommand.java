/*
 * Writes the fixed language command from PrinterCommandUtil to the connection as raw bytes. send
 * neither waits for nor reads a reply.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.util.internal.PrinterCommandUtil;

public class LanguageCommand {
    Connection connection;

    public LanguageCommand(Connection connection, PrinterLanguage language) {
        this.connection = connection;
    }

    public void send() throws ConnectionException {
        connection.write(PrinterCommandUtil.LANGUAGE_COMMAND.getBytes());
    }
}
