/*
 * Credential creation error whose type is a fixed prefix followed by the DOM error type's string,
 * passed to the parent together with the message.
 */
package unnamed;

public final class CreatePublicKeyDomException extends CredentialCreationException {
    public static final int ERROR_CODE = 0;
    public static final int ERROR_SUBCODE;

    static {
        ERROR_SUBCODE = 0;
    }

    public CreatePublicKeyDomException(DomErrorType errorType, String errorMessage) {
        // errorType.type is cast to String, so any other type throws ClassCastException.
        super("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat((String) errorType.type),
                errorMessage);
        if ("androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat((String) errorType.type)
                .length() <= 0) {
            Logger.fail("type must not be empty");
            throw null;
        }
    }
}
