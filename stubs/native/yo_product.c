/* Part of the libyo stand-in (see yo.c): product rules and texts, list layout helpers, usernames,
 * recovery keys, synced items and the other functions that need no hub. */

API void uniffi_yo_fn_func_use_hub(RustBuffer url, int8_t allow_internet, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(url); (void)allow_internet;
  /* empty: no hub configured yet (every hub call then fails through the transport) */
  if (*u && strncmp(u, "http://", 7) && strncmp(u, "https://", 8)) { free(u); st_panic(s, "hub url must be http(s)"); return; }
  LOCK(); free(hub_url); hub_url = u; UNLOCK();
}

/* ---- usernames: canonical (trimmed, no '@', lower case), valid, skeleton (look-alikes folded) ---- */
static char *canonical(const char *name) {
  while (*name && isspace((unsigned char)*name)) name++;
  if (*name == '@') name++;
  char *c = strdup(name); size_t n = strlen(c);
  while (n && isspace((unsigned char)c[n - 1])) c[--n] = 0;
  for (char *p = c; *p; p++) *p = (char)tolower((unsigned char)*p);
  return c;
}
static int username_valid_c(const char *c) {
  size_t n = strlen(c); if (n < 3 || n > 20 || !islower((unsigned char)c[0])) return 0;
  for (const char *p = c; *p; p++) if (!islower((unsigned char)*p) && !isdigit((unsigned char)*p) && *p != '_' && *p != '.') return 0;
  return c[n - 1] != '.' && !strstr(c, "..");
}
API RustBuffer uniffi_yo_fn_func_username_canonical(RustBuffer name, RustCallStatus *s) { st_ok(s); char *n = arg_str(name); RustBuffer b = ret_strf(canonical(n)); free(n); return b; }
API int8_t uniffi_yo_fn_func_username_valid(RustBuffer name, RustCallStatus *s) { st_ok(s); char *n = arg_str(name), *c = canonical(n); int v = username_valid_c(c); free(n); free(c); return (int8_t)v; }
API RustBuffer uniffi_yo_fn_func_username_skeleton(RustBuffer name, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name), *c = canonical(n); W w = {0}; free(n);
  for (char *p = c; *p; p++) {
    char ch = *p;
    if (ch == '.' || ch == '_') continue;
    if (ch == 'r' && p[1] == 'n') { ch = 'm'; p++; }
    else if (ch == '0') ch = 'o'; else if (ch == '1' || ch == 'i') ch = 'l'; else if (ch == '5') ch = 's'; else if (ch == '3') ch = 'e'; else if (ch == 'v' && p[1] == 'v') { ch = 'w'; p++; }
    w_raw(&w, &ch, 1);
  }
  free(c); return ret_strf(w_cstr(&w));
}

/* ---- recovery keys: 20 random symbols and 4 check symbols, as one run (the app shows them in groups of four) ---- */
static const char KEYSYM[] = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
static char *recovery_format(const char *sym20) {
  char all[25]; uint8_t h[32]; memcpy(all, sym20, 20);
  hash3(h, "recovery-check", sym20, 20, NULL, 0); for (int i = 0; i < 4; i++) all[20 + i] = KEYSYM[h[i] & 31];
  all[24] = 0; return strdup(all);
}
static char *recovery_new(void) { uint8_t r[20]; char sym[20]; rnd(r, 20); for (int i = 0; i < 20; i++) sym[i] = KEYSYM[r[i] & 31]; return recovery_format(sym); }
static char *recovery_parse(const char *raw) {
  char sym[25]; int n = 0;
  for (const char *p = raw; p && *p; p++) {
    char ch = (char)toupper((unsigned char)*p);
    if (ch == '-' || isspace((unsigned char)ch)) continue;
    if (ch == '0') ch = 'O';
    if (ch == '1') ch = 'I';
    if (!strchr(KEYSYM, ch) || !ch || n == 24) return NULL;
    sym[n++] = ch;
  }
  if (n != 24) return NULL;
  char *f = recovery_format(sym);
  if (memcmp(f, sym, 24)) { free(f); return NULL; }
  return f;
}
API RustBuffer uniffi_yo_fn_func_new_recovery_key(RustCallStatus *s) { st_ok(s); return ret_strf(recovery_new()); }
API RustBuffer uniffi_yo_fn_func_recovery_key_parse(RustBuffer raw, RustCallStatus *s) {
  st_ok(s); char *r = arg_str(raw), *k = recovery_parse(r); W w = {0}; w_optstr(&w, k); free(r); free(k); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_new_install_id(RustCallStatus *s) {
  st_ok(s); uint8_t b[16]; rnd(b, 16); b[6] = (b[6] & 0x0f) | 0x40; b[8] = (b[8] & 0x3f) | 0x80; char *x = hex(b, 16), out[40];
  snprintf(out, sizeof out, "%.8s-%.4s-%.4s-%.4s-%.12s", x, x + 8, x + 12, x + 16, x + 20); free(x); return ret_str(out);
}

/* ---- synced items: encoded as "YOSI", a version byte and the record ---- */
#define SYNCED_VERSION 2
static int synced_check(R *r) { /* walks a SyncedItem record; 1 when it is whole */
  free(r_str(r)); r_skip_bytes(r); r_skip_bytes(r); r_u8(r);
  for (int i = 0; i < 3; i++) if (r_u8(r)) r_u8(r);
  if (r_u8(r)) r_skip_bytes(r);
  if (r_u8(r)) r_u8(r);
  if (r_u8(r)) r_u64(r);
  if (r_u8(r)) r_skip_bytes(r);
  return !r->bad && r->i == r->n;
}
/* rewrites the version field (Option<i64>, the 10th) and, when door is given, the legacy seed */
static RustBuffer synced_with(const uint8_t *p, size_t n, int64_t version, const Bytes *door) {
  R r = { p, n, 0, 0 }; free(r_str(&r)); r_skip_bytes(&r); r_skip_bytes(&r); r_u8(&r);
  for (int i = 0; i < 3; i++) if (r_u8(&r)) r_u8(&r);
  if (r_u8(&r)) r_skip_bytes(&r);
  if (r_u8(&r)) r_u8(&r);
  size_t at = r.i; if (r_u8(&r)) r_u64(&r);
  size_t seed_at = r.i;
  W w = {0}; w_raw(&w, p, at); w_u8(&w, 1); w_u64(&w, version);
  if (door) { w_u8(&w, 1); w_bytes(&w, door->p, door->n); } else w_raw(&w, p + seed_at, n - seed_at);
  return w_done(&w);
}
API int64_t uniffi_yo_fn_func_synced_item_version(RustCallStatus *s) { st_ok(s); return SYNCED_VERSION; }
API RustBuffer uniffi_yo_fn_func_synced_item_encode(RustBuffer item, RustCallStatus *s) {
  st_ok(s); R r = r_of(item);
  if (!synced_check(&r)) { rb_drop(item); st_panic(s, "malformed synced item"); return rb_new(NULL, 0); }
  W w = {0}; w_u32(&w, item.len + 5); w_raw(&w, "YOSI", 4); w_u8(&w, SYNCED_VERSION); w_raw(&w, item.data, item.len); rb_drop(item); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_synced_item_decode(RustBuffer data, RustCallStatus *s) {
  st_ok(s); Bytes b = arg_bytes(data); W w = {0};
  R r = { b.p + 5, b.n > 5 ? b.n - 5 : 0, 0, 0 };
  if (b.n > 5 && !memcmp(b.p, "YOSI", 4) && b.p[4] <= SYNCED_VERSION && synced_check(&r)) { w_u8(&w, 1); w_raw(&w, b.p + 5, b.n - 5); }
  else w_u8(&w, 0);
  free(b.p); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_synced_item_upgraded(RustBuffer item, RustCallStatus *s) {
  st_ok(s); R r = r_of(item); W w = {0};
  char *name = r_str(&r); r.i = 0; int ok = synced_check(&r) && *name;
  w_u8(&w, ok);
  if (ok) { RustBuffer up = synced_with(item.data, item.len, SYNCED_VERSION, NULL); w_raw(&w, up.data, up.len); rb_drop(up); }
  free(name); rb_drop(item); return w_done(&w);
}
/* the door of an item is its legacy seed, when it has one */
static RustBuffer synced_door(RustBuffer item) {
  R r = r_of(item); W w = {0};
  if (!synced_check(&r)) { rb_drop(item); w_u8(&w, 0); return w_done(&w); }
  r.i = 0; free(r_str(&r)); r_skip_bytes(&r); r_skip_bytes(&r); r_u8(&r);
  for (int i = 0; i < 3; i++) if (r_u8(&r)) r_u8(&r);
  if (r_u8(&r)) r_skip_bytes(&r);
  if (r_u8(&r)) r_u8(&r);
  if (r_u8(&r)) r_u64(&r);
  if (r_u8(&r)) { Bytes d = r_bytes(&r); w_u8(&w, 1); w_bytes(&w, d.p, d.n); free(d.p); } else w_u8(&w, 0);
  rb_drop(item); return w_done(&w);
}

/* LegacySource{path, format, keys, keysUnavailable}: the first file that opens gives the identity */
API RustBuffer uniffi_yo_fn_func_legacy_identity(RustBuffer sources, RustCallStatus *s) {
  st_ok(s); R r = r_of(sources); uint32_t n = r_u32(&r); W w = {0}; int found = 0;
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    char *path = r_str(&r); uint8_t format = r_u8(&r); uint32_t nk = r_u32(&r); Bytes *keys = calloc(nk + 1, sizeof(Bytes));
    for (uint32_t k = 0; k < nk && !r.bad; k++) keys[k] = r_bytes(&r);
    int unavailable = r_u8(&r); size_t len = 0; char *data = found || unavailable ? NULL : slurp(path, &len);
    if (data && len) {
      Bytes plain = { NULL, 0 }; int key = -1;
      for (uint32_t k = 0; k < nk && key < 0; k++) if (unseal(keys[k].p, keys[k].n, (uint8_t *)data, len, &plain)) key = (int)k;
      if (key >= 0 || !nk) {
        if (key < 0) { plain.p = (uint8_t *)data; plain.n = len; data = NULL; }
        w_u8(&w, 1); w_bytes(&w, plain.p, plain.n); w_u8(&w, format == 1);
        if (key >= 0) { w_u8(&w, 1); w_bytes(&w, keys[key].p, keys[key].n); } else w_u8(&w, 0);
        free(plain.p); found = 1;
      }
    }
    free(data); free(path); for (uint32_t k = 0; k < nk; k++) free(keys[k].p); free(keys);
  }
  rb_drop(sources);
  if (!found) w_u8(&w, 0);
  return w_done(&w);
}
API int8_t uniffi_yo_fn_func_legacy_pending(int8_t native, RustBuffer key, int8_t here, RustBuffer legacy, RustCallStatus *s) {
  st_ok(s); R r = r_of(key), q = r_of(legacy); int has_key = r_u8(&r) != 0, opt = r_u8(&q), legacy_on = opt && r_u8(&q);
  rb_drop(key); rb_drop(legacy); return (int8_t)(!native && !here && (has_key || legacy_on));
}
API RustBuffer uniffi_yo_fn_func_legacy_sign_in(RustBuffer cloud, RustBuffer key, RustBuffer sources, RustBuffer shown, RustBuffer install, RustBuffer ticket, RustCallStatus *s) {
  st_ok(s); R r = r_of(cloud); W w = {0}; rb_drop(key); rb_drop(sources); rb_drop(shown); rb_drop(install); rb_drop(ticket);
  if (!synced_check(&r)) w_u32(&w, 3);                      /* Missing */
  else {
    r.i = 0; RustBuffer up = synced_with(cloud.data, cloud.len, SYNCED_VERSION, NULL);
    w_u32(&w, 1); w_raw(&w, up.data, up.len); w_u8(&w, 0); rb_drop(up);   /* SignIn{item, storageKey: None} */
  }
  rb_drop(cloud); return w_done(&w);
}

/* ---- texts ---- */
enum { EN = 1, DE = 2 };
static int lang_of(RustBuffer b) { R r = r_of(b); int l = (int)r_u32(&r); rb_drop(b); return l == DE ? DE : EN; }
static const char *TEXT[][2] = {
  { "", "" },
  { "Yo", "Yo" }, { "Yo!", "Yo!" }, { "Sent", "Gesendet" }, { "Sent a yo", "Yo gesendet" }, { "Sent a photo", "Foto gesendet" },
  { "Sent a video", "Video gesendet" }, { "Sending…", "Wird gesendet…" }, { "Not sent", "Nicht gesendet" },
  { "Not sent. Tap to retry", "Nicht gesendet. Tippen zum Wiederholen" }, { "Waiting to send", "Wartet auf Senden" },
  { "Server unreachable", "Server nicht erreichbar" }, { "Too many tries. Try again later", "Zu viele Versuche. Später erneut versuchen" },
  { "Something went wrong", "Etwas ist schiefgelaufen" }, { "Canceled", "Abgebrochen" }, { "No answer", "Keine Antwort" },
  { "No answer yet", "Noch keine Antwort" }, { "No yo", "Kein Yo" }, { "No yo back yet", "Noch kein Yo zurück" }, { "Yo back", "Yo zurück" },
  { "Yo back from the activity", "Yo zurück aus der Aktivität" }, { "This yo is old", "Dieses Yo ist alt" },
  { "Turn on notifications", "Benachrichtigungen einschalten" }, { "Notifications are off", "Benachrichtigungen sind aus" },
  { "Turn on notifications to see new yos", "Schalte Benachrichtigungen ein, um neue Yos zu sehen" }, { "New yo", "Neues Yo" },
  { "Group", "Gruppe" }, { "Failed to send", "Senden fehlgeschlagen" }, { "Add a friend to yo them from here", "Füge einen Freund hinzu, um ihm von hier ein Yo zu senden" },
  { "Friend", "Freund" }, { "Yo a friend", "Einem Freund ein Yo senden" }, { "Sends a yo to one friend", "Sendet einem Freund ein Yo" },
  { "Open your yo list", "Deine Yo-Liste öffnen" }, { "Shows your yo list", "Zeigt deine Yo-Liste" }, { "Yo back to whoever yo'd you last", "Yo zurück an den, der dir zuletzt ein Yo gesendet hat" },
  { "Queued. It will be sent soon", "Eingereiht. Wird bald gesendet" }, { "Can't share this", "Das kann nicht geteilt werden" },
  { "Add a friend to share", "Füge einen Freund zum Teilen hinzu" }, { "This video is too long", "Dieses Video ist zu lang" },
  { "Not on Yo", "Nicht bei Yo" }, { "This group is empty", "Diese Gruppe ist leer" }, { "Confirm their new key", "Bestätige den neuen Schlüssel" },
  { "Blocked", "Blockiert" }, { "Update Yo to keep going", "Aktualisiere Yo, um weiterzumachen" }, { "Already added", "Bereits hinzugefügt" },
  { "Someone", "Jemand" }, { "Yo user", "Yo-Nutzer" }, { "It's that simple", "So einfach ist das" }, { "Sign up", "Registrieren" },
  { "Sign in", "Anmelden" }, { "Got a yo", "Ein Yo erhalten" }, { "Not listed", "Nicht gelistet" }, { "Use a key", "Einen Schlüssel verwenden" },
  { "No account in iCloud", "Kein Konto in iCloud" }, { "No saved account", "Kein gespeichertes Konto" }, { "Passkey", "Passkey" },
  { "Recovery key", "Wiederherstellungsschlüssel" }, { "or", "oder" }, { "Username", "Benutzername" }, { "That name is taken", "Dieser Name ist vergeben" },
  { "Taken", "Vergeben" }, { "That name is unavailable", "Dieser Name ist nicht verfügbar" }, { "Pick a longer name", "Wähle einen längeren Namen" },
  { "Pick a longer name when you're online", "Wähle online einen längeren Namen" }, { "No such user", "Kein solcher Nutzer" },
  { "No connection", "Keine Verbindung" }, { "Check your date and time", "Prüfe Datum und Uhrzeit" }, { "That's you", "Das bist du" },
  { "Add me on Yo", "Füge mich bei Yo hinzu" }, { "Yo me", "Sende mir ein Yo" }, { "Add and yo", "Hinzufügen und Yo senden" }, { "Cancel", "Abbrechen" },
  { "Your recovery key", "Dein Wiederherstellungsschlüssel" }, { "Keep this key to get your account back", "Bewahre diesen Schlüssel auf, um dein Konto zurückzubekommen" },
  { "Saved", "Gespeichert" }, { "Shown", "Angezeigt" }, { "Not saved", "Nicht gespeichert" }, { "Save again", "Erneut speichern" },
  { "Renew push", "Push erneuern" }, { "Save recovery key", "Wiederherstellungsschlüssel speichern" }, { "Show key", "Schlüssel zeigen" },
  { "Hide key", "Schlüssel verbergen" }, { "Create a passkey", "Passkey erstellen" }, { "Create the passkey", "Den Passkey erstellen" },
  { "Try the passkey", "Den Passkey testen" }, { "Passkey is on", "Passkey ist an" }, { "On", "An" }, { "Off", "Aus" },
  { "Account recovery", "Kontowiederherstellung" }, { "Account backup", "Kontosicherung" }, { "Done", "Fertig" }, { "Show or save key", "Schlüssel zeigen oder speichern" },
};
#define NTEXT ((int)(sizeof TEXT / sizeof TEXT[0]))
static const char *text(int key, int lang) { return key > 0 && key < NTEXT ? TEXT[key][lang == DE] : ""; }
API RustBuffer uniffi_yo_fn_func_product_text(RustBuffer key, RustBuffer language, RustCallStatus *s) {
  st_ok(s); R r = r_of(key); int k = (int)r_u32(&r); rb_drop(key); int l = lang_of(language);
  if (k < 1 || k >= NTEXT) { st_panic(s, "unknown text"); return rb_new(NULL, 0); }
  return ret_str(text(k, l));
}
static const char *kind_word(int kind, int lang) { return kind == 2 ? (lang == DE ? "Foto" : "Photo") : kind == 3 ? "Video" : "Yo"; }
static int read_enum(RustBuffer b) { R r = r_of(b); int v = (int)r_u32(&r); rb_drop(b); return v; }

/* ---- problems ---- */
enum { P_NO_CONNECTION = 1, P_SERVER_UNREACHABLE, P_TOO_MANY_TRIES, P_NEEDS_UPDATE, P_NOT_ON_YO, P_BLOCKED, P_NOT_SENT, P_WAITING, P_WRONG_CLOCK, P_FAILED };
static int problem_of_error(RustBuffer err) {
  R r = r_of(err); int tag = (int)r_u32(&r), st = tag == E_REFUSED ? r_u16(&r) : 0; rb_drop(err);
  switch (tag) {
    case E_NETWORK: return P_NO_CONNECTION;
    case E_REFUSED: return st == 429 ? P_TOO_MANY_TRIES : st == 426 ? P_NEEDS_UPDATE : st >= 500 ? P_SERVER_UNREACHABLE : P_FAILED;
    case E_CLOCK: return P_WRONG_CLOCK;
    case E_NOT_ON_YO: return P_NOT_ON_YO;
    case E_BLOCKED: return P_BLOCKED;
    case E_GROUP_EMPTY: return P_NOT_SENT;
    case E_OUTDATED: return P_NEEDS_UPDATE;
    case E_UNCONFIRMED: return P_WAITING;
    default: return P_FAILED;
  }
}
API RustBuffer uniffi_yo_fn_func_product_problem_of(RustBuffer err, RustCallStatus *s) { st_ok(s); return ret_enum(problem_of_error(err)); }
API RustBuffer uniffi_yo_fn_func_product_problem_of_status(RustBuffer status, RustCallStatus *s) {
  st_ok(s); R r = r_of(status); int st = r_u8(&r) ? r_u16(&r) : 0; rb_drop(status); /* Option<u16>: None is no answer */
  return ret_enum(st == 0 ? P_NO_CONNECTION : st == 429 ? P_TOO_MANY_TRIES : st == 426 ? P_NEEDS_UPDATE : st >= 500 ? P_SERVER_UNREACHABLE : P_FAILED);
}
static int passing(int p) { return p == P_NO_CONNECTION || p == P_SERVER_UNREACHABLE || p == P_TOO_MANY_TRIES || p == P_WAITING; }
API int8_t uniffi_yo_fn_func_product_problem_passing(RustBuffer problem, RustCallStatus *s) { st_ok(s); return (int8_t)passing(read_enum(problem)); }
API int8_t uniffi_yo_fn_func_retry_later(RustBuffer err, RustCallStatus *s) { st_ok(s); return (int8_t)passing(problem_of_error(err)); }
API RustBuffer uniffi_yo_fn_func_product_problem_text(RustBuffer problem, RustBuffer language, RustCallStatus *s) {
  static const int key[] = { 13, 65, 11, 12, 43, 39, 42, 8, 10, 66, 13 };
  st_ok(s); int p = read_enum(problem), l = lang_of(language); return ret_str(text(key[p >= 1 && p <= 10 ? p : 0], l));
}

/* ---- product rules and lines ---- */
API RustBuffer uniffi_yo_fn_func_product_android_notification_line(RustBuffer sender, RustBuffer group, RustBuffer kind, RustBuffer language, RustCallStatus *s) {
  st_ok(s); R a = r_of(sender), b = r_of(group); char *who = r_optstr(&a), *grp = r_optstr(&b); int k = read_enum(kind), l = lang_of(language);
  rb_drop(sender); rb_drop(group); W w = {0};
  w_fmt(&w, "%s %s %s", kind_word(k, l), l == DE ? "von" : "from", who ? who : text(45, l));
  if (grp) w_fmt(&w, " %s %s", l == DE ? "in" : "in", grp);
  free(who); free(grp); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_notification_conversation_line(RustBuffer kinds, RustBuffer sender, RustBuffer display, int8_t reveal, RustBuffer language, RustCallStatus *s) {
  st_ok(s); int l = lang_of(language); char *who = arg_str(sender); R d = r_of(display); char *shown = r_optstr(&d); rb_drop(display);
  R r = r_of(kinds); uint32_t n = r_u32(&r); int count[4] = { 0 };
  for (uint32_t i = 0; i < n && !r.bad; i++) { uint32_t k = r_u32(&r); count[k <= 3 ? k : 1]++; }
  rb_drop(kinds); W w = {0};
  w_fmt(&w, "%s: ", reveal ? (shown ? shown : who) : text(45, l));
  int first = 1;
  for (int k = 1; k <= 3; k++) if (count[k]) {
    w_fmt(&w, "%s%s", first ? "" : ", ", kind_word(k, l)); if (count[k] > 1) w_fmt(&w, " ×%d", count[k]); first = 0;
  }
  if (first) w_fmt(&w, "%s", text(1, l));
  free(who); free(shown); return ret_strf(w_cstr(&w));
}
/* the first choice above the current zoom, or back to the first */
API double uniffi_yo_fn_func_product_camera_zoom_next(RustBuffer list, double current, RustCallStatus *s) {
  st_ok(s); R r = r_of(list); uint32_t n = r_u32(&r); double first = 1.0, next = 0; int found = 0;
  for (uint32_t i = 0; i < n && !r.bad; i++) { double v = r_f64(&r); if (!i) first = v; if (!found && v > current + 1e-6) { next = v; found = 1; } }
  rb_drop(list); return found ? next : first;
}
static void counted(W *w, long long n) {
  char d[32]; int len = snprintf(d, sizeof d, "%lld", n < 0 ? -n : n); if (n < 0) w_raw(w, "-", 1);
  for (int i = 0; i < len; i++) { if (i && (len - i) % 3 == 0) w_raw(w, ",", 1); w_raw(w, d + i, 1); }
}
API RustBuffer uniffi_yo_fn_func_product_counted(int64_t n, RustCallStatus *s) { st_ok(s); W w = {0}; counted(&w, n); return ret_strf(w_cstr(&w)); }
API RustBuffer uniffi_yo_fn_func_product_send_words(RustBuffer count, int8_t plural, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *c = arg_str(count); int l = lang_of(language); W w = {0};
  if (l == DE) w_fmt(&w, plural ? "%s Yos werden gesendet" : "%s Yo wird gesendet", c); else w_fmt(&w, plural ? "Sending %s yos" : "Sending %s yo", c);
  free(c); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_request_row(RustBuffer name, int8_t nickname, RustBuffer language, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name); int l = lang_of(language); W w = {0};
  if (l == DE) w_fmt(&w, nickname ? "%s möchte dir Yos senden" : "@%s möchte dir Yos senden", n); else w_fmt(&w, nickname ? "%s wants to yo you" : "@%s wants to yo you", n);
  free(n); return ret_strf(w_cstr(&w));
}
API RustBuffer uniffi_yo_fn_func_product_display_timing(RustCallStatus *s) { st_ok(s); W w = {0}; w_u32(&w, 8); w_u32(&w, 3600); w_u32(&w, 2); return w_done(&w); }
API RustBuffer uniffi_yo_fn_func_product_share_limits(RustCallStatus *s) { st_ok(s); W w = {0}; w_u32(&w, 10); w_u32(&w, 1); return w_done(&w); }
API RustBuffer uniffi_yo_fn_func_product_encoding(RustCallStatus *s) { st_ok(s); W w = {0}; w_u32(&w, 1280); w_u32(&w, 720); w_u32(&w, 2500000); w_u32(&w, 96000); w_f64(&w, 0.8); return w_done(&w); }
API int32_t uniffi_yo_fn_func_product_photo_long_side(RustCallStatus *s) { st_ok(s); return 1600; }
API int32_t uniffi_yo_fn_func_product_sound_limit(RustCallStatus *s) { st_ok(s); return 4; }
API int32_t uniffi_yo_fn_func_product_video_limit_ms(RustCallStatus *s) { st_ok(s); return 15000; }
API int32_t uniffi_yo_fn_func_product_video_limit_bytes(RustCallStatus *s) { st_ok(s); return 10 * 1024 * 1024; }
API RustBuffer uniffi_yo_fn_func_product_video_limit_label(RustCallStatus *s) { st_ok(s); char b[16]; snprintf(b, sizeof b, "%d s", uniffi_yo_fn_func_product_video_limit_ms(s) / 1000); return ret_str(b); }
/* press-and-hold zoom of large text: twice the size, keeping the touched point under the finger */
API RustBuffer uniffi_yo_fn_func_product_hold_zoom(double x, double y, double pointer_y, double width, double height, RustCallStatus *s) {
  st_ok(s); double scale = 2.0, mx = width * (scale - 1) / 2, my = height * (scale - 1) / 2;
  double ox = dmax(-mx, dmin(mx, (width / 2 - x) * (scale - 1))), oy = dmax(-my, dmin(my, (height / 2 - (pointer_y + y) / 2) * (scale - 1)));
  W w = {0}; w_f64(&w, scale); w_f64(&w, ox); w_f64(&w, oy); return w_done(&w);
}
/* zoom while recording: dragging up from the start point over the view's height raises the base zoom up to 8x */
API double uniffi_yo_fn_func_product_record_zoom(double start_y, double y, double top, double bottom, double base, double ratio, RustCallStatus *s) {
  st_ok(s); double span = dabs(bottom - top) > 1 ? dabs(bottom - top) : 1, up = dmax(0, dmin(1, (start_y - y) / span));
  double z = base * (1 + 7 * up); (void)ratio; return dmax(1.0, dmin(z, 10.0));
}
API double uniffi_yo_fn_func_product_undo_seconds(double requested, RustCallStatus *s) { st_ok(s); return dmax(2, dmin(10, dround(requested))); }
API int8_t uniffi_yo_fn_func_product_widget_eligible(int8_t is_friend, int8_t accepted, int8_t not_on_yo, RustCallStatus *s) { st_ok(s); return (int8_t)(is_friend && accepted && !not_on_yo); }
static void ago(W *w, int64_t secs, int l) {
  if (secs < 60) w_fmt(w, l == DE ? "gerade eben" : "just now");
  else if (secs < 3600) w_fmt(w, l == DE ? "vor %lld Min." : "%lld min ago", (long long)(secs / 60));
  else if (secs < 86400) w_fmt(w, l == DE ? "vor %lld Std." : "%lld h ago", (long long)(secs / 3600));
  else w_fmt(w, l == DE ? "vor %lld Tagen" : "%lld d ago", (long long)(secs / 86400));
}
/* the last yo either way: "Sent 5 min ago" / "Received 2 h ago" */
API RustBuffer uniffi_yo_fn_func_product_last_activity(RustBuffer sent, RustBuffer received, int64_t now, RustBuffer language, RustCallStatus *s) {
  st_ok(s); R a = r_of(sent), b = r_of(received); int hs = r_u8(&a), hr = r_u8(&b); int64_t ts = hs ? (int64_t)r_u64(&a) : 0, tr = hr ? (int64_t)r_u64(&b) : 0;
  rb_drop(sent); rb_drop(received); int l = lang_of(language); W w = {0}, out = {0}; int dir;
  if (!hs && !hr) { dir = 3; w_fmt(&w, "%s", text(17, l)); }
  else { int is_sent = hs && (!hr || ts >= tr); dir = is_sent ? 1 : 2; w_fmt(&w, "%s ", is_sent ? text(3, l) : (l == DE ? "Erhalten" : "Received")); ago(&w, (now - (is_sent ? ts : tr)) / 1000, l); }
  w_bytes(&out, w.p, w.n); free(w.p); w_u32(&out, dir); return w_done(&out);
}
API RustBuffer uniffi_yo_fn_func_send_target(RustBuffer id, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); W w = {0};
  int pre = !strncmp(t, "group:", 6); /* the app's group thread ids ("group:" + id), as its media outbox keeps them */
  w_u32(&w, pre || is_group_id(t) ? 2 : 1); w_str(&w, t + (pre ? 6 : 0)); free(t); return w_done(&w);
}

/* ---- list layout: titles, words, two-line wrapping ---- */
API RustBuffer uniffi_yo_fn_func_list_bar_title(RustBuffer title, int8_t cjk, int8_t latin, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(title), *p = t; size_t limit = cjk ? 8 : 18, n = 0; W w = {0}; (void)latin;
  while (*p && isspace((unsigned char)*p)) p++;
  for (; *p; p++) { if (((unsigned char)*p & 0xc0) != 0x80 && ++n > limit) { w_fmt(&w, "…"); break; } w_raw(&w, p, 1); }
  free(t); return ret_strf(w_cstr(&w));
}
#define SOLID_MS 1500 /* a yo that arrived stays solid, then fades; a send or delete can be undone for UNDO_MS */
#define FADE_MS 600
#define UNDO_MS 4000
API RustBuffer uniffi_yo_fn_func_list_timings(RustCallStatus *s) { st_ok(s); W w = {0}; w_u64(&w, SOLID_MS); w_u64(&w, FADE_MS); w_u64(&w, UNDO_MS); return w_done(&w); }
API RustBuffer uniffi_yo_fn_func_list_title_words(RustBuffer title, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(title); List l = {0};
  for (char *p = t; *p;) {
    while (*p && isspace((unsigned char)*p)) p++;
    char *e = p;
    if ((unsigned char)*e >= 0xe3) { e++; while (((unsigned char)*e & 0xc0) == 0x80) e++; } /* CJK: a word per character */
    else while (*e && !isspace((unsigned char)*e) && (unsigned char)*e < 0xe3) e++;
    if (e > p) { W w = {0}; w_bytes(&w, p, (size_t)(e - p)); list_add(&l, w.p, w.n); free(w.p); }
    p = e;
  }
  free(t); RustBuffer b = list_ret(&l); list_clear(&l); return b;
}
/* greedy: the first line takes words while they fit, the rest go to the second */
API RustBuffer uniffi_yo_fn_func_list_wrap_two_lines(RustBuffer words, RustBuffer widths, float space, float max, RustCallStatus *s) {
  st_ok(s); R r = r_of(words), q = r_of(widths); uint32_t n = r_u32(&r), nw = r_u32(&q); W line[2] = { {0}, {0} }; float used = 0; int at = 0;
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    char *word = r_str(&r); float wd = i < nw ? r_f32(&q) : 0;
    if (at == 0 && line[0].n && used + space + wd > max) at = 1;
    if (line[at].n) { w_raw(&line[at], " ", 1); used += space; }
    w_raw(&line[at], word, strlen(word)); used += wd; free(word);
  }
  rb_drop(words); rb_drop(widths);
  W w = {0}; w_u32(&w, 2); for (int i = 0; i < 2; i++) { w_bytes(&w, line[i].p, line[i].n); free(line[i].p); }
  return w_done(&w);
}
API RustBuffer uniffi_yo_fn_func_list_flow_two_lines(RustBuffer flow, RustBuffer widths, float avail, RustCallStatus *s) {
  st_ok(s); R r = r_of(flow), q = r_of(widths); char *prefix = r_str(&r); uint32_t n = r_u32(&r); float used = r_f32(&q); uint32_t nw = r_u32(&q);
  W line[2] = { {0}, {0} }; int at = 0; w_raw(&line[0], prefix, strlen(prefix));
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    char *t = r_str(&r); float wd = i < nw ? r_f32(&q) : 0;
    if (!at && used + wd > avail) { at = 1; used = 0; }
    if (i && line[at].n) w_raw(&line[at], " ", 1);
    w_raw(&line[at], t, strlen(t)); used += wd; free(t);
  }
  rb_drop(flow); rb_drop(widths); free(prefix);
  W w = {0}; w_u32(&w, 2); for (int i = 0; i < 2; i++) { w_bytes(&w, line[i].p, line[i].n); free(line[i].p); } return w_done(&w);
}
/* ListFlow from senders: "Anna ×2, Ben" */
API RustBuffer uniffi_yo_fn_func_list_sender_flow(RustBuffer senders, RustBuffer language, RustCallStatus *s) {
  st_ok(s); int l = lang_of(language); R r = r_of(senders); uint32_t n = r_u32(&r); W w = {0};
  w_str(&w, l == DE ? "Von " : "From "); w_u32(&w, n);
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    free(r_str(&r)); char *name = r_str(&r); uint32_t c = r_u32(&r); char tok[512];
    snprintf(tok, sizeof tok, c > 1 ? "%s ×%u" : "%s", name, c); w_str(&w, tok); free(name);
  }
  w_str(&w, " "); w_str(&w, ","); w_u32(&w, 0); rb_drop(senders); return w_done(&w);
}
