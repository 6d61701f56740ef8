/*
 * Reads printer status through the JSON setting device.host_status and feeds it to the shared
 * status parser. The reply's string value has its escaped line breaks turned into newlines, which
 * the parser then treats as field separators.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.settings.internal.JsonResponseValidator;
import com.zebra.sdk.util.internal.StringUtilities;

import java.io.IOException;

public class HostStatusReader extends PrinterStatusParser {

    public HostStatusReader(Connection connection) throws ConnectionException {
        super(connection);
    }

   private byte[] parseHostStatus(String input) throws ConnectionException {
        try {
            String data = (String) StringUtilities.parseJsonObject(input).get("device.host_status");
            // The pattern matches the four characters backslash, r, backslash, n, not a real CR
            // LF.
            data = data.replaceAll("\\\\r\\\\n", "\n");

            return data.getBytes();
        } catch (IOException ex) {
            throw new ConnectionException("Malformed status response - unable to determine printer status");
        }
    }

    @Override
    protected int getExpectedLength(byte[] statusBytes) {
        // Zero lets any non-empty status pass the length check in readStatusFields. An empty
        // device.host_status string gives zero bytes, which matches, and is rejected as malformed.
        return 0;
    }

    @Override
    protected byte getStatusDelimiter() {
        return '\n';
    }

    @Override
    protected byte[] readStatusBytes() throws ConnectionException {
        String command = "{}{\"device.host_status\":null}";
        byte[] result = connection.sendAndWaitForValidResponse(command.getBytes(),
                connection.getMaxTimeoutForRead(),
                connection.getTimeToWaitForMoreData(),
                new JsonResponseValidator());

        // A reply with no bytes at all is rejected before any JSON parsing.
        if (result.length <= 0) {
            throw new ConnectionException("Malformed status response - unable to determine printer status");
        }

        return parseHostStatus(new String(result));
    }
}
