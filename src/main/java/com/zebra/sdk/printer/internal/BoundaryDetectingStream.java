/*
 * Reads a reply whose terminator is learned from the reply itself. The first 99 bytes are
 * buffered. From the 100th byte on, while no terminator is set, each new byte repeats the search
 * of that buffer for an opening boundary line.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoundaryDetectingStream extends TimedResponseStream {
    private long charCount = 0;
    private ByteArrayOutputStream lead;

    public BoundaryDetectingStream(Connection connection, long readTimeout) {
        super(connection, readTimeout);
        lead = new ByteArrayOutputStream();
    }

    @Override
    protected void onByteRead(int ch) {
        charCount++;
        if (charCount < 100) {
            lead.write(ch);
        } else if (terminator == null) {
            String signed = lead.toString();
            // E.g. a first line "--abc\r\n" gives the terminator "--abc--\r\n". The boundary may
            // not hold whitespace, a hyphen, '|' or '^'.
            String regex = "^[\\s]*--([^\\s|^-]+)\\r\\n"; // first line contains only the boundary signature
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(signed);
            if (matcher.find()) {
                String boundary = matcher.group(1);
                terminator = String.format("--%s--\r\n", boundary);
            }
        }
    }
}
