/*
 * Defines the checked exception family a Yo client can raise, with one final subclass per error
 * case. Cases without data return an empty message. Network, Protocol and Save carry a detail
 * string, DeviceLimit a device list and Refused a short status, and each folds its data into
 * getMessage. The nested ErrorHandler turns an error RustBuffer from the Rust side into the
 * matching subclass through FfiConverterTypeYoError, and one handler instance is kept in a static
 * field.
 */
package uniffi.yo;

import java.util.List;

import unnamed.Formatter;
import unnamed.DefaultMarker;
import unnamed.w85;

public abstract class YoException extends Exception {
    /**
     * Every subclass calls this with null; the marker is never read and only forwards to the
     * private no-argument constructor.
     */
    public YoException(DefaultMarker defaultConstructorMarker) {
        this();
    }
    
    private YoException() {
    }
    
    public static final class Blocked extends YoException {
        public static final int $stable = 8;
        
        public Blocked() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class Clock extends YoException {
        public static final int $stable = 8;
        
        public Clock() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class DeviceLimit extends YoException {
        public static final int $stable = 8;
        /**
         * Stored by reference as given; getMessage renders it with the list's own toString after
         * the devices= label.
         */
        private final List<YoDevice> devices;
        
        public DeviceLimit(List<YoDevice> devices) {
            super(null);
            this.devices = devices;
        }
        
        public final List<YoDevice> getDevices() {
            return devices;
        }
        
        @Override
        public String getMessage() {
            return "devices=" + devices;
        }
    }
    
    public static final class ErrorHandler implements UniffiRustCallStatusErrorHandler<YoException> {
        public ErrorHandler(DefaultMarker defaultConstructorMarker) {
            this();
        }
        
        private ErrorHandler() {
        }
        
        @Override
        public YoException lift(RustBuffer.ByValue error_buf) {
            // Decoding is delegated to FfiConverterTypeYoError through its FfiConverterRustBuffer
            // type and the result is cast, so the converter must produce a YoException subclass or
            // the cast throws ClassCastException.
            return (YoException) ((FfiConverterRustBuffer) FfiConverterTypeYoError.INSTANCE).lift(error_buf);
        }
    }
    
    public static final class GroupEmpty extends YoException {
        public static final int $stable = 8;
        
        public GroupEmpty() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class Network extends YoException {
        public static final int $stable = 8;
        private final String detail;
        
        public Network(String detail) {
            super(null);
            this.detail = detail;
        }
        
        public final String getDetail() {
            return detail;
        }
        
        @Override
        public String getMessage() {
            // Joins the message= label to the detail through Formatter.concat; Protocol and Save
            // build their messages the same way.
            return Formatter.concat("message=", detail);
        }
    }
    
    public static final class NotOnYo extends YoException {
        public static final int $stable = 8;
        
        public NotOnYo() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class Outdated extends YoException {
        public static final int $stable = 8;
        
        public Outdated() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class Protocol extends YoException {
        public static final int $stable = 8;
        private final String detail;
        
        public Protocol(String detail) {
            super(null);
            this.detail = detail;
        }
        
        public final String getDetail() {
            return detail;
        }
        
        @Override
        public String getMessage() {
            return Formatter.concat("message=", detail);
        }
    }
    
    public static final class Refused extends YoException {
        public static final int $stable = 8;
        private final short status;
        
        /**
         * The one-argument constructor is private, so other code reaches it through the public
         * constructor that also takes a DefaultMarker and ignores it.
         */
        private Refused(short status) {
            super(null);
            this.status = status;
        }
        
        @Override
        public String getMessage() {
            // The status passes through w85.b before it is joined to the status= label, instead of
            // being appended as a raw short.
            return Formatter.concat("status=", w85.b(status));
        }
        
        /**
         * Returns the short exactly as it was given to the constructor.
         */
        public final short getStatus_Mh2AYeg() {
            return status;
        }

        // The status as the Kotlin callers read it (refused.status).
        public final short getStatus() {
            return status;
        }
        
        public Refused(short status, DefaultMarker defaultConstructorMarker) {
            this(status);
        }
    }
    
    public static final class Replaced extends YoException {
        public static final int $stable = 8;
        
        public Replaced() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class Save extends YoException {
        public static final int $stable = 8;
        private final String detail;
        
        public Save(String detail) {
            super(null);
            this.detail = detail;
        }
        
        public final String getDetail() {
            return detail;
        }
        
        @Override
        public String getMessage() {
            return Formatter.concat("message=", detail);
        }
    }
    
    public static final class State extends YoException {
        public static final int $stable = 8;
        
        public State() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    public static final class Unconfirmed extends YoException {
        public static final int $stable = 8;
        
        public Unconfirmed() {
            super(null);
        }
        
        @Override
        public String getMessage() {
            return "";
        }
    }
    
    /**
     * One shared handler, built through the marker constructor with null because that argument is
     * never used.
     */
    public static final ErrorHandler ErrorHandler = new ErrorHandler(null);
    public static final int $stable = 8;
}
