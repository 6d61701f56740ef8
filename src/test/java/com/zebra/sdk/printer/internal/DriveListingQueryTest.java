/*
 * Checks how DriveListingQuery reads a printer's drives and files. The printer is built with three
 * drives, each of a different type, and four files. A listing can arrive as plain directory text,
 * XML or JSON, and the tests show which of these give file entries and which throw. They also
 * cover how a file list is filtered by drive type, including the rule that drive Z is read-only.
 * Because file entries keep only their drive prefix, results are compared as joined prefix
 * strings.
 */
package com.zebra.sdk.printer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.DriveInfo;
import com.zebra.sdk.printer.DriveType;
import com.zebra.sdk.printer.FileProperties;
import com.zebra.sdk.printer.PrinterLanguage;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

import printer.StandInPrinter;
import sdk.device.api.errors.PrinterLanguageUnknownException;

public class DriveListingQueryTest {
    /**
     * Two OBJECT elements, on E: and R:, so a parsed XML listing yields "E:|R:|".
     */
    private static final String XML_OBJECTS = "<ZEBRA-ELTRON-PERSONALITY>"
            + "<OBJECT MEMORY-LOCATION=\"E:\" TYPE=\"GRF\" SIZE=\"12\">LOGO</OBJECT>"
            + "<OBJECT MEMORY-LOCATION=\"R:\" TYPE=\"ZPL\" SIZE=\"3\">TEMP</OBJECT></ZEBRA-ELTRON-PERSONALITY>";
    private final StandInPrinter printer = new StandInPrinter();
    /**
     * The query and the tests share one printer, so the drives and files added in the constructor
     * are what every query sees.
     */
    private final DriveListingQuery query = new DriveListingQuery(printer);

    public DriveListingQueryTest() {
        printer.addDrive('E', "FLASH", 9000);
        printer.addDrive('R', "RAM", 900);
        printer.addDrive('Z', "READ_ONLY", 90);
        printer.addFile('E', "LOGO.GRF", 12);
        printer.addFile('E', "SHIP.ZPL", 5);
        printer.addFile('R', "TEMP.ZPL", 3);
        // Z holds one file, so any filter that leaves out read-only drives drops exactly FONT.TTF.
        printer.addFile('Z', "FONT.TTF", 40);
    }

    /** FileEntry keeps only the drive prefix, so a listing is compared by its prefixes. */
    private static String prefixes(List<FileProperties> files) {
        StringBuilder s = new StringBuilder();
        files.forEach(f -> s.append(f.getDrivePrefix()).append('|'));
        return s.toString();
    }

    @Test
    public void listsDirAndDirectoryText() throws Exception {
        // A live listing gives one entry per stored file, grouped by drive: two on E, one each on
        // R and Z.
        assertEquals("E:|E:|R:|Z:|", prefixes(query.listFiles().getEntries()));
        String directory = "Directory\r\n  LOGO   .GRF   12\r\n  SHIP   .ZPL   5\r\n";
        // Directory text yields one entry per file line but no drive prefix, so the two lines give
        // "||".
        assertEquals("||", prefixes(query.parseListing(directory).getEntries()));
    }

    @Test
    public void parsesXmlAndJsonListings() throws Exception {
        String xml = "<?xml version='1.0'?>\r\n" + XML_OBJECTS;
        // The XML declaration here uses single quotes; the double-quoted form in
        // textWithoutListingIsNoFiles is not recognised.
        assertEquals("E:|R:|", prefixes(query.parseListing(xml).getEntries()));
        String json = "{\"file.drive_listing\":{\"R\":{\"TEMP.ZPL\":{\"a\":897,\"b\":900}}}}";
        // The JSON form maps a drive letter to file names, each with an object of properties, and
        // gives one entry per file under that drive.
        assertEquals("R:|", prefixes(query.parseListing(json).getEntries()));
        // A listing of another shape fails rather than giving no files.
        String listOfNames = "{\"file.drive_listing\":{\"R\":[\"TEMP.ZPL\"]}}";
        assertThrows(ConnectionException.class, () -> query.parseListing(listOfNames));
    }

    @Test
    public void textWithoutListingIsNoFiles() {
        // null reaches the base parser only: DriveListingQuery trims before passing it on.
        FileListParser base = new FileListParser(printer) {};
        // FileListParser is opened as an anonymous subclass so the base parser's own handling of
        // null can be reached directly.
        assertThrows(PrinterLanguageUnknownException.class, () -> base.parseListing(null));
        // Another XML declaration is not taken for a listing; it falls through to the text forms.
        for (String text : new String[] {"? unknown", "<?xml version=\"1.0\"?>\r\n" + XML_OBJECTS}) {
            assertThrows(PrinterLanguageUnknownException.class, () -> query.parseListing(text));
        }
    }

    @Test
    public void listsFilesOnDrivesInZplAndLinePrint() throws Exception {
        // Line print gets the listing quoted and without its outer key.
        List<DriveInfo> drives = query.getDriveInfo();
        EnumSet<DriveType> flashAndRam = EnumSet.of(DriveType.FLASH, DriveType.RAM);
        for (PrinterLanguage language : new PrinterLanguage[] {PrinterLanguage.ZPL, PrinterLanguage.LINE_PRINT}) {
            // A null type set applies no filter, so all four files come back in both languages.
            assertEquals("E:|E:|R:|Z:|", prefixes(query.listFilesOnDrives(drives, null, language)));
            // FLASH and RAM keep the E and R files and drop FONT.TTF on the read-only Z drive.
            assertEquals("E:|E:|R:|", prefixes(query.listFilesOnDrives(drives, flashAndRam, language)));
        }
    }

    @Test
    public void filtersByDriveType() throws Exception {
        List<DriveInfo> drives = query.getDriveInfoXml();
        assertEquals("E:|E:|", prefixes(query.filterByDriveType(drives, EnumSet.of(DriveType.FLASH))));
        // An empty type set also applies no filter and returns all four files, the same as null.
        assertEquals(4, query.filterByDriveType(drives, EnumSet.noneOf(DriveType.class)).size());
    }

    @Test
    public void filterTakesZAsReadOnlyAndUnlistedDrivesAsUnknown() throws Exception {
        List<DriveInfo> drives = Arrays.asList(new DriveInfo('E', DriveType.FLASH), new DriveInfo('Z', DriveType.RAM));
        // The list claims Z is RAM, yet filtering for RAM returns nothing. Z is taken as read-only
        // whatever the list says, and R, which is missing from the list, counts as UNKNOWN. So
        // filtering for READ_ONLY and UNKNOWN keeps the R and Z files.
        assertEquals("", prefixes(query.filterByDriveType(drives, EnumSet.of(DriveType.RAM))));
        assertEquals("R:|Z:|", prefixes(query.filterByDriveType(drives,
                EnumSet.of(DriveType.READ_ONLY, DriveType.UNKNOWN))));
    }

    @Test
    public void readsDriveInfoThreeWays() throws Exception {
        // The XML, default and line-print readers must all report the same three drives, in letter
        // order, with the same types.
        String expected = "E FLASH, R RAM, Z READ_ONLY";
        assertEquals(expected, describe(query.getDriveInfoXml()));
        assertEquals(expected, describe(query.getDriveInfo()));
        assertEquals(expected, describe(query.getDriveInfoLine()));
    }

    private static String describe(List<DriveInfo> drives) {
        StringBuilder s = new StringBuilder();
        // Joins each drive as "letter TYPE", with ", " written only between entries.
        drives.forEach(d -> s.append(s.length() > 0 ? ", " : "").append(d.driveLetter).append(' ').append(d.driveType));
        return s.toString();
    }
}
