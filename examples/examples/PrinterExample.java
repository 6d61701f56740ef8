/*
 * Runs each printer task in turn against one StandInPrinter seeded with three drives and four
 * files, and prints one labelled line per result. A single DriveListingQuery on that connection
 * lists files, parses listings handed to it as directory text, XML and JSON, and reads drive
 * information. That drive information is reused by the per-language listings, the type filter and
 * describe. Status readers, the two boundary streams, SGD reads and the language and mode commands
 * then share the same connection, so the order of writes and reads in main decides what each read
 * returns.
 */
package examples;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.printer.DriveInfo;
import com.zebra.sdk.printer.DriveType;
import com.zebra.sdk.printer.FileProperties;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.SGD;
import com.zebra.sdk.printer.internal.BoundaryDetectingStream;
import com.zebra.sdk.printer.internal.DriveListingQuery;
import com.zebra.sdk.printer.internal.FixedBoundaryStream;
import com.zebra.sdk.printer.internal.HostStatusReader;
import com.zebra.sdk.printer.internal.LanguageCommand;
import com.zebra.sdk.printer.internal.ModeCommand;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.List;

import org.apache.commons.io.IOUtils;

import printer.StandInPrinter;

/**
 * Runs each printer protocol task against the stand-in printer. FileEntry keeps only the drive
 * prefix, so listings are shown as their entries' prefixes.
 */
public class PrinterExample {
    public static void main(String[] args) throws Exception {
        StandInPrinter printer = new StandInPrinter();
        printer.addDrive('E', "FLASH", 65536);
        printer.addDrive('R', "RAM", 8192);
        printer.addDrive('Z', "READ_ONLY", 4096);
        printer.addFile('E', "LOGO.GRF", 1234);
        printer.addFile('E', "SHIP.ZPL", 310);
        printer.addFile('R', "TEMP.ZPL", 42);
        printer.addFile('Z', "FONT.TTF", 2048);
        DriveListingQuery query = new DriveListingQuery(printer);

        System.out.println("listFiles (DIR): " + prefixes(query.listFiles().getEntries()));
        System.out.println("Directory text: " + prefixes(query.parseListing(
                "Directory\r\n  LOGO   .GRF   1234\r\n  SHIP   .ZPL   310\r\n").getEntries()));

        String xml = "<?xml version='1.0'?>\r\n<ZEBRA-ELTRON-PERSONALITY>"
                + "<OBJECT MEMORY-LOCATION=\"E:\" TYPE=\"GRF\" SIZE=\"1234\">LOGO</OBJECT>"
                + "<OBJECT MEMORY-LOCATION=\"R:\" TYPE=\"ZPL\" SIZE=\"42\">TEMP</OBJECT></ZEBRA-ELTRON-PERSONALITY>";
        System.out.println("XML listing: " + prefixes(query.parseListing(xml).getEntries()));
        System.out.println("JSON listing: " + prefixes(query.parseListing(
                "{\"file.drive_listing\":{\"R\":{\"TEMP.ZPL\":{\"a\":8150,\"b\":8192}}}}").getEntries()));

        // Read once; the same list feeds every listFilesOnDrives call, filterByDriveType and
        // describe below.
        List<DriveInfo> drives = query.getDriveInfo();
        for (PrinterLanguage language : new PrinterLanguage[] {PrinterLanguage.ZPL, PrinterLanguage.LINE_PRINT}) {
            // A null type set asks for all drives, and the second call narrows the listing to
            // FLASH and RAM, once for each language in the loop.
            System.out.println(language + " all drives: " + prefixes(query.listFilesOnDrives(drives, null, language)));
            System.out.println(language + " FLASH and RAM: " + prefixes(query.listFilesOnDrives(drives,
                    EnumSet.of(DriveType.FLASH, DriveType.RAM), language)));
        }

        System.out.println("filterByDriveType READ_ONLY: "
                + prefixes(query.filterByDriveType(drives, EnumSet.of(DriveType.READ_ONLY))));

        System.out.println("getDriveInfoXml: " + describe(query.getDriveInfoXml()));
        System.out.println("getDriveInfo: " + describe(drives));
        System.out.println("getDriveInfoLine: " + describe(query.getDriveInfoLine()));

        System.out.println("ready: " + flags(new HostStatusReader(printer)));
        printer.headOpen = true;
        printer.paperOut = true;
        // A new HostStatusReader is made so the printer is read again after headOpen and paperOut
        // change; the first reader is not reused.
        System.out.println("head open, paper out: " + flags(new HostStatusReader(printer)));

        // Written straight to the connection rather than through SGD, so the reply stays there for
        // the two FixedBoundaryStreams; the second stream is given "##", which nothing written
        // here contains.
        printer.write("! U1 getvar \"file.dir\"\r\n".getBytes());
        System.out.println("fixed terminator CRLF: " + read(new FixedBoundaryStream(printer, 100, "\r\n")));
        System.out.println("rest, until the time-out: " + read(new FixedBoundaryStream(printer, 100, "##")));
        // A stored setting holding a multipart body; the getvar reply's opening quote is skipped.
        printer.write(("! U1 setvar \"example.part\" \"\r\n--part\r\n" + "x".repeat(90) + "\r\n--part--\r\n\"\r\n").getBytes());
        printer.write("! U1 getvar \"example.part\"\r\n".getBytes());
        printer.readChar();
        String part = IOUtils.toString(new BoundaryDetectingStream(printer, 100), "UTF-8");
        // readChar returns -1 when no byte is waiting, and the char cast then prints U+FFFF
        // instead of a real character.
        System.out.println("learnt boundary: read " + part.length() + " bytes, left '" + (char) printer.readChar() + "'");

        System.out.println("before: " + settings(printer));
        // LanguageCommand is sent first and ModeCommand second, between two reads of the same two
        // settings, so the before and after lines differ only by what these sends change.
        new LanguageCommand(printer, PrinterLanguage.ZPL).send();
        new ModeCommand(printer).send();
        System.out.println("after: " + settings(printer));
    }

    /**
     * Each entry shows only its drive prefix, e.g. two files on E and one on R give "3 files: 'E:'
     * 'E:' 'R:'", and an empty list gives "0 files:".
     */
    private static String prefixes(List<FileProperties> files) {
        StringBuilder s = new StringBuilder(files.size() + " files:");
        files.forEach(f -> s.append(" '").append(f.getDrivePrefix()).append("'"));
        return s.toString();
    }

    /**
     * Joins letter=type pairs with spaces and trims the trailing one, e.g. drives E/FLASH and
     * R/RAM give "E=FLASH R=RAM"; an empty list gives an empty string.
     */
    private static String describe(List<DriveInfo> drives) {
        StringBuilder s = new StringBuilder();
        drives.forEach(d -> s.append(d.driveLetter).append('=').append(d.driveType).append(' '));
        return s.toString().trim();
    }

    /**
     * Reads the six flags directly as fields, so formatting never queries the printer itself.
     */
    private static String flags(HostStatusReader s) {
        return String.format("headOpen=%b headTooHot=%b paperOut=%b ribbonOut=%b bufferFull=%b paused=%b",
                s.isHeadOpen, s.isHeadTooHot, s.isPaperOut, s.isRibbonOut, s.isReceiveBufferFull, s.isPaused);
    }

    /**
     * Drains the stream as UTF-8 and escapes each CRLF so terminators stay visible on one line,
     * e.g. "OK\r\n" prints as OK followed by a literal backslash-r backslash-n.
     */
    private static String read(InputStream in) throws Exception {
        return IOUtils.toString(in, "UTF-8").replace("\r\n", "\\r\\n");
    }

    /**
     * Each value is a separate getvar through SGD.GET; an empty reply prints as an empty value
     * because the default passed is "".
     */
    private static String settings(Connection printer) throws Exception {
        return "device.languages=" + SGD.GET("device.languages", "", printer)
                + " media.printmode=" + SGD.GET("media.printmode", "", printer);
    }
}
