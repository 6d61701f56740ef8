/*
 * Exercises the printer connection helpers against a printer object. The tests check that the host
 * status reader maps each status flag and rejects a short reply. They check the fixed-terminator
 * and boundary-learning streams, including the timeout each one falls back on. They also check
 * that the language and mode commands change the printer's settings. A command written to the
 * printer queues its reply, and the streams then read that reply back.
 */
package com.zebra.sdk.printer.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.SGD;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.junit.Test;

import printer.StandInPrinter;

public class PrinterConnectionTest {
    private final StandInPrinter printer = new StandInPrinter();

    public PrinterConnectionTest() {
        printer.addDrive('E', "FLASH", 9000);
        // A single drive holding a single file keeps the file.dir reply short enough to read in
        // full.
        printer.addFile('E', "LOGO.GRF", 12);
    }

    private static String flags(HostStatusReader s) {
        // Concatenates the six flags in a fixed order: head open, too hot, paper out, ribbon out,
        // buffer full, paused.
        return "" + s.isHeadOpen + s.isHeadTooHot + s.isPaperOut + s.isRibbonOut + s.isReceiveBufferFull + s.isPaused;
    }

    private static String read(InputStream in) throws Exception {
        return IOUtils.toString(in, "UTF-8");
    }

    @Test
    public void readsHostStatusFlags() throws Exception {
        assertEquals("falsefalsefalsefalsefalsefalse", flags(new HostStatusReader(printer)));
        printer.headOpen = printer.paperOut = printer.receiveBufferFull = true;
        // Setting three flags and then the other three shows that each flag is read from its own
        // field, with no two swapped.
        assertEquals("truefalsetruefalsetruefalse", flags(new HostStatusReader(printer)));
        printer.headOpen = printer.paperOut = printer.receiveBufferFull = false;
        printer.headTooHot = printer.ribbonOut = printer.paused = true;
        assertEquals("falsetruefalsetruefalsetrue", flags(new HostStatusReader(printer)));
    }

    @Test
    public void statusWithFewerThan25FieldsIsRejected() {
        // The constructor reads the status at once, so a short status throws from new
        // HostStatusReader rather than from a later call.
        assertThrows(ConnectionException.class, () -> new HostStatusReader(printer) {
            @Override
            protected byte[] readStatusBytes() throws ConnectionException {
                // Drops the third status line, leaving 23 fields.
                String status = new String(super.readStatusBytes());
                // Keeping everything before the last newline drops the final status line.
                return status.substring(0, status.lastIndexOf('\n')).getBytes();
            }
        });
    }

    @Test
    public void fixedStreamEndsOnTerminatorOrTimeOut() throws Exception {
        printer.write("! U1 getvar \"file.dir\"\r\n".getBytes());
        // The stream stops right after the first "\r\n" and includes it, leaving the rest of the
        // reply queued.
        assertEquals("\"- DIR E:*.*\r\n", read(new FixedBoundaryStream(printer, 50, "\r\n")));
        // "##" never appears in the reply, so the stream reads what is left and ends only after 50
        // ms without data.
        long start = System.currentTimeMillis();
        assertTrue(read(new FixedBoundaryStream(printer, 50, "##")).endsWith("bytes free\r\n\""));
        assertTrue(System.currentTimeMillis() - start >= 50);
    }

    /**
     * Queues a multipart body with the given padding, as a setting's getvar reply, and reads it
     * after the opening quote. The end marker starts at byte padding + 10.
     */
    private String readMultipart(int padding) throws Exception {
        printer.write(("! U1 setvar \"test.part\" \"\r\n--b\r\n" + "x".repeat(padding) + "\r\n--b--\r\n\"\r\n").getBytes());
        printer.write("! U1 getvar \"test.part\"\r\n".getBytes());
        // Consumes the opening quote so the stream sees the multipart body from its first byte.
        printer.readChar();
        return read(new BoundaryDetectingStream(printer, 50));
    }

    @Test
    public void boundaryIsLearntAfter99Bytes() throws Exception {
        // With 90 bytes of padding, the end marker starts at byte 100, past the 99 bytes the
        // stream reads before it learns the boundary. The stream stops right after the marker and
        // leaves the closing quote unread.
        assertTrue(readMultipart(90).endsWith("x\r\n--b--\r\n"));
        assertEquals('"', printer.readChar());
        // An end marker starting within the first 99 bytes is not seen; the stream times out.
        assertTrue(readMultipart(89).endsWith("--b--\r\n\""));
    }

    @Test
    public void languageAndModeCommandsChangeSettings() throws Exception {
        // Each command takes effect as soon as it is sent, so the next getvar already reads the
        // new value.
        new LanguageCommand(printer, PrinterLanguage.ZPL).send();
        new ModeCommand(printer).send();
        assertEquals("zpl", SGD.GET("device.languages", "", printer));
        assertEquals("2", SGD.GET("media.printmode", "", printer));
    }
}
