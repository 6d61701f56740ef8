/*
 * Supplies fixed command strings to send to a printer and turns its drive info replies into lists
 * of DriveInfo. The two parsers read the same data in XML or JSON form. Both map each drive to its
 * first letter and a DriveType, and both go through toDriveType, so an unknown type name gives
 * UNKNOWN instead of failing. The XML parser turns any parse or setup failure into a
 * ConnectionException, while the JSON parser passes Jackson's IOException straight up.
 */
package com.zebra.sdk.util.internal;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.DriveInfo;
import com.zebra.sdk.printer.DriveType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Fixed printer commands and the parsers for the drive info replies.
 */
public class PrinterCommandUtil {
    /**
     * Each command already ends in CRLF, so it is sent exactly as given, with no line end added.
     */
    public static final String DRIVE_INFO_QUERY =
            "<?xml version='1.0'?>\r\n<ZEBRA-ELTRON-PERSONALITY><DRIVE-INFO/></ZEBRA-ELTRON-PERSONALITY>\r\n";

    public static final String LANGUAGE_COMMAND = "! U1 setvar \"device.languages\" \"zpl\"\r\n";

    // Print mode code 2 is tear off, the code the host status reports in its field 17.
    public static final String MODE_COMMAND = "! U1 setvar \"media.printmode\" \"2\"\r\n";

    /**
     * Reads one DRIVE element per drive, e.g. {@code <DRIVE LETTER="E" TYPE="FLASH"/>}, under the
     * ZEBRA-ELTRON-PERSONALITY root.
     */
    public static List<DriveInfo> parseDriveInfoXml(String xml) throws ConnectionException {
        List<DriveInfo> drives = new ArrayList<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External entities are turned off, as in DriveListingQuery's listing parser.
            try {
                // Both features sit in one try, so if the first one is refused the second is never
                // attempted.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features; it is used as is
            }
            factory.setExpandEntityReferences(false);
            // Trimmed because nothing may come before an XML declaration.
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.trim().getBytes()));
            // Matches DRIVE elements at any depth and in document order, not only direct children
            // of the root.
            NodeList nodeList = document.getElementsByTagName("DRIVE");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element drive = (Element) nodeList.item(i);
                // Only the first character of LETTER is kept, so a LETTER of "E:" gives 'E'.
                drives.add(new DriveInfo(drive.getAttribute("LETTER").charAt(0), toDriveType(drive.getAttribute("TYPE"))));
            }
        } catch (SAXException | IOException | ParserConfigurationException e) {
            // Only the message is carried over, so the original exception's type and stack trace
            // are dropped.
            throw new ConnectionException(e.getMessage());
        }
        return drives;
    }

    /**
     * Expects {"file.drive_info": {"E": "FLASH", ...}}, drive letter to type name.
     */
    @SuppressWarnings("unchecked")
    public static List<DriveInfo> parseDriveInfoJson(String json) throws IOException {
        // Jackson turns the nested object into a Map that keeps key order, so drives come back in
        // the order the JSON lists them.
        Map<String, Object> types = (Map<String, Object>) StringUtilities.parseJsonObject(json).get("file.drive_info");
        List<DriveInfo> drives = new ArrayList<>();
        for (Map.Entry<String, Object> drive : types.entrySet()) {
            // String.valueOf turns a non-string value into text first, so a type of 5 becomes "5"
            // and then UNKNOWN.
            drives.add(new DriveInfo(drive.getKey().charAt(0), toDriveType(String.valueOf(drive.getValue()))));
        }
        return drives;
    }

    /**
     * Type names the enum does not know give UNKNOWN.
     */
    private static DriveType toDriveType(String name) {
        try {
            // The case of the input does not matter: "flash" is looked up as "FLASH".
            return DriveType.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            // An empty name also ends here, because Enum.valueOf rejects "". Neither caller passes
            // null.
            return DriveType.UNKNOWN;
        }
    }
}
