/*
 * An InputStream over a connection that polls one character at a time. It ends when the connection
 * stays silent for the read timeout or when a terminator string has been read. Subclasses set the
 * protected terminator, either up front or while bytes arrive through onByteRead. The terminator
 * bytes are still returned to the caller, and only the following read returns -1.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.util.internal.SleepUtil;

import java.io.IOException;
import java.io.InputStream;

public abstract class TimedResponseStream extends InputStream {
    private Connection connection = null;
    private long lastReadTime = 0;
    private StringBuffer window = null;
    private boolean matched = false;
    private long timeoutMillis = 0;
    protected String terminator = null;

    public TimedResponseStream(Connection connection, long readTimeout) {
        this.connection = connection;
        this.timeoutMillis = readTimeout;
        this.terminator = null;
        this.window = new StringBuffer();
        this.lastReadTime = System.currentTimeMillis();
    }

    /**
     * Keeps the last terminator.length() characters, e.g. nine for "--abc--\r\n", and compares
     * them with it. Nothing is kept until a terminator is set.
     */
    private void appendToWindow(char ch) {
        if (terminator != null) {
            if (window.length() >= terminator.length()) {
                window.deleteCharAt(0);
            }
            window.append(ch);
            if (terminator.equals(window.toString())) {
                matched = true;
            }
        }
    }

    protected abstract void onByteRead(int ch);

    @Override
    public int read() throws IOException {
        if (matched) return -1;

        try {
            int ch;
            long timeoutCounter;

            do {
                ch = connection.readChar();
                // Elapsed time counts from the last byte received, or from construction, so the
                // timeout limits silence between bytes, not total reading time.
                timeoutCounter = System.currentTimeMillis() - lastReadTime;
                if (ch != -1) {
                    lastReadTime = System.currentTimeMillis();
                    // The hook runs before the window update, so a terminator set here already
                    // applies to this same byte.
                    onByteRead(ch);
                    appendToWindow((char) ch);
                } else {
                    // Waits 50 ms between empty polls. After the timeout the -1 is returned as end
                    // of stream.
                    SleepUtil.sleep(50);
                }
            } while (ch == -1 && timeoutCounter < timeoutMillis);

            return ch;
        } catch (ConnectionException e) {
            throw new IOException(e.getLocalizedMessage());
        }
    }
}
