/*
 * The languages a listing or command is aimed at; PrinterExample loops over ZPL and LINE_PRINT.
 */
package com.zebra.sdk.printer;

public enum PrinterLanguage {
    ZPL, CPCL, LINE_PRINT
}
