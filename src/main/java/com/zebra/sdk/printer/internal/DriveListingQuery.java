/*
 * Lists files and drive information on a printer over the inherited connection. parseListing
 * chooses a parser by the reply's shape: an XML personality document, a JSON drive listing, or
 * else the base class's text formats. listFilesOnDrives queries the file.drive_listing setting
 * either once for all drives or once per drive whose type passes the filter. filterByDriveType
 * instead takes the file.dir listing and drops entries by their drive's type. Line-print replies
 * are rewritten into the JSON shape, so one JSON parser serves both command styles.
 */
package com.zebra.sdk.printer.internal;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.query.QueryResponse;
import com.zebra.sdk.printer.DriveInfo;
import com.zebra.sdk.printer.DriveType;
import com.zebra.sdk.printer.FileProperties;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.settings.internal.JsonHelper;
import com.zebra.sdk.util.internal.JacksonObjectMapper;
import com.zebra.sdk.util.internal.PrinterCommandUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import sdk.device.api.errors.PrinterLanguageUnknownException;

public class DriveListingQuery extends FileListParser {

    public DriveListingQuery(Connection connection) {
        super(connection);
    }

    /**
     * Each OBJECT element yields one entry. The name comes from its first child's text, and the
     * rest from its MEMORY-LOCATION, TYPE and SIZE attributes. A SIZE that is not an int becomes
     * 0, e.g. SIZE="n/a" gives 0. An absent attribute makes getNamedItem return null, and the
     * getNodeValue call on it throws NullPointerException.
     */
    private FileEntryList parseXmlListing(String result) throws PrinterLanguageUnknownException {
        FileEntryList entries = new FileEntryList();
        // Trimming is needed because the XML parser rejects any text, even whitespace, before the
        // XML declaration.
        ByteArrayInputStream dataStream = new ByteArrayInputStream(result.trim().getBytes());

        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Turning off external general and parameter entities keeps the parser from
                // loading outside content named in the document.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException e) {
                // parser does not support these features; it is used as is
            }
            // Entity references stay as reference nodes instead of being replaced by their text.
            factory.setExpandEntityReferences(false);
            DocumentBuilder db = factory.newDocumentBuilder();
            Document document = db.parse(dataStream);
            // getElementsByTagName returns matching elements in document order, so entries keep
            // the reply's order.
            NodeList nodeList = document.getElementsByTagName("OBJECT");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node nodeEntry = nodeList.item(i);
                if (nodeEntry.getNodeType() == Node.ELEMENT_NODE) {
                    NamedNodeMap attrs = nodeEntry.getAttributes();
                    String fileName = nodeEntry.getFirstChild().getNodeValue();
                    int size;
                    try {
                        size = Integer.parseInt(attrs.getNamedItem("SIZE").getNodeValue());
                    }
                    catch(NumberFormatException e) {
                        size = 0;
                    }
                    FileEntry entry = new FileEntry(attrs.getNamedItem("MEMORY-LOCATION").getNodeValue(), fileName, attrs.getNamedItem("TYPE").getNodeValue(), size);
                    entries.add(entry);
                }
            }
        }
        catch (SAXException|IOException|ParserConfigurationException e) {
            // Parse and configuration failures are reported the same way parseListing reports
            // other replies it cannot read.
            throw new PrinterLanguageUnknownException(e.getMessage());
        }

        return entries;
    }

    /**
     * Expects {"file.drive_listing": {drive: {file: {"a": n, "b": n}}}}. LinkedHashMap keeps the
     * reply's order. E.g. drive "E" with "LOGO.GRF" gives "E:", "LOGO", "GRF". Without the
     * file.drive_listing key, driveListing is null and the loop throws NullPointerException. A
     * reply of another shape throws ConnectionException.
     */
    private FileEntryList parseJsonListing(String result) throws ConnectionException {
        FileEntryList fileList = new FileEntryList();

        ObjectMapper om = JacksonObjectMapper.getObjectMapper();
        // The types are built inside out: file name to DriveSpace, then drive id to that map, then
        // the top key to the drive map. Every level is a LinkedHashMap.
        MapType valueType = om.getTypeFactory().constructMapType(LinkedHashMap.class, String.class, DriveSpace.class);
        MapType volumeType = om.getTypeFactory().constructMapType(LinkedHashMap.class,
                om.getTypeFactory().constructType(String.class), valueType);
        MapType fileListingType = om.getTypeFactory().constructMapType(LinkedHashMap.class,
                om.getTypeFactory().constructType(String.class), volumeType);

        try {
            Map<String, Map<String, Map<String, DriveSpace>>> jsonString = om.readValue(result, fileListingType);
            Map<String, Map<String, DriveSpace>> driveListing = jsonString.get("file.drive_listing");
            for (Map.Entry<String, Map<String, DriveSpace>> drive : driveListing.entrySet()) {
                String driveId = drive.getKey();

                for (Map.Entry<String, DriveSpace> entry : drive.getValue().entrySet()) {
                    long freeSpace = entry.getValue().freeBytes;
                    long totalSpace = entry.getValue().totalBytes;
                    // FilenameUtils splits at the last dot, so "A.B.GRF" gives "A.B" and "GRF",
                    // and a name with no dot gives an empty extension.
                    String fileName = FilenameUtils.removeExtension(entry.getKey());
                    String extension = FilenameUtils.getExtension(entry.getKey());
                    // The colon makes the prefix look like the DIR format's drive prefix, which
                    // filterByDriveType strips again.
                    FileEntry f = new FileEntry(driveId + ":", fileName, extension, freeSpace, totalSpace);
                    fileList.add(f);
                }
            }
        }
        catch (IOException e) {
            // Jackson's parse and mapping errors are IOExceptions, so they surface here as
            // ConnectionException.
            throw new ConnectionException(e.getLocalizedMessage());
        }
        return fileList;
    }

    /**
     * Runs one drive-listing query per drive whose type is in the filter, in the order of drives,
     * and joins the results. E.g. with drives E and Z where only Z's type is in the filter, one
     * query is sent, for "Z".
     */
    private FileEntryList listFilesByDriveType(List<DriveInfo> drives, Set<DriveType> driveTypeFilter, PrinterLanguage language) throws ConnectionException {
        FileEntryList fileEntryList = new FileEntryList();
        for (DriveInfo d : drives) {
            if (driveTypeFilter.contains(d.driveType)) {
                String driveId = String.valueOf(d.driveLetter);
                FileEntryList entryList = queryDriveListing(driveId, language);
                fileEntryList.addAll(entryList.getEntries());
            }
        }
        return fileEntryList;
    }

    private FileEntryList listAllFiles(PrinterLanguage language) throws ConnectionException {
        // An empty drive id asks for the listing of every drive in a single query.
        return queryDriveListing("", language);
    }

    private FileEntryList queryDriveListing(String driveId, PrinterLanguage language) throws ConnectionException {
        QueryResponse queryResponse;
        // Line-print mode needs two steps. The setvar is written first to select the drive, and
        // the getvar sent afterwards reads the listing for that selection.
        if (language == PrinterLanguage.LINE_PRINT) {
            String sgdSetvar = "! U1 setvar \"file.drive_listing\" \"" + driveId + "\"\r\n";
            connection.write(sgdSetvar.getBytes());
            String sgdQuery = "! U1 getvar \"file.drive_listing\"\r\n";
            queryResponse = new QueryResponse(sgdQuery);
        }
        else {
            // JSON mode names the drive as the value in one query, e.g.
            // {}{"file.drive_listing":"E"}.
            String sgdQuery = "{}{\"file.drive_listing\":\""+ driveId +"\"}";
            queryResponse = new QueryResponse(sgdQuery);
        }
        String result = new String(queryResponse.execute(connection));
        if (language == PrinterLanguage.LINE_PRINT) {
            // Up to one leading and one trailing quote are stripped, and the rest is wrapped under
            // the file.drive_listing key. E.g. "{"E":{}}" with its outer quotes becomes
            // {"file.drive_listing":{"E":{}}}.
            result = "{\"file.drive_listing\":" + result.replaceAll("^\"|\"$", "") + "}";
        }

        return parseJsonListing(result);
    }

    @Override
    public FileEntryList parseListing(String result) throws ConnectionException, PrinterLanguageUnknownException {
        // The XML test is an exact prefix match, including the single quotes and the CR LF after
        // the declaration, and it runs before the JSON test. Text that is neither falls through to
        // the DIR and Directory parsing.
        if (result.trim().startsWith("<?xml version='1.0'?>\r\n<ZEBRA-ELTRON-PERSONALITY>")) {
            return parseXmlListing(result);
        }
        else if (JsonHelper.isJson(result.getBytes())) {
            return parseJsonListing(result);
        }
        else {
            return super.parseListing(result);
        }
    }

    public List<DriveInfo> getDriveInfoXml() throws ConnectionException {
        // Unlike the other queries here, this one passes the connection's maximum read timeout and
        // wait-for-more-data time explicitly.
        QueryResponse queryResponse = new QueryResponse(PrinterCommandUtil.DRIVE_INFO_QUERY);
        String results = new String(queryResponse.executeWithTimeouts(connection, connection.getMaxTimeoutForRead(),
                connection.getTimeToWaitForMoreData()));
        return PrinterCommandUtil.parseDriveInfoXml(results);
    }

    public List<DriveInfo> getDriveInfo() throws ConnectionException {
        try{
            String sgdQuery = "{}{\"file.drive_info\":null}";
            QueryResponse queryResponse = new QueryResponse(sgdQuery);
            String result = new String(queryResponse.execute(connection));
            return PrinterCommandUtil.parseDriveInfoJson(result);
        }
        catch (IOException e) {
            throw new ConnectionException(e.getLocalizedMessage());
        }
    }

    public List<DriveInfo> getDriveInfoLine() throws ConnectionException {
        try {
            String sgdQuery = "! U1 getvar \"file.drive_info\"\r\n";
            QueryResponse queryResponse = new QueryResponse(sgdQuery);
            // Strips up to one quote at each end and wraps the value, so parseDriveInfoJson gets
            // the same object shape as from the JSON query.
            String result = new String(queryResponse.execute(connection)).replaceAll("^\"|\"$", "");
            result = String.format("{ \"file.drive_info\" : %s }", result);
            return PrinterCommandUtil.parseDriveInfoJson(result);
        }
        catch (IOException e) {
            throw new ConnectionException(e.getLocalizedMessage());
        }
    }

    /**
     * Lists files through file.dir rather than the drive listing, then removes entries whose drive
     * type is outside the filter. A null or empty filter returns every entry.
     */
    public List<FileProperties> filterByDriveType(
            List<DriveInfo> drives,
            Set<DriveType> driveTypeFilter
    ) throws ConnectionException, PrinterLanguageUnknownException {
        FileEntryList files = listFiles();
        if ((driveTypeFilter != null) && (!driveTypeFilter.isEmpty())) {
            Map<String, DriveType> driveTypes = new HashMap<>();
            for (DriveInfo drive : drives) {
                // Keys are bare drive letters, e.g. "E", to match a prefix once its colon is
                // removed.
                driveTypes.put(String.valueOf(drive.driveLetter), drive.driveType);
            }
            Iterator<FileProperties> iter = files.getEntries().iterator();
            while (iter.hasNext()) {
                FileProperties f = iter.next();
                // All colons are removed, so "E:" gives "E". A Directory-format entry with prefix
                // "" gives "", which no one-letter key matches, so it becomes UNKNOWN.
                String driveId = f.getDrivePrefix().replaceAll(":", "");
                DriveType t;
                // Drive Z counts as READ_ONLY in either letter case, whatever the drives list says
                // about it.
                if (driveId.equalsIgnoreCase("Z")) {
                    t = DriveType.READ_ONLY;
                } else {
                    t = driveTypes.get(driveId);
                }
                if (t == null) {
                    t = DriveType.UNKNOWN;
                }
                if (!driveTypeFilter.contains(t)) {
                    // Removal goes through the iterator so the list can shrink while it is walked.
                    // It edits the list held by files, which is the list returned below.
                    iter.remove();
                }
            }
        }
        return files.getEntries();
    }

    /**
     * A null or empty type set means one query for all drives, and drives is then not read.
     */
    public List<FileProperties> listFilesOnDrives(List<DriveInfo> drives, Set<DriveType> driveTypes, PrinterLanguage language) throws ConnectionException {
        FileEntryList fileEntryList;
        if ((driveTypes != null) && (!driveTypes.isEmpty())) {
            fileEntryList = listFilesByDriveType(drives, driveTypes, language);
        }
        else {
            fileEntryList = listAllFiles(language);
        }

        return fileEntryList.getEntries();
    }

    /**
     * Holds the two numbers stored under each file name in the JSON listing. FileEntry receives
     * "a" as free space and "b" as total space.
     */
    private static class DriveSpace {
        // JSON keys of the drive listing values
        @JsonProperty("a")
        public long freeBytes;
        @JsonProperty("b")
        public long totalBytes;

        /**
         * Jackson creates each value through this public no-argument constructor and then sets the
         * annotated fields.
         */
        public DriveSpace() {
        }
    }
}
