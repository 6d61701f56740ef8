package com.zebra.sdk.printer.internal;

import com.zebra.sdk.printer.FileProperties;

/**
 * filterByDriveType reads getDrivePrefix from these entries.
 */
public class FileEntry extends FileProperties {
    // only the drive id is stored
    public FileEntry(String driveid, String fileName, String ext, long filesize) {
        this.drivePrefix = driveid;
    }

    // only the drive id is stored
    public FileEntry(String driveId, String fileName, String ext, long freeSpace, long totalSpace) {
        this.drivePrefix = driveId;
    }

}
