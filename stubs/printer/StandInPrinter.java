// A stand-in for a label printer (a device), for tests and the example; not part of the project.
// It answers the commands the project sends from its own state, in memory.
package printer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.ResponseValidator;
import com.zebra.sdk.util.internal.JacksonObjectMapper;
import com.zebra.sdk.util.internal.StringUtilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInPrinter implements Connection {
    private static final Pattern SGD = Pattern.compile("! U1 (getvar|setvar) \"([^\"]*)\"(?: \"([^\"]*)\")?");
    private final ObjectMapper mapper = JacksonObjectMapper.getObjectMapper();
    private final Map<Character, Drive> drives = new LinkedHashMap<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Queue<Byte> replies = new ArrayDeque<>();
    public boolean headOpen, headTooHot, paperOut, ribbonOut, receiveBufferFull, paused;

    private static class Drive {
        final String type;
        final long capacity;
        final Map<String, Long> files = new LinkedHashMap<>();

        Drive(String type, long capacity) {
            this.type = type;
            this.capacity = capacity;
        }

        long free() {
            return capacity - files.values().stream().mapToLong(Long::longValue).sum();
        }
    }

    public StandInPrinter() {
        settings.put("device.languages", "line_print");
        settings.put("media.printmode", "0");
        settings.put("file.drive_listing", "");
    }

    public void addDrive(char letter, String type, long capacity) {
        drives.put(letter, new Drive(type, capacity));
    }

    public void addFile(char drive, String name, long size) {
        drives.get(drive).files.put(name, size);
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        String command = new String(data);
        Matcher sgd = SGD.matcher(command);
        try {
            // A command matching none of these branches is dropped with no reply and no effect,
            // where a printer would act on it.
            if (command.startsWith("{}")) {
                // {}{"name":value} is answered with {"name":<current value>}
                Map<String, Object> reply = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : StringUtilities.parseJsonObject(command.substring(2)).entrySet()) {
                    reply.put(e.getKey(), value(e.getKey(), String.valueOf(e.getValue())));
                }
                queue(mapper.writeValueAsString(reply));
            } else if (command.contains("<DRIVE-INFO/>")) {
                StringBuilder xml = new StringBuilder("<?xml version='1.0'?>\r\n<ZEBRA-ELTRON-PERSONALITY>");
                drives.forEach((letter, d) -> xml.append(String.format("<DRIVE LETTER=\"%s\" TYPE=\"%s\"/>", letter, d.type)));
                queue(xml.append("</ZEBRA-ELTRON-PERSONALITY>\r\n").toString());
            } else if (sgd.lookingAt() && sgd.group(1).equals("setvar")) {
                settings.put(sgd.group(2), sgd.group(3));
            } else if (sgd.lookingAt()) {
                Object value = value(sgd.group(2), settings.get("file.drive_listing"));
                queue("\"" + (value instanceof String ? value : mapper.writeValueAsString(value)) + "\"");
            }
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    /**
     * Files, drives and status are computed from the printer's state; other settings are stored.
     * driveId picks the drive of file.drive_listing, "" for all.
     */
    private Object value(String name, String driveId) {
        switch (name) {
            case "file.dir":
                StringBuilder dir = new StringBuilder();
                drives.forEach((letter, d) -> {
                    dir.append("- DIR ").append(letter).append(":*.*\r\n");
                    d.files.forEach((file, size) -> dir.append(String.format("* %s:%s %d\r\n", letter, file, size)));
                    dir.append(String.format("- %d bytes free\r\n", d.free()));
                });
                return dir.toString();
            case "file.drive_listing":
                Map<Character, Map<String, Map<String, Long>>> listing = new LinkedHashMap<>();
                drives.forEach((letter, d) -> {
                    if (driveId.isEmpty() || driveId.charAt(0) == letter) {
                        Map<String, Long> space = Map.of("a", d.free(), "b", d.capacity);
                        Map<String, Map<String, Long>> files = new LinkedHashMap<>();
                        d.files.keySet().forEach(file -> files.put(file, space));
                        listing.put(letter, files);
                    }
                });
                return listing;
            case "file.drive_info":
                Map<Character, String> types = new LinkedHashMap<>();
                drives.forEach((letter, d) -> types.put(letter, d.type));
                return types;
            case "device.host_status":
                // Only the paper, pause, buffer, head and ribbon flags and media.printmode vary;
                // every other field holds a fixed value, where a printer reports its own state.
                String[] f = {"030", flag(paperOut), flag(paused), "1240", "0", flag(receiveBufferFull), "0", "0",
                        "000", "0", "0", flag(headTooHot), "001", "0", flag(headOpen), flag(ribbonOut), "0",
                        settings.get("media.printmode"), "0", "0", "00000000", "1", "000", "1234", "0"};
                // Three status lines, broken by the literal characters \r\n as in the printer's JSON.
                return String.join(",", Arrays.copyOfRange(f, 0, 12)) + "\\r\\n"
                        + String.join(",", Arrays.copyOfRange(f, 12, 23)) + "\\r\\n"
                        + String.join(",", Arrays.copyOfRange(f, 23, 25));
            default:
                // A name with no stored value gives an empty string; a Zebra printer answers ? for
                // a setting it does not know.
                return settings.getOrDefault(name, "");
        }
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private void queue(String reply) {
        for (byte b : reply.getBytes()) {
            replies.add(b);
        }
    }

    @Override
    public int readChar() {
        return replies.isEmpty() ? -1 : replies.poll() & 0xFF;
    }

    @Override
    public int getMaxTimeoutForRead() {
        return 200;
    }

    @Override
    public int getTimeToWaitForMoreData() {
        return 50;
    }

    /**
     * In memory the whole reply is queued at once, so reading ends when the validator is satisfied
     * or nothing is left.
     */
    @Override
    public byte[] sendAndWaitForValidResponse(byte[] data, int maxTimeout, int timeToWaitForMoreData,
            ResponseValidator validator) throws ConnectionException {
        // maxTimeout and timeToWaitForMoreData are ignored; the SDK's connections wait on them for
        // data to arrive, while here the reply is already queued.
        write(data);
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        while (!replies.isEmpty() && (validator == null || !validator.isResponseComplete(reply.toByteArray()))) {
            reply.write(readChar());
        }
        return reply.toByteArray();
    }
}
