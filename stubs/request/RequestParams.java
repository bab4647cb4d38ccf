package request;

/**
 * Stand-in for the consent SDK's request parameters; the builder and what it builds share this
 * type.
 */
public final class RequestParams {

    public boolean underAgeOfConsent;

    public RequestParams() {
    }

    public RequestParams(RequestParams builder) {
        underAgeOfConsent = builder.underAgeOfConsent;
    }
}
