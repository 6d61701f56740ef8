/*
 * QueryResponse.execute passes getMaxTimeoutForRead and getTimeToWaitForMoreData straight into
 * sendAndWaitForValidResponse, so these two getters set the default limits of every query sent
 * over a connection.
 */
package com.zebra.sdk.comm;

/**
 * A link to a printer: bytes written go to the printer, its replies are read back.
 */
public interface Connection {
    void write(byte[] data) throws ConnectionException;

    /**
     * Returns the next byte of the printer's reply, or -1 when no byte is waiting.
     */
    int readChar() throws ConnectionException;

    int getMaxTimeoutForRead();

    int getTimeToWaitForMoreData();

    /**
     * Writes data, then reads until the validator says the reply is complete or, with a null
     * validator, until no more data comes.
     */
    byte[] sendAndWaitForValidResponse(byte[] data, int maxTimeout, int timeToWaitForMoreData,
            ResponseValidator validator) throws ConnectionException;
}
