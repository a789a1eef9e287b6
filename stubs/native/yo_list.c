/* Part of the libyo stand-in (see yo.c): YoList (the rows of the yo list, from what it is told) and
 * YoNameField (the sign-up name field's phases). */

typedef struct { char *user, *name; uint32_t count; } Sender;
typedef struct {
  char *id, *title, *token, *sign; int request, group, sending, unsent, seen;
  uint32_t count, yo_count, yo_total, marks; int last_kind;
  uint64_t arrived, undo, notice; Sender *snd; int nsnd;
} Row;
typedef struct {
  Obj o; Row *rows; int n; char *banner, *locked; int online, foreground;
  char *del_id, *del_name; uint64_t del_deadline; List committed;
} YList;
static void row_free(Row *r) {
  free(r->id); free(r->title); free(r->token); free(r->sign);
  for (int i = 0; i < r->nsnd; i++) { free(r->snd[i].user); free(r->snd[i].name); }
  free(r->snd);
}
static void ylist_drop(void *p) {
  YList *l = p; for (int i = 0; i < l->n; i++) row_free(&l->rows[i]);
  free(l->rows); free(l->banner); free(l->locked); free(l->del_id); free(l->del_name); list_clear(&l->committed);
}
static void set(char **f, const char *v) { char *c = v ? strdup(v) : NULL; free(*f); *f = c; }
static Row *row(YList *l, const char *id, int make) {
  for (int i = 0; i < l->n; i++) if (!strcmp(l->rows[i].id, id)) return &l->rows[i];
  if (!make) return NULL;
  l->rows = realloc(l->rows, sizeof(Row) * (size_t)(l->n + 1)); Row *r = &l->rows[l->n++]; memset(r, 0, sizeof *r);
  r->id = strdup(id); r->title = strdup(id); r->token = strdup(""); r->sign = strdup(""); r->group = is_group_id(id);
  return r;
}
static void row_remove(YList *l, const char *id) {
  for (int i = 0; i < l->n; i++) if (!strcmp(l->rows[i].id, id)) { row_free(&l->rows[i]); memmove(l->rows + i, l->rows + i + 1, sizeof(Row) * (size_t)(l->n - i - 1)); l->n--; return; }
}
static const char *sign_of(int kind) { return kind == 2 ? "◼" : kind == 3 ? "▶" : ""; }

/* the snapshot at time now: rows (the one being deleted left out), deadlines, the next tick; a deletion past its deadline is
   committed by the tick alone, whose snapshot its callers apply (a caller may make several calls and apply the last) */
static RustBuffer snapshot(YList *l, uint64_t now, int tick) {
  uint64_t next = 0;
#define SOON(t) do { uint64_t t_ = (t); if (t_ > now && (!next || t_ < next)) next = t_; } while (0)
  if (tick && l->del_id && now >= l->del_deadline) {
    list_add(&l->committed, l->del_id, strlen(l->del_id)); row_remove(l, l->del_id); set(&l->del_id, NULL); set(&l->del_name, NULL);
  }
  W w = {0}; w_optstr(&w, l->online ? l->banner : (l->banner ? l->banner : text(65, EN)));
  if (l->del_id) { w_u8(&w, 1); w_str(&w, l->del_id); w_str(&w, l->del_name); w_u64(&w, l->del_deadline); SOON(l->del_deadline > now ? l->del_deadline : now + 1); } else w_u8(&w, 0);
  w_u32(&w, l->committed.n); for (int i = 0; i < l->committed.n; i++) w_bytes(&w, l->committed.v[i].p, l->committed.v[i].n);
  list_clear(&l->committed);
  int shown = 0; for (int i = 0; i < l->n; i++) shown += !l->del_id || strcmp(l->rows[i].id, l->del_id);
  w_u32(&w, shown);
  for (int i = 0; i < l->n; i++) {
    Row *r = &l->rows[i]; if (l->del_id && !strcmp(r->id, l->del_id)) continue;
    if (r->notice && r->notice <= now) r->notice = 0;
    if (r->undo && r->undo <= now) r->undo = 0;
    if (r->notice) { w_u8(&w, 1); w_u64(&w, r->notice); SOON(r->notice); } else w_u8(&w, 0);
    w_u32(&w, r->nsnd); for (int k = 0; k < r->nsnd; k++) { w_str(&w, r->snd[k].user); w_str(&w, r->snd[k].name); w_u32(&w, r->snd[k].count); }
    w_str(&w, r->id); w_str(&w, r->title); w_u32(&w, r->count); w_u8(&w, r->request); w_u8(&w, r->sending); w_u8(&w, r->unsent);
    if (r->undo) { w_u8(&w, 1); w_u64(&w, r->undo); SOON(r->undo); } else w_u8(&w, 0);
    w_str(&w, kind_word(r->last_kind ? r->last_kind : 1, EN)); w_u32(&w, r->yo_count); w_u32(&w, r->yo_total); w_str(&w, r->token);
    uint64_t since = r->arrived ? now - r->arrived : 0; int running = r->arrived && since < SOLID_MS + FADE_MS;
    if (running && since >= SOLID_MS) { w_u8(&w, 1); w_u64(&w, since - SOLID_MS); } else w_u8(&w, 0);
    if (running) SOON(r->arrived + (since < SOLID_MS ? SOLID_MS : SOLID_MS + FADE_MS));
    w_u8(&w, running); w_str(&w, r->sign); w_u32(&w, r->marks);
    if (!r->count || !r->nsnd) w_u32(&w, 1);
    else if (r->nsnd == 1) { w_u32(&w, 2); w_u32(&w, r->count); w_str(&w, r->snd[0].name); }
    else { w_u32(&w, 3); w_u32(&w, r->nsnd); for (int k = 0; k < r->nsnd; k++) { w_str(&w, r->snd[k].user); w_str(&w, r->snd[k].name); w_u32(&w, r->snd[k].count); } }
  }
  w_optstr(&w, l->locked);
  if (next) { w_u8(&w, 1); w_u64(&w, next); } else w_u8(&w, 0);
  return w_done(&w);
}
#define YL(h) ((YList *)(intptr_t)(h))
#define SNAP_AT(h, now, tick) do { LOCK(); RustBuffer b_ = snapshot(YL(h), (uint64_t)(now), tick); UNLOCK(); obj_free(h, NULL); return b_; } while (0)
#define SNAP(h, now) SNAP_AT(h, now, 0)

API int64_t uniffi_yo_fn_constructor_yolist_new(RustCallStatus *s) { st_ok(s); YList *l = obj_new(sizeof(YList), ylist_drop); l->online = 1; return (int64_t)(intptr_t)l; }
API int64_t uniffi_yo_fn_clone_yolist(int64_t h, RustCallStatus *s) { return obj_clone(h, s); }
API void uniffi_yo_fn_free_yolist(int64_t h, RustCallStatus *s) { obj_free(h, s); }

/* ListFriend{id, name, request, group}: the rows, in this order; rows of others go */
API RustBuffer uniffi_yo_fn_method_yolist_friends(int64_t h, int64_t now, RustBuffer data, RustCallStatus *s) {
  st_ok(s); YList *l = YL(h); R r = r_of(data); uint32_t n = r_u32(&r);
  LOCK();
  for (int i = 0; i < l->n; i++) l->rows[i].seen = 0;
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    char *id = r_str(&r), *name = r_str(&r); int req = r_u8(&r), grp = r_u8(&r);
    Row *x = row(l, id, 1); set(&x->title, name); x->request = req; x->group = grp; x->seen = 1;
    int at = (int)(x - l->rows); if (at > (int)i) { Row tmp = *x; memmove(l->rows + i + 1, l->rows + i, sizeof(Row) * (size_t)(at - (int)i)); l->rows[i] = tmp; }
    free(id); free(name);
  }
  for (int i = l->n - 1; i >= 0; i--) if (!l->rows[i].seen) { char *id = strdup(l->rows[i].id); row_remove(l, id); free(id); }
  UNLOCK(); rb_drop(data); SNAP(h, now);
}
static void clear_senders(Row *x) { for (int k = 0; k < x->nsnd; k++) { free(x->snd[k].user); free(x->snd[k].name); } x->nsnd = 0; }
/* a sender is named by their row's title until sender_named tells otherwise */
static void add_sender(YList *l, Row *x, const char *user) {
  for (int k = 0; k < x->nsnd; k++) if (!strcmp(x->snd[k].user, user)) { x->snd[k].count++; return; }
  Row *own = row(l, user, 0); const char *name = own ? own->title : user;
  x->snd = realloc(x->snd, sizeof(Sender) * (size_t)(x->nsnd + 1)); x->snd[x->nsnd].user = strdup(user); x->snd[x->nsnd].name = strdup(name); x->snd[x->nsnd++].count = 1;
}
API RustBuffer uniffi_yo_fn_method_yolist_received(int64_t h, int64_t now, RustBuffer target, RustBuffer kind, RustBuffer room, RustBuffer sender, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(target), *rm = arg_str(room); int k = read_enum(kind); R r = r_of(sender); char *from = r_optstr(&r); rb_drop(sender);
  LOCK(); Row *x = row(YL(h), *t ? t : rm, 1);
  x->count++; x->yo_total++; x->last_kind = k; x->arrived = (uint64_t)now; set(&x->sign, sign_of(k)); x->unsent = 0;
  add_sender(YL(h), x, from ? from : (*t ? t : rm));
  UNLOCK(); free(t); free(rm); free(from); SNAP(h, now);
}
/* remaining: ms left to undo the send (0: none) */
API RustBuffer uniffi_yo_fn_method_yolist_send_started(int64_t h, int64_t now, RustBuffer id, RustBuffer kind, int64_t remaining, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); int k = read_enum(kind);
  LOCK(); Row *x = row(YL(h), t, 1); x->sending = 1; x->unsent = 0; x->last_kind = k; set(&x->token, t); x->undo = remaining > 0 ? (uint64_t)(now + remaining) : 0;
  UNLOCK(); free(t); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_send_finished(int64_t h, int64_t now, RustBuffer id, RustBuffer kind, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); int k = read_enum(kind);
  LOCK(); Row *x = row(YL(h), t, 0);
  if (x) { x->sending = 0; x->unsent = 0; x->undo = 0; x->yo_count++; x->last_kind = k; set(&x->sign, sign_of(k)); x->count = 0; clear_senders(x); }
  UNLOCK(); free(t); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_send_failed(int64_t h, int64_t now, RustBuffer id, RustBuffer error, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id), *e = arg_str(error);
  LOCK(); Row *x = row(YL(h), t, 0); if (x) { x->sending = 0; x->unsent = 1; x->undo = 0; } set(&YL(h)->banner, *e ? e : NULL);
  UNLOCK(); free(t); free(e); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_send_undone(int64_t h, int64_t now, RustBuffer id, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); LOCK(); Row *x = row(YL(h), t, 0); if (x) { x->sending = 0; x->undo = 0; } UNLOCK(); free(t); SNAP(h, now);
}
/* a person's name became known (user, name): rename them as a sender in every row */
API RustBuffer uniffi_yo_fn_method_yolist_sender_named(int64_t h, int64_t now, RustBuffer user, RustBuffer name, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(user), *n = arg_str(name); YList *l = YL(h);
  LOCK(); for (int i = 0; i < l->n; i++) for (int k = 0; k < l->rows[i].nsnd; k++) if (!strcmp(l->rows[i].snd[k].user, u)) set(&l->rows[i].snd[k].name, n);
  UNLOCK(); free(n); free(u); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_media_changed(int64_t h, int64_t now, RustBuffer id, RustBuffer kinds, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); R r = r_of(kinds); uint32_t n = r_u32(&r); int last = 1;
  for (uint32_t i = 0; i < n && !r.bad; i++) last = (int)r_u32(&r);
  rb_drop(kinds); LOCK(); Row *x = row(YL(h), t, 0); if (x) { set(&x->sign, n ? sign_of(last) : ""); x->marks = n; } UNLOCK(); free(t); SNAP(h, now);
}
/* the newest media in a row came from this sender */
API RustBuffer uniffi_yo_fn_method_yolist_media_sender(int64_t h, int64_t now, RustBuffer media, RustBuffer user, RustCallStatus *s) {
  st_ok(s); char *m = arg_str(media), *u = arg_str(user); LOCK(); Row *x = row(YL(h), m, 0); if (x) add_sender(YL(h), x, u); UNLOCK(); free(m); free(u); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_tick(int64_t h, int64_t now, RustCallStatus *s) { st_ok(s); SNAP_AT(h, now, 1); }
API RustBuffer uniffi_yo_fn_method_yolist_delete(int64_t h, int64_t now, RustBuffer id, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); YList *l = YL(h);
  LOCK();
  if (l->del_id) { list_add(&l->committed, l->del_id, strlen(l->del_id)); row_remove(l, l->del_id); }
  Row *x = row(l, t, 0); set(&l->del_id, x ? t : NULL); set(&l->del_name, x ? x->title : NULL); l->del_deadline = (uint64_t)now + UNDO_MS;
  UNLOCK(); free(t); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_undo_delete(int64_t h, int64_t now, RustCallStatus *s) { st_ok(s); LOCK(); set(&YL(h)->del_id, NULL); set(&YL(h)->del_name, NULL); UNLOCK(); SNAP(h, now); }
API RustBuffer uniffi_yo_fn_method_yolist_connectivity(int64_t h, int64_t now, int8_t online, RustBuffer error, RustCallStatus *s) {
  st_ok(s); char *e = arg_str(error); LOCK(); YL(h)->online = online != 0; set(&YL(h)->banner, online || !*e ? NULL : e); UNLOCK(); free(e); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_foreground(int64_t h, int64_t now, int8_t on, RustCallStatus *s) { st_ok(s); LOCK(); YL(h)->foreground = on != 0; UNLOCK(); SNAP(h, now); }
API RustBuffer uniffi_yo_fn_method_yolist_camera(int64_t h, int64_t now, int8_t failed, RustCallStatus *s) {
  st_ok(s); LOCK(); set(&YL(h)->banner, failed ? "Camera unavailable" : NULL); UNLOCK(); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_flight(int64_t h, int64_t now, int8_t failed, RustCallStatus *s) {
  st_ok(s); LOCK(); YList *l = YL(h); for (int i = 0; i < l->n; i++) if (l->rows[i].sending && failed) { l->rows[i].sending = 0; l->rows[i].unsent = 1; } UNLOCK(); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_keep_alive(int64_t h, int64_t now, RustBuffer id, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); LOCK(); set(&YL(h)->locked, *t ? t : NULL); UNLOCK(); free(t); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_notice(int64_t h, int64_t now, RustBuffer user, RustBuffer label, int8_t replace, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(user), *lb = arg_str(label); LOCK(); Row *x = row(YL(h), u, 0);
  if (x) { x->notice = (uint64_t)now + SOLID_MS + FADE_MS; if (replace && *lb) set(&x->title, lb); }
  UNLOCK(); free(u); free(lb); SNAP(h, now);
}
/* pressing a row (all: every row) clears what arrived in it */
API RustBuffer uniffi_yo_fn_method_yolist_press(int64_t h, int64_t now, RustBuffer id, int8_t all, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); YList *l = YL(h);
  LOCK(); for (int i = 0; i < l->n; i++) if (all || !strcmp(l->rows[i].id, t)) { Row *x = &l->rows[i]; x->count = 0; clear_senders(x); x->arrived = 0; }
  UNLOCK(); free(t); SNAP(h, now);
}
/* the row being recorded to: an Option<String>, None (or empty) for none */
API RustBuffer uniffi_yo_fn_method_yolist_recording(int64_t h, int64_t now, RustBuffer id, RustCallStatus *s) {
  st_ok(s); R r = r_of(id); char *t = r_optstr(&r); rb_drop(id); LOCK(); set(&YL(h)->locked, t && *t ? t : NULL); UNLOCK(); free(t); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_rows_visible(int64_t h, int64_t now, RustBuffer ids, RustCallStatus *s) {
  st_ok(s); R r = r_of(ids); uint32_t n = r_u32(&r); LOCK();
  for (uint32_t i = 0; i < n && !r.bad; i++) { char *id = r_str(&r); Row *x = row(YL(h), id, 0); if (x) x->marks = 0; free(id); }
  UNLOCK(); rb_drop(ids); SNAP(h, now);
}
API RustBuffer uniffi_yo_fn_method_yolist_unsent(int64_t h, int64_t now, RustBuffer id, int8_t failed, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(id); LOCK(); Row *x = row(YL(h), t, 0); if (x) x->unsent = failed != 0; UNLOCK(); free(t); SNAP(h, now);
}

/* ---- YoNameField: the name typed at sign-up, checked at the hub ---- */
enum { PH_EMPTY = 1, PH_CHECKING, PH_OK, PH_TOO_SHORT, PH_TAKEN, PH_INVALID, PH_OFFLINE };
typedef struct { Obj o; uint64_t http; char *name; int phase, pending, decided; Bytes device; } NameField;
static void nf_drop(void *p) { NameField *f = p; http_release(f->http); free(f->name); free(f->device.p); }
#define NF(h) ((NameField *)(intptr_t)(h))
API int64_t uniffi_yo_fn_constructor_yonamefield_new(int64_t http_h, RustCallStatus *s) {
  st_ok(s); NameField *f = obj_new(sizeof(NameField), nf_drop); f->http = (uint64_t)http_h; f->name = strdup(""); f->phase = PH_EMPTY; return (int64_t)(intptr_t)f;
}
API int64_t uniffi_yo_fn_clone_yonamefield(int64_t h, RustCallStatus *s) { return obj_clone(h, s); }
API void uniffi_yo_fn_free_yonamefield(int64_t h, RustCallStatus *s) { obj_free(h, s); }
static RustBuffer nf_state(NameField *f) {
  W w = {0}; w_u32(&w, f->phase);
  if (f->phase == PH_TOO_SHORT) { w_u8(&w, 1); w_u32(&w, 3); } else w_u8(&w, 0);
  int bad = 0; for (char *p = f->name; *p; p++) bad += !islower((unsigned char)*p) && !isdigit((unsigned char)*p) && *p != '_' && *p != '.';
  w_u32(&w, bad); for (char *p = f->name; *p; p++) if (!islower((unsigned char)*p) && !isdigit((unsigned char)*p) && *p != '_' && *p != '.') w_bytes(&w, p, 1);
  w_u8(&w, f->pending); if (f->decided) { w_u8(&w, 1); w_u32(&w, f->decided); } else w_u8(&w, 0);
  return w_done(&w);
}
/* returns in how many ms the name should be checked (None: nothing to check) */
API RustBuffer uniffi_yo_fn_method_yonamefield_typed(int64_t h, RustBuffer raw, int8_t alone, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(raw), *c = canonical(t); free(t); NameField *f = NF(h); W w = {0};
  LOCK(); free(f->name); f->name = c; f->decided = 0;
  f->phase = !*c ? PH_EMPTY : strlen(c) < 3 ? PH_TOO_SHORT : username_valid_c(c) ? PH_CHECKING : PH_INVALID;
  if (f->phase == PH_CHECKING) { w_u8(&w, 1); w_u64(&w, alone ? 0 : 400); } else w_u8(&w, 0);
  UNLOCK(); obj_free(h, NULL); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_method_yonamefield_check(int64_t h, int64_t now, RustCallStatus *s) {
  st_ok(s); NameField *f = NF(h); (void)now; LOCK(); char *c = f->phase == PH_CHECKING ? strdup(f->name) : NULL; UNLOCK();
  if (c) {
    char *p = pathf("/v1/names/%s", c); Resp r = http(f->http, "GET", p, NULL, NULL, 0);
    int ph = r.status == 200 ? (!strncmp((char *)r.body.p, "free", 4) ? PH_OK : PH_TAKEN) : r.status == 400 ? PH_INVALID : PH_OFFLINE;
    LOCK(); if (!strcmp(c, f->name)) { f->phase = ph; if (f->pending) { f->decided = ph == PH_OK ? 1 : 3; f->pending = 0; } } UNLOCK();
    resp_free(&r); free(p); free(c);
  }
  LOCK(); RustBuffer b = nf_state(f); UNLOCK(); obj_free(h, NULL); return b;
}
API RustBuffer uniffi_yo_fn_method_yonamefield_state(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); RustBuffer b = nf_state(NF(h)); UNLOCK(); obj_free(h, NULL); return b; }
/* GO once the name is known to be free, WAIT while it is being checked, SHAKE otherwise */
API RustBuffer uniffi_yo_fn_method_yonamefield_sign_up(int64_t h, RustCallStatus *s) {
  st_ok(s); NameField *f = NF(h); LOCK(); int v = f->phase == PH_OK ? 1 : f->phase == PH_CHECKING ? 2 : 3;
  f->pending = v == 2; f->decided = v == 2 ? 0 : v; UNLOCK(); obj_free(h, NULL); return ret_enum(v);
}
API RustBuffer uniffi_yo_fn_method_yonamefield_start_device_check(int64_t h, RustCallStatus *s) {
  st_ok(s); uint8_t c[16]; rnd(c, 16); LOCK(); free(NF(h)->device.p); NF(h)->device.p = malloc(16); memcpy(NF(h)->device.p, c, 16); NF(h)->device.n = 16; UNLOCK();
  obj_free(h, NULL); return ret_bytes(c, 16);
}
API void uniffi_yo_fn_method_yonamefield_device_done(int64_t h, int8_t passed, RustBuffer reply, RustCallStatus *s) {
  st_ok(s); Bytes b = arg_bytes(reply); LOCK(); if (!passed) { free(NF(h)->device.p); NF(h)->device.p = NULL; NF(h)->device.n = 0; } UNLOCK(); free(b.p); obj_free(h, NULL);
}
API RustBuffer uniffi_yo_fn_method_yonamefield_device_ms(int64_t h, RustCallStatus *s) {
  st_ok(s); W w = {0}; LOCK(); if (NF(h)->device.p) { w_u8(&w, 1); w_u64(&w, 0); } else w_u8(&w, 0); UNLOCK(); obj_free(h, NULL); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_method_yonamefield_attestation(int64_t h, RustCallStatus *s) {
  st_ok(s); W w = {0}; LOCK(); NameField *f = NF(h); w_u8(&w, 1); w_u8(&w, 0); w_bytes(&w, f->name, strlen(f->name)); w_bytes(&w, f->device.p, f->device.n); UNLOCK();
  obj_free(h, NULL); return w_done(&w);
}
