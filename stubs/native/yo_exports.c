/* Part of the libyo stand-in (see yo.c): contract versions, checksums, the (unused) future entry
 * points, the foreign-object methods, the oy entry points and the functions nothing in the app calls. */

API int32_t ffi_yo_uniffi_contract_version(void) { return 33; }
API int32_t ffi_oy_client_uniffi_contract_version(void) { return 33; }

/* ---- futures: no function of this core is async, so there is never a future to poll ---- */
typedef void (*FutureCb)(uint64_t, int8_t);
#define FUTURE(P, T, name, zero) \
  API void P##_rust_future_poll_##name(int64_t h, FutureCb cb, int64_t data) { (void)h; if (cb) cb((uint64_t)data, 0); } \
  API void P##_rust_future_cancel_##name(int64_t h) { (void)h; } \
  API void P##_rust_future_free_##name(int64_t h) { (void)h; } \
  API T P##_rust_future_complete_##name(int64_t h, RustCallStatus *s) { (void)h; st_panic(s, "no such future"); return zero; }
#define FUTURES(P) \
  FUTURE(P, float, f32, 0) FUTURE(P, double, f64, 0) FUTURE(P, int8_t, i8, 0) FUTURE(P, int16_t, i16, 0) FUTURE(P, int32_t, i32, 0) \
  FUTURE(P, int64_t, i64, 0) FUTURE(P, int32_t, u8, 0) FUTURE(P, int32_t, u16, 0) FUTURE(P, int32_t, u32, 0) FUTURE(P, int64_t, u64, 0) \
  FUTURE(P, RustBuffer, rust_buffer, rb_new(NULL, 0)) \
  API void P##_rust_future_poll_void(int64_t h, FutureCb cb, int64_t data) { (void)h; if (cb) cb((uint64_t)data, 0); } \
  API void P##_rust_future_cancel_void(int64_t h) { (void)h; } \
  API void P##_rust_future_free_void(int64_t h) { (void)h; } \
  API void P##_rust_future_complete_void(int64_t h, RustCallStatus *s) { (void)h; st_panic(s, "no such future"); }
FUTURES(ffi_yo)
FUTURES(ffi_oy_client)

/* checksums the bindings compare (masked with 0xffff) */
#define SUM(name, v) API int32_t name(void) { return v; }
SUM(uniffi_yo_checksum_constructor_statedb_open_fresh, 58390)
SUM(uniffi_yo_checksum_constructor_yoclient_open_db, 27490)
SUM(uniffi_yo_checksum_constructor_yoclient_register_replacing_db, 17698)
SUM(uniffi_yo_checksum_constructor_yoclient_register_username_db, 20366)
SUM(uniffi_yo_checksum_constructor_yolist_new, 51859)
SUM(uniffi_yo_checksum_constructor_yonamefield_new, 37879)
SUM(uniffi_yo_checksum_func_anonymous_request, 51033)
SUM(uniffi_yo_checksum_func_attest_open_challenge, 6852)
SUM(uniffi_yo_checksum_func_help_diagnostic, 34602)
SUM(uniffi_yo_checksum_func_help_read, 56022)
SUM(uniffi_yo_checksum_func_help_send, 62150)
SUM(uniffi_yo_checksum_func_help_thread, 11897)
SUM(uniffi_yo_checksum_func_legacy_identity, 53350)
SUM(uniffi_yo_checksum_func_legacy_pending, 50346)
SUM(uniffi_yo_checksum_func_legacy_sign_in, 18364)
SUM(uniffi_yo_checksum_func_link_offer, 56816)
SUM(uniffi_yo_checksum_func_link_start, 1353)
SUM(uniffi_yo_checksum_func_link_wait, 49112)
SUM(uniffi_yo_checksum_func_list_bar_title, 32944)
SUM(uniffi_yo_checksum_func_list_flow_two_lines, 47586)
SUM(uniffi_yo_checksum_func_list_sender_flow, 36285)
SUM(uniffi_yo_checksum_func_list_timings, 3113)
SUM(uniffi_yo_checksum_func_list_title_words, 7374)
SUM(uniffi_yo_checksum_func_list_wrap_two_lines, 7440)
SUM(uniffi_yo_checksum_func_new_install_id, 6513)
SUM(uniffi_yo_checksum_func_new_recovery_key, 29114)
SUM(uniffi_yo_checksum_func_open_backup, 14299)
SUM(uniffi_yo_checksum_func_product_activity_names, 10625)
SUM(uniffi_yo_checksum_func_product_activity_words, 26816)
SUM(uniffi_yo_checksum_func_product_android_notification_line, 50562)
SUM(uniffi_yo_checksum_func_product_arrival_lines, 6600)
SUM(uniffi_yo_checksum_func_product_camera_zoom_choices, 21948)
SUM(uniffi_yo_checksum_func_product_camera_zoom_label, 8421)
SUM(uniffi_yo_checksum_func_product_camera_zoom_next, 65135)
SUM(uniffi_yo_checksum_func_product_contact_check, 24679)
SUM(uniffi_yo_checksum_func_product_contact_mark, 23811)
SUM(uniffi_yo_checksum_func_product_contact_summary, 11630)
SUM(uniffi_yo_checksum_func_product_contacts_check, 15021)
SUM(uniffi_yo_checksum_func_product_counted, 47006)
SUM(uniffi_yo_checksum_func_product_display_timing, 24319)
SUM(uniffi_yo_checksum_func_product_encoding, 42713)
SUM(uniffi_yo_checksum_func_product_failed_to_send, 61112)
SUM(uniffi_yo_checksum_func_product_hold_zoom, 12974)
SUM(uniffi_yo_checksum_func_product_identity_check, 33326)
SUM(uniffi_yo_checksum_func_product_invited_you, 38236)
SUM(uniffi_yo_checksum_func_product_is_real_friend, 13286)
SUM(uniffi_yo_checksum_func_product_key_checks, 41687)
SUM(uniffi_yo_checksum_func_product_last_activity, 3311)
SUM(uniffi_yo_checksum_func_product_media_kind, 14250)
SUM(uniffi_yo_checksum_func_product_media_sign, 47779)
SUM(uniffi_yo_checksum_func_product_notification_body, 21861)
SUM(uniffi_yo_checksum_func_product_notification_conversation_line, 47322)
SUM(uniffi_yo_checksum_func_product_notification_group_name, 5265)
SUM(uniffi_yo_checksum_func_product_notification_id, 62560)
SUM(uniffi_yo_checksum_func_product_notification_line, 41316)
SUM(uniffi_yo_checksum_func_product_notification_sounds, 24663)
SUM(uniffi_yo_checksum_func_product_notification_thread, 27846)
SUM(uniffi_yo_checksum_func_product_photo_long_side, 59718)
SUM(uniffi_yo_checksum_func_product_problem_of, 39707)
SUM(uniffi_yo_checksum_func_product_problem_of_status, 6012)
SUM(uniffi_yo_checksum_func_product_problem_passing, 56720)
SUM(uniffi_yo_checksum_func_product_problem_text, 61051)
SUM(uniffi_yo_checksum_func_product_record_zoom, 35681)
SUM(uniffi_yo_checksum_func_product_request_row, 59411)
SUM(uniffi_yo_checksum_func_product_send_words, 40512)
SUM(uniffi_yo_checksum_func_product_server_check, 29623)
SUM(uniffi_yo_checksum_func_product_sessions_check, 37281)
SUM(uniffi_yo_checksum_func_product_share_can_send, 8336)
SUM(uniffi_yo_checksum_func_product_share_limits, 46304)
SUM(uniffi_yo_checksum_func_product_share_subtitle, 18014)
SUM(uniffi_yo_checksum_func_product_show_notification_row, 20283)
SUM(uniffi_yo_checksum_func_product_sound_limit, 18063)
SUM(uniffi_yo_checksum_func_product_sound_slot, 43134)
SUM(uniffi_yo_checksum_func_product_status_summary, 36903)
SUM(uniffi_yo_checksum_func_product_text, 16380)
SUM(uniffi_yo_checksum_func_product_undo_seconds, 38761)
SUM(uniffi_yo_checksum_func_product_video_limit_bytes, 37918)
SUM(uniffi_yo_checksum_func_product_video_limit_label, 30684)
SUM(uniffi_yo_checksum_func_product_video_limit_ms, 21086)
SUM(uniffi_yo_checksum_func_product_widget_eligible, 52218)
SUM(uniffi_yo_checksum_func_product_widget_id_selection, 31552)
SUM(uniffi_yo_checksum_func_product_widget_selection, 8677)
SUM(uniffi_yo_checksum_func_recovery_key_parse, 24322)
SUM(uniffi_yo_checksum_func_retry_later, 5542)
SUM(uniffi_yo_checksum_func_seal_media, 32681)
SUM(uniffi_yo_checksum_func_send_target, 31211)
SUM(uniffi_yo_checksum_func_synced_item_decode, 32012)
SUM(uniffi_yo_checksum_func_synced_item_encode, 3802)
SUM(uniffi_yo_checksum_func_synced_item_upgraded, 17304)
SUM(uniffi_yo_checksum_func_synced_item_version, 29533)
SUM(uniffi_yo_checksum_func_use_hub, 33786)
SUM(uniffi_yo_checksum_func_username_canonical, 11861)
SUM(uniffi_yo_checksum_func_username_check, 39238)
SUM(uniffi_yo_checksum_func_username_free, 44533)
SUM(uniffi_yo_checksum_func_username_skeleton, 53060)
SUM(uniffi_yo_checksum_func_username_valid, 13641)
SUM(uniffi_yo_checksum_method_httptransport_opened, 30307)
SUM(uniffi_yo_checksum_method_httptransport_request, 562)
SUM(uniffi_yo_checksum_method_stateaccess_begin, 18385)
SUM(uniffi_yo_checksum_method_stateaccess_end, 30196)
SUM(uniffi_yo_checksum_method_statedb_clear, 677)
SUM(uniffi_yo_checksum_method_statedb_has_state, 12175)
SUM(uniffi_yo_checksum_method_statedb_registered, 41058)
SUM(uniffi_yo_checksum_method_statedb_set_access, 49755)
SUM(uniffi_yo_checksum_method_statediagnostics_failure, 48656)
SUM(uniffi_yo_checksum_method_statelock_held, 50427)
SUM(uniffi_yo_checksum_method_statelock_lock, 42885)
SUM(uniffi_yo_checksum_method_statelock_unlock, 48164)
SUM(uniffi_yo_checksum_method_yoclient_accept, 21084)
SUM(uniffi_yo_checksum_method_yoclient_accept_group, 11073)
SUM(uniffi_yo_checksum_method_yoclient_account_key_of, 376)
SUM(uniffi_yo_checksum_method_yoclient_account_secret, 16092)
SUM(uniffi_yo_checksum_method_yoclient_ack_media, 6577)
SUM(uniffi_yo_checksum_method_yoclient_acknowledge, 34778)
SUM(uniffi_yo_checksum_method_yoclient_add_to_group, 56026)
SUM(uniffi_yo_checksum_method_yoclient_app_icon, 62013)
SUM(uniffi_yo_checksum_method_yoclient_attest_challenge, 41475)
SUM(uniffi_yo_checksum_method_yoclient_attest_due, 1579)
SUM(uniffi_yo_checksum_method_yoclient_attest_failed, 46871)
SUM(uniffi_yo_checksum_method_yoclient_attest_send, 12346)
SUM(uniffi_yo_checksum_method_yoclient_close, 1492)
SUM(uniffi_yo_checksum_method_yoclient_confirm_identity, 46786)
SUM(uniffi_yo_checksum_method_yoclient_connect_service, 53343)
SUM(uniffi_yo_checksum_method_yoclient_connections, 26574)
SUM(uniffi_yo_checksum_method_yoclient_contacts, 27141)
SUM(uniffi_yo_checksum_method_yoclient_create_group, 36006)
SUM(uniffi_yo_checksum_method_yoclient_decline, 38080)
SUM(uniffi_yo_checksum_method_yoclient_decline_service, 37667)
SUM(uniffi_yo_checksum_method_yoclient_delete_account, 15503)
SUM(uniffi_yo_checksum_method_yoclient_deliver, 2950)
SUM(uniffi_yo_checksum_method_yoclient_disconnect_service, 44521)
SUM(uniffi_yo_checksum_method_yoclient_fetch_media, 52950)
SUM(uniffi_yo_checksum_method_yoclient_friends, 32369)
SUM(uniffi_yo_checksum_method_yoclient_groups, 47569)
SUM(uniffi_yo_checksum_method_yoclient_leave_group, 2029)
SUM(uniffi_yo_checksum_method_yoclient_left_handed, 22472)
SUM(uniffi_yo_checksum_method_yoclient_link_approve, 17020)
SUM(uniffi_yo_checksum_method_yoclient_maintenance, 24288)
SUM(uniffi_yo_checksum_method_yoclient_mark_read, 6413)
SUM(uniffi_yo_checksum_method_yoclient_mark_seen, 29191)
SUM(uniffi_yo_checksum_method_yoclient_own_devices, 48743)
SUM(uniffi_yo_checksum_method_yoclient_put_backup, 55733)
SUM(uniffi_yo_checksum_method_yoclient_remove_device, 9848)
SUM(uniffi_yo_checksum_method_yoclient_remove_friend, 64898)
SUM(uniffi_yo_checksum_method_yoclient_remove_from_group, 17965)
SUM(uniffi_yo_checksum_method_yoclient_rename_group, 2028)
SUM(uniffi_yo_checksum_method_yoclient_report, 39251)
SUM(uniffi_yo_checksum_method_yoclient_request_held, 56859)
SUM(uniffi_yo_checksum_method_yoclient_requests_open, 29042)
SUM(uniffi_yo_checksum_method_yoclient_round_trip_probe, 41058)
SUM(uniffi_yo_checksum_method_yoclient_safety_code, 17552)
SUM(uniffi_yo_checksum_method_yoclient_safety_code_matches, 32503)
SUM(uniffi_yo_checksum_method_yoclient_safety_number, 38636)
SUM(uniffi_yo_checksum_method_yoclient_save_received, 51504)
SUM(uniffi_yo_checksum_method_yoclient_saved_events, 24457)
SUM(uniffi_yo_checksum_method_yoclient_security_status, 34788)
SUM(uniffi_yo_checksum_method_yoclient_send, 14029)
SUM(uniffi_yo_checksum_method_yoclient_sessions_with, 17199)
SUM(uniffi_yo_checksum_method_yoclient_set_app_icon, 20943)
SUM(uniffi_yo_checksum_method_yoclient_set_blocked, 10160)
SUM(uniffi_yo_checksum_method_yoclient_set_friend, 24952)
SUM(uniffi_yo_checksum_method_yoclient_set_hub_keys, 21379)
SUM(uniffi_yo_checksum_method_yoclient_set_left_handed, 34034)
SUM(uniffi_yo_checksum_method_yoclient_set_push, 64632)
SUM(uniffi_yo_checksum_method_yoclient_set_requests_open, 9076)
SUM(uniffi_yo_checksum_method_yoclient_set_trust_roots, 63367)
SUM(uniffi_yo_checksum_method_yoclient_set_verified, 12215)
SUM(uniffi_yo_checksum_method_yoclient_set_zk_params, 36804)
SUM(uniffi_yo_checksum_method_yoclient_status_probe, 46628)
SUM(uniffi_yo_checksum_method_yoclient_storage_saved_at, 24025)
SUM(uniffi_yo_checksum_method_yoclient_sync, 51314)
SUM(uniffi_yo_checksum_method_yoclient_sync_unsaved, 60860)
SUM(uniffi_yo_checksum_method_yoclient_sync_with, 35985)
SUM(uniffi_yo_checksum_method_yoclient_take_seen, 60373)
SUM(uniffi_yo_checksum_method_yoclient_unread, 34743)
SUM(uniffi_yo_checksum_method_yoclient_upload_media_to, 62052)
SUM(uniffi_yo_checksum_method_yoclient_user_id, 1117)
SUM(uniffi_yo_checksum_method_yoclient_username, 16219)
SUM(uniffi_yo_checksum_method_yoclient_waiting, 58624)
SUM(uniffi_yo_checksum_method_yoclient_waiting_unheld, 4890)
SUM(uniffi_yo_checksum_method_yoclient_whois, 61103)
SUM(uniffi_yo_checksum_method_yoclient_write_storage, 30386)
SUM(uniffi_yo_checksum_method_yolist_camera, 28463)
SUM(uniffi_yo_checksum_method_yolist_connectivity, 45710)
SUM(uniffi_yo_checksum_method_yolist_delete, 8680)
SUM(uniffi_yo_checksum_method_yolist_flight, 25070)
SUM(uniffi_yo_checksum_method_yolist_foreground, 40895)
SUM(uniffi_yo_checksum_method_yolist_friends, 20845)
SUM(uniffi_yo_checksum_method_yolist_keep_alive, 53941)
SUM(uniffi_yo_checksum_method_yolist_media_changed, 17484)
SUM(uniffi_yo_checksum_method_yolist_media_sender, 22753)
SUM(uniffi_yo_checksum_method_yolist_notice, 63750)
SUM(uniffi_yo_checksum_method_yolist_press, 22476)
SUM(uniffi_yo_checksum_method_yolist_received, 48897)
SUM(uniffi_yo_checksum_method_yolist_recording, 52375)
SUM(uniffi_yo_checksum_method_yolist_rows_visible, 38775)
SUM(uniffi_yo_checksum_method_yolist_send_failed, 31559)
SUM(uniffi_yo_checksum_method_yolist_send_finished, 53944)
SUM(uniffi_yo_checksum_method_yolist_send_started, 8587)
SUM(uniffi_yo_checksum_method_yolist_send_undone, 57130)
SUM(uniffi_yo_checksum_method_yolist_sender_named, 32230)
SUM(uniffi_yo_checksum_method_yolist_tick, 41378)
SUM(uniffi_yo_checksum_method_yolist_undo_delete, 35985)
SUM(uniffi_yo_checksum_method_yolist_unsent, 17339)
SUM(uniffi_yo_checksum_method_yonamefield_attestation, 61988)
SUM(uniffi_yo_checksum_method_yonamefield_check, 54553)
SUM(uniffi_yo_checksum_method_yonamefield_device_done, 59715)
SUM(uniffi_yo_checksum_method_yonamefield_device_ms, 15936)
SUM(uniffi_yo_checksum_method_yonamefield_sign_up, 14982)
SUM(uniffi_yo_checksum_method_yonamefield_start_device_check, 40675)
SUM(uniffi_yo_checksum_method_yonamefield_state, 62394)
SUM(uniffi_yo_checksum_method_yonamefield_typed, 20219)
SUM(uniffi_oy_client_checksum_func_anonymous_request, 37407)
SUM(uniffi_oy_client_checksum_func_new_install_id, 32062)
SUM(uniffi_oy_client_checksum_func_new_recovery_key, 35777)
SUM(uniffi_oy_client_checksum_func_oy_client_version, 39836)
SUM(uniffi_oy_client_checksum_func_recovery_key_parse, 33265)
SUM(uniffi_oy_client_checksum_func_synced_item_decode, 61909)
SUM(uniffi_oy_client_checksum_func_synced_item_door, 49265)
SUM(uniffi_oy_client_checksum_func_synced_item_encode, 31788)
SUM(uniffi_oy_client_checksum_func_synced_item_upgraded, 20940)
SUM(uniffi_oy_client_checksum_func_synced_item_version, 38637)
SUM(uniffi_oy_client_checksum_func_synced_item_with_door, 61049)
SUM(uniffi_oy_client_checksum_method_httptransport_request, 6275)
SUM(uniffi_oy_client_checksum_method_httptransport_opened, 60809)

/* ---- methods of foreign objects, reached through their vtables ---- */
static void need_foreign(int64_t h, const void *vt, RustCallStatus *s) { if (!(h & 1) || !vt) st_panic(s, "not a foreign object"); }
API RustBuffer uniffi_yo_fn_method_httptransport_request(int64_t h, RustBuffer method, RustBuffer url, RustBuffer headers, RustBuffer body, RustCallStatus *s) {
  st_ok(s); RustBuffer out = rb_new(NULL, 0); need_foreign(h, http_vt(), s);
  if (!s->code) { rb_drop(out); http_vt()->request((uint64_t)h, method, url, headers, body, &out, s); } else { rb_drop(method); rb_drop(url); rb_drop(headers); rb_drop(body); }
  http_release((uint64_t)h); return out;
}
API void uniffi_yo_fn_method_httptransport_opened(int64_t h, RustBuffer method, RustBuffer path, int16_t status, RustCallStatus *s) {
  st_ok(s); uint8_t d[8]; need_foreign(h, http_vt(), s);
  if (!s->code) http_vt()->opened((uint64_t)h, method, path, status, d, s); else { rb_drop(method); rb_drop(path); }
  http_release((uint64_t)h);
}
API int8_t uniffi_yo_fn_method_stateaccess_begin(int64_t h, RustCallStatus *s) {
  st_ok(s); int8_t ok = 0; need_foreign(h, vt_access, s);
  if (!s->code) vt_access->begin((uint64_t)h, &ok, s);
  if ((h & 1) && vt_access) vt_access->free((uint64_t)h);
  return ok;
}
API void uniffi_yo_fn_method_stateaccess_end(int64_t h, RustCallStatus *s) {
  st_ok(s); uint8_t d[8]; need_foreign(h, vt_access, s);
  if (!s->code) vt_access->end((uint64_t)h, d, s);
  if ((h & 1) && vt_access) vt_access->free((uint64_t)h);
}
API void uniffi_yo_fn_method_statediagnostics_failure(int64_t h, RustBuffer text, RustCallStatus *s) {
  st_ok(s); uint8_t d[8]; need_foreign(h, vt_diag, s);
  if (!s->code) vt_diag->failure((uint64_t)h, text, d, s); else rb_drop(text);
  if ((h & 1) && vt_diag) vt_diag->free((uint64_t)h);
}
API void uniffi_yo_fn_method_statelock_lock(int64_t h, RustCallStatus *s) {
  st_ok(s); uint8_t d[8]; need_foreign(h, vt_lock, s);
  if (!s->code) vt_lock->lock((uint64_t)h, d, s);
  if ((h & 1) && vt_lock) vt_lock->free((uint64_t)h);
}
API int8_t uniffi_yo_fn_method_statelock_held(int64_t h, RustCallStatus *s) {
  st_ok(s); int8_t held = 0; need_foreign(h, vt_lock, s);
  if (!s->code) vt_lock->held((uint64_t)h, &held, s);
  if ((h & 1) && vt_lock) vt_lock->free((uint64_t)h);
  return held;
}
API void uniffi_yo_fn_method_statelock_unlock(int64_t h, int8_t graceful, RustCallStatus *s) {
  st_ok(s); uint8_t d[8]; need_foreign(h, vt_lock, s);
  if (!s->code) vt_lock->unlock((uint64_t)h, graceful, d, s);
  if ((h & 1) && vt_lock) vt_lock->free((uint64_t)h);
}

/* ---- oy: the same core under the oy_client names ---- */
API RustBuffer ffi_oy_client_rustbuffer_alloc(int64_t n, RustCallStatus *s) { return ffi_yo_rustbuffer_alloc(n, s); }
API void ffi_oy_client_rustbuffer_free(RustBuffer b, RustCallStatus *s) { ffi_yo_rustbuffer_free(b, s); }
API RustBuffer ffi_oy_client_rustbuffer_from_bytes(ForeignBytes f, RustCallStatus *s) { return ffi_yo_rustbuffer_from_bytes(f, s); }
API RustBuffer ffi_oy_client_rustbuffer_reserve(RustBuffer b, int64_t add, RustCallStatus *s) { return ffi_yo_rustbuffer_reserve(b, add, s); }
API int64_t uniffi_oy_client_fn_clone_httptransport(int64_t h, RustCallStatus *s) { st_ok(s); return vt_oy_http && (h & 1) ? (int64_t)vt_oy_http->clone((uint64_t)h) : h; }
API void uniffi_oy_client_fn_free_httptransport(int64_t h, RustCallStatus *s) { st_ok(s); if (vt_oy_http && (h & 1)) vt_oy_http->free((uint64_t)h); }
API RustBuffer uniffi_oy_client_fn_method_httptransport_request(int64_t h, RustBuffer method, RustBuffer url, RustBuffer headers, RustBuffer body, RustCallStatus *s) {
  st_ok(s); RustBuffer out = rb_new(NULL, 0);
  if (!vt_oy_http || !(h & 1)) { st_panic(s, "not a foreign object"); rb_drop(method); rb_drop(url); rb_drop(headers); rb_drop(body); return out; }
  rb_drop(out); vt_oy_http->request((uint64_t)h, method, url, headers, body, &out, s); vt_oy_http->free((uint64_t)h); return out;
}
API void uniffi_oy_client_fn_method_httptransport_opened(int64_t h, RustBuffer method, RustBuffer path, int16_t status, RustCallStatus *s) {
  st_ok(s); uint8_t d[8];
  if (!vt_oy_http || !(h & 1)) { st_panic(s, "not a foreign object"); rb_drop(method); rb_drop(path); return; }
  vt_oy_http->opened((uint64_t)h, method, path, status, d, s); vt_oy_http->free((uint64_t)h);
}
/* which requests go without the device: discovery, name checks, registration, backups, help, linking */
static int anonymous_path(const char *method, const char *path) {
  static const char *open[] = { "/.well-known/", "/v1/names/", "/v1/register", "/v1/help/", "/v1/link" };
  for (size_t i = 0; i < sizeof open / sizeof *open; i++) if (!strncmp(path, open[i], strlen(open[i]))) return strcmp(path, "/v1/link") ? 1 : !strcmp(method, "POST");
  return !strncmp(path, "/v1/backup/", 11) && !strcmp(method, "GET");
}
API int8_t uniffi_oy_client_fn_func_anonymous_request(RustBuffer method, RustBuffer path, RustCallStatus *s) {
  st_ok(s); char *m = arg_str(method), *p = arg_str(path); int a = anonymous_path(m, p); free(m); free(p); return (int8_t)a;
}
API int8_t uniffi_yo_fn_func_anonymous_request(RustBuffer method, RustBuffer path, RustCallStatus *s) { return uniffi_oy_client_fn_func_anonymous_request(method, path, s); }
API RustBuffer uniffi_oy_client_fn_func_new_install_id(RustCallStatus *s) { return uniffi_yo_fn_func_new_install_id(s); }
API RustBuffer uniffi_oy_client_fn_func_new_recovery_key(RustCallStatus *s) { return uniffi_yo_fn_func_new_recovery_key(s); }
API RustBuffer uniffi_oy_client_fn_func_recovery_key_parse(RustBuffer raw, RustCallStatus *s) { return uniffi_yo_fn_func_recovery_key_parse(raw, s); }
API RustBuffer uniffi_oy_client_fn_func_oy_client_version(RustCallStatus *s) { st_ok(s); char b[32]; snprintf(b, sizeof b, "oy-stand-in/%d", SYNCED_VERSION); return ret_str(b); }
API RustBuffer uniffi_oy_client_fn_func_synced_item_decode(RustBuffer b, RustCallStatus *s) { return uniffi_yo_fn_func_synced_item_decode(b, s); }
API RustBuffer uniffi_oy_client_fn_func_synced_item_encode(RustBuffer b, RustCallStatus *s) { return uniffi_yo_fn_func_synced_item_encode(b, s); }
API RustBuffer uniffi_oy_client_fn_func_synced_item_upgraded(RustBuffer b, RustCallStatus *s) { return uniffi_yo_fn_func_synced_item_upgraded(b, s); }
API int64_t uniffi_oy_client_fn_func_synced_item_version(RustCallStatus *s) { return uniffi_yo_fn_func_synced_item_version(s); }
API RustBuffer uniffi_oy_client_fn_func_synced_item_door(RustBuffer item, RustCallStatus *s) { st_ok(s); return synced_door(item); }
API RustBuffer uniffi_oy_client_fn_func_synced_item_with_door(RustBuffer item, RustBuffer door, RustCallStatus *s) {
  st_ok(s); Bytes d = arg_bytes(door); R r = r_of(item); RustBuffer out;
  if (!synced_check(&r)) { st_panic(s, "malformed synced item"); out = rb_new(NULL, 0); }
  else out = synced_with(item.data, item.len, SYNCED_VERSION, &d);
  free(d.p); rb_drop(item); return out;
}

/* ---- product rules that nothing in the app calls yet, still made from their inputs ---- */
enum { C_OK = 1, C_OPEN, C_WAITING, C_PROBLEM };
API RustBuffer uniffi_yo_fn_func_product_activity_names(RustBuffer own, RustBuffer names, int8_t self, int8_t full, RustCallStatus *s) {
  st_ok(s); char *me = arg_str(own); R r = r_of(names); uint32_t n = r_u32(&r); W w = {0}; uint32_t shown = 0, limit = full ? n : 2;
  if (self) { w_fmt(&w, "%s", me); shown = 1; }
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    char *name = r_str(&r);
    if (i < limit) w_fmt(&w, "%s%s", shown ? (i + 1 == n && full ? " & " : ", ") : "", name), shown++;
    free(name);
  }
  if (n > limit) w_fmt(&w, " +%u", n - limit);
  rb_drop(names); free(me); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_activity_words(RustBuffer outcome, RustBuffer place, int8_t video, int64_t count, int64_t secs, int8_t group, int8_t own, RustBuffer language, RustCallStatus *s) {
  st_ok(s); int o = read_enum(outcome), p = read_enum(place), l = lang_of(language); (void)group; (void)own; W w = {0};
  static const int key[] = { 13, 7, 3, 27, 17 };
  w_fmt(&w, "%s", text(key[o >= 1 && o <= 4 ? o : 0], l));
  if (p != 2 && count > 1) w_fmt(&w, " ×%lld", (long long)count);
  if (p == 1 && secs > 0) { w_fmt(&w, " · "); ago(&w, secs, l); }
  if (video && p == 1) w_fmt(&w, " (%s)", kind_word(3, l));
  return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_arrival_lines(int64_t count, RustBuffer name, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name); int l = lang_of(language); W a = {0}, w = {0};
  w_fmt(&a, count > 1 ? "%lld yos" : "Yo", (long long)count); w_u32(&w, 2); w_bytes(&w, a.p, a.n); free(a.p);
  W b = {0}; w_fmt(&b, "%s %s", l == DE ? "von" : "from", n); w_bytes(&w, b.p, b.n); free(b.p); free(n); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_product_camera_zoom_choices(double min, double max, RustBuffer list, RustCallStatus *s) {
  st_ok(s); R r = r_of(list); uint32_t n = r_u32(&r); List l = {0};
  for (uint32_t i = 0; i < n && !r.bad; i++) { double v = r_f64(&r); if (v >= min - 1e-9 && v <= max + 1e-9) { W w = {0}; w_f64(&w, v); list_add(&l, w.p, w.n); free(w.p); } }
  rb_drop(list); RustBuffer b = list_ret(&l); list_clear(&l); return b;
}
API RustBuffer uniffi_yo_fn_func_product_camera_zoom_label(double z, RustCallStatus *s) {
  st_ok(s); char b[32]; if (dabs(z - dround(z)) < 0.05) snprintf(b, sizeof b, "%.0f×", dround(z)); else snprintf(b, sizeof b, "%.1f×", z); return ret_str(b);
}
typedef struct { int blocked, friend_gone, contact_gone, unconfirmed, outdated, key_changed, verified, has_user, loaded; uint32_t sessions; int unready; } Contact;
static Contact contact_of(RustBuffer b) {
  R r = r_of(b); Contact c; c.blocked = r_u8(&r); c.friend_gone = r_u8(&r); c.contact_gone = r_u8(&r); c.unconfirmed = r_u8(&r); c.outdated = r_u8(&r);
  c.key_changed = r_u8(&r); c.verified = r_u8(&r); c.has_user = r_u8(&r); c.loaded = r_u8(&r); c.sessions = r_u32(&r); c.unready = r_u8(&r); rb_drop(b); return c;
}
static int contact_check(Contact c) {
  if (!c.loaded) return C_WAITING;
  if (c.blocked || c.friend_gone || c.contact_gone || c.key_changed || c.outdated) return C_PROBLEM;
  if (c.unconfirmed || !c.has_user || c.unready || !c.sessions) return C_OPEN;
  return C_OK;
}
API RustBuffer uniffi_yo_fn_func_product_contact_check(RustBuffer c, RustCallStatus *s) { st_ok(s); return ret_enum(contact_check(contact_of(c))); }
API RustBuffer uniffi_yo_fn_func_product_contact_mark(RustBuffer b, RustCallStatus *s) {
  st_ok(s); Contact c = contact_of(b); W w = {0}; int chk = contact_check(c);
  if (chk == C_PROBLEM || c.unconfirmed) { w_u8(&w, 1); w_u32(&w, 2); } else if (c.verified) { w_u8(&w, 1); w_u32(&w, 1); } else w_u8(&w, 0);
  return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_product_contact_summary(RustBuffer b, RustBuffer language, RustCallStatus *s) {
  st_ok(s); Contact c = contact_of(b); int l = lang_of(language);
  const char *t = c.blocked ? text(42, l) : c.outdated ? text(43, l) : c.key_changed || c.unconfirmed ? text(41, l) : !c.has_user ? text(39, l) : c.verified ? (l == DE ? "Verifiziert" : "Verified") : (l == DE ? "Nicht verifiziert" : "Not verified");
  return ret_str(t);
}
static int opt_u32(RustBuffer b, uint32_t *v) { R r = r_of(b); int has = r_u8(&r); if (has) *v = r_u32(&r); rb_drop(b); return has; }
API RustBuffer uniffi_yo_fn_func_product_contacts_check(RustBuffer unencrypted, int32_t total, RustCallStatus *s) {
  st_ok(s); uint32_t u = 0; int known = opt_u32(unencrypted, &u); return ret_enum(!known ? C_WAITING : u == 0 ? C_OK : u >= (uint32_t)total ? C_PROBLEM : C_OPEN);
}
typedef struct { uint32_t prekeys; int refill; uint64_t days; uint32_t devices, pq, contacts, verified; int signed_; } Sec;
static Sec sec_of(RustBuffer b) {
  R r = r_of(b); Sec x; free(r_str(&r)); free(r_str(&r)); x.prekeys = r_u32(&r); x.refill = r_u8(&r); x.days = r_u64(&r); x.devices = r_u32(&r);
  x.pq = r_u32(&r); x.contacts = r_u32(&r); x.verified = r_u32(&r); x.signed_ = r_u8(&r); rb_drop(b); return x;
}
API RustBuffer uniffi_yo_fn_func_product_identity_check(RustBuffer status, RustBuffer unencrypted, int32_t total, RustCallStatus *s) {
  st_ok(s); Sec x = sec_of(status); uint32_t u = 0; int known = opt_u32(unencrypted, &u); (void)total;
  return ret_enum(!x.signed_ ? C_PROBLEM : x.refill || !known ? C_WAITING : u ? C_OPEN : C_OK);
}
API RustBuffer uniffi_yo_fn_func_product_key_checks(RustBuffer status, RustCallStatus *s) {
  st_ok(s); Sec x = sec_of(status); W w = {0}; w_u32(&w, 4);
  w_u32(&w, x.signed_ ? C_OK : C_PROBLEM); w_u32(&w, x.refill ? C_WAITING : x.prekeys ? C_OK : C_OPEN); w_u32(&w, x.days > 30 ? C_OPEN : C_OK);
  w_u32(&w, x.verified >= x.contacts ? C_OK : C_OPEN); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_product_server_check(RustBuffer cannot_read, RustBuffer held, RustCallStatus *s) {
  st_ok(s); R r = r_of(cannot_read); int has = r_u8(&r), bad = has && r_u8(&r); rb_drop(cannot_read); uint32_t h = 0; int hh = opt_u32(held, &h);
  return ret_enum(!has ? C_WAITING : bad ? C_PROBLEM : hh && h ? C_OPEN : C_OK);
}
API RustBuffer uniffi_yo_fn_func_product_sessions_check(int32_t count, int8_t unavailable, RustCallStatus *s) { st_ok(s); return ret_enum(unavailable ? C_PROBLEM : count > 0 ? C_OK : C_OPEN); }
API RustBuffer uniffi_yo_fn_func_product_status_summary(RustBuffer health, RustBuffer language, RustCallStatus *s) {
  st_ok(s); int l = lang_of(language); R r = r_of(health); int c = C_OK;
  int has = r_u8(&r), reachable = has ? r_u8(&r) : 0; if (r_u8(&r)) r_u32(&r);
  int ha = r_u8(&r), accepted = ha ? r_u8(&r) : 1; int hn = r_u8(&r), notif = hn ? r_u8(&r) : 1; int push = r_u8(&r);
  rb_drop(health);
  if (!has) c = C_WAITING; else if (!reachable) c = C_PROBLEM; else if (!accepted || !notif || !push) c = C_OPEN;
  W w = {0}; w_u32(&w, c); w_str(&w, c == C_OK ? (l == DE ? "Alles gut" : "All good") : c == C_WAITING ? text(16, l) : c == C_PROBLEM ? text(11, l) : text(23, l));
  return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_product_failed_to_send(RustBuffer name, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name); int l = lang_of(language); W w = {0}; w_fmt(&w, "%s: %s", text(27, l), n); free(n); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_invited_you(RustBuffer name, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name); int l = lang_of(language); W w = {0}; w_fmt(&w, l == DE ? "%s hat dich zu Yo eingeladen" : "%s invited you to Yo", n); free(n); return ret_strf(w_cstr(&w));
}
API int8_t uniffi_yo_fn_func_product_is_real_friend(RustBuffer name, int8_t own, int8_t blocked, int8_t unverified, int8_t review, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name); int ok = *n && !own && !blocked && !unverified && !review; free(n); return (int8_t)ok;
}
API RustBuffer uniffi_yo_fn_func_product_media_kind(RustBuffer mime, RustCallStatus *s) {
  st_ok(s); char *m = arg_str(mime); int k = !strncmp(m, "image/", 6) ? 2 : !strncmp(m, "video/", 6) ? 3 : 1; free(m); return ret_enum(k);
}
API RustBuffer uniffi_yo_fn_func_product_media_sign(RustBuffer kind, RustCallStatus *s) { st_ok(s); return ret_str(sign_of(read_enum(kind))); }
API RustBuffer uniffi_yo_fn_func_product_notification_body(RustBuffer display, RustBuffer kind, int8_t reveal, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *d = arg_str(display); int k = read_enum(kind), l = lang_of(language); W w = {0};
  w_fmt(&w, "%s %s %s", kind_word(k, l), l == DE ? "von" : "from", reveal ? d : text(45, l)); free(d); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_notification_group_name(RustBuffer id, RustBuffer peer, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *i = arg_str(id), *p = arg_str(peer); int l = lang_of(language); W w = {0};
  if (*p) w_fmt(&w, "%s", p); else w_fmt(&w, "%s %.6s", text(26, l), is_group_id(i) ? i + 1 : i);
  free(i); free(p); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_notification_id(RustBuffer id, RustCallStatus *s) {
  st_ok(s); char *i = arg_str(id); uint8_t h[32]; hash3(h, "notification", i, strlen(i), NULL, 0); free(i);
  char b[16]; snprintf(b, sizeof b, "%u", ((unsigned)h[0] << 16 | (unsigned)h[1] << 8 | h[2]) & 0x7fffff); return ret_str(b);
}
API RustBuffer uniffi_yo_fn_func_product_notification_line(RustBuffer id, RustBuffer kind, int8_t reveal, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *i = arg_str(id); int k = read_enum(kind), l = lang_of(language); W w = {0};
  w_fmt(&w, "%s", kind_word(k, l)); if (reveal) w_fmt(&w, " · %s", i); free(i); return ret_strf(w_cstr(&w));
}
/* a sound plays for each response that differs from the one its identity had */
API RustBuffer uniffi_yo_fn_func_product_notification_sounds(RustBuffer before, RustBuffer now, RustCallStatus *s) {
  st_ok(s); R a = r_of(before), b = r_of(now); uint32_t na = r_u32(&a), nb = r_u32(&b); W w = {0}; w_u32(&w, nb);
  for (uint32_t i = 0; i < nb && !b.bad; i++) { char *x = i < na ? r_str(&a) : NULL, *y = r_str(&b); w_u8(&w, !x || strcmp(x, y)); free(x); free(y); }
  rb_drop(before); rb_drop(now); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_product_notification_thread(RustBuffer id, RustBuffer peer, RustCallStatus *s) {
  st_ok(s); char *i = arg_str(id), *p = arg_str(peer); W w = {0}; w_fmt(&w, "%s:%s", i, p); free(i); free(p); return ret_strf(w_cstr(&w));
}
API int8_t uniffi_yo_fn_func_product_share_can_send(int8_t lists, int8_t recipients, int8_t picked_lists, int8_t picked_recipients, RustCallStatus *s) {
  st_ok(s); return (int8_t)((lists && picked_lists) || (recipients && picked_recipients));
}
API RustBuffer uniffi_yo_fn_func_product_share_subtitle(int32_t count, int32_t limit, RustBuffer language, RustCallStatus *s) {
  st_ok(s); int l = lang_of(language); char b[96];
  snprintf(b, sizeof b, l == DE ? "%d von %d ausgewählt" : "%d of %d selected", count, limit); return ret_str(b);
}
API int8_t uniffi_yo_fn_func_product_show_notification_row(int8_t can_request, int8_t has_identity, RustCallStatus *s) { st_ok(s); return (int8_t)(can_request && has_identity); }
API RustBuffer uniffi_yo_fn_func_product_sound_slot(RustBuffer occupied, RustCallStatus *s) {
  st_ok(s); R r = r_of(occupied); uint32_t n = r_u32(&r); W w = {0}; int found = -1;
  for (uint32_t i = 0; i < n && !r.bad; i++) if (!r_u8(&r) && found < 0 && (int)i < uniffi_yo_fn_func_product_sound_limit(s)) found = (int)i;
  rb_drop(occupied); if (found >= 0) { w_u8(&w, 1); w_u32(&w, found); } else w_u8(&w, 0); return w_done(&w);
}
/* widget slots: the configured ids first (small slots, then medium), skipping hidden ones */
static RustBuffer slots(List *ids, List *hidden, int32_t small, int32_t medium) {
  W w = {0}; int n = 0, cap = small + medium; W body = {0};
  for (int i = 0; i < ids->n && n < cap; i++) {
    int hide = 0; for (int k = 0; k < hidden->n; k++) hide |= hidden->v[k].n == ids->v[i].n && !memcmp(hidden->v[k].p, ids->v[i].p, ids->v[i].n);
    if (!hide) { w_u32(&body, i); n++; }
  }
  w_u32(&w, n); w_raw(&w, body.p, body.n); free(body.p); return w_done(&w);
}
static void read_ids(RustBuffer b, List *l, int friends, int optional) {
  R r = r_of(b); uint32_t n = r_u32(&r);
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    if (optional && !r_u8(&r)) continue;
    char *id = r_str(&r); if (friends) free(r_str(&r)); list_add(l, id, strlen(id)); free(id);
  }
  rb_drop(b);
}
API RustBuffer uniffi_yo_fn_func_product_widget_id_selection(RustBuffer ids, RustBuffer hidden, int8_t reveal, int32_t small, int32_t medium, RustCallStatus *s) {
  st_ok(s); List a = {0}, b = {0}; read_ids(ids, &a, 0, 0); read_ids(hidden, &b, 0, 0); if (reveal) list_clear(&b);
  RustBuffer out = slots(&a, &b, small, medium); list_clear(&a); list_clear(&b); return out;
}
API RustBuffer uniffi_yo_fn_func_product_widget_selection(RustBuffer incoming, RustBuffer hidden, int32_t small, int32_t medium, RustCallStatus *s) {
  st_ok(s); List a = {0}, b = {0}; read_ids(incoming, &a, 1, 0); read_ids(hidden, &b, 1, 1);
  RustBuffer out = slots(&a, &b, small, medium); list_clear(&a); list_clear(&b); return out;
}

/* ---- attestation, services and probes (reached by no app code) ---- */
API RustBuffer uniffi_yo_fn_func_attest_open_challenge(int64_t http_h, RustCallStatus *s) {
  st_ok(s); Resp r = http((uint64_t)http_h, "GET", "/v1/attest/challenge", NULL, NULL, 0); RustBuffer out = rb_new(NULL, 0);
  if (!hub_fail(&r, s)) { rb_drop(out); out = ret_bytes(r.body.p, r.body.n); }
  resp_free(&r); http_release((uint64_t)http_h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_attest_challenge(int64_t h, RustCallStatus *s) {
  st_ok(s); Resp r = call(CL(h), "GET", "/v1/attest/challenge", NULL); W w = {0};
  if (r.status == 200) { w_u8(&w, 1); w_bytes(&w, r.body.p, r.body.n); } else w_u8(&w, 0);
  resp_free(&r); DONE(h); return w_done(&w);
}
static uint64_t attest_after;
API int8_t uniffi_yo_fn_method_yoclient_attest_due(int64_t h, int64_t now, RustCallStatus *s) { st_ok(s); LOCK(); int due = (uint64_t)now >= attest_after; UNLOCK(); DONE(h); return (int8_t)due; }
API void uniffi_yo_fn_method_yoclient_attest_failed(int64_t h, int64_t now, RustCallStatus *s) { st_ok(s); LOCK(); attest_after = (uint64_t)now + 3600000; UNLOCK(); DONE(h); }
API int32_t uniffi_yo_fn_method_yoclient_attest_send(int64_t h, int8_t device, RustBuffer proof, RustCallStatus *s) {
  st_ok(s); Bytes p = arg_bytes(proof); W w = {0}; kvn(&w, "device", (uint8_t)device); kvx(&w, "proof", p.p, p.n); free(p.p);
  Resp r = call(CL(h), "POST", "/v1/attest", &w); int st = r.status; resp_free(&r); DONE(h); return st >= 200 && st < 300 ? 1 : 0;
}
static void service(int64_t h, const char *op, RustBuffer user, RustBuffer name, RustCallStatus *s) {
  char *u = arg_str(user), *n = name.data ? arg_str(name) : strdup(""); W w = {0}; kv(&w, "op", op); kv(&w, "name", n);
  char *p = pathf("/v1/services/%s", u); Resp r = call(CL(h), "POST", p, &w); hub_fail(&r, s); resp_free(&r); free(p); free(u); free(n); DONE(h);
}
API void uniffi_yo_fn_method_yoclient_connect_service(int64_t h, RustBuffer u, RustBuffer n, RustCallStatus *s) { st_ok(s); service(h, "connect", u, n, s); }
API void uniffi_yo_fn_method_yoclient_decline_service(int64_t h, RustBuffer u, RustBuffer n, RustCallStatus *s) { st_ok(s); service(h, "decline", u, n, s); }
API void uniffi_yo_fn_method_yoclient_disconnect_service(int64_t h, RustBuffer u, RustCallStatus *s) { RustBuffer none = { 0, 0, NULL }; st_ok(s); service(h, "disconnect", u, none, s); }
/* service lines "s\tuser\tname\tconnected\twaiting\trefused\tending" */
API RustBuffer uniffi_yo_fn_method_yoclient_connections(int64_t h, RustCallStatus *s) {
  st_ok(s); Resp r = call(CL(h), "GET", "/v1/services", NULL); List l = {0};
  if (!hub_fail(&r, s)) {
    char *cur = (char *)r.body.p, *line, *f[7];
    while ((line = next_line(&cur))) if (fields(line, f, 7) == 7) {
      W w = {0}; w_str(&w, f[1]); w_str(&w, f[2]); for (int i = 3; i < 7; i++) w_u8(&w, atoi(f[i]) != 0); list_add(&l, w.p, w.n); free(w.p);
    }
  }
  resp_free(&r); RustBuffer b = s->code ? rb_new(NULL, 0) : list_ret(&l); list_clear(&l); DONE(h); return b;
}
/* the hub's answer time for a path, when its version is the one expected */
API RustBuffer uniffi_yo_fn_method_yoclient_round_trip_probe(int64_t h, RustBuffer uri, int64_t version, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(uri); uint64_t t0 = now_ms(); Resp r = call(CL(h), "GET", u, NULL); W w = {0};
  char *v = r.status == 200 ? answer(&r, "version") : NULL;
  if (r.status == 200 && (!v || strtoll(v, NULL, 10) == version)) { w_u8(&w, 1); w_u64(&w, now_ms() - t0); } else w_u8(&w, 0);
  free(v); resp_free(&r); free(u); DONE(h); return w_done(&w);
}
API int32_t uniffi_yo_fn_method_yoclient_status_probe(int64_t h, RustCallStatus *s) {
  st_ok(s); Resp r = call(CL(h), "GET", "/v1/settings", NULL); int st = r.status; resp_free(&r); DONE(h); return st & 0xffff;
}
