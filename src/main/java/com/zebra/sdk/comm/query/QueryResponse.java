/*
 * Keeps one query string. execute takes the timeouts from the connection and executeWithTimeouts
 * takes them from the caller; both make a single sendAndWaitForValidResponse call.
 */
package com.zebra.sdk.comm.query;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.ResponseValidator;
import com.zebra.sdk.settings.internal.JsonHelper;
import com.zebra.sdk.settings.internal.JsonResponseValidator;

/**
 * Sends one query and returns the printer's whole reply.
 */
public class QueryResponse {
    private final String query;

    public QueryResponse(String query) {
        this.query = query;
    }

    public byte[] execute(Connection connection) throws ConnectionException {
        return executeWithTimeouts(connection, connection.getMaxTimeoutForRead(), connection.getTimeToWaitForMoreData());
    }

    /**
     * A JSON query is answered with one JSON object, so its reply is complete once that object has
     * arrived. Other replies end when no more data comes.
     */
    public byte[] executeWithTimeouts(Connection connection, int maxTimeout, int timeToWaitForMoreData) throws ConnectionException {
        // getBytes() uses the platform default charset, both for the JSON test and for the bytes
        // that are sent.
        byte[] queryBytes = query.getBytes();
        // The test looks at the query, not the reply: "! U1 getvar ..." gets a null validator,
        // while {"file.dir":null} gets a JsonResponseValidator.
        ResponseValidator validator = JsonHelper.isJson(queryBytes) ? new JsonResponseValidator() : null;
        return connection.sendAndWaitForValidResponse(queryBytes, maxTimeout, timeToWaitForMoreData, validator);
    }
}
