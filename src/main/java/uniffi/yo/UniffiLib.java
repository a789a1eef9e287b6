/*
 * Binds the Rust library "yo" to Java through JNA direct mapping and declares its exported
 * functions as native methods on one singleton. Class initialization does all the setup in a fixed
 * order. First the cleaner holder is prepared. Then the native methods are registered against the
 * located library and a library-level initialization check runs. Last, four callback-interface
 * singletons are registered with this instance. Callers then use the natives in four families:
 * Rust futures, RustBuffer management, object handles (constructors, clone and free), and free
 * functions with object methods. Most natives also take a pointer to a call status, which the Rust
 * side uses to report errors.
 */
package uniffi.yo;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import unnamed.LazyInitializer;
import kotlin.Lazy;
import unnamed.SynchronizedLazy;

/**
 * Final, with a private constructor and a public INSTANCE, so there is exactly one receiver. Its
 * natives are instance methods, so callers reach every one of them through INSTANCE.
 */
public final class UniffiLib {
    /**
     * Static initializers run in textual order, so this field is assigned before the static block
     * below runs. That is why INSTANCE is already non-null when it is passed to the callback
     * registrations. Reading INSTANCE from outside also triggers class initialization, which runs
     * the whole setup.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    public static final int $stable = 0;
    /**
     * Static and final, so every getCLEANER$app call on any thread reads the same holder. Under
     * kotlin.Lazy's contract, that holder yields one value that is reused on every read.
     */
    private static final Lazy CLEANER$delegate;

    static {
        // Creating the Lazy does not compute its value. The cleaner is built on the first
        // getCLEANER$app call, so class loading does not pay for it.
        Lazy lzy = new SynchronizedLazy(new LazyInitializer((byte) 3));
        CLEANER$delegate = lzy;
        // This must come before every native call. JNA's Native.register binds each native method
        // of this class to the same-named symbol in the library whose name YoKt.findLibraryName
        // returns for "yo". Renaming or retyping a native method here breaks its binding. Calling
        // a native that was never bound throws UnsatisfiedLinkError.
        Native.register(UniffiLib.class, YoKt.findLibraryName("yo"));
        // This runs only after registration, so any native it calls is bound. If it throws, class
        // initialization fails with ExceptionInInitializerError and later uses of UniffiLib get
        // NoClassDefFoundError. Setup then stops before the callback interfaces below are
        // registered.
        YoKt.uniffiEnsureInitialized();
        // Each callback interface receives the fully set up INSTANCE. Because these calls follow
        // registration and the initialization check, any native method they call through INSTANCE
        // is already bound.
        uniffiCallbackInterfaceHttpTransport.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceStateAccess.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceStateDiagnostics.INSTANCE.register$app(INSTANCE);
        uniffiCallbackInterfaceStateLock.INSTANCE.register$app(INSTANCE);
    }

    /**
     * Private, so INSTANCE stays the only object. It does no work because all setup lives in the
     * static block.
     */
    private UniffiLib() {
    }
    /**
     * Builds a cleaner by calling YoKt.create on UniffiCleaner.Companion. In the code here it is
     * reached only through createCleaner.
     */
    private static final UniffiCleaner cleanerDelegate() {
        return YoKt.create(UniffiCleaner.Companion);
    }

    /**
     * Reads nothing from CLEANER$delegate. It calls cleanerDelegate directly, once per invocation.
     */
    public static UniffiCleaner createCleaner() {
        return cleanerDelegate();
    }

    /**
     * The empty body is enough. To call this, a caller must first read INSTANCE, and that read
     * forces class initialization, which runs the static block once. Later calls cost nothing.
     */
    public final void ensureInitialized$app() {
    }

    /**
     * Returns the shared cleaner and builds it on the first call. The cast is not checked at
     * compile time, so an initializer that produced some other type would fail here with
     * ClassCastException.
     */
    public final UniffiCleaner getCLEANER$app() {
        return (UniffiCleaner) CLEANER$delegate.getValue();
    }

    /**
     * Rust future family: for each result shape there is a cancel, complete, free and poll
     * function, each taking the future's long handle. Cancel asks Rust to stop the future. Under
     * UniFFI's future protocol, a cancelled future still needs its matching free call afterwards.
     */
    public final native void ffi_yo_rust_future_cancel_f32(long handle);

    public final native void ffi_yo_rust_future_cancel_f64(long handle);

    public final native void ffi_yo_rust_future_cancel_i16(long handle);

    public final native void ffi_yo_rust_future_cancel_i32(long handle);

    public final native void ffi_yo_rust_future_cancel_i64(long handle);

    public final native void ffi_yo_rust_future_cancel_i8(long handle);

    /**
     * The rust_buffer variants serve futures whose result travels inside a RustBuffer, such as
     * strings, records or lists. The suffix names the wire shape, not the Rust type.
     */
    public final native void ffi_yo_rust_future_cancel_rust_buffer(long handle);

    public final native void ffi_yo_rust_future_cancel_u16(long handle);

    public final native void ffi_yo_rust_future_cancel_u32(long handle);

    public final native void ffi_yo_rust_future_cancel_u64(long handle);

    public final native void ffi_yo_rust_future_cancel_u8(long handle);

    /**
     * The void variants serve futures that produce no value. Their complete still takes a call
     * status, which is the only way an error from such a future reaches Java.
     */
    public final native void ffi_yo_rust_future_cancel_void(long handle);

    /**
     * Call complete only after the poll callback has reported readiness. It returns the value and
     * writes any error into the call status at uniffiRustCallStatus. The return value means
     * nothing unless that status shows success.
     */
    public final native float ffi_yo_rust_future_complete_f32(long handle, Pointer uniffiRustCallStatus);

    public final native double ffi_yo_rust_future_complete_f64(long handle, Pointer uniffiRustCallStatus);

    public final native short ffi_yo_rust_future_complete_i16(long handle, Pointer uniffiRustCallStatus);

    public final native int ffi_yo_rust_future_complete_i32(long handle, Pointer uniffiRustCallStatus);

    public final native long ffi_yo_rust_future_complete_i64(long handle, Pointer uniffiRustCallStatus);

    public final native byte ffi_yo_rust_future_complete_i8(long handle, Pointer uniffiRustCallStatus);

    /**
     * The returned buffer belongs to the caller. After reading it, the caller must hand it back
     * through ffi_yo_rustbuffer_free, or its native memory stays allocated.
     */
    public final native RustBuffer.ByValue ffi_yo_rust_future_complete_rust_buffer(long handle, Pointer uniffiRustCallStatus);

    public final native int ffi_yo_rust_future_complete_u16(long handle, Pointer uniffiRustCallStatus);

    /**
     * A u32 result shares int's 32 bits, so values from 2^31 upward read as negative. For example,
     * 4294967295 arrives as -1; Integer.toUnsignedLong recovers 4294967295.
     */
    public final native int ffi_yo_rust_future_complete_u32(long handle, Pointer uniffiRustCallStatus);

    /**
     * A u64 result arrives as a signed long, so 18446744073709551615 reads as -1.
     * Long.toUnsignedString or Long.compareUnsigned give the unsigned view, and plain <
     * comparisons are wrong for values of 2^63 and above.
     */
    public final native long ffi_yo_rust_future_complete_u64(long handle, Pointer uniffiRustCallStatus);

    public final native int ffi_yo_rust_future_complete_u8(long handle, Pointer uniffiRustCallStatus);

    /**
     * Even with no value to return, this must be called once the future is ready. Otherwise an
     * error the future ended with is never reported through the call status.
     */
    public final native void ffi_yo_rust_future_complete_void(long handle, Pointer uniffiRustCallStatus);

    /**
     * Free releases the future behind the handle, and after it the handle must not be passed to
     * any function again. Under UniFFI's protocol, free is called exactly once per future, whether
     * it completed or was cancelled.
     */
    public final native void ffi_yo_rust_future_free_f32(long handle);

    public final native void ffi_yo_rust_future_free_f64(long handle);

    public final native void ffi_yo_rust_future_free_i16(long handle);

    public final native void ffi_yo_rust_future_free_i32(long handle);

    public final native void ffi_yo_rust_future_free_i64(long handle);

    public final native void ffi_yo_rust_future_free_i8(long handle);

    /**
     * Freeing the future is separate from freeing the RustBuffer that complete_rust_buffer
     * returned. Both releases are needed.
     */
    public final native void ffi_yo_rust_future_free_rust_buffer(long handle);

    public final native void ffi_yo_rust_future_free_u16(long handle);

    public final native void ffi_yo_rust_future_free_u32(long handle);

    public final native void ffi_yo_rust_future_free_u64(long handle);

    public final native void ffi_yo_rust_future_free_u8(long handle);

    public final native void ffi_yo_rust_future_free_void(long handle);

    /**
     * Poll does not block. It asks Rust to advance the future, and Rust later invokes callback,
     * passing data back. The callback may run on a thread Rust chooses. JNA callback objects must
     * stay strongly reachable from Java while Rust can still call them, or they may be garbage
     * collected.
     */
    public final native void ffi_yo_rust_future_poll_f32(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_f64(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_i16(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_i32(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_i64(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_i8(long handle, UniffiRustFutureContinuationCallback callback, long data);

    /**
     * data is an opaque long that Rust passes back unchanged to callback and never interprets. The
     * Java side can use it to find which waiting continuation to resume.
     */
    public final native void ffi_yo_rust_future_poll_rust_buffer(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_u16(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_u32(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_u64(long handle, UniffiRustFutureContinuationCallback callback, long data);

    public final native void ffi_yo_rust_future_poll_u8(long handle, UniffiRustFutureContinuationCallback callback, long data);

    /**
     * Under UniFFI's protocol, a callback that signals "maybe ready" means the caller polls again.
     * Complete is called only after a ready signal.
     */
    public final native void ffi_yo_rust_future_poll_void(long handle, UniffiRustFutureContinuationCallback callback, long data);

    /**
     * RustBuffer management. alloc asks Rust for a buffer with room for size bytes. The caller
     * fills it and then either passes it to a Rust function, which takes it over, or frees it.
     */
    public final native RustBuffer.ByValue ffi_yo_rustbuffer_alloc(long size, Pointer uniffiRustCallStatus);

    /**
     * Free must receive the buffer exactly as Rust produced it, with pointer, length and capacity
     * unchanged, because Rust rebuilds its allocation from those fields. Freeing one buffer twice,
     * or freeing one already handed to Rust, corrupts native memory.
     */
    public final native void ffi_yo_rustbuffer_free(RustBuffer.ByValue buf, Pointer uniffiRustCallStatus);

    /**
     * Produces a new RustBuffer from the bytes described by a ForeignBytes value. The caller owns
     * the result and must either pass it on to Rust or free it.
     */
    public final native RustBuffer.ByValue ffi_yo_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, Pointer uniffiRustCallStatus);

    /**
     * Grows buf so that at least additional more bytes fit past its current length, and returns a
     * new buffer value. The old buf must not be used or freed afterwards. Example: a buffer with
     * length 10 and capacity 10, reserved by 6, comes back with capacity of at least 16.
     */
    public final native RustBuffer.ByValue ffi_yo_rustbuffer_reserve(RustBuffer.ByValue buf, long additional, Pointer uniffiRustCallStatus);

    /**
     * Object handle family. Each clone takes a handle and returns another handle to the same Rust
     * object. Every handle is released once through the matching free function, and the object
     * lives until all its handles are freed.
     */
    public final native long uniffi_yo_fn_clone_httptransport(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_stateaccess(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_statedb(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_statediagnostics(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_statelock(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_yoclient(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_yolist(long ptr, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_clone_yonamefield(long ptr, Pointer uniffiRustCallStatus);

    /**
     * Constructors return a fresh handle that the caller owns. RustBuffer arguments such as path
     * and key carry serialized values. Under UniFFI's convention Rust takes those argument buffers
     * over, so the caller must not free them after the call.
     */
    public final native long uniffi_yo_fn_constructor_statedb_open_fresh(RustBuffer.ByValue path, RustBuffer.ByValue key, long access, Pointer uniffiRustCallStatus);

    /**
     * byte parameters such as requests_on carry a boolean in one byte, 1 for true and 0 for false.
     */
    public final native long uniffi_yo_fn_constructor_yoclient_open_db(long base, long push, RustBuffer.ByValue state, byte requests_on, RustBuffer.ByValue db, Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_constructor_yoclient_register_replacing_db(long base, long push, RustBuffer.ByValue old_username, RustBuffer.ByValue new_username, RustBuffer.ByValue db, byte requests_on, Pointer uniffiRustCallStatus);

    /**
     * Twelve arguments come before the call status, and JNA matches them to the Rust export by
     * position only. Swapping two RustBuffer arguments still compiles and runs, but hands Rust the
     * wrong values.
     */
    public final native long uniffi_yo_fn_constructor_yoclient_register_username_db(long base, long push, RustBuffer.ByValue contacts, RustBuffer.ByValue groups, RustBuffer.ByValue friends, RustBuffer.ByValue own_keys, RustBuffer.ByValue watched, RustBuffer.ByValue bundle, RustBuffer.ByValue username, byte requests_on, RustBuffer.ByValue sealed_invites, RustBuffer.ByValue db, Pointer uniffiRustCallStatus);

    /**
     * Takes nothing but the call status. Each call yields its own handle, which must later go to
     * uniffi_yo_fn_free_yolist.
     */
    public final native long uniffi_yo_fn_constructor_yolist_new(Pointer uniffiRustCallStatus);

    public final native long uniffi_yo_fn_constructor_yonamefield_new(long attest, Pointer uniffiRustCallStatus);

    /**
     * Each free releases one handle. Freeing the same handle twice, or using a handle after
     * freeing it, breaks the Rust side's bookkeeping. The Java wrapper must therefore make sure
     * each handle is freed exactly once.
     */
    public final native void uniffi_yo_fn_free_httptransport(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_stateaccess(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_statedb(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_statediagnostics(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_statelock(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_yoclient(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_yolist(long ptr, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_free_yonamefield(long ptr, Pointer uniffiRustCallStatus);

    /**
     * Free functions (func_) need no object handle. byte results use the same one-byte boolean
     * form, so a check should treat any non-zero byte as true rather than testing for 1 alone.
     */
    public final native byte uniffi_yo_fn_func_anonymous_request(RustBuffer.ByValue name_key, RustBuffer.ByValue request_token, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_attest_open_challenge(long sealed_b64, Pointer uniffiRustCallStatus);

    /**
     * Returns a plain int, which needs no freeing. allowed is a one-byte flag, and kind and state
     * are serialized buffers that the call takes over.
     */
    public final native int uniffi_yo_fn_func_help_diagnostic(long second, RustBuffer.ByValue kind, byte allowed, RustBuffer.ByValue state, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_func_help_read(long second, RustBuffer.ByValue kind, long read, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_func_help_send(long second, RustBuffer.ByValue kind, RustBuffer.ByValue result, RustBuffer.ByValue event_id, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_help_thread(long second, RustBuffer.ByValue thread, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_legacy_identity(RustBuffer.ByValue bundle, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_legacy_pending(byte has_legacy, RustBuffer.ByValue legacy_user_id, byte has_lists, RustBuffer.ByValue long_list, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_legacy_sign_in(RustBuffer.ByValue username, RustBuffer.ByValue token, RustBuffer.ByValue lists, RustBuffer.ByValue own_keys, RustBuffer.ByValue watched, RustBuffer.ByValue bundle, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_link_offer(RustBuffer.ByValue linked, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_link_start(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_link_wait(long second, RustBuffer.ByValue offer, long waited_ms, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_list_bar_title(RustBuffer.ByValue chosen, byte friends, byte newest, Pointer uniffiRustCallStatus);

    /**
     * float parameters are 32-bit and match f32 on the Rust side. Java will not narrow a double to
     * float implicitly, so callers holding a double must cast.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_func_list_flow_two_lines(RustBuffer.ByValue flow, RustBuffer.ByValue font_scale, float available_dp, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_list_sender_flow(RustBuffer.ByValue sender, RustBuffer.ByValue status, Pointer uniffiRustCallStatus);

    /**
     * Needs only the call status. The returned RustBuffer still belongs to the caller and must be
     * freed after decoding.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_func_list_timings(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_list_title_words(RustBuffer.ByValue entry, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_list_wrap_two_lines(RustBuffer.ByValue title, RustBuffer.ByValue font_scale, float char_width_dp, float available_dp, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_new_install_id(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_new_recovery_key(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_open_backup(long second, RustBuffer.ByValue username, RustBuffer.ByValue blob, RustBuffer.ByValue recovery_key, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_activity_names(RustBuffer.ByValue activity, RustBuffer.ByValue message_name, byte include_self, byte arabic, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_activity_words(RustBuffer.ByValue activity, RustBuffer.ByValue names, byte arabic, long first_unread_id, long generation, byte replying_to, byte include_unread_marker, RustBuffer.ByValue visible_last_id, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_android_notification_line(RustBuffer.ByValue items, RustBuffer.ByValue named, RustBuffer.ByValue call, RustBuffer.ByValue call_line, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_arrival_lines(long second, RustBuffer.ByValue id, RustBuffer.ByValue words, Pointer uniffiRustCallStatus);

    /**
     * second and first are both doubles, so JNA and the compiler cannot catch a swap between them.
     * Only the declared order tells Rust which is which.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_camera_zoom_choices(double second, double first, RustBuffer.ByValue start_label, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_camera_zoom_label(double raw, Pointer uniffiRustCallStatus);

    public final native double uniffi_yo_fn_func_product_camera_zoom_next(RustBuffer.ByValue current, double first, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_contact_check(RustBuffer.ByValue item, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_contact_mark(RustBuffer.ByValue safety_number, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_contact_summary(RustBuffer.ByValue status, RustBuffer.ByValue title, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_contacts_check(RustBuffer.ByValue status, int maintenance, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_counted(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_display_timing(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_encoding(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_failed_to_send(RustBuffer.ByValue kind, RustBuffer.ByValue named, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_hold_zoom(double current, double delta, double first, double baseline, double second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_identity_check(RustBuffer.ByValue status, RustBuffer.ByValue title, int maintenance, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_invited_you(RustBuffer.ByValue status, RustBuffer.ByValue invitation, Pointer uniffiRustCallStatus);

    /**
     * Five inputs arrive in declared order: one serialized buffer, then four one-byte flags. The
     * result is another one-byte boolean.
     */
    public final native byte uniffi_yo_fn_func_product_is_real_friend(RustBuffer.ByValue has_friend, byte own_account, byte blocked, byte unverified_key, byte under_review, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_key_checks(RustBuffer.ByValue safety_number, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_last_activity(RustBuffer.ByValue kind, RustBuffer.ByValue sender, long order, RustBuffer.ByValue timestamp, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_media_kind(RustBuffer.ByValue image, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_media_sign(RustBuffer.ByValue url, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_body(RustBuffer.ByValue items, RustBuffer.ByValue tray, byte arabic, RustBuffer.ByValue words, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_conversation_line(RustBuffer.ByValue conversation, RustBuffer.ByValue words, RustBuffer.ByValue call, byte arabic, RustBuffer.ByValue bodies, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_group_name(RustBuffer.ByValue group, RustBuffer.ByValue title, RustBuffer.ByValue untitled, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_id(RustBuffer.ByValue group, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_line(RustBuffer.ByValue conversation, RustBuffer.ByValue names, byte foreground, RustBuffer.ByValue body, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_sounds(RustBuffer.ByValue sounds, RustBuffer.ByValue items, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_notification_thread(RustBuffer.ByValue conversation, RustBuffer.ByValue call, Pointer uniffiRustCallStatus);

    /**
     * A plain int result has no RustBuffer to free. Errors still surface only through the call
     * status, and the int is meaningless when that status reports failure.
     */
    public final native int uniffi_yo_fn_func_product_photo_long_side(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_problem_of(RustBuffer.ByValue error, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_problem_of_status(RustBuffer.ByValue status, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_product_problem_passing(RustBuffer.ByValue problem, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_problem_text(RustBuffer.ByValue problem, RustBuffer.ByValue error, Pointer uniffiRustCallStatus);

    public final native double uniffi_yo_fn_func_product_record_zoom(double raw, double offset_y, double anchor_y, double height_dp, double arc, double ceiling, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_request_row(RustBuffer.ByValue name, byte username_identity, RustBuffer.ByValue handle, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_send_words(RustBuffer.ByValue kind, byte replying_to, RustBuffer.ByValue name, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_server_check(RustBuffer.ByValue status, RustBuffer.ByValue title, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_sessions_check(int count, byte unknown, Pointer uniffiRustCallStatus);

    /**
     * Four one-byte flags go in and one comes out. For example, has_body true, has_media false,
     * has_group true and duplicate false are passed as the bytes 1, 0, 1, 0.
     */
    public final native byte uniffi_yo_fn_func_product_share_can_send(byte has_body, byte has_media, byte has_group, byte duplicate, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_share_limits(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_share_subtitle(int selected, int limit, RustBuffer.ByValue target, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_product_show_notification_row(byte messages_enabled, byte has_push, Pointer uniffiRustCallStatus);

    public final native int uniffi_yo_fn_func_product_sound_limit(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_sound_slot(RustBuffer.ByValue sound, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_status_summary(RustBuffer.ByValue status, RustBuffer.ByValue title, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_text(RustBuffer.ByValue key, RustBuffer.ByValue language, Pointer uniffiRustCallStatus);

    public final native double uniffi_yo_fn_func_product_undo_seconds(double seconds, Pointer uniffiRustCallStatus);

    public final native int uniffi_yo_fn_func_product_video_limit_bytes(Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_video_limit_label(Pointer uniffiRustCallStatus);

    public final native int uniffi_yo_fn_func_product_video_limit_ms(Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_product_widget_eligible(byte has_name, byte has_image, byte blocked, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_widget_id_selection(RustBuffer.ByValue configured_id, RustBuffer.ByValue name, byte replacing, int count, int limit, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_product_widget_selection(RustBuffer.ByValue selected, RustBuffer.ByValue name, int count, int limit, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_recovery_key_parse(RustBuffer.ByValue s, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_retry_later(RustBuffer.ByValue error, Pointer uniffiRustCallStatus);

    /**
     * bytes is a serialized buffer the call takes over, and the result is a new buffer the caller
     * owns. Both shorts are 16-bit, and JNA passes their bit patterns unchanged.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_func_seal_media(RustBuffer.ByValue bytes, short mime_code, short zero_halves_after, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_send_target(RustBuffer.ByValue target, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_synced_item_decode(RustBuffer.ByValue bytes, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_synced_item_encode(RustBuffer.ByValue item, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_synced_item_upgraded(RustBuffer.ByValue item, Pointer uniffiRustCallStatus);

    /**
     * Returns a raw 64-bit long. If Rust produced it as u64, the signed reading rules noted for
     * the future results apply here too.
     */
    public final native long uniffi_yo_fn_func_synced_item_version(Pointer uniffiRustCallStatus);

    /**
     * Returns nothing. Success or failure shows only through the call status, so callers must
     * check it even for void functions.
     */
    public final native void uniffi_yo_fn_func_use_hub(RustBuffer.ByValue url, byte allow_internet, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_username_canonical(RustBuffer.ByValue text, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_username_check(long second, RustBuffer.ByValue English, RustBuffer.ByValue country, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_username_free(long second, RustBuffer.ByValue username, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_func_username_skeleton(RustBuffer.ByValue text, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_func_username_valid(RustBuffer.ByValue text, Pointer uniffiRustCallStatus);

    /**
     * Vtable registration: each call passes a JNA structure of function pointers that Rust uses to
     * call back into Java. Rust keeps using that structure after the call, so the Java object must
     * stay reachable for as long as the library may call through it.
     */
    public final native void uniffi_yo_fn_init_callback_vtable_httptransport(UniffiVTableCallbackInterfaceHttpTransport vtable);

    public final native void uniffi_yo_fn_init_callback_vtable_stateaccess(UniffiVTableCallbackInterfaceStateAccess vtable);

    public final native void uniffi_yo_fn_init_callback_vtable_statediagnostics(UniffiVTableCallbackInterfaceStateDiagnostics vtable);

    /**
     * Of the four vtable natives, this is the last declared. None of them takes a call status, so
     * any failure here cannot be reported back.
     */
    public final native void uniffi_yo_fn_init_callback_vtable_statelock(UniffiVTableCallbackInterfaceStateLock vtable);

    /**
     * Method family (method_): the first long argument, named second, is the object's handle, of
     * the kind constructors and clone return. port is a short, so 443 passes unchanged, while
     * 50000 must be cast and arrives as -15536 unless Rust reads it as unsigned.
     */
    public final native void uniffi_yo_fn_method_httptransport_opened(long second, RustBuffer.ByValue host, RustBuffer.ByValue service, short port, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_httptransport_request(long second, RustBuffer.ByValue url, RustBuffer.ByValue method, RustBuffer.ByValue header_map, RustBuffer.ByValue body, Pointer uniffiRustCallStatus);

    /**
     * A one-byte boolean result carries no buffer to release. The handle argument is only borrowed
     * for the call and stays valid afterwards.
     */
    public final native byte uniffi_yo_fn_method_stateaccess_begin(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_stateaccess_end(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_statedb_clear(long second, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_statedb_has_state(long second, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_statedb_registered(long second, Pointer uniffiRustCallStatus);

    /**
     * Takes two longs, the object handle and access. Because both are long, passing them in the
     * wrong order compiles, and the mistake only shows at run time.
     */
    public final native void uniffi_yo_fn_method_statedb_set_access(long second, long access, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_statediagnostics_failure(long second, RustBuffer.ByValue text, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_statelock_held(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_statelock_lock(long second, Pointer uniffiRustCallStatus);

    /**
     * acquired is a one-byte flag passed as 1 or 0, and the result is void. Any failure is visible
     * only in the call status.
     */
    public final native void uniffi_yo_fn_method_statelock_unlock(long second, byte acquired, Pointer uniffiRustCallStatus);

    /**
     * YoClient methods return RustBuffers that the caller owns and must free after decoding.
     * Argument buffers such as peer are serialized values that Rust takes over.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_accept(long second, RustBuffer.ByValue peer, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_accept_group(long second, RustBuffer.ByValue invite, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_account_key_of(long second, RustBuffer.ByValue username, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_account_secret(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_ack_media(long second, RustBuffer.ByValue received, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_acknowledge(long second, RustBuffer.ByValue receipt, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_add_to_group(long second, RustBuffer.ByValue group, RustBuffer.ByValue person, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_app_icon(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_attest_challenge(long second, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_yoclient_attest_due(long second, long now, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_attest_failed(long second, long now, Pointer uniffiRustCallStatus);

    /**
     * missing_data is a one-byte flag and body is a serialized buffer. The int result needs no
     * freeing, but it is only valid when the call status reports success.
     */
    public final native int uniffi_yo_fn_method_yoclient_attest_send(long second, byte missing_data, RustBuffer.ByValue body, Pointer uniffiRustCallStatus);

    /**
     * Calling close does not release the handle. The handle still needs uniffi_yo_fn_free_yoclient
     * once, because handles are released only through the free family.
     */
    public final native void uniffi_yo_fn_method_yoclient_close(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_confirm_identity(long second, RustBuffer.ByValue code, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_connect_service(long second, RustBuffer.ByValue server, RustBuffer.ByValue bearer, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_connections(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_contacts(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_create_group(long second, RustBuffer.ByValue people, RustBuffer.ByValue name, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_decline(long second, RustBuffer.ByValue invite, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_decline_service(long second, RustBuffer.ByValue service, RustBuffer.ByValue bearer, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_delete_account(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_deliver(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_disconnect_service(long second, RustBuffer.ByValue bearer, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_fetch_media(long second, RustBuffer.ByValue url, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_friends(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_groups(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_leave_group(long second, RustBuffer.ByValue chosen, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_left_handed(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_link_approve(long second, RustBuffer.ByValue account, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_maintenance(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_mark_read(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_mark_seen(long second, RustBuffer.ByValue chat, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_own_devices(long second, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_put_backup(long second, RustBuffer.ByValue pathname, RustBuffer.ByValue blob, RustBuffer.ByValue recovery_key, Pointer uniffiRustCallStatus);

    /**
     * this_device is a one-byte boolean. A Java true must be lowered to 1 before the call.
     */
    public final native void uniffi_yo_fn_method_yoclient_remove_device(long second, byte this_device, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_remove_friend(long second, RustBuffer.ByValue name, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_remove_from_group(long second, RustBuffer.ByValue group, RustBuffer.ByValue account_key, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_rename_group(long second, RustBuffer.ByValue group, RustBuffer.ByValue name, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_report(long second, RustBuffer.ByValue type, RustBuffer.ByValue rest, RustBuffer.ByValue text, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_yoclient_request_held(long second, RustBuffer.ByValue name, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_yoclient_requests_open(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_round_trip_probe(long second, RustBuffer.ByValue word, long waited_ms, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_safety_code(long second, RustBuffer.ByValue friends, Pointer uniffiRustCallStatus);

    public final native byte uniffi_yo_fn_method_yoclient_safety_code_matches(long second, RustBuffer.ByValue friends, RustBuffer.ByValue code, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_safety_number(long second, RustBuffer.ByValue peer, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_save_received(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_saved_events(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_security_status(long second, Pointer uniffiRustCallStatus);

    /**
     * friends and body are both RustBuffers, so their order is checked only by position. The
     * returned buffer must be freed after it is read.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_send(long second, RustBuffer.ByValue friends, RustBuffer.ByValue body, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_sessions_with(long second, RustBuffer.ByValue peer, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_app_icon(long second, RustBuffer.ByValue url, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_blocked(long second, RustBuffer.ByValue name, byte blocked, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_friend(long second, RustBuffer.ByValue name, RustBuffer.ByValue keys, RustBuffer.ByValue known, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_hub_keys(long second, RustBuffer.ByValue keys, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_left_handed(long second, byte left, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_push(long second, byte registered, RustBuffer.ByValue token, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_requests_open(long second, byte open, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_trust_roots(long second, RustBuffer.ByValue accounts, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_verified(long second, RustBuffer.ByValue code, byte verified, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_set_zk_params(long second, RustBuffer.ByValue params, Pointer uniffiRustCallStatus);

    public final native int uniffi_yo_fn_method_yoclient_status_probe(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_storage_saved_at(long second, Pointer uniffiRustCallStatus);

    /**
     * now is passed as a raw 64-bit long and JNA does not convert it. Its unit is whatever the
     * Rust side expects.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_sync(long second, long now, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_sync_unsaved(long second, long now, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_sync_with(long second, long now, byte recipient_commitment, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_take_seen(long second, Pointer uniffiRustCallStatus);

    /**
     * Returns a plain 32-bit int with no buffer to release. The value counts only when the status
     * shows success.
     */
    public final native int uniffi_yo_fn_method_yoclient_unread(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_upload_media_to(long second, RustBuffer.ByValue friends, RustBuffer.ByValue bytes, RustBuffer.ByValue kind, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_user_id(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_username(long second, Pointer uniffiRustCallStatus);

    public final native int uniffi_yo_fn_method_yoclient_waiting(long second, Pointer uniffiRustCallStatus);

    public final native int uniffi_yo_fn_method_yoclient_waiting_unheld(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yoclient_whois(long second, RustBuffer.ByValue phrase, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yoclient_write_storage(long second, Pointer uniffiRustCallStatus);

    /**
     * YoList methods mostly take, after the handle, a long named old or previous, and return a
     * RustBuffer the caller frees. JNA passes these longs unchanged, so any meaning they carry
     * comes from the Rust side.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_camera(long second, long old, byte target_ok, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_connectivity(long second, long old, byte sending, RustBuffer.ByValue fetching, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_delete(long second, long old, RustBuffer.ByValue id, Pointer uniffiRustCallStatus);

    /**
     * flight and foreground take a long named flags where most siblings take old. Both are long,
     * so mixing them up compiles without warning.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_flight(long second, long flags, byte live, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_foreground(long second, long flags, byte foreground, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_friends(long second, long old, RustBuffer.ByValue ids, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_keep_alive(long second, long old, RustBuffer.ByValue conversations, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_media_changed(long second, long old, RustBuffer.ByValue conversations, RustBuffer.ByValue attached, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_media_sender(long second, long old, RustBuffer.ByValue event, RustBuffer.ByValue sender, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_notice(long second, long previous, RustBuffer.ByValue conversation, RustBuffer.ByValue sender, byte call, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_press(long second, long old, RustBuffer.ByValue author, byte own, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_received(long second, long old, RustBuffer.ByValue conversations, RustBuffer.ByValue ids, RustBuffer.ByValue sender, RustBuffer.ByValue emoji, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_recording(long second, long old, RustBuffer.ByValue sender, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_rows_visible(long second, long old, RustBuffer.ByValue counted_ids, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_send_failed(long second, long old, RustBuffer.ByValue token, RustBuffer.ByValue message, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_send_finished(long second, long old, RustBuffer.ByValue id, RustBuffer.ByValue token, Pointer uniffiRustCallStatus);

    /**
     * This takes three longs in total: the handle, old and sent_at. JNA keeps positional order, so
     * swapping old and sent_at compiles but gives Rust wrong values.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_send_started(long second, long old, RustBuffer.ByValue conversation, RustBuffer.ByValue token, long sent_at, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_send_undone(long second, long old, RustBuffer.ByValue token, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_sender_named(long second, long old, RustBuffer.ByValue name, RustBuffer.ByValue typing_start, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_tick(long second, long old, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_undo_delete(long second, long old, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yolist_unsent(long second, long old, RustBuffer.ByValue sending, byte active, Pointer uniffiRustCallStatus);

    /**
     * YoNameField methods follow the same handle-first form. Their objects come from
     * uniffi_yo_fn_constructor_yonamefield_new, which takes one long before the call status.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_attestation(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_check(long second, long now, Pointer uniffiRustCallStatus);

    public final native void uniffi_yo_fn_method_yonamefield_device_done(long second, byte passed, RustBuffer.ByValue reply, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_device_ms(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_sign_up(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_start_device_check(long second, Pointer uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_state(long second, Pointer uniffiRustCallStatus);

    /**
     * isFinal is a one-byte flag. raw is a serialized buffer the call takes over, and the returned
     * buffer must be freed after decoding.
     */
    public final native RustBuffer.ByValue uniffi_yo_fn_method_yonamefield_typed(long second, RustBuffer.ByValue raw, byte isFinal, Pointer uniffiRustCallStatus);
}
