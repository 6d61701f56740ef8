/*
 * Pauses the calling thread for the given number of milliseconds, returning early without an
 * exception if interrupted.
 */
package com.zebra.sdk.util.internal;

public class SleepUtil {
    /**
     * Callers poll in loops and cannot handle an interruption, so it is swallowed; the interrupt
     * flag is restored for the code above them.
     */
    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
