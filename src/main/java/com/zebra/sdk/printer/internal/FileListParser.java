/*
 * Base for file listing: listFiles reads the file.dir setting and hands the text to parseListing,
 * which subclasses may override. The base parser recognizes two text formats by the words DIR and
 * Directory, checked in that order. It builds one entry per matching line and treats null or other
 * text as an error.
 */
package com.zebra.sdk.printer.internal;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.SGD;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sdk.device.api.errors.PrinterLanguageUnknownException;

public abstract class FileListParser {
    protected Connection connection;

    public FileListParser(Connection connection) {
        this.connection = connection;
    }

    public FileEntryList listFiles() throws ConnectionException, PrinterLanguageUnknownException {
        return parseListing(SGD.GET("file.dir", "", connection));
    }

    public FileEntryList parseListing(String result) throws ConnectionException, PrinterLanguageUnknownException {
        // This handles both DIR output and Directory listing output
        if (result == null) {
            throw new PrinterLanguageUnknownException("No files found.");
        }   

        FileEntryList entries = new FileEntryList();

        // DIR listing, entries carry a drive prefix
        if (result.contains("DIR")) {
            // E.g. "* E:LOGO.GRF 1234" gives prefix "E:", name "LOGO", extension "GRF" and size
            // 1234. The name group is greedy, so the extension starts after the last dot.
            Pattern pattern = Pattern.compile("\\*\\s+([^\\s]+\\:)([^\\s]+)\\.([^\\s]+)\\s+(\\d+)", Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(result);
            // A DIR reply with no matching lines gives an empty list, not an error.
            while (matcher.find()) {
                entries.add(new FileEntry(matcher.group(1), matcher.group(2), matcher.group(3), Long.parseLong(matcher.group(4))));
            }
        } 
        // Directory listing, entries carry no drive prefix
        else if (result.contains("Directory")) {
            // E.g. "  LOGO  .GRF  1234" gives name "LOGO", extension "GRF" and size 1234, with an
            // empty drive prefix.
            Pattern pattern = Pattern.compile("\\s+([^\\s]+)\\s+\\.([^\\s]+)\\s+(\\d+)", Pattern.MULTILINE);
            Matcher matcher = pattern.matcher(result);
            while (matcher.find()) {
                entries.add(new FileEntry("", matcher.group(1), matcher.group(2), Long.parseLong(matcher.group(3))));
            }
        }
        // Can not be parsed or no files found.
        else {
            throw new PrinterLanguageUnknownException("No files found.");
        }

        return entries;
    }
}
