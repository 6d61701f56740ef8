package com.zebra.sdk.printer.internal;

import com.zebra.sdk.printer.FileProperties;

/**
 * Same constructor shape as FileEntry's four-argument form.
 */
public class DriveEntry extends FileProperties {
    // only the drive id is stored
    public DriveEntry(String driveid, String fileName, String ext, long filesize) {
        this.drivePrefix = driveid;
    }
}
