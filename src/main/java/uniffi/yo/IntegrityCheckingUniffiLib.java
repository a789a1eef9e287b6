/*
 * Binds a native library through JNA direct mapping and hands out one shared instance. Apart from
 * an empty helper, its methods are zero-argument natives, each returning a 32-bit int from the
 * exported symbol of the same name. All set-up happens during class initialization, top to bottom:
 * INSTANCE is constructed, the natives are registered against the library named by
 * YoKt.findLibraryName("yo"), and INSTANCE is passed to YoKt's contract-version routine and then
 * to its checksum routine. Any code that reads INSTANCE, for example to call
 * ensureInitialized$app, triggers that sequence first and either sees it complete or sees the
 * class fail to load.
 */
package uniffi.yo;

import com.sun.jna.Native;

/**
 * A JNA Library to expose the extern-C FFI definitions.
 * This is an implementation detail which will be called internally by the public API.
 */

public final class IntegrityCheckingUniffiLib {

    static public final int $stable = 0;

    /**
     * Initialized before the static block because Java runs static initializers in textual order.
     * The block passes INSTANCE to the two YoKt calls, so if this field were declared after the
     * block they would receive null. Reading this field from another class is what triggers class
     * initialization, which is how the empty helper below makes sure registration and both checks
     * have already run.
     */
    public final static IntegrityCheckingUniffiLib INSTANCE = new IntegrityCheckingUniffiLib();

    // Binds the native methods, then verifies the contract version and API checksums.
    static {
        // Native.register attaches every native method declared in this class to the library
        // symbol with exactly the same name, mapping Java int to C int. It has to run before the
        // two YoKt calls: a native method invoked before it is bound throws UnsatisfiedLinkError,
        // so swapping the order would break any native call those routines make on INSTANCE. The
        // library name is resolved from "yo" by YoKt.findLibraryName rather than passed directly.
        Native.register(IntegrityCheckingUniffiLib.class, YoKt.findLibraryName("yo"));
        // Gets the already registered INSTANCE. An exception escaping this call or the next aborts
        // static initialization: the first access to the class then fails with
        // ExceptionInInitializerError and each later access fails with NoClassDefFoundError, so
        // after a failed check no code reaches INSTANCE through this class.
        YoKt.uniffiCheckContractApiVersion(INSTANCE);
        // Reached only if the contract-version call returned without throwing, so the checksum
        // routine never runs after that earlier call has failed.
        YoKt.uniffiCheckApiChecksums(INSTANCE);
    }

    /**
     * Private and empty, so no other code can create a second instance and constructing INSTANCE
     * has no side effects. All loading and checking stays in the static block, where its order is
     * visible.
     */
    private IntegrityCheckingUniffiLib() {
    }

    // This is an empty function that can be used by callers to ensure both init and all
    // associated verification has been performed.
    public void ensureInitialized$app() {
    }



    /**
     * Zero-argument call into the library that returns its contract version as an int. JNA direct
     * mapping binds by name, so this Java method name has to stay identical to the exported
     * symbol; renaming it detaches it from the library even though the Java code still compiles.
     */
    public native int ffi_yo_uniffi_contract_version();

    /**
     * Constructor checksums, one per exported constructor symbol, each read with no arguments. The
     * ints are opaque to this class: nothing here compares or stores them, and whatever receives
     * INSTANCE decides what to do with them.
     */
    public native int uniffi_yo_checksum_constructor_statedb_open_fresh();
    public native int uniffi_yo_checksum_constructor_yoclient_open_db();
    public native int uniffi_yo_checksum_constructor_yoclient_register_replacing_db();
    public native int uniffi_yo_checksum_constructor_yoclient_register_username_db();
    public native int uniffi_yo_checksum_constructor_yolist_new();
    public native int uniffi_yo_checksum_constructor_yonamefield_new();
    /**
     * Free-function checksums begin here. Within each prefix group the declarations run in
     * alphabetical order, which only helps a reader find a name. JNA resolves each method by its
     * name, so moving a declaration has no effect, while a typo in a name breaks its binding.
     */
    public native int uniffi_yo_checksum_func_anonymous_request();
    public native int uniffi_yo_checksum_func_attest_open_challenge();
    public native int uniffi_yo_checksum_func_help_diagnostic();
    public native int uniffi_yo_checksum_func_help_read();
    public native int uniffi_yo_checksum_func_help_send();
    public native int uniffi_yo_checksum_func_help_thread();
    public native int uniffi_yo_checksum_func_legacy_identity();
    public native int uniffi_yo_checksum_func_legacy_pending();
    public native int uniffi_yo_checksum_func_legacy_sign_in();
    public native int uniffi_yo_checksum_func_link_offer();
    public native int uniffi_yo_checksum_func_link_start();
    public native int uniffi_yo_checksum_func_link_wait();
    public native int uniffi_yo_checksum_func_list_bar_title();
    public native int uniffi_yo_checksum_func_list_flow_two_lines();
    public native int uniffi_yo_checksum_func_list_sender_flow();
    public native int uniffi_yo_checksum_func_list_timings();
    public native int uniffi_yo_checksum_func_list_title_words();
    public native int uniffi_yo_checksum_func_list_wrap_two_lines();
    public native int uniffi_yo_checksum_func_new_install_id();
    public native int uniffi_yo_checksum_func_new_recovery_key();
    public native int uniffi_yo_checksum_func_open_backup();
    /**
     * Largest run of free-function checksums. As far as this class is concerned, each entry is an
     * independent query: it takes nothing, changes no field here, and can be called any number of
     * times in any order once the class has loaded.
     */
    public native int uniffi_yo_checksum_func_product_activity_names();
    public native int uniffi_yo_checksum_func_product_activity_words();
    public native int uniffi_yo_checksum_func_product_android_notification_line();
    public native int uniffi_yo_checksum_func_product_arrival_lines();
    public native int uniffi_yo_checksum_func_product_camera_zoom_choices();
    public native int uniffi_yo_checksum_func_product_camera_zoom_label();
    public native int uniffi_yo_checksum_func_product_camera_zoom_next();
    public native int uniffi_yo_checksum_func_product_contact_check();
    public native int uniffi_yo_checksum_func_product_contact_mark();
    public native int uniffi_yo_checksum_func_product_contact_summary();
    public native int uniffi_yo_checksum_func_product_contacts_check();
    public native int uniffi_yo_checksum_func_product_counted();
    public native int uniffi_yo_checksum_func_product_display_timing();
    public native int uniffi_yo_checksum_func_product_encoding();
    public native int uniffi_yo_checksum_func_product_failed_to_send();
    public native int uniffi_yo_checksum_func_product_hold_zoom();
    public native int uniffi_yo_checksum_func_product_identity_check();
    public native int uniffi_yo_checksum_func_product_invited_you();
    public native int uniffi_yo_checksum_func_product_is_real_friend();
    public native int uniffi_yo_checksum_func_product_key_checks();
    public native int uniffi_yo_checksum_func_product_last_activity();
    public native int uniffi_yo_checksum_func_product_media_kind();
    public native int uniffi_yo_checksum_func_product_media_sign();
    public native int uniffi_yo_checksum_func_product_notification_body();
    public native int uniffi_yo_checksum_func_product_notification_conversation_line();
    public native int uniffi_yo_checksum_func_product_notification_group_name();
    public native int uniffi_yo_checksum_func_product_notification_id();
    public native int uniffi_yo_checksum_func_product_notification_line();
    public native int uniffi_yo_checksum_func_product_notification_sounds();
    public native int uniffi_yo_checksum_func_product_notification_thread();
    public native int uniffi_yo_checksum_func_product_photo_long_side();
    public native int uniffi_yo_checksum_func_product_problem_of();
    public native int uniffi_yo_checksum_func_product_problem_of_status();
    public native int uniffi_yo_checksum_func_product_problem_passing();
    public native int uniffi_yo_checksum_func_product_problem_text();
    public native int uniffi_yo_checksum_func_product_record_zoom();
    public native int uniffi_yo_checksum_func_product_request_row();
    public native int uniffi_yo_checksum_func_product_send_words();
    public native int uniffi_yo_checksum_func_product_server_check();
    public native int uniffi_yo_checksum_func_product_sessions_check();
    public native int uniffi_yo_checksum_func_product_share_can_send();
    public native int uniffi_yo_checksum_func_product_share_limits();
    public native int uniffi_yo_checksum_func_product_share_subtitle();
    public native int uniffi_yo_checksum_func_product_show_notification_row();
    public native int uniffi_yo_checksum_func_product_sound_limit();
    public native int uniffi_yo_checksum_func_product_sound_slot();
    public native int uniffi_yo_checksum_func_product_status_summary();
    public native int uniffi_yo_checksum_func_product_text();
    public native int uniffi_yo_checksum_func_product_undo_seconds();
    public native int uniffi_yo_checksum_func_product_video_limit_bytes();
    public native int uniffi_yo_checksum_func_product_video_limit_label();
    public native int uniffi_yo_checksum_func_product_video_limit_ms();
    public native int uniffi_yo_checksum_func_product_widget_eligible();
    public native int uniffi_yo_checksum_func_product_widget_id_selection();
    public native int uniffi_yo_checksum_func_product_widget_selection();
    public native int uniffi_yo_checksum_func_recovery_key_parse();
    public native int uniffi_yo_checksum_func_retry_later();
    public native int uniffi_yo_checksum_func_seal_media();
    public native int uniffi_yo_checksum_func_send_target();
    public native int uniffi_yo_checksum_func_synced_item_decode();
    public native int uniffi_yo_checksum_func_synced_item_encode();
    public native int uniffi_yo_checksum_func_synced_item_upgraded();
    public native int uniffi_yo_checksum_func_synced_item_version();
    public native int uniffi_yo_checksum_func_use_hub();
    public native int uniffi_yo_checksum_func_username_canonical();
    public native int uniffi_yo_checksum_func_username_check();
    public native int uniffi_yo_checksum_func_username_free();
    public native int uniffi_yo_checksum_func_username_skeleton();
    public native int uniffi_yo_checksum_func_username_valid();
    /**
     * Method checksums, grouped by the type segment after method_: httptransport, stateaccess,
     * statedb, statediagnostics, statelock, yoclient, yolist and yonamefield. These take no handle
     * or argument, so they can be called without any object having been created first.
     */
    public native int uniffi_yo_checksum_method_httptransport_opened();
    public native int uniffi_yo_checksum_method_httptransport_request();
    public native int uniffi_yo_checksum_method_stateaccess_begin();
    public native int uniffi_yo_checksum_method_stateaccess_end();
    public native int uniffi_yo_checksum_method_statedb_clear();
    public native int uniffi_yo_checksum_method_statedb_has_state();
    public native int uniffi_yo_checksum_method_statedb_registered();
    public native int uniffi_yo_checksum_method_statedb_set_access();
    public native int uniffi_yo_checksum_method_statediagnostics_failure();
    public native int uniffi_yo_checksum_method_statelock_held();
    public native int uniffi_yo_checksum_method_statelock_lock();
    public native int uniffi_yo_checksum_method_statelock_unlock();
    /**
     * The yoclient_ entries form the longest method group. A new exported symbol on the library
     * side can only be called through INSTANCE once a declaration with the same name and an int
     * return is added here.
     */
    public native int uniffi_yo_checksum_method_yoclient_accept();
    public native int uniffi_yo_checksum_method_yoclient_accept_group();
    public native int uniffi_yo_checksum_method_yoclient_account_key_of();
    public native int uniffi_yo_checksum_method_yoclient_account_secret();
    public native int uniffi_yo_checksum_method_yoclient_ack_media();
    public native int uniffi_yo_checksum_method_yoclient_acknowledge();
    public native int uniffi_yo_checksum_method_yoclient_add_to_group();
    public native int uniffi_yo_checksum_method_yoclient_app_icon();
    public native int uniffi_yo_checksum_method_yoclient_attest_challenge();
    public native int uniffi_yo_checksum_method_yoclient_attest_due();
    public native int uniffi_yo_checksum_method_yoclient_attest_failed();
    public native int uniffi_yo_checksum_method_yoclient_attest_send();
    public native int uniffi_yo_checksum_method_yoclient_close();
    public native int uniffi_yo_checksum_method_yoclient_confirm_identity();
    public native int uniffi_yo_checksum_method_yoclient_connect_service();
    public native int uniffi_yo_checksum_method_yoclient_connections();
    public native int uniffi_yo_checksum_method_yoclient_contacts();
    public native int uniffi_yo_checksum_method_yoclient_create_group();
    public native int uniffi_yo_checksum_method_yoclient_decline();
    public native int uniffi_yo_checksum_method_yoclient_decline_service();
    public native int uniffi_yo_checksum_method_yoclient_delete_account();
    public native int uniffi_yo_checksum_method_yoclient_deliver();
    public native int uniffi_yo_checksum_method_yoclient_disconnect_service();
    public native int uniffi_yo_checksum_method_yoclient_fetch_media();
    public native int uniffi_yo_checksum_method_yoclient_friends();
    public native int uniffi_yo_checksum_method_yoclient_groups();
    public native int uniffi_yo_checksum_method_yoclient_leave_group();
    public native int uniffi_yo_checksum_method_yoclient_left_handed();
    public native int uniffi_yo_checksum_method_yoclient_link_approve();
    public native int uniffi_yo_checksum_method_yoclient_maintenance();
    public native int uniffi_yo_checksum_method_yoclient_mark_read();
    public native int uniffi_yo_checksum_method_yoclient_mark_seen();
    public native int uniffi_yo_checksum_method_yoclient_own_devices();
    public native int uniffi_yo_checksum_method_yoclient_put_backup();
    public native int uniffi_yo_checksum_method_yoclient_remove_device();
    public native int uniffi_yo_checksum_method_yoclient_remove_friend();
    public native int uniffi_yo_checksum_method_yoclient_remove_from_group();
    public native int uniffi_yo_checksum_method_yoclient_rename_group();
    public native int uniffi_yo_checksum_method_yoclient_report();
    public native int uniffi_yo_checksum_method_yoclient_request_held();
    public native int uniffi_yo_checksum_method_yoclient_requests_open();
    public native int uniffi_yo_checksum_method_yoclient_round_trip_probe();
    public native int uniffi_yo_checksum_method_yoclient_safety_code();
    public native int uniffi_yo_checksum_method_yoclient_safety_code_matches();
    public native int uniffi_yo_checksum_method_yoclient_safety_number();
    public native int uniffi_yo_checksum_method_yoclient_save_received();
    public native int uniffi_yo_checksum_method_yoclient_saved_events();
    public native int uniffi_yo_checksum_method_yoclient_security_status();
    public native int uniffi_yo_checksum_method_yoclient_send();
    public native int uniffi_yo_checksum_method_yoclient_sessions_with();
    public native int uniffi_yo_checksum_method_yoclient_set_app_icon();
    public native int uniffi_yo_checksum_method_yoclient_set_blocked();
    public native int uniffi_yo_checksum_method_yoclient_set_friend();
    public native int uniffi_yo_checksum_method_yoclient_set_hub_keys();
    public native int uniffi_yo_checksum_method_yoclient_set_left_handed();
    public native int uniffi_yo_checksum_method_yoclient_set_push();
    public native int uniffi_yo_checksum_method_yoclient_set_requests_open();
    public native int uniffi_yo_checksum_method_yoclient_set_trust_roots();
    public native int uniffi_yo_checksum_method_yoclient_set_verified();
    public native int uniffi_yo_checksum_method_yoclient_set_zk_params();
    public native int uniffi_yo_checksum_method_yoclient_status_probe();
    public native int uniffi_yo_checksum_method_yoclient_storage_saved_at();
    public native int uniffi_yo_checksum_method_yoclient_sync();
    public native int uniffi_yo_checksum_method_yoclient_sync_unsaved();
    public native int uniffi_yo_checksum_method_yoclient_sync_with();
    public native int uniffi_yo_checksum_method_yoclient_take_seen();
    public native int uniffi_yo_checksum_method_yoclient_unread();
    public native int uniffi_yo_checksum_method_yoclient_upload_media_to();
    public native int uniffi_yo_checksum_method_yoclient_user_id();
    public native int uniffi_yo_checksum_method_yoclient_username();
    public native int uniffi_yo_checksum_method_yoclient_waiting();
    public native int uniffi_yo_checksum_method_yoclient_waiting_unheld();
    public native int uniffi_yo_checksum_method_yoclient_whois();
    public native int uniffi_yo_checksum_method_yoclient_write_storage();
    /**
     * yolist_ method checksums. Like the groups before them, each is bound once at class load and
     * then called directly, with no per-call lookup in this class.
     */
    public native int uniffi_yo_checksum_method_yolist_camera();
    public native int uniffi_yo_checksum_method_yolist_connectivity();
    public native int uniffi_yo_checksum_method_yolist_delete();
    public native int uniffi_yo_checksum_method_yolist_flight();
    public native int uniffi_yo_checksum_method_yolist_foreground();
    public native int uniffi_yo_checksum_method_yolist_friends();
    public native int uniffi_yo_checksum_method_yolist_keep_alive();
    public native int uniffi_yo_checksum_method_yolist_media_changed();
    public native int uniffi_yo_checksum_method_yolist_media_sender();
    public native int uniffi_yo_checksum_method_yolist_notice();
    public native int uniffi_yo_checksum_method_yolist_press();
    public native int uniffi_yo_checksum_method_yolist_received();
    public native int uniffi_yo_checksum_method_yolist_recording();
    public native int uniffi_yo_checksum_method_yolist_rows_visible();
    public native int uniffi_yo_checksum_method_yolist_send_failed();
    public native int uniffi_yo_checksum_method_yolist_send_finished();
    public native int uniffi_yo_checksum_method_yolist_send_started();
    public native int uniffi_yo_checksum_method_yolist_send_undone();
    public native int uniffi_yo_checksum_method_yolist_sender_named();
    public native int uniffi_yo_checksum_method_yolist_tick();
    public native int uniffi_yo_checksum_method_yolist_undo_delete();
    public native int uniffi_yo_checksum_method_yolist_unsent();
    /**
     * Final group, for yonamefield_ methods. As with every entry above, the int comes straight
     * from the native side with no conversion or caching here, so each call goes back into the
     * library.
     */
    public native int uniffi_yo_checksum_method_yonamefield_attestation();
    public native int uniffi_yo_checksum_method_yonamefield_check();
    public native int uniffi_yo_checksum_method_yonamefield_device_done();
    public native int uniffi_yo_checksum_method_yonamefield_device_ms();
    public native int uniffi_yo_checksum_method_yonamefield_sign_up();
    public native int uniffi_yo_checksum_method_yonamefield_start_device_check();
    public native int uniffi_yo_checksum_method_yonamefield_state();
    public native int uniffi_yo_checksum_method_yonamefield_typed();
}
