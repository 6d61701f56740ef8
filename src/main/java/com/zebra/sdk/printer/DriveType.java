/*
 * The drive kinds that listings are filtered by, as PrinterExample does with EnumSet.
 */
package com.zebra.sdk.printer;

public enum DriveType {
    RAM, FLASH, REMOVABLE, READ_ONLY, UNKNOWN
}
