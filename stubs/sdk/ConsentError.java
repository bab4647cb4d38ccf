package sdk;

/**
 * Stand-in for the consent SDK's error, with its code. The stand-in has one error type, so the
 * form error is the error itself.
 */
public final class ConsentError extends Exception {

    public final int code;

    public ConsentError(String message, int code) {
        super(message);
        this.code = code;
    }

    public ConsentError toFormError() {
        return this;
    }
}
