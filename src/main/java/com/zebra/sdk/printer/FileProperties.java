/*
 * Offers only the drive prefix; subclasses and classes in this package set the protected field.
 */
package com.zebra.sdk.printer;

public class FileProperties {
    // e.g. "E:", or "" when the listing names no drive
    protected String drivePrefix;

    public String getDrivePrefix() {
        return drivePrefix;
    }
}
