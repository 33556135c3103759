/*
 * Unchecked exception that carries only the message it is built with.
 */
package common;

public class StubException extends RuntimeException {

    public StubException(String message) {
        super(message);
    }
}
