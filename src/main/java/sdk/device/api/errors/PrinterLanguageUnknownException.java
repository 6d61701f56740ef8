/*
 * A checked exception that carries only a message; the listing parser throws it when a reply
 * matches none of the forms it knows.
 */
package sdk.device.api.errors;

public class PrinterLanguageUnknownException extends Exception {
    public PrinterLanguageUnknownException(String message) {
        super(message);
    }
}
