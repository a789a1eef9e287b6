/*
 * Unchecked exception that passes a caller-supplied, annotated-non-null message to
 * RuntimeException.
 */
package uniffi.yo;

public final class InternalException extends RuntimeException {

    public InternalException(@org.jetbrains.annotations.NotNull String message) {
        super(message);
    }


    public static final int $stable = 8;

}
