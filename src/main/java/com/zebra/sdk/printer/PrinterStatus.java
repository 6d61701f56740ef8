/*
 * Subclasses fill the public flags in parseStatus, which the constructor calls after storing
 * connection.
 */
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

/**
 * The printer's state, read once when the object is made.
 */
public abstract class PrinterStatus {
    protected Connection connection;
    public boolean isHeadOpen;
    public boolean isHeadTooHot;
    public boolean isPaperOut;
    public boolean isRibbonOut;
    public boolean isReceiveBufferFull;
    public boolean isPaused;

    public PrinterStatus(Connection connection) throws ConnectionException {
        this.connection = connection;
        // Runs inside the constructor, so a subclass's parseStatus executes before that subclass's
        // own field initialisers; it may use connection but not the subclass's own fields.
        parseStatus();
    }

    protected abstract void parseStatus() throws ConnectionException;
}
