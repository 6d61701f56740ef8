/*
 * A public mutable pair of a drive letter and its type, e.g. 'E' with FLASH.
 */
package com.zebra.sdk.printer;

public class DriveInfo {
    public char driveLetter;
    public DriveType driveType;

    public DriveInfo(char driveLetter, DriveType driveType) {
        this.driveLetter = driveLetter;
        this.driveType = driveType;
    }
}
