package common;

/** Stands in for the consent SDK's internal error: a code and a message, turned into the public FormError. */
public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Exception toError() {
        return new Exception("Error " + code + ": " + message);
    }
}
