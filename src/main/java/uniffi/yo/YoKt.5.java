package uniffi.yo;
import unnamed.ErrorLogger;

/**
 * Holds top-level static helpers for the uniffi.yo bindings. The class keeps no state of its own,
 * and the checksum method below depends only on the library object passed in.
 */
public final class YoKt {
   // Compares each checksum reported by the native library with the one the bindings were generated against.
   static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
      // Each native checksum is cut to its low 16 bits before the comparison, so it can be checked
      // against the plain unsigned constants here, which run from 376 up to 65135. If a checksum
      // arrives as a sign-extended 16-bit value, the mask turns it back into its unsigned form.
      // For example, a raw -14503 becomes 65536 - 14503 = 51033, which matches this first expected
      // value. Without the mask, every expected value above 32767 would compare against a negative
      // number and never match. A null lib throws NullPointerException here, before any
      // ErrorLogger.i call. The chain runs in a fixed order, and a check runs only after every
      // earlier one has matched.
      if ((lib.uniffi_yo_checksum_func_anonymous_request() & 0xffff) != 51033) {
         // A mismatch leads only to the ErrorLogger.i call. The method itself has no throw
         // statement, and after this call it returns normally to its caller. Because the whole
         // chain is else-if, only the first mismatching entry reaches its branch. No later
         // checksum is read once one fails, so a build with several stale functions still shows
         // just one message.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_attest_open_challenge() & 0xffff) != 6852) {
         // Every branch passes the same message text. The message alone cannot tell which function
         // differs; to find it, compare each value from lib against its constant in this chain, in
         // order.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_diagnostic() & 0xffff) != 34602) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_read() & 0xffff) != 56022) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_send() & 0xffff) != 62150) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_help_thread() & 0xffff) != 11897) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_link_offer() & 0xffff) != 56816) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_link_start() & 0xffff) != 1353) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_link_wait() & 0xffff) != 49112) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_new_install_id() & 0xffff) != 6513) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_new_recovery_key() & 0xffff) != 29114) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_open_backup() & 0xffff) != 14299) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_recovery_key_parse() & 0xffff) != 24322) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_retry_later() & 0xffff) != 5542) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_seal_media() & 0xffff) != 32681) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_send_target() & 0xffff) != 31211) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_use_hub() & 0xffff) != 33786) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_canonical() & 0xffff) != 11861) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_check() & 0xffff) != 39238) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_free() & 0xffff) != 44533) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_skeleton() & 0xffff) != 53060) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_username_valid() & 0xffff) != 13641) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_android_notification_line() & 0xffff) != 50562) {
         // This is the first branch in the product_ group of free functions. A value here is
         // checked like every other entry: one call on lib, the low 16 bits, and one exact integer
         // comparison. No entry relies on another's value.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_request_row() & 0xffff) != 59411) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_widget_eligible() & 0xffff) != 52218) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_widget_id_selection() & 0xffff) != 31552) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_legacy_identity() & 0xffff) != 53350) {
         // The legacy_ functions sit in the middle of the free-function list and have no separate
         // handling. A mismatch on any of them ends the chain in the same way as a mismatch on any
         // other entry.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_legacy_pending() & 0xffff) != 50346) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_legacy_sign_in() & 0xffff) != 18364) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_decode() & 0xffff) != 32012) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_encode() & 0xffff) != 3802) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_upgraded() & 0xffff) != 17304) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_synced_item_version() & 0xffff) != 29533) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_bar_title() & 0xffff) != 32944) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_flow_two_lines() & 0xffff) != 47586) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_sender_flow() & 0xffff) != 36285) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_timings() & 0xffff) != 3113) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_title_words() & 0xffff) != 7374) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_list_wrap_two_lines() & 0xffff) != 7440) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_activity_names() & 0xffff) != 10625) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_activity_words() & 0xffff) != 26816) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_arrival_lines() & 0xffff) != 6600) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_camera_zoom_choices() & 0xffff) != 21948) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_camera_zoom_label() & 0xffff) != 8421) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_camera_zoom_next() & 0xffff) != 65135) {
         // The expected value for product_camera_zoom_next is 65135, close to the top of the 0 to
         // 65535 range that the mask allows. It can match only because of the mask: as a signed
         // 16-bit value the same bits read -401.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contact_check() & 0xffff) != 24679) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contact_mark() & 0xffff) != 23811) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contact_summary() & 0xffff) != 11630) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_contacts_check() & 0xffff) != 15021) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_counted() & 0xffff) != 47006) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_display_timing() & 0xffff) != 24319) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_encoding() & 0xffff) != 42713) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_failed_to_send() & 0xffff) != 61112) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_hold_zoom() & 0xffff) != 12974) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_identity_check() & 0xffff) != 33326) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_invited_you() & 0xffff) != 38236) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_is_real_friend() & 0xffff) != 13286) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_key_checks() & 0xffff) != 41687) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_last_activity() & 0xffff) != 3311) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_media_kind() & 0xffff) != 14250) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_media_sign() & 0xffff) != 47779) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_body() & 0xffff) != 21861) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_conversation_line() & 0xffff) != 47322) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_group_name() & 0xffff) != 5265) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_id() & 0xffff) != 62560) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_line() & 0xffff) != 41316) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_sounds() & 0xffff) != 24663) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_notification_thread() & 0xffff) != 27846) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_photo_long_side() & 0xffff) != 59718) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_of() & 0xffff) != 39707) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_of_status() & 0xffff) != 6012) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_passing() & 0xffff) != 56720) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_problem_text() & 0xffff) != 61051) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_record_zoom() & 0xffff) != 35681) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_send_words() & 0xffff) != 40512) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_server_check() & 0xffff) != 29623) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_sessions_check() & 0xffff) != 37281) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_share_can_send() & 0xffff) != 8336) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_share_limits() & 0xffff) != 46304) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_share_subtitle() & 0xffff) != 18014) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_show_notification_row() & 0xffff) != 20283) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_sound_limit() & 0xffff) != 18063) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_sound_slot() & 0xffff) != 43134) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_status_summary() & 0xffff) != 36903) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_text() & 0xffff) != 16380) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_undo_seconds() & 0xffff) != 38761) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_video_limit_bytes() & 0xffff) != 37918) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_video_limit_label() & 0xffff) != 30684) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_video_limit_ms() & 0xffff) != 21086) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_func_product_widget_selection() & 0xffff) != 8677) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_httptransport_request() & 0xffff) != 562) {
         // This branch starts the method_ entries, which check methods of interface types rather
         // than free functions. The comparison rule does not change: mask to 16 bits, then test
         // for exact equality with the constant.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_httptransport_opened() & 0xffff) != 30307) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_stateaccess_begin() & 0xffff) != 18385) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_stateaccess_end() & 0xffff) != 30196) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_clear() & 0xffff) != 677) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_has_state() & 0xffff) != 12175) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_registered() & 0xffff) != 41058) {
         // The expected value 41058 for statedb_registered also appears later for
         // yoclient_round_trip_probe. Expected values need not be unique, because each branch
         // compares only its own call's result. Two equal constants therefore never collide and
         // must not be merged.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statedb_set_access() & 0xffff) != 49755) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statediagnostics_failure() & 0xffff) != 48656) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statelock_lock() & 0xffff) != 42885) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statelock_held() & 0xffff) != 50427) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_statelock_unlock() & 0xffff) != 48164) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_accept() & 0xffff) != 21084) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_accept_group() & 0xffff) != 11073) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_account_key_of() & 0xffff) != 376) {
         // The expected value for yoclient_account_key_of is 376, far below the others. Small
         // constants need no padding or special case. The masked result is a plain int in 0 to
         // 65535, and 376 compares directly.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_account_secret() & 0xffff) != 16092) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_ack_media() & 0xffff) != 6577) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_acknowledge() & 0xffff) != 34778) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_add_to_group() & 0xffff) != 56026) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_app_icon() & 0xffff) != 62013) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_challenge() & 0xffff) != 41475) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_due() & 0xffff) != 1579) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_failed() & 0xffff) != 46871) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_attest_send() & 0xffff) != 12346) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_close() & 0xffff) != 1492) {
         // yoclient_close is checked like any other method. Its place in the chain only decides
         // whether it is reached, and it is reached only when every branch before it has matched.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_confirm_identity() & 0xffff) != 46786) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_connect_service() & 0xffff) != 53343) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_connections() & 0xffff) != 26574) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_contacts() & 0xffff) != 27141) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_create_group() & 0xffff) != 36006) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_decline() & 0xffff) != 38080) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_decline_service() & 0xffff) != 37667) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_delete_account() & 0xffff) != 15503) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_deliver() & 0xffff) != 2950) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_disconnect_service() & 0xffff) != 44521) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_fetch_media() & 0xffff) != 52950) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_friends() & 0xffff) != 32369) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_groups() & 0xffff) != 47569) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_leave_group() & 0xffff) != 2029) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_left_handed() & 0xffff) != 22472) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_link_approve() & 0xffff) != 17020) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_maintenance() & 0xffff) != 24288) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_mark_read() & 0xffff) != 6413) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_mark_seen() & 0xffff) != 29191) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_own_devices() & 0xffff) != 48743) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_put_backup() & 0xffff) != 55733) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_remove_device() & 0xffff) != 9848) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_remove_friend() & 0xffff) != 64898) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_remove_from_group() & 0xffff) != 17965) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_rename_group() & 0xffff) != 2028) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_report() & 0xffff) != 39251) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_request_held() & 0xffff) != 56859) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_requests_open() & 0xffff) != 29042) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_round_trip_probe() & 0xffff) != 41058) {
         // The expected value for yoclient_round_trip_probe is 41058, the same number as
         // statedb_registered's above. The two checks stay independent, and a mismatch on either
         // one reaches only its own branch.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_safety_code() & 0xffff) != 17552) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_safety_code_matches() & 0xffff) != 32503) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_safety_number() & 0xffff) != 38636) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_save_received() & 0xffff) != 51504) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_saved_events() & 0xffff) != 24457) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_security_status() & 0xffff) != 34788) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_send() & 0xffff) != 14029) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sessions_with() & 0xffff) != 17199) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_app_icon() & 0xffff) != 20943) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_blocked() & 0xffff) != 10160) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_friend() & 0xffff) != 24952) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_hub_keys() & 0xffff) != 21379) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_left_handed() & 0xffff) != 34034) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_push() & 0xffff) != 64632) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_requests_open() & 0xffff) != 9076) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_trust_roots() & 0xffff) != 63367) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_verified() & 0xffff) != 12215) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_set_zk_params() & 0xffff) != 36804) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_status_probe() & 0xffff) != 46628) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_storage_saved_at() & 0xffff) != 24025) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sync() & 0xffff) != 51314) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sync_unsaved() & 0xffff) != 60860) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_sync_with() & 0xffff) != 35985) {
         // The expected value for yoclient_sync_with is 35985, the same as yolist_undo_delete's
         // further down. As with the other repeated number, equal expected values in different
         // branches are allowed and are compared separately.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_take_seen() & 0xffff) != 60373) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_unread() & 0xffff) != 34743) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_upload_media_to() & 0xffff) != 62052) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_user_id() & 0xffff) != 1117) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_username() & 0xffff) != 16219) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_waiting() & 0xffff) != 58624) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_waiting_unheld() & 0xffff) != 4890) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_whois() & 0xffff) != 61103) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yoclient_write_storage() & 0xffff) != 30386) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_attestation() & 0xffff) != 61988) {
         // The yonamefield_ method entries follow the yoclient_ ones. The order of branches
         // changes nothing about which mismatches are detected, because all entries must match for
         // the chain to finish quietly. It changes only which mismatch is reported first when
         // several exist.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_check() & 0xffff) != 54553) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_device_done() & 0xffff) != 59715) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_device_ms() & 0xffff) != 15936) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_sign_up() & 0xffff) != 14982) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_start_device_check() & 0xffff) != 40675) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_state() & 0xffff) != 62394) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yonamefield_typed() & 0xffff) != 20219) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_camera() & 0xffff) != 28463) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_connectivity() & 0xffff) != 45710) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_delete() & 0xffff) != 8680) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_flight() & 0xffff) != 25070) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_foreground() & 0xffff) != 40895) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_friends() & 0xffff) != 20845) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_keep_alive() & 0xffff) != 53941) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_media_changed() & 0xffff) != 17484) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_media_sender() & 0xffff) != 22753) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_notice() & 0xffff) != 63750) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_press() & 0xffff) != 22476) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_received() & 0xffff) != 48897) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_recording() & 0xffff) != 52375) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_rows_visible() & 0xffff) != 38775) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_failed() & 0xffff) != 31559) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_finished() & 0xffff) != 53944) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_started() & 0xffff) != 8587) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_send_undone() & 0xffff) != 57130) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_sender_named() & 0xffff) != 32230) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_tick() & 0xffff) != 41378) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_undo_delete() & 0xffff) != 35985) {
         // yolist_undo_delete is expected to return 35985, matching yoclient_sync_with's constant.
         // This is allowed, and it is no reason to drop either check.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_method_yolist_unsent() & 0xffff) != 17339) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_statedb_open_fresh() & 0xffff) != 58390) {
         // This branch starts the constructor_ entries, which cover the named constructors of the
         // object types. They come last, so a stale constructor is reported only when every free
         // function and method checksum before it has matched.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yoclient_open_db() & 0xffff) != 27490) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yoclient_register_replacing_db() & 0xffff) != 17698) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yoclient_register_username_db() & 0xffff) != 20366) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yonamefield_new() & 0xffff) != 37879) {
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      } else if ((lib.uniffi_yo_checksum_constructor_yolist_new() & 0xffff) != 51859) {
         // This is the final branch. When yolist_new matches too, no branch body runs and the
         // method returns without calling ErrorLogger.i at all. Adding a new exported item means
         // adding one more else-if with that item's expected value. The new branch can go anywhere
         // in the chain, because position affects only which mismatch is reported first.
         ErrorLogger.i("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
      }
   }
}
