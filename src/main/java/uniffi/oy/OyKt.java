/*
 * Exposes the native library's functions as static Java methods, and every one follows the same
 * steps. Arguments are lowered through FfiConverter singletons, and the matching UniffiLib entry
 * point is called with a pointer from the shared UniffiRustCallStatusBuffer. If the first status
 * byte is zero the result is lifted; otherwise the taken failure goes to uniffiHandleCallError,
 * which always throws. uniffiEnsureInitialized loads both library singletons, and the checksum and
 * contract-version checks fail when the loaded library disagrees with these bindings. In the other
 * direction, uniffiTraitInterfaceCall runs Java code for the native side and reports any throwable
 * back through the status struct.
 */
package uniffi.oy;

import com.sun.jna.Pointer;

import unnamed.Failures;
import unnamed.Formatter;
import unnamed.Mapper;
import unnamed.ValueSupplier;
import unnamed.Throwables;

public final class OyKt {
   private static final long UNIFFI_HANDLEMAP_INITIAL = 1L;
   private static final long UNIFFI_HANDLEMAP_DELTA = 2L;
   /**
    * Status codes for a Java callback's result; uniffiTraitInterfaceCall writes the literal 2,
    * which matches UNIFFI_CALLBACK_UNEXPECTED_ERROR.
    */
   public static final int UNIFFI_CALLBACK_SUCCESS = 0;
   public static final int UNIFFI_CALLBACK_ERROR = 1;
   public static final int UNIFFI_CALLBACK_UNEXPECTED_ERROR = 2;
   /**
    * Codes for the outcome of a native call; the methods here only compare status byte 0 against
    * UNIFFI_CALL_SUCCESS (0), so any non-zero code goes to the error path.
    */
   public static final byte UNIFFI_CALL_SUCCESS = 0;
   public static final byte UNIFFI_CALL_ERROR = 1;
   public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
   public static final int IDX_CALLBACK_FREE = 0;

   /**
    * Lowers serverUrl and path to native strings, and FfiConverterBoolean lifts the returned byte
    * to a boolean. uniffiHandleCallError throws on every branch, so the trailing false is never
    * returned.
    */
   public static final boolean anonymousRequest(String serverUrl, String path) {
      FfiConverterBoolean converter = FfiConverterBoolean.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      // The status pointer is passed as the native call's last argument so the native side can
      // record its outcome there; only byte 0 is read afterwards.
      Pointer statusPointer = statusBuffer.get();
      UniffiLib uniffiLib = UniffiLib.INSTANCE;
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      byte returnValue = uniffiLib.uniffi_oy_client_fn_func_anonymous_request(stringConverter.lower(serverUrl),
            stringConverter.lower(path), statusPointer);
      // A zero status byte means the native call succeeded
      if (statusPointer.getByte(0L) == 0) {
         return converter.lift(returnValue);
      }
      // takeFailure pulls the failure details out of the shared status buffer before they are
      // turned into an exception.
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return false;
   }

   /**
    * Ignores the companion receiver and builds a fresh AndroidSystemCleaner on every call.
    */
   static final UniffiCleaner create(UniffiCleaner.Companion $this$create) {
      return new AndroidSystemCleaner();
   }

   /**
    * Reads the system property "uniffi.component." + componentName + ".libraryOverride" and
    * returns it when set, otherwise the default name "yo". For example, componentName "x" looks up
    * uniffi.component.x.libraryOverride.
    */
   static final synchronized String findLibraryName(String componentName) {
      String libOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
      return libOverride != null ? libOverride : "yo";
   }

   /**
    * Takes no arguments; the native function returns a RustBuffer that FfiConverterString lifts
    * into a Java String. The null after the error path is never reached.
    */
   public static final String newInstallId() {
      FfiConverterString converter = FfiConverterString.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_new_install_id(statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return converter.lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * Same shape as newInstallId: no input, and the native RustBuffer result is lifted to a String.
    */
   public static final String newRecoveryKey() {
      FfiConverterString converter = FfiConverterString.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_new_recovery_key(statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return converter.lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * Returns the string the native library reports through its own version function, lifted from a
    * RustBuffer.
    */
   public static final String oyClientVersion() {
      FfiConverterString converter = FfiConverterString.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_oy_client_version(statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return converter.lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * The result goes through the optional-string converter, so a successful call can return null
    * when the native side yields no value. Errors never produce null here; they throw instead.
    */
   public static final String recoveryKeyParse(String raw) {
      FfiConverterOptionalString converter = FfiConverterOptionalString.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_recovery_key_parse(
            FfiConverterString.INSTANCE.lower(raw), statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (String)((FfiConverterRustBuffer)converter).lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * The byte array is lowered into a RustBuffer, and the result is lifted as an optional
    * SyncedItem. Callers must handle null on success, when the native side returns no item.
    */
   public static final SyncedItem syncedItemDecode(byte[] data) {
      FfiConverterOptionalTypeSyncedItem converter = FfiConverterOptionalTypeSyncedItem.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_synced_item_decode(
            ((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lower((Object)data), statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (SyncedItem)((FfiConverterRustBuffer)converter).lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * The result is lifted as an optional byte array, so a successful call may return null rather
    * than an empty array.
    */
   public static final byte[] syncedItemDoor(SyncedItem item) {
      FfiConverterOptionalByteArray converter = FfiConverterOptionalByteArray.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_synced_item_door(
            ((FfiConverterRustBuffer)FfiConverterTypeSyncedItem.INSTANCE).lower((Object)item), statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (byte[])((FfiConverterRustBuffer)converter).lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * Unlike the neighbouring methods, this lifts with the non-optional byte array converter, so
    * success always yields an array.
    */
   public static final byte[] syncedItemEncode(SyncedItem item) {
      FfiConverterByteArray converter = FfiConverterByteArray.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_synced_item_encode(
            ((FfiConverterRustBuffer)FfiConverterTypeSyncedItem.INSTANCE).lower((Object)item), statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (byte[])((FfiConverterRustBuffer)converter).lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * Lowers the item and lifts an optional SyncedItem, so null is a possible successful result.
    */
   public static final SyncedItem syncedItemUpgraded(SyncedItem item) {
      FfiConverterOptionalTypeSyncedItem converter = FfiConverterOptionalTypeSyncedItem.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_synced_item_upgraded(
            ((FfiConverterRustBuffer)FfiConverterTypeSyncedItem.INSTANCE).lower((Object)item), statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (SyncedItem)((FfiConverterRustBuffer)converter).lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * A plain long comes back directly from the native call and FfiConverterLong lifts it. The 0L
    * after the error path is never returned, because uniffiHandleCallError throws.
    */
   public static final long syncedItemVersion() {
      FfiConverterLong converter = FfiConverterLong.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      long returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_synced_item_version(statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return converter.lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return 0L;
   }

   /**
    * Both arguments are lowered in order, item first and then door, matching the native signature.
    * The result may be null, because it is lifted as an optional SyncedItem.
    */
   public static final SyncedItem syncedItemWithDoor(SyncedItem item, byte[] door) {
      FfiConverterOptionalTypeSyncedItem converter = FfiConverterOptionalTypeSyncedItem.INSTANCE;
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      RustBuffer.ByValue returnValue = UniffiLib.INSTANCE.uniffi_oy_client_fn_func_synced_item_with_door(
            ((FfiConverterRustBuffer)FfiConverterTypeSyncedItem.INSTANCE).lower((Object)item),
            ((FfiConverterRustBuffer)FfiConverterByteArray.INSTANCE).lower((Object)door), statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (SyncedItem)((FfiConverterRustBuffer)converter).lift(returnValue);
      }
      uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
      Failures.unreachable();
      return null;
   }

   /**
    * Masks each native checksum to its low 16 bits and compares it with the value these bindings
    * expect, stopping at the first mismatch. The list covers every top-level function plus the two
    * HttpTransport methods, so any change to an exported signature needs its expected value
    * updated here.
    */
   static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
      if ((lib.uniffi_oy_client_checksum_func_anonymous_request() & '\uffff') != '\u921f') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_new_install_id() & '\uffff') != '\u7d3e') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_new_recovery_key() & '\uffff') != '\u8bc1') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_oy_client_version() & '\uffff') != '\u9b9c') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_recovery_key_parse() & '\uffff') != '\u81f1') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_synced_item_decode() & '\uffff') != '\uf1d5') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_synced_item_door() & '\uffff') != '\uc071') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_synced_item_encode() & '\uffff') != '\u7c2c') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_synced_item_upgraded() & '\uffff') != '\u51cc') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_synced_item_version() & '\uffff') != '\u96ed') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_func_synced_item_with_door() & '\uffff') != '\uee79') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_method_httptransport_request() & '\uffff') != '\u1883') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_oy_client_checksum_method_httptransport_opened() & '\uffff') != '\ued89') {
         Failures.fail("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      }
   }

   /**
    * The library's contract version must be exactly 33; any other value fails.
    */
   static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
      if (33 != lib.ffi_oy_client_uniffi_contract_version()) {
         Failures.fail("UniFFI contract version mismatch: try cleaning and rebuilding your project");
      }
   }

   /**
    * Initializes the integrity-checking library singleton first, then the main UniffiLib one.
    */
   public static final void uniffiEnsureInitialized() {
      IntegrityCheckingUniffiLib.INSTANCE.ensureInitialized$app();
      UniffiLib.INSTANCE.ensureInitialized$app();
   }

   /**
    * Always throws. An error status is turned into the handler's exception by errorHandler.lift. A
    * panic becomes an InternalException that carries the buffer's message, or "Rust panic" when
    * the buffer is empty. Any other code yields an InternalException whose message is built from
    * the "Unknown rust call status: " prefix and the code. The catch passes everything to
    * sneakyThrow, so checked exceptions from lift escape without a throws clause.
    */
   static final <E extends Exception> Void uniffiHandleCallError(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
      try {
         if (status.isError()) {
            throw (Throwable)errorHandler.lift(status.error_buf);
         } else if (status.isPanic()) {
            // A zero-length buffer holds no message, so the buffer is not lifted and the fixed
            // text is used instead.
            if (status.error_buf.len > 0L) {
               throw (Throwable)(new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf)));
            } else {
               throw (Throwable)(new InternalException("Rust panic"));
            }
         } else {
            throw (Throwable)(new InternalException(Formatter.prefixed(status.code, "Unknown rust call status: ")));
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * A generic form of the inline pattern above. callback receives the status pointer, makes the
    * native call and returns its raw value, which is cast to U without a check when status byte 0
    * is zero. Failures use the null error handler.
    */
   private static final <U> U uniffiRustCall(Mapper callback) {
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      Object returnValue = callback.apply(statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (U)returnValue;
      } else {
         uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
         Failures.unreachable();
         return null;
      }
   }

   /**
    * Works like uniffiRustCall but takes the caller's errorHandler, so an error status is thrown
    * as that handler's exception type.
    */
   private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Mapper callback) {
      UniffiRustCallStatusBuffer statusBuffer = UniffiRustCallStatusBuffer.INSTANCE;
      Pointer statusPointer = statusBuffer.get();
      Object returnValue = callback.apply(statusPointer);
      if (statusPointer.getByte(0L) == 0) {
         return (U)returnValue;
      } else {
         uniffiHandleCallError(errorHandler, statusBuffer.takeFailure(statusPointer));
         Failures.unreachable();
         return null;
      }
   }

   /**
    * Runs Java code on behalf of the native side: makeCall produces the value and writeReturn
    * stores it, leaving callStatus untouched on success. Any throwable sets code 2 and lowers the
    * stack trace text into error_buf, so nothing propagates back across the native boundary.
    */
   public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, ValueSupplier makeCall, Mapper writeReturn) {
      // Each getClass call throws NullPointerException up front if that argument is null, before
      // any work is done.
      callStatus.getClass();
      makeCall.getClass();
      writeReturn.getClass();

      try {
         writeReturn.apply(makeCall.get());
      } catch (Throwable error) {
         String message;
         // If building the stack trace text itself fails, an empty message is sent so the status
         // code is still set.
         try {
            message = Throwables.stackTraceToString(error);
         } catch (Throwable ignored) {
            message = "";
         }

         callStatus.code = 2;
         callStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
      }

   }

   /**
    * Null-checks all four arguments and, on success, passes makeCall's value to writeReturn as
    * uniffiTraitInterfaceCall does.
    */
   public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, ValueSupplier makeCall, Mapper writeReturn, Mapper lowerError) {
      callStatus.getClass();
      makeCall.getClass();
      writeReturn.getClass();
      lowerError.getClass();

      try {
         writeReturn.apply(makeCall.get());
      } catch (Throwable error) {
         Failures.unsupported("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
      }
   }

   /**
    * Runs block with the object and destroys the object afterwards, even when block throws. A null
    * object is still passed to block, and destroy is skipped for it. Any throwable from destroy is
    * swallowed, so it never replaces the block's result or exception.
    */
   public static final <T extends Disposable, R> R use(T _this, Mapper block) {
      block.getClass();

      try {
         return (R)block.apply(_this);
      } finally {
         if (_this != null) {
            try {
               _this.destroy();
            } catch (Throwable ignored) {
            }
         }

      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
