/*
 * Turns a raw status reply into printer status flags. Subclasses supply how bytes are read, which
 * byte separates fields, and a length that marks a reply as malformed. readStatusFields cleans the
 * bytes and splits them into at least 25 fields. parseStatus then reads fixed field positions into
 * the inherited flags.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.ZplPrintMode;
import com.zebra.sdk.util.internal.StringUtilities;

public abstract class PrinterStatusParser extends PrinterStatus {

    public PrinterStatusParser(Connection connection) throws ConnectionException {
        super(connection);
    }

    protected String[] readStatusFields() throws ConnectionException {
        byte[] statusBytes = readStatusBytes();

        StringBuffer cleaned = new StringBuffer();

        String[] statusArray = {};

        if (statusBytes != null) {
            int expectedSize = getExpectedLength(statusBytes);
            // A reply whose length equals getExpectedLength is rejected. For example,
            // HostStatusReader returns zero, so there only an empty reply hits this.
            if (expectedSize != statusBytes.length) {
                byte statusDelimiter = getStatusDelimiter();
                int i = 0;
                while (i < statusBytes.length) {
                    // The delimiter is replaced before the printable check, so a newline delimiter
                    // (10) survives as a comma instead of being dropped with the other control
                    // bytes.
                    if (statusBytes[i] == statusDelimiter) statusBytes[i] = ',';
                    // Keeps bytes 32 to 126. Java bytes are signed, so values above 127 are
                    // negative and are dropped too.
                    if (statusBytes[i] > 31) {
                        if (statusBytes[i] < 127) {
                            cleaned.append((char) statusBytes[i]);
                        }
                    }
                    i += 1;
                }
            } else {
                throw new ConnectionException("Malformed status response - unable to determine printer status");
            }
        }
        // Null status bytes, or a reply made only of control bytes, give an empty array rather
        // than an error.
        if (cleaned.length() < 1) {
            return statusArray;
        } else {
            statusArray = StringUtilities.split(cleaned.toString(), ",");
            // Fewer than 25 comma-separated fields, e.g. 24, count as malformed.
            if (statusArray.length >= 25) {
                return statusArray;
            } else {
                throw new ConnectionException("Malformed status response - unable to determine printer status");
            }
        }
    }

    protected abstract int getExpectedLength(byte[] statusBytes);

    protected abstract byte getStatusDelimiter();

    protected abstract byte[] readStatusBytes() throws ConnectionException;

    @Override
    protected void parseStatus() throws ConnectionException {
        String[] statusFields = readStatusFields();
        // these fields are only parsed, their values are not kept
        Integer.parseInt(statusFields[20]);
        // Integer.parseInt throws NumberFormatException on non-numeric text, so these calls still
        // make a malformed field fail here.
        Integer.parseInt(statusFields[4]);
        statusFields[7].equals("1");
        statusFields[10].equals("1");
        // Positions used: 1 paper out, 2 paused, 5 buffer full, 11 head too hot, 14 head open, 15
        // ribbon out. A flag is set only when its field is exactly "1".
        this.isHeadOpen = statusFields[14].equals("1");
        this.isHeadTooHot = statusFields[11].equals("1");
        this.isPaperOut = statusFields[1].equals("1");
        this.isRibbonOut = statusFields[15].equals("1");
        this.isReceiveBufferFull = statusFields[5].equals("1");
        this.isPaused = statusFields[2].equals("1");
        Integer.parseInt(statusFields[3]);
        toPrintMode(statusFields[17].charAt(0));
    }

    /**
     * The character is uppercased first, so 'k' maps to KIOSK. Any character outside 0 to 9 and K
     * gives UNKNOWN.
     */
    private static ZplPrintMode toPrintMode(char mode) {
        char m = String.valueOf(mode).toUpperCase().charAt(0);
        switch (m) {
            case '0': return ZplPrintMode.REWIND;
            case '1': return ZplPrintMode.PEEL_OFF;
            case '2': return ZplPrintMode.TEAR_OFF;
            case '3': return ZplPrintMode.CUTTER;
            case '4': return ZplPrintMode.APPLICATOR;
            case '5': return ZplPrintMode.DELAYED_CUT;
            case '6': return ZplPrintMode.LINERLESS_PEEL;
            case '7': return ZplPrintMode.LINERLESS_REWIND;
            case '8': return ZplPrintMode.PARTIAL_CUTTER;
            case '9': return ZplPrintMode.RFID;
            case 'K': return ZplPrintMode.KIOSK;
            default: return ZplPrintMode.UNKNOWN;
        }
    }
}
