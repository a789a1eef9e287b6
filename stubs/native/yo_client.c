/* Part of the libyo stand-in (see yo.c): StateDb, YoClient and the other calls that reach the hub. */

/* ---- event lists: each entry is one serialised YoEvent (or, in the outbox, SendTarget + MessageKind) ---- */
typedef struct { Bytes *v; int n; } List;
static void list_add(List *l, const void *p, size_t n) {
  l->v = realloc(l->v, sizeof(Bytes) * (size_t)(l->n + 1)); l->v[l->n].p = malloc(n + 1); memcpy(l->v[l->n].p, p, n); l->v[l->n++].n = n;
}
static void list_del(List *l, int i) { free(l->v[i].p); memmove(l->v + i, l->v + i + 1, sizeof(Bytes) * (size_t)(l->n - i - 1)); l->n--; }
static void list_clear(List *l) { while (l->n) list_del(l, l->n - 1); free(l->v); l->v = NULL; }
static RustBuffer list_ret(List *l) { W w = {0}; w_u32(&w, l->n); for (int i = 0; i < l->n; i++) w_raw(&w, l->v[i].p, l->v[i].n); return w_done(&w); }

/* skips one serialised value, so a Vec<YoEvent> can be cut into its events */
static void skip_media(R *r) { for (int i = 0; i < 3; i++) r_skip_bytes(r); r_u32(r); r_u16(r); r_u16(r); }
static void skip_kind(R *r) {
  switch (r_u32(r)) { case 2: skip_media(r); break; case 3: skip_media(r); r_u32(r); break; case 4: r_u16(r); break; case 1: break; default: r->bad = 1; }
}
static void skip_event(R *r) {
  uint32_t t = r_u32(r);
  switch (t) {
    case 1: case 4: case 6: case 7: case 8: r_skip_bytes(r); break;
    case 3: r_skip_bytes(r); r_skip_bytes(r); break;
    case 2: case 9: r_skip_bytes(r); r_u64(r); skip_kind(r); break;
    case 5: r_skip_bytes(r); r_skip_bytes(r); r_u64(r); skip_kind(r); break;
    default: r->bad = 1;
  }
}
/* a hub event line (type and fields) as a YoEvent */
static int ev_from_line(W *w, char **f, int n) {
  const char *t = f[0];
  if (!strcmp(t, "chat") && n >= 2) { w_u32(w, 1); w_str(w, f[1]); }
  else if ((!strcmp(t, "msg") || !strcmp(t, "sent")) && n >= 4) {
    Bytes k = unhex(f[3]); w_u32(w, t[0] == 'm' ? 2 : 9); w_str(w, f[1]); w_u64(w, strtoull(f[2], NULL, 10)); w_raw(w, k.p, k.n); free(k.p);
  }
  else if (!strcmp(t, "profile") && n >= 3) { w_u32(w, 3); w_str(w, f[1]); w_str(w, f[2]); }
  else if (!strcmp(t, "ident") && n >= 2) { w_u32(w, 4); w_str(w, f[1]); }
  else if (!strcmp(t, "gmsg") && n >= 5) {
    Bytes k = unhex(f[4]); w_u32(w, 5); w_str(w, f[1]); w_str(w, f[2]); w_u64(w, strtoull(f[3], NULL, 10)); w_raw(w, k.p, k.n); free(k.p);
  }
  else if (!strcmp(t, "group") && n >= 2) { w_u32(w, 6); w_str(w, f[1]); }
  else if (!strcmp(t, "device") && n >= 2) { w_u32(w, 7); w_str(w, f[1]); }
  else if (!strcmp(t, "conn") && n >= 2) { w_u32(w, 8); w_str(w, f[1]); }
  else return 0;
  return 1;
}

/* ---- StateDb: the file an account's state is kept in, sealed with its key ---- */
typedef struct { Obj o; char *path; Bytes key; uint64_t access; } Db;
static pthread_mutex_t F = PTHREAD_MUTEX_INITIALIZER; /* file writes; taken before G, never inside it */
static void db_drop(void *p) { Db *d = p; free(d->path); free(d->key.p); if ((d->access & 1) && vt_access) vt_access->free(d->access); }
/* StateAccess.begin may refuse (e.g. while the device is locked) */
static int db_begin(Db *d) {
  if (!(d->access & 1) || !vt_access) return 1;
  int8_t ok = 1; RustCallStatus st; memset(&st, 0, sizeof st); vt_access->begin(d->access, &ok, &st);
  if (st.code) { cb_drop(&st); return 0; }
  return ok != 0;
}
static void db_end(Db *d) {
  if (!(d->access & 1) || !vt_access) return;
  uint8_t dummy[8]; RustCallStatus st; memset(&st, 0, sizeof st); vt_access->end(d->access, dummy, &st); cb_drop(&st);
}
static char *slurp(const char *path, size_t *n) {
  FILE *f = fopen(path, "rb"); if (!f) return NULL;
  fseek(f, 0, SEEK_END); long len = ftell(f); fseek(f, 0, SEEK_SET);
  char *b = malloc((size_t)len + 1); *n = fread(b, 1, (size_t)len, f); b[*n] = 0; fclose(f); return b;
}
API int64_t uniffi_yo_fn_constructor_statedb_open_fresh(RustBuffer path, RustBuffer key, int64_t access, RustCallStatus *s) {
  st_ok(s); Db *d = obj_new(sizeof(Db), db_drop); d->path = arg_str(path); d->key = arg_bytes(key); d->access = (uint64_t)access;
  return (int64_t)(intptr_t)d;
}
API int64_t uniffi_yo_fn_clone_statedb(int64_t h, RustCallStatus *s) { return obj_clone(h, s); }
API void uniffi_yo_fn_free_statedb(int64_t h, RustCallStatus *s) { obj_free(h, s); }
/* the file starts with a plain line "yo-state 1 R" (R once registered), then the sealed state */
static int db_header(Db *d, char *mark) {
  size_t n = 0; if (!db_begin(d)) return 0;
  char *b = slurp(d->path, &n); db_end(d); int ok = b && n > 12 && !strncmp(b, "yo-state 1 ", 11);
  if (ok && mark) *mark = b[11];
  free(b); return ok;
}
API int8_t uniffi_yo_fn_method_statedb_has_state(int64_t h, RustCallStatus *s) { st_ok(s); int r = db_header((Db *)(intptr_t)h, NULL); obj_free(h, NULL); return (int8_t)r; }
API int8_t uniffi_yo_fn_method_statedb_registered(int64_t h, RustCallStatus *s) {
  st_ok(s); char m = 0; int r = db_header((Db *)(intptr_t)h, &m) && m == 'R'; obj_free(h, NULL); return (int8_t)r;
}
API void uniffi_yo_fn_method_statedb_clear(int64_t h, RustCallStatus *s) {
  st_ok(s); Db *d = (Db *)(intptr_t)h;
  pthread_mutex_lock(&F); if (db_begin(d)) { if (remove(d->path) && access(d->path, F_OK) == 0) st_panic(s, "could not clear the state"); db_end(d); }
  else st_panic(s, "state not accessible");
  pthread_mutex_unlock(&F); obj_free(h, NULL);
}
API void uniffi_yo_fn_method_statedb_set_access(int64_t h, int64_t acc, RustCallStatus *s) {
  st_ok(s); Db *d = (Db *)(intptr_t)h; LOCK(); uint64_t old = d->access; d->access = (uint64_t)acc; UNLOCK();
  if ((old & 1) && vt_access) vt_access->free(old);
  obj_free(h, NULL);
}

/* ---- YoClient ---- */
typedef struct {
  Obj o; uint64_t http; Db *db; uint64_t lock;
  char *user, *name, *token; Bytes secret; int device;
  uint64_t cursor, cursor_mem, saved_at, unread; int requests_open, left, hub_keys, trust_roots, zk;
  char *icon, *contacts, *groups; /* last hub answers, for calls that may not fail */
  List saved, unsaved, outbox;
} Client;
static void client_drop(void *p) {
  Client *c = p; http_release(c->http); if (c->db) obj_free((int64_t)(intptr_t)c->db, NULL);
  if ((c->lock & 1) && vt_lock) vt_lock->free(c->lock);
  free(c->user); free(c->name); free(c->token); free(c->secret.p); free(c->icon); free(c->contacts); free(c->groups);
  list_clear(&c->saved); list_clear(&c->unsaved); list_clear(&c->outbox);
}
#define CL(h) ((Client *)(intptr_t)(h))
#define DONE(h) obj_free(h, NULL)

static void kv(W *w, const char *k, const char *v) { w_raw(w, k, strlen(k)); w_raw(w, "\t", 1); w_esc(w, v ? v : ""); w_raw(w, "\n", 1); }
static void kvx(W *w, const char *k, const void *p, size_t n) { char *x = hex(p, n); kv(w, k, x); free(x); }
static void kvn(W *w, const char *k, long long v) { char b[32]; snprintf(b, sizeof b, "%lld", v); kv(w, k, b); }

/* writes the client's state to its StateDb file (temp file, then rename) */
static int client_save(Client *c, RustCallStatus *s) {
  if (!c->db) return 1;
  pthread_mutex_lock(&F);
  W w = {0}; LOCK();
  kv(&w, "user", c->user); kv(&w, "name", c->name); kv(&w, "token", c->token); kvx(&w, "secret", c->secret.p, c->secret.n);
  kvn(&w, "device", c->device); kvn(&w, "cursor", (long long)c->cursor); kvn(&w, "open", c->requests_open); kvn(&w, "left", c->left);
  kvn(&w, "unread", (long long)c->unread); if (c->icon) kv(&w, "icon", c->icon);
  if (c->contacts) kv(&w, "contacts", c->contacts);
  if (c->groups) kv(&w, "groups", c->groups);
  for (int i = 0; i < c->saved.n; i++) kvx(&w, "ev", c->saved.v[i].p, c->saved.v[i].n);
  for (int i = 0; i < c->outbox.n; i++) kvx(&w, "out", c->outbox.v[i].p, c->outbox.v[i].n);
  int registered = c->token != NULL;
  UNLOCK();
  Bytes sealed = seal(c->db->key.p, c->db->key.n, w.p, w.n); free(w.p);
  char tmp[4096]; snprintf(tmp, sizeof tmp, "%s.tmp", c->db->path);
  int ok = 0;
  if (db_begin(c->db)) {
    FILE *f = fopen(tmp, "wb");
    if (f) { fprintf(f, "yo-state 1 %c\n", registered ? 'R' : '-'); ok = fwrite(sealed.p, 1, sealed.n, f) == sealed.n; ok = !fclose(f) && ok; }
    ok = ok && !rename(tmp, c->db->path);
    db_end(c->db);
  }
  free(sealed.p);
  if (ok) c->saved_at = now_ms();
  pthread_mutex_unlock(&F);
  if (!ok && s) st_yo(s, E_SAVE, c->db->path, 0);
  return ok;
}
/* reads the client's state back; 0 if there is none or the key does not open it */
static int client_load(Client *c) {
  size_t n = 0; if (!db_begin(c->db)) return 0;
  char *b = slurp(c->db->path, &n); db_end(c->db);
  if (!b || n < 13 || strncmp(b, "yo-state 1 ", 11)) { free(b); return 0; }
  Bytes plain; int ok = unseal(c->db->key.p, c->db->key.n, (uint8_t *)b + 13, n - 13, &plain); free(b);
  if (!ok) return 0;
  char *cur = (char *)plain.p, *line, *f[3];
  while ((line = next_line(&cur))) {
    if (fields(line, f, 3) < 2) continue;
    const char *k = f[0], *v = f[1];
    if (!strcmp(k, "user")) c->user = strdup(v);
    else if (!strcmp(k, "name")) c->name = *v ? strdup(v) : NULL;
    else if (!strcmp(k, "token")) c->token = *v ? strdup(v) : NULL;
    else if (!strcmp(k, "secret")) c->secret = unhex(v);
    else if (!strcmp(k, "device")) c->device = atoi(v);
    else if (!strcmp(k, "cursor")) c->cursor = c->cursor_mem = strtoull(v, NULL, 10);
    else if (!strcmp(k, "open")) c->requests_open = atoi(v);
    else if (!strcmp(k, "left")) c->left = atoi(v);
    else if (!strcmp(k, "unread")) c->unread = strtoull(v, NULL, 10);
    else if (!strcmp(k, "icon")) c->icon = strdup(v);
    else if (!strcmp(k, "contacts")) c->contacts = strdup(v);
    else if (!strcmp(k, "groups")) c->groups = strdup(v);
    else if (!strcmp(k, "ev") || !strcmp(k, "out")) { Bytes x = unhex(v); list_add(k[0] == 'e' ? &c->saved : &c->outbox, x.p, x.n); free(x.p); }
  }
  free(plain.p); c->saved_at = now_ms();
  return c->user != NULL;
}

/* maps a failed hub answer to the YoError the bindings lift; returns 1 when it failed */
static int hub_fail(Resp *r, RustCallStatus *s) {
  if (r->status >= 200 && r->status < 300) return 0;
  const char *b = (const char *)r->body.p;
  switch (r->status) {
    case 0: st_yo(s, E_NETWORK, r->err, 0); break;
    case 426: st_yo(s, E_OUTDATED, NULL, 0); break;
    case 401: st_yo(s, E_REPLACED, NULL, 0); break;
    case 404: st_yo(s, E_NOT_ON_YO, NULL, 0); break;
    case 403: if (!strncmp(b, "blocked", 7)) st_yo(s, E_BLOCKED, NULL, 0); else if (!strncmp(b, "empty", 5)) st_yo(s, E_GROUP_EMPTY, NULL, 0); else st_yo(s, E_REFUSED, NULL, 403); break;
    case 412: { /* device limit: lines "dev\tnumber\tcreated\tseen\tapp\tname" */
      W w = {0}; List d = {0}; char *cur = b ? (char *)b : NULL, *line, *f[6];
      while ((line = next_line(&cur))) if (fields(line, f, 6) >= 6) {
        W e = {0}; w_u8(&e, atoi(f[1])); w_u64(&e, strtoull(f[2], NULL, 10)); w_u64(&e, strtoull(f[3], NULL, 10)); w_str(&e, f[4]); w_optstr(&e, *f[5] ? f[5] : NULL);
        list_add(&d, e.p, e.n); free(e.p);
      }
      w_u32(&w, d.n); for (int i = 0; i < d.n; i++) w_raw(&w, d.v[i].p, d.v[i].n);
      st_yo(s, E_DEVICE_LIMIT, (const char *)w.p, (int)w.n); free(w.p); list_clear(&d); break;
    }
    default: st_yo(s, E_REFUSED, NULL, r->status);
  }
  return 1;
}
static Resp call(Client *c, const char *method, const char *path, W *body) {
  LOCK(); char *tok = c->token ? strdup(c->token) : NULL; uint64_t h = c->http; UNLOCK();
  Resp r = http(h, method, path, tok, body ? body->p : NULL, body ? body->n : 0);
  free(tok); if (body) { free(body->p); body->p = NULL; body->n = body->cap = 0; }
  return r;
}
static char *pathf(const char *f, ...) { W w = {0}; va_list a; va_start(a, f); char tmp[2048]; vsnprintf(tmp, sizeof tmp, f, a); va_end(a); w_raw(&w, tmp, strlen(tmp)); return w_cstr(&w); }
/* hub answer lines "key\tvalue": the value of one key */
static char *answer(Resp *r, const char *key) {
  char *copy = strdup((char *)r->body.p), *cur = copy, *line, *f[2], *v = NULL;
  while (!v && (line = next_line(&cur))) if (fields(line, f, 2) == 2 && !strcmp(f[0], key)) v = strdup(f[1]);
  free(copy); return v;
}

/* ---- account open / register / replace ---- */
static Client *client_new(int64_t http_h, int64_t db, RustBuffer lock_opt) {
  Client *c = obj_new(sizeof(Client), client_drop); c->http = (uint64_t)http_h; c->db = (Db *)(intptr_t)db; c->requests_open = 1; c->left = -1;
  R r = r_of(lock_opt); if (r_u8(&r)) c->lock = r_u64(&r);
  rb_drop(lock_opt); return c;
}
static int64_t client_register(Client *c, W *req, RustCallStatus *s) {
  Resp r = call(c, "POST", "/v1/register", req);
  if (hub_fail(&r, s)) { resp_free(&r); obj_free((int64_t)(intptr_t)c, NULL); return 0; }
  char *dev = answer(&r, "device");
  c->user = answer(&r, "user"); c->token = answer(&r, "token"); free(c->name); c->name = answer(&r, "name"); c->device = dev ? atoi(dev) : 0;
  free(dev); resp_free(&r);
  if (!c->user || !c->token) { st_yo(s, E_PROTOCOL, "register answer", 0); obj_free((int64_t)(intptr_t)c, NULL); return 0; }
  c->cursor = c->cursor_mem = 0;
  if (!client_save(c, s)) { obj_free((int64_t)(intptr_t)c, NULL); return 0; }
  return (int64_t)(intptr_t)c;
}
static char *canonical(const char *name);
API int64_t uniffi_yo_fn_constructor_yoclient_register_username_db(int64_t http_h, int64_t db, RustBuffer state_key, RustBuffer lock,
    RustBuffer username, RustBuffer account_key, RustBuffer legacy, RustBuffer proof, RustBuffer rp_id, int8_t flavor, RustBuffer version,
    RustBuffer attest, RustCallStatus *s) {
  st_ok(s); Client *c = client_new(http_h, db, lock); rb_drop(state_key); rb_drop(legacy); rb_drop(proof); rb_drop(rp_id); rb_drop(attest);
  char *name = arg_str(username), *ver = arg_str(version);
  R r = r_of(account_key);
  if (r_u8(&r)) c->secret = r_bytes(&r); else { c->secret.n = 32; c->secret.p = malloc(33); rnd(c->secret.p, 32); }
  rb_drop(account_key);
  char *canon = canonical(name);
  W w = {0}; kv(&w, "name", canon); kvx(&w, "key", c->secret.p, c->secret.n); kv(&w, "app", *ver ? ver : "android"); kvn(&w, "flavor", flavor);
  free(name); free(ver); free(canon);
  return client_register(c, &w, s);
}
API int64_t uniffi_yo_fn_constructor_yoclient_register_replacing_db(int64_t http_h, int64_t db, RustBuffer state_key, RustBuffer lock,
    RustBuffer old_key, int8_t device, RustCallStatus *s) {
  st_ok(s); Client *c = client_new(http_h, db, lock); rb_drop(state_key);
  c->secret = arg_bytes(old_key);
  W w = {0}; kvx(&w, "key", c->secret.p, c->secret.n); kvn(&w, "replace", (uint8_t)device); kv(&w, "app", "android");
  return client_register(c, &w, s);
}
API int64_t uniffi_yo_fn_constructor_yoclient_open_db(int64_t http_h, int64_t db, RustBuffer state_key, int8_t start, RustBuffer lock, RustCallStatus *s) {
  st_ok(s); Client *c = client_new(http_h, db, lock); rb_drop(state_key); (void)start;
  if (!client_load(c)) { st_yo(s, E_STATE, NULL, 0); obj_free((int64_t)(intptr_t)c, NULL); return 0; }
  return (int64_t)(intptr_t)c;
}
API int64_t uniffi_yo_fn_clone_yoclient(int64_t h, RustCallStatus *s) { return obj_clone(h, s); }
API void uniffi_yo_fn_free_yoclient(int64_t h, RustCallStatus *s) { obj_free(h, s); }

/* ---- simple reads of the client's own state ---- */
API RustBuffer uniffi_yo_fn_method_yoclient_user_id(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); RustBuffer b = ret_str(CL(h)->user ? CL(h)->user : ""); UNLOCK(); DONE(h); return b; }
API RustBuffer uniffi_yo_fn_method_yoclient_username(int64_t h, RustCallStatus *s) { st_ok(s); W w = {0}; LOCK(); w_optstr(&w, CL(h)->name); UNLOCK(); DONE(h); return w_done(&w); }
API RustBuffer uniffi_yo_fn_method_yoclient_account_secret(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); RustBuffer b = ret_bytes(CL(h)->secret.p, CL(h)->secret.n); UNLOCK(); DONE(h); return b; }
API int32_t uniffi_yo_fn_method_yoclient_waiting(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); int n = CL(h)->outbox.n; UNLOCK(); DONE(h); return n; }
API int32_t uniffi_yo_fn_method_yoclient_unread(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); int n = (int)CL(h)->unread; UNLOCK(); DONE(h); return n; }
API void uniffi_yo_fn_method_yoclient_mark_read(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); CL(h)->unread = 0; UNLOCK(); client_save(CL(h), NULL); DONE(h); }
API RustBuffer uniffi_yo_fn_method_yoclient_saved_events(int64_t h, RustCallStatus *s) { st_ok(s); LOCK(); RustBuffer b = list_ret(&CL(h)->saved); UNLOCK(); DONE(h); return b; }
API void uniffi_yo_fn_method_yoclient_write_storage(int64_t h, RustCallStatus *s) { st_ok(s); client_save(CL(h), s); DONE(h); }
API void uniffi_yo_fn_method_yoclient_close(int64_t h, RustCallStatus *s) { st_ok(s); client_save(CL(h), NULL); DONE(h); }
API RustBuffer uniffi_yo_fn_method_yoclient_storage_saved_at(int64_t h, RustCallStatus *s) {
  st_ok(s); W w = {0}; LOCK(); if (CL(h)->saved_at) { w_u8(&w, 1); w_u64(&w, CL(h)->saved_at); } else w_u8(&w, 0); UNLOCK(); DONE(h); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_method_yoclient_app_icon(int64_t h, RustCallStatus *s) { st_ok(s); W w = {0}; LOCK(); w_optstr(&w, CL(h)->icon); UNLOCK(); DONE(h); return w_done(&w); }
API void uniffi_yo_fn_method_yoclient_set_app_icon(int64_t h, RustBuffer url, RustCallStatus *s) {
  st_ok(s); R r = r_of(url); char *v = r_optstr(&r); rb_drop(url); LOCK(); free(CL(h)->icon); CL(h)->icon = v; UNLOCK(); client_save(CL(h), NULL); DONE(h);
}
API RustBuffer uniffi_yo_fn_method_yoclient_left_handed(int64_t h, RustCallStatus *s) {
  st_ok(s); W w = {0}; LOCK(); int l = CL(h)->left; UNLOCK(); if (l < 0) w_u8(&w, 0); else { w_u8(&w, 1); w_u8(&w, l); } DONE(h); return w_done(&w);
}
API void uniffi_yo_fn_method_yoclient_set_left_handed(int64_t h, int8_t on, RustCallStatus *s) { st_ok(s); LOCK(); CL(h)->left = on != 0; UNLOCK(); client_save(CL(h), NULL); DONE(h); }
static int count_list(RustBuffer b) { R r = r_of(b); int n = (int)r_u32(&r); rb_drop(b); return n; }
API void uniffi_yo_fn_method_yoclient_set_hub_keys(int64_t h, RustBuffer keys, RustCallStatus *s) { st_ok(s); int n = count_list(keys); LOCK(); CL(h)->hub_keys = n; UNLOCK(); DONE(h); }
API void uniffi_yo_fn_method_yoclient_set_trust_roots(int64_t h, RustBuffer keys, RustCallStatus *s) { st_ok(s); int n = count_list(keys); LOCK(); CL(h)->trust_roots = n; UNLOCK(); DONE(h); }
API void uniffi_yo_fn_method_yoclient_set_zk_params(int64_t h, RustBuffer p, RustCallStatus *s) { st_ok(s); Bytes b = arg_bytes(p); LOCK(); CL(h)->zk = (int)b.n; UNLOCK(); free(b.p); DONE(h); }

/* ---- inbox: sync, long poll, saving and acknowledging ---- */
static int check_clock(Resp *r, RustCallStatus *s) {
  int64_t d = r->hub_time ? r->hub_time - (int64_t)now_ms() : 0;
  if (d > 600000 || d < -600000) { st_yo(s, E_CLOCK, NULL, 0); return 1; }
  return 0;
}
/* fetches inbox lines after *cursor (waiting up to wait_s for some), appending the events to out */
static int fetch_inbox(Client *c, uint64_t *cursor, long wait_s, List *out, RustCallStatus *s) {
  char *p = pathf("/v1/inbox?after=%llu&wait=%ld", (unsigned long long)*cursor, wait_s);
  Resp r = call(c, "GET", p, NULL); free(p);
  if (hub_fail(&r, s) || check_clock(&r, s)) { resp_free(&r); return 0; }
  char *cur = (char *)r.body.p, *line, *f[8]; uint64_t unread = 0;
  while ((line = next_line(&cur))) {
    int n = fields(line, f, 8); if (n < 2) continue;
    uint64_t seq = strtoull(f[0], NULL, 10); if (seq > *cursor) *cursor = seq;
    W w = {0}; if (ev_from_line(&w, f + 1, n - 1)) { list_add(out, w.p, w.n); unread += !strcmp(f[1], "msg") || !strcmp(f[1], "gmsg"); }
    free(w.p);
  }
  LOCK(); c->unread += unread; UNLOCK();
  resp_free(&r); return 1;
}
API RustBuffer uniffi_yo_fn_method_yoclient_sync(int64_t h, int64_t wait, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); List got = {0}; LOCK(); uint64_t cur = c->cursor_mem; UNLOCK();
  RustBuffer out = { 0, 0, NULL };
  if (fetch_inbox(c, &cur, (long)wait, &got, s)) {
    LOCK(); for (int i = 0; i < got.n; i++) list_add(&c->saved, got.v[i].p, got.v[i].n); if (cur > c->cursor_mem) c->cursor = c->cursor_mem = cur; UNLOCK();
    if (client_save(c, s)) out = list_ret(&got);
  }
  list_clear(&got); DONE(h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_sync_unsaved(int64_t h, int64_t wait, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); List got = {0}; LOCK(); uint64_t cur = c->cursor_mem; UNLOCK();
  RustBuffer out = { 0, 0, NULL };
  if (fetch_inbox(c, &cur, (long)wait, &got, s)) {
    LOCK(); for (int i = 0; i < got.n; i++) list_add(&c->unsaved, got.v[i].p, got.v[i].n); if (cur > c->cursor_mem) c->cursor_mem = cur; UNLOCK();
    out = list_ret(&got);
  }
  list_clear(&got); DONE(h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_sync_with(int64_t h, int64_t wait, int8_t unread, RustCallStatus *s) {
  (void)unread; return uniffi_yo_fn_method_yoclient_sync(h, wait, s);
}
API void uniffi_yo_fn_method_yoclient_save_received(int64_t h, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); LOCK();
  for (int i = 0; i < c->unsaved.n; i++) list_add(&c->saved, c->unsaved.v[i].p, c->unsaved.v[i].n);
  list_clear(&c->unsaved); c->cursor = c->cursor_mem; UNLOCK();
  client_save(c, s); DONE(h);
}
API void uniffi_yo_fn_method_yoclient_acknowledge(int64_t h, RustBuffer events, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); R r = r_of(events); uint32_t n = r_u32(&r);
  LOCK();
  for (uint32_t i = 0; i < n && !r.bad; i++) {
    size_t at = r.i; skip_event(&r); if (r.bad) break;
    for (List *l = &c->saved; l; l = l == &c->saved ? &c->unsaved : NULL)
      for (int j = 0; j < l->n; j++) if (l->v[j].n == r.i - at && !memcmp(l->v[j].p, r.p + at, l->v[j].n)) { list_del(l, j); break; }
  }
  UNLOCK(); rb_drop(events);
  if (r.bad) st_panic(s, "malformed events"); else client_save(c, NULL);
  DONE(h);
}

/* ---- sending ---- */
/* sends one SendTarget + MessageKind; returns 1 sent (Sent event in ev), 0 failed (status set), -1 network (may be queued) */
static int send_one(Client *c, const uint8_t *msg, size_t n, W *ev, RustCallStatus *s) {
  R r = { msg, n, 0, 0 }; uint32_t tt = r_u32(&r); char *to = r_str(&r); size_t kind_at = r.i; skip_kind(&r);
  if (r.bad) { free(to); st_panic(s, "malformed message"); return 0; }
  W w = {0}; kv(&w, "to", to); kv(&w, "type", tt == 2 ? "group" : "user"); kvx(&w, "kind", msg + kind_at, n - kind_at);
  Resp resp = call(c, "POST", "/v1/send", &w);
  int rc = 1;
  if (resp.status == 0) rc = -1;
  else if (hub_fail(&resp, s)) rc = 0;
  else {
    char *at = answer(&resp, "sent");
    w_u32(ev, 9); w_str(ev, to); w_u64(ev, at ? strtoull(at, NULL, 10) : now_ms()); w_raw(ev, msg + kind_at, n - kind_at); free(at);
  }
  if (rc < 0) { st_yo(s, E_NETWORK, resp.err, 0); }
  resp_free(&resp); free(to); return rc;
}
static RustBuffer send_msg(Client *c, const uint8_t *msg, size_t n, RustCallStatus *s) {
  W ev = {0}; int rc = send_one(c, msg, n, &ev, s);
  if (rc < 0) { /* no connection: kept in the outbox for deliver() */
    rb_drop(s->error_buf); s->code = 0; LOCK(); list_add(&c->outbox, msg, n); UNLOCK(); client_save(c, NULL);
    free(ev.p); return ret_enum(0);
  }
  if (rc == 0) { free(ev.p); return rb_new(NULL, 0); }
  W w = {0}; w_u32(&w, 1); w_raw(&w, ev.p, ev.n); free(ev.p); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_method_yoclient_send(int64_t h, RustBuffer to, RustBuffer what, RustCallStatus *s) {
  st_ok(s); W m = {0}; w_raw(&m, to.data, to.len); w_raw(&m, what.data, what.len); rb_drop(to); rb_drop(what);
  RustBuffer b = send_msg(CL(h), m.p, m.n, s); free(m.p); DONE(h); return b;
}
static RustBuffer deliver(Client *c, RustCallStatus *s) {
  List sent = {0};
  for (;;) {
    LOCK(); Bytes m = { NULL, 0 }; if (c->outbox.n) { m.n = c->outbox.v[0].n; m.p = malloc(m.n); memcpy(m.p, c->outbox.v[0].p, m.n); } UNLOCK();
    if (!m.p) break;
    W ev = {0}; int rc = send_one(c, m.p, m.n, &ev, s);
    if (rc == 1) list_add(&sent, ev.p, ev.n);
    if (rc >= 0) { LOCK(); if (c->outbox.n && c->outbox.v[0].n == m.n && !memcmp(c->outbox.v[0].p, m.p, m.n)) list_del(&c->outbox, 0); UNLOCK(); }
    free(ev.p); free(m.p);
    if (rc <= 0) break;
  }
  client_save(c, NULL);
  RustBuffer b = s->code ? rb_new(NULL, 0) : list_ret(&sent); list_clear(&sent); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_deliver(int64_t h, RustCallStatus *s) { st_ok(s); RustBuffer b = deliver(CL(h), s); DONE(h); return b; }
API RustBuffer uniffi_yo_fn_method_yoclient_maintenance(int64_t h, RustCallStatus *s) { st_ok(s); RustBuffer b = deliver(CL(h), s); DONE(h); return b; }
API int32_t uniffi_yo_fn_method_yoclient_waiting_unheld(int64_t h, RustCallStatus *s) { return uniffi_yo_fn_method_yoclient_waiting(h, s); }
API int8_t uniffi_yo_fn_method_yoclient_request_held(int64_t h, RustBuffer thread, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(thread), *p = pathf("/v1/held/%s", t); Resp r = call(CL(h), "GET", p, NULL);
  int held = r.status == 200 && r.body.p[0] == '1';
  if (r.status != 200 && r.status != 404 && r.status != 0) st_panic(s, r.err ? r.err : "held check failed"); /* no answer: the yo waits in the outbox, not held */
  resp_free(&r); free(p); free(t); DONE(h); return (int8_t)held;
}

/* ---- media ---- */
static void w_media(W *w, const uint8_t *id, const uint8_t *key, const uint8_t *sha, uint32_t size, uint16_t wd, uint16_t ht) {
  w_bytes(w, id, 16); w_bytes(w, key, 32); w_bytes(w, sha, 32); w_u32(w, size); w_u16(w, wd); w_u16(w, ht);
}
API RustBuffer uniffi_yo_fn_func_seal_media(RustBuffer body, int16_t width, int16_t height, RustCallStatus *s) {
  st_ok(s); Bytes b = arg_bytes(body);
  if (!b.n) { free(b.p); st_yo(s, E_PROTOCOL, "empty media", 0); return rb_new(NULL, 0); }
  uint8_t id[16], key[32], sha[32]; rnd(id, 16); rnd(key, 32);
  Sha c; sha_init(&c); sha_add(&c, b.p, b.n); sha_end(&c, sha);
  Bytes ct = seal(key, 32, b.p, b.n);
  W w = {0}; w_media(&w, id, key, sha, (uint32_t)b.n, (uint16_t)width, (uint16_t)height); w_bytes(&w, ct.p, ct.n);
  free(ct.p); free(b.p); return w_done(&w);
}
typedef struct { Bytes id, key, sha; uint32_t size; } Media;
static Media read_media(R *r) { Media m; m.id = r_bytes(r); m.key = r_bytes(r); m.sha = r_bytes(r); m.size = r_u32(r); r_u16(r); r_u16(r); return m; }
static void media_free(Media *m) { free(m->id.p); free(m->key.p); free(m->sha.p); }
/* puts the sealed media at the hub for the target to fetch; the photo or video yo itself goes by send() */
API RustBuffer uniffi_yo_fn_method_yoclient_upload_media_to(int64_t h, RustBuffer to, RustBuffer info, RustBuffer ciphertext, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); Bytes ct = arg_bytes(ciphertext); R r = r_of(info); Media m = read_media(&r); rb_drop(info);
  R t = r_of(to); uint32_t tt = r_u32(&t); char *target = r_str(&t); rb_drop(to);
  char *idx = hex(m.id.p, m.id.n), *p = pathf("/v1/media/%s?to=%s&type=%s", idx, target, tt == 2 ? "group" : "user"); free(idx); free(target);
  RustBuffer out = rb_new(NULL, 0);
  if (r.bad || t.bad || ct.n < 24) { st_yo(s, E_PROTOCOL, "malformed media", 0); free(ct.p); }
  else {
    W w = {0}; w_raw(&w, ct.p, ct.n); free(ct.p);
    Resp resp = call(c, "PUT", p, &w);
    if (!hub_fail(&resp, s)) { rb_drop(out); out = ret_enum(0); }
    resp_free(&resp);
  }
  free(p); media_free(&m); DONE(h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_fetch_media(int64_t h, RustBuffer info, RustCallStatus *s) {
  st_ok(s); R r = r_of(info); Media m = read_media(&r); rb_drop(info);
  char *idx = hex(m.id.p, m.id.n), *p = pathf("/v1/media/%s", idx); free(idx);
  Resp resp = call(CL(h), "GET", p, NULL); free(p);
  W w = {0};
  if (resp.status == 404) w_u8(&w, 0);
  else if (!hub_fail(&resp, s)) {
    Bytes plain; uint8_t sha[32]; Sha c;
    if (!unseal(m.key.p, m.key.n, resp.body.p, resp.body.n, &plain)) st_yo(s, E_PROTOCOL, "media does not open", 0);
    else {
      sha_init(&c); sha_add(&c, plain.p, plain.n); sha_end(&c, sha);
      if (m.sha.n != 32 || memcmp(sha, m.sha.p, 32)) st_yo(s, E_PROTOCOL, "media digest differs", 0);
      else { w_u8(&w, 1); w_bytes(&w, plain.p, plain.n); }
      free(plain.p);
    }
  }
  resp_free(&resp); media_free(&m); DONE(h); return w_done(&w);
}
API void uniffi_yo_fn_method_yoclient_ack_media(int64_t h, RustBuffer id, RustCallStatus *s) {
  st_ok(s); Bytes b = arg_bytes(id); char *x = hex(b.p, b.n), *p = pathf("/v1/media/%s", x);
  Resp r = call(CL(h), "DELETE", p, NULL); if (r.status != 404) hub_fail(&r, s);
  resp_free(&r); free(p); free(x); free(b.p); DONE(h);
}

/* ---- contacts, friends, requests ---- */
/* hub contact lines: "c\tuser\tusername\tdisplay\tcolor\tblocked\tverified\taccepted\tfriend\tunconfirmed\tgone\tbot" */
static char *contacts_body(Client *c, RustCallStatus *s) {
  Resp r = call(c, "GET", "/v1/contacts", NULL);
  char *b = NULL;
  if (r.status == 200) { b = strdup((char *)r.body.p); LOCK(); free(c->contacts); c->contacts = strdup(b); UNLOCK(); client_save(c, NULL); }
  else { LOCK(); if (c->contacts) b = strdup(c->contacts); UNLOCK(); if (!b && s) hub_fail(&r, s); }
  resp_free(&r); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_friends(int64_t h, RustCallStatus *s) {
  st_ok(s); char *b = contacts_body(CL(h), NULL), *cur = b, *line, *f[12]; List l = {0};
  while ((line = next_line(&cur))) if (fields(line, f, 12) >= 12 && atoi(f[8])) {
    W w = {0}; w_str(&w, f[1]); w_optstr(&w, *f[3] ? f[3] : NULL);
    if (*f[4]) { w_u8(&w, 1); w_u8(&w, atoi(f[4])); } else w_u8(&w, 0);
    w_u8(&w, atoi(f[5]) != 0); list_add(&l, w.p, w.n); free(w.p);
  }
  free(b); RustBuffer out = list_ret(&l); list_clear(&l); DONE(h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_contacts(int64_t h, RustCallStatus *s) {
  st_ok(s); char *b = contacts_body(CL(h), NULL), *cur = b, *line, *f[12]; List l = {0};
  while ((line = next_line(&cur))) if (fields(line, f, 12) >= 12) {
    W w = {0}; w_str(&w, f[1]); if (*f[2]) { w_u32(&w, 1); w_str(&w, f[2]); } else w_u32(&w, 0);
    w_optstr(&w, *f[3] ? f[3] : NULL);
    w_u8(&w, atoi(f[6]) != 0); w_u8(&w, atoi(f[9]) != 0); w_u8(&w, atoi(f[5]) != 0); w_u8(&w, atoi(f[10]) != 0); w_u8(&w, 0);
    w_u8(&w, atoi(f[7]) != 0); w_u8(&w, atoi(f[11]) != 0); list_add(&l, w.p, w.n); free(w.p);
  }
  free(b); RustBuffer out = list_ret(&l); list_clear(&l); DONE(h); return out;
}
/* POST /v1/contact/<user> with "key\tvalue" lines; the answer's event lines become the result */
static RustBuffer contact_op(int64_t h, RustBuffer user, W *body, int events, RustCallStatus *s) {
  char *u = arg_str(user), *p = pathf("/v1/contact/%s", u); Resp r = call(CL(h), "POST", p, body); free(p); free(u);
  RustBuffer out = rb_new(NULL, 0);
  if (!hub_fail(&r, s) && events) {
    List l = {0}; char *cur = (char *)r.body.p, *line, *f[8];
    while ((line = next_line(&cur))) { int n = fields(line, f, 8); W w = {0}; if (ev_from_line(&w, f, n)) list_add(&l, w.p, w.n); free(w.p); }
    rb_drop(out); out = list_ret(&l); list_clear(&l);
  }
  resp_free(&r); DONE(h); return out;
}
API void uniffi_yo_fn_method_yoclient_set_friend(int64_t h, RustBuffer user, RustBuffer name, RustBuffer color, RustCallStatus *s) {
  st_ok(s); W w = {0}; R r = r_of(name), q = r_of(color); kv(&w, "friend", "1");
  if (r_u8(&r)) { char *n = r_str(&r); kv(&w, "display", n); free(n); }
  if (r_u8(&q)) kvn(&w, "color", r_u8(&q));
  rb_drop(name); rb_drop(color); rb_drop(contact_op(h, user, &w, 0, s));
}
API void uniffi_yo_fn_method_yoclient_remove_friend(int64_t h, RustBuffer user, RustCallStatus *s) { st_ok(s); W w = {0}; kv(&w, "friend", "0"); rb_drop(contact_op(h, user, &w, 0, s)); }
API void uniffi_yo_fn_method_yoclient_set_blocked(int64_t h, RustBuffer user, int8_t on, RustCallStatus *s) { st_ok(s); W w = {0}; kvn(&w, "blocked", on != 0); rb_drop(contact_op(h, user, &w, 0, s)); }
API void uniffi_yo_fn_method_yoclient_set_verified(int64_t h, RustBuffer user, int8_t on, RustCallStatus *s) { st_ok(s); W w = {0}; kvn(&w, "verified", on != 0); rb_drop(contact_op(h, user, &w, 0, s)); }
API void uniffi_yo_fn_method_yoclient_confirm_identity(int64_t h, RustBuffer user, RustCallStatus *s) { st_ok(s); W w = {0}; kv(&w, "unconfirmed", "0"); rb_drop(contact_op(h, user, &w, 0, s)); }
API RustBuffer uniffi_yo_fn_method_yoclient_accept(int64_t h, RustBuffer user, RustCallStatus *s) { st_ok(s); W w = {0}; kv(&w, "accepted", "1"); return contact_op(h, user, &w, 1, s); }
API void uniffi_yo_fn_method_yoclient_decline(int64_t h, RustBuffer user, RustCallStatus *s) { st_ok(s); W w = {0}; kv(&w, "remove", "1"); rb_drop(contact_op(h, user, &w, 0, s)); }
API void uniffi_yo_fn_method_yoclient_report(int64_t h, RustBuffer thread, RustBuffer reason, RustBuffer note, RustCallStatus *s) {
  st_ok(s); static const char *why[] = { "?", "spam", "abuse", "other" }; R r = r_of(reason); uint32_t t = r_u32(&r); rb_drop(reason);
  char *th = arg_str(thread), *n = arg_str(note); W w = {0}; kv(&w, "thread", th); kv(&w, "reason", why[t <= 3 ? t : 0]); kv(&w, "note", n);
  Resp resp = call(CL(h), "POST", "/v1/report", &w); hub_fail(&resp, s); resp_free(&resp); free(th); free(n); DONE(h);
}
API RustBuffer uniffi_yo_fn_method_yoclient_whois(int64_t h, RustBuffer who, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(who), *c = canonical(u), *p = pathf("/v1/whois/%s", *c ? c : u); Resp r = call(CL(h), "GET", p, NULL); free(p); free(u); free(c);
  W w = {0};
  if (r.status == 404) w_u8(&w, 0);
  else if (!hub_fail(&r, s)) {
    char *id = answer(&r, "user"), *name = answer(&r, "name"), *bot = answer(&r, "bot");
    w_u8(&w, 1); w_str(&w, id); w_optstr(&w, name && *name ? name : NULL); w_u8(&w, bot && *bot == '1'); free(id); free(name); free(bot);
  }
  resp_free(&r); DONE(h); return w_done(&w);
}
API RustBuffer uniffi_yo_fn_method_yoclient_account_key_of(int64_t h, RustBuffer who, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(who), *p = pathf("/v1/whois/%s", u); Resp r = call(CL(h), "GET", p, NULL); free(p); free(u);
  W w = {0}; char *k = r.status == 200 ? answer(&r, "key") : NULL; w_optstr(&w, k); free(k);
  resp_free(&r); DONE(h); return w_done(&w);
}
API int8_t uniffi_yo_fn_method_yoclient_requests_open(int64_t h, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); Resp r = call(c, "GET", "/v1/settings", NULL);
  if (r.status == 200) { char *v = answer(&r, "requests"); LOCK(); c->requests_open = v && *v == '1'; UNLOCK(); free(v); }
  resp_free(&r); LOCK(); int o = c->requests_open; UNLOCK(); DONE(h); return (int8_t)o;
}
API void uniffi_yo_fn_method_yoclient_set_requests_open(int64_t h, int8_t on, RustCallStatus *s) {
  st_ok(s); W w = {0}; kvn(&w, "requests", on != 0); Resp r = call(CL(h), "POST", "/v1/settings", &w);
  if (!hub_fail(&r, s)) { LOCK(); CL(h)->requests_open = on != 0; UNLOCK(); client_save(CL(h), NULL); }
  resp_free(&r); DONE(h);
}
API void uniffi_yo_fn_method_yoclient_set_push(int64_t h, int8_t kind, RustBuffer token, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(token); W w = {0}; kvn(&w, "kind", (uint8_t)kind); kv(&w, "token", t); free(t);
  Resp r = call(CL(h), "POST", "/v1/push", &w); hub_fail(&r, s); resp_free(&r); DONE(h);
}
API void uniffi_yo_fn_method_yoclient_delete_account(int64_t h, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); Resp r = call(c, "DELETE", "/v1/account", NULL);
  if (!hub_fail(&r, s) && c->db) { pthread_mutex_lock(&F); if (db_begin(c->db)) { remove(c->db->path); db_end(c->db); } pthread_mutex_unlock(&F); LOCK(); free(c->token); c->token = NULL; UNLOCK(); }
  resp_free(&r); DONE(h);
}

/* ---- safety codes (from both account ids) and sessions ---- */
static void safety(Client *c, const char *other, uint8_t out[32]) {
  LOCK(); const char *me = c->user ? c->user : ""; int lt = strcmp(me, other) < 0;
  hash3(out, "safety", lt ? me : other, strlen(lt ? me : other), lt ? other : me, strlen(lt ? other : me)); UNLOCK();
}
API RustBuffer uniffi_yo_fn_method_yoclient_safety_code(int64_t h, RustBuffer user, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(user); uint8_t code[32]; safety(CL(h), u, code); free(u); DONE(h); return ret_bytes(code, 32);
}
API int8_t uniffi_yo_fn_method_yoclient_safety_code_matches(int64_t h, RustBuffer user, RustBuffer code, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(user); Bytes b = arg_bytes(code); uint8_t mine[32]; safety(CL(h), u, mine);
  int ok = b.n == 32 && !memcmp(b.p, mine, 32); free(u); free(b.p); DONE(h); return (int8_t)ok;
}
API RustBuffer uniffi_yo_fn_method_yoclient_safety_number(int64_t h, RustBuffer user, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(user); uint8_t code[32]; safety(CL(h), u, code); free(u);
  W w = {0}; for (int i = 0; i < 12; i++) { unsigned v = ((unsigned)code[2 * i] << 8 | code[2 * i + 1]) % 100000u; w_fmt(&w, i ? " %05u" : "%05u", v); }
  DONE(h); return ret_strf(w_cstr(&w));
}
/* device lines "dev\tnumber\tcreated\tseen\tapp\tname" */
static RustBuffer devices(int64_t h, const char *path, int sessions, RustCallStatus *s) {
  Resp r = call(CL(h), "GET", path, NULL); List l = {0};
  if (!hub_fail(&r, s)) {
    char *cur = (char *)r.body.p, *line, *f[6];
    while ((line = next_line(&cur))) if (fields(line, f, 6) >= 6) {
      W w = {0};
      if (sessions) { w_str(&w, f[1]); w_u8(&w, 1); w_u8(&w, 0); }
      else { w_u8(&w, atoi(f[1])); w_u64(&w, strtoull(f[2], NULL, 10)); w_u64(&w, strtoull(f[3], NULL, 10)); w_str(&w, f[4]); w_optstr(&w, *f[5] ? f[5] : NULL); }
      list_add(&l, w.p, w.n); free(w.p);
    }
  }
  resp_free(&r); RustBuffer b = s->code ? rb_new(NULL, 0) : list_ret(&l); list_clear(&l); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_sessions_with(int64_t h, RustBuffer user, RustCallStatus *s) {
  st_ok(s); char *u = arg_str(user), *p = pathf("/v1/devices/%s", u); RustBuffer b = devices(h, p, 1, s); free(p); free(u); DONE(h); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_own_devices(int64_t h, RustCallStatus *s) { st_ok(s); RustBuffer b = devices(h, "/v1/devices", 0, s); DONE(h); return b; }
API void uniffi_yo_fn_method_yoclient_remove_device(int64_t h, int8_t dev, RustCallStatus *s) {
  st_ok(s); char *p = pathf("/v1/devices/-/%d", (uint8_t)dev); Resp r = call(CL(h), "DELETE", p, NULL); hub_fail(&r, s); resp_free(&r); free(p); DONE(h);
}
API RustBuffer uniffi_yo_fn_method_yoclient_security_status(int64_t h, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); char *b = contacts_body(c, NULL), *cur = b, *line, *f[12]; unsigned n = 0, ver = 0;
  while ((line = next_line(&cur))) if (fields(line, f, 12) >= 12) { n++; ver += atoi(f[6]) != 0; }
  free(b);
  uint8_t k[32]; W w = {0}; LOCK(); hash3(k, "account", c->secret.p, c->secret.n, NULL, 0);
  char *ak = hex(k, 16); w_str(&w, ak); free(ak); w_fmt(&w, "%s", ""); char dk[32]; snprintf(dk, sizeof dk, "%s/%d", c->user ? c->user : "", c->device);
  w_str(&w, dk); w_u32(&w, 0); w_u8(&w, 0); w_u64(&w, 0); w_u32(&w, 1); w_u32(&w, 0); w_u32(&w, n); w_u32(&w, ver); w_u8(&w, c->hub_keys > 0); UNLOCK();
  DONE(h); return w_done(&w);
}

/* ---- read marks across one's own devices ---- */
API void uniffi_yo_fn_method_yoclient_mark_seen(int64_t h, RustBuffer threads, RustCallStatus *s) {
  st_ok(s); R r = r_of(threads); uint32_t n = r_u32(&r); W w = {0};
  for (uint32_t i = 0; i < n && !r.bad; i++) { char *t = r_str(&r); kv(&w, "thread", t); free(t); }
  rb_drop(threads); Resp resp = call(CL(h), "POST", "/v1/seen", &w); hub_fail(&resp, s); resp_free(&resp); DONE(h);
}
API RustBuffer uniffi_yo_fn_method_yoclient_take_seen(int64_t h, RustCallStatus *s) {
  st_ok(s); Resp r = call(CL(h), "GET", "/v1/seen", NULL); List l = {0};
  if (!hub_fail(&r, s)) {
    char *cur = (char *)r.body.p, *line, *f[2];
    while ((line = next_line(&cur))) if (fields(line, f, 2) == 2) { W w = {0}; w_str(&w, f[0]); w_u64(&w, strtoull(f[1], NULL, 10)); list_add(&l, w.p, w.n); free(w.p); }
  }
  resp_free(&r); RustBuffer b = s->code ? rb_new(NULL, 0) : list_ret(&l); list_clear(&l); DONE(h); return b;
}

/* ---- groups ---- */
/* hub group lines "g\tid\tname\trevision\tleft\taccepted\tmember,member..." */
API RustBuffer uniffi_yo_fn_method_yoclient_groups(int64_t h, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); Resp r = call(c, "GET", "/v1/groups", NULL); char *b = NULL;
  if (r.status == 200) { b = strdup((char *)r.body.p); LOCK(); free(c->groups); c->groups = strdup(b); UNLOCK(); }
  else { LOCK(); if (c->groups) b = strdup(c->groups); UNLOCK(); if (!b) hub_fail(&r, s); }
  resp_free(&r); List l = {0}; char *cur = b, *line, *f[7];
  while (b && (line = next_line(&cur))) if (fields(line, f, 7) >= 7) {
    W w = {0}; w_str(&w, f[1]); w_str(&w, f[2]);
    int n = 0; for (char *p = f[6]; *f[6] && p; p = strchr(p, ',')) { n++; p++; }
    w_u32(&w, n); for (char *p = f[6], *e; n && p; p = e ? e + 1 : NULL) { e = strchr(p, ','); w_bytes(&w, p, e ? (size_t)(e - p) : strlen(p)); }
    w_u32(&w, atoi(f[3])); w_u8(&w, atoi(f[4]) != 0); w_u8(&w, atoi(f[5]) != 0); list_add(&l, w.p, w.n); free(w.p);
  }
  free(b); RustBuffer out = s->code ? rb_new(NULL, 0) : list_ret(&l); list_clear(&l); DONE(h); return out;
}
static void kv_members(W *w, RustBuffer members) {
  R r = r_of(members); uint32_t n = r_u32(&r);
  for (uint32_t i = 0; i < n && !r.bad; i++) { char *m = r_str(&r); kv(w, "member", m); free(m); }
  rb_drop(members);
}
static RustBuffer group_op(int64_t h, const char *gid, W *body, RustCallStatus *s) {
  char *p = pathf("/v1/groups/%s", gid); Resp r = call(CL(h), "POST", p, body); free(p);
  RustBuffer out = rb_new(NULL, 0);
  if (!hub_fail(&r, s)) { W w = {0}; w_u32(&w, 1); w_u32(&w, 6); w_str(&w, gid); rb_drop(out); out = w_done(&w); }
  resp_free(&r); DONE(h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_create_group(int64_t h, RustBuffer name, RustBuffer members, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name); W w = {0}; kv(&w, "name", n); free(n); kv_members(&w, members);
  Resp r = call(CL(h), "POST", "/v1/groups", &w); RustBuffer out = rb_new(NULL, 0);
  if (!hub_fail(&r, s)) {
    char *id = answer(&r, "id"); W o = {0}; w_str(&o, id); w_u32(&o, 1); w_u32(&o, 6); w_str(&o, id); free(id); rb_drop(out); out = w_done(&o);
  }
  resp_free(&r); DONE(h); return out;
}
API RustBuffer uniffi_yo_fn_method_yoclient_rename_group(int64_t h, RustBuffer gid, RustBuffer name, RustCallStatus *s) {
  st_ok(s); char *g = arg_str(gid), *n = arg_str(name); W w = {0}; kv(&w, "op", "rename"); kv(&w, "name", n); free(n);
  RustBuffer b = group_op(h, g, &w, s); free(g); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_add_to_group(int64_t h, RustBuffer gid, RustBuffer members, RustCallStatus *s) {
  st_ok(s); char *g = arg_str(gid); W w = {0}; kv(&w, "op", "add"); kv_members(&w, members); RustBuffer b = group_op(h, g, &w, s); free(g); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_remove_from_group(int64_t h, RustBuffer gid, RustBuffer members, RustCallStatus *s) {
  st_ok(s); char *g = arg_str(gid); W w = {0}; kv(&w, "op", "remove"); kv_members(&w, members); RustBuffer b = group_op(h, g, &w, s); free(g); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_leave_group(int64_t h, RustBuffer gid, RustCallStatus *s) {
  st_ok(s); char *g = arg_str(gid); W w = {0}; kv(&w, "op", "leave"); RustBuffer b = group_op(h, g, &w, s); free(g); return b;
}
API RustBuffer uniffi_yo_fn_method_yoclient_accept_group(int64_t h, RustBuffer gid, RustCallStatus *s) {
  st_ok(s); char *g = arg_str(gid); W w = {0}; kv(&w, "op", "accept"); RustBuffer b = group_op(h, g, &w, s); free(g); return b;
}

/* ---- backups by recovery key or passkey secret ---- */
static void backup_keys(const uint8_t *secret, size_t n, uint8_t key[32], char **loc) {
  uint8_t l[32]; hash3(key, "backup-key", secret, n, NULL, 0); hash3(l, "backup-locator", secret, n, NULL, 0); *loc = hex(l, 16);
}
static char *recovery_parse(const char *raw);
static int put_backup_at(Client *c, const uint8_t *secret, size_t sn, const Bytes *blob, RustCallStatus *s) {
  uint8_t key[32]; char *loc; backup_keys(secret, sn, key, &loc);
  Bytes sealed = seal(key, 32, blob->p, blob->n); W w = {0}; w_raw(&w, sealed.p, sealed.n); free(sealed.p);
  char *p = pathf("/v1/backup/%s", loc); Resp r = call(c, "PUT", p, &w); int ok = !hub_fail(&r, s);
  resp_free(&r); free(p); free(loc); return ok;
}
API void uniffi_yo_fn_method_yoclient_put_backup(int64_t h, RustBuffer blob, RustBuffer code, RustBuffer door, RustCallStatus *s) {
  st_ok(s); Bytes b = arg_bytes(blob); char *raw = arg_str(code), *canon = recovery_parse(raw);
  if (!canon) st_yo(s, E_PROTOCOL, "not a recovery key", 0);
  else if (put_backup_at(CL(h), (uint8_t *)canon, strlen(canon), &b, s)) {
    R r = r_of(door); if (r_u32(&r) == 2) { Bytes prf = r_bytes(&r); put_backup_at(CL(h), prf.p, prf.n, &b, s); free(prf.p); }
  }
  rb_drop(door); free(canon); free(raw); free(b.p); DONE(h);
}
API RustBuffer uniffi_yo_fn_func_open_backup(int64_t http_h, RustBuffer cred, RustBuffer door, RustBuffer endpoints, RustCallStatus *s) {
  st_ok(s); rb_drop(cred); rb_drop(endpoints);
  R r = r_of(door); uint32_t t = r_u32(&r); Bytes secret = r_bytes(&r); rb_drop(door);
  W w = {0};
  if (t == 2) { char *canon = recovery_parse((char *)secret.p); free(secret.p); secret.p = (uint8_t *)canon; secret.n = canon ? strlen(canon) : 0; }
  if (!secret.p) { w_u8(&w, 0); http_release((uint64_t)http_h); return w_done(&w); }
  uint8_t key[32]; char *loc; backup_keys(secret.p, secret.n, key, &loc);
  char *p = pathf("/v1/backup/%s", loc); Resp resp = http((uint64_t)http_h, "GET", p, NULL, NULL, 0); free(p);
  Bytes plain;
  if (resp.status == 404) w_u8(&w, 0);
  else if (!hub_fail(&resp, s)) {
    if (!unseal(key, 32, resp.body.p, resp.body.n, &plain)) w_u8(&w, 0);
    else {
      Bytes lb = unhex(loc); w_u8(&w, 1); w_bytes(&w, key, 32); w_bytes(&w, plain.p, plain.n);
      if (t == 1) w_bytes(&w, lb.p, lb.n); else w_bytes(&w, "", 0);
      if (t == 2) w_bytes(&w, lb.p, lb.n); else w_bytes(&w, "", 0);
      w_bytes(&w, resp.body.p, resp.body.n); w_bytes(&w, lb.p, lb.n); w_bytes(&w, "", 0); w_bytes(&w, "", 0);
      free(lb.p); free(plain.p);
    }
  }
  resp_free(&resp); free(loc); free(secret.p); http_release((uint64_t)http_h);
  return s->code ? rb_new(NULL, 0) : w_done(&w);
}

/* ---- support threads and diagnostics (anonymous, by install id) ---- */
API void uniffi_yo_fn_func_help_send(int64_t http_h, RustBuffer install, RustBuffer text, RustBuffer version, RustCallStatus *s) {
  st_ok(s); char *id = arg_str(install), *t = arg_str(text), *v = arg_str(version), *p = pathf("/v1/help/%s", id);
  W w = {0}; kv(&w, "version", v); kv(&w, "text", t);
  Resp r = http((uint64_t)http_h, "POST", p, NULL, w.p, w.n); hub_fail(&r, s);
  resp_free(&r); free(w.p); free(p); free(id); free(t); free(v); http_release((uint64_t)http_h);
}
/* message lines "m\tid\tfromTeam\tcreatedAt\treadAt\ttext" */
API RustBuffer uniffi_yo_fn_func_help_thread(int64_t http_h, RustBuffer install, RustCallStatus *s) {
  st_ok(s); char *id = arg_str(install), *p = pathf("/v1/help/%s", id); Resp r = http((uint64_t)http_h, "GET", p, NULL, NULL, 0);
  List l = {0}; unsigned unread = 0; RustBuffer out = rb_new(NULL, 0);
  if (!hub_fail(&r, s)) {
    char *cur = (char *)r.body.p, *line, *f[6];
    while ((line = next_line(&cur))) if (fields(line, f, 6) == 6) {
      W w = {0}; int team = atoi(f[2]); uint64_t read = strtoull(f[4], NULL, 10);
      w_u64(&w, strtoull(f[1], NULL, 10)); w_u8(&w, team); w_str(&w, f[5]); w_u64(&w, strtoull(f[3], NULL, 10)); w_u64(&w, read);
      unread += team && !read; list_add(&l, w.p, w.n); free(w.p);
    }
    W w = {0}; w_u32(&w, l.n); for (int i = 0; i < l.n; i++) w_raw(&w, l.v[i].p, l.v[i].n); w_u32(&w, unread); rb_drop(out); out = w_done(&w);
  }
  list_clear(&l); resp_free(&r); free(p); free(id); http_release((uint64_t)http_h); return out;
}
API void uniffi_yo_fn_func_help_read(int64_t http_h, RustBuffer install, int64_t through, RustCallStatus *s) {
  st_ok(s); char *id = arg_str(install), *p = pathf("/v1/help/%s/read?through=%lld", id, (long long)through);
  Resp r = http((uint64_t)http_h, "POST", p, NULL, NULL, 0); hub_fail(&r, s); resp_free(&r); free(p); free(id); http_release((uint64_t)http_h);
}
API int32_t uniffi_yo_fn_func_help_diagnostic(int64_t http_h, RustBuffer device, int8_t external, RustBuffer report, RustCallStatus *s) {
  st_ok(s); char *d = arg_str(device), *rep = arg_str(report), *p = pathf("/v1/help/diagnostic?device=%s&external=%d", d, external != 0);
  Resp r = http((uint64_t)http_h, "POST", p, NULL, rep, strlen(rep)); int status = r.status;
  if (!status) st_yo(s, E_NETWORK, r.err, 0);
  resp_free(&r); free(p); free(d); free(rep); http_release((uint64_t)http_h); return status & 0xffff;
}

/* ---- linking a new device: the new one offers, an existing one approves ---- */
/* YoLinkRequest{id, secret, text, pq}; the text "yo-link:<id>:<secret hex>" is shown as a code */
API RustBuffer uniffi_yo_fn_func_link_start(int64_t http_h, RustCallStatus *s) {
  st_ok(s); Resp r = http((uint64_t)http_h, "POST", "/v1/link", NULL, NULL, 0); RustBuffer out = rb_new(NULL, 0);
  if (r.status == 404) st_yo(s, E_REFUSED, NULL, 404); /* a hub without linking, as link_wait answers an unknown link */
  else if (!hub_fail(&r, s)) {
    char *id = answer(&r, "id"); uint8_t sec[32]; rnd(sec, 32); char *x = hex(sec, 32), *text = pathf("yo-link:%s:%s", id ? id : "", x);
    W w = {0}; w_str(&w, id); w_bytes(&w, sec, 32); w_str(&w, text); w_u8(&w, 0); rb_drop(out); out = w_done(&w); free(id); free(x); free(text);
  }
  resp_free(&r); http_release((uint64_t)http_h); return out;
}
API RustBuffer uniffi_yo_fn_func_link_offer(RustBuffer code, RustCallStatus *s) {
  st_ok(s); char *t = arg_str(code), *a = strchr(t, ':'), *b = a ? strchr(a + 1, ':') : NULL;
  if (strncmp(t, "yo-link:", 8) || !b) { free(t); st_panic(s, "not a link code"); return rb_new(NULL, 0); }
  *b = 0; Bytes key = unhex(b + 1); W w = {0}; w_str(&w, a + 1); w_bytes(&w, key.p, key.n); w_u8(&w, 0); free(key.p); free(t); return w_done(&w);
}
API void uniffi_yo_fn_method_yoclient_link_approve(int64_t h, RustBuffer offer, RustCallStatus *s) {
  st_ok(s); Client *c = CL(h); R r = r_of(offer); char *id = r_str(&r); Bytes key = r_bytes(&r); rb_drop(offer);
  W pl = {0}; LOCK(); kv(&pl, "name", c->name); kvx(&pl, "secret", c->secret.p, c->secret.n); UNLOCK();
  Bytes sealed = seal(key.p, key.n, pl.p, pl.n); free(pl.p);
  W w = {0}; w_raw(&w, sealed.p, sealed.n); free(sealed.p);
  char *p = pathf("/v1/link/%s", id); Resp resp = call(c, "POST", p, &w); hub_fail(&resp, s);
  resp_free(&resp); free(p); free(id); free(key.p); DONE(h);
}
API RustBuffer uniffi_yo_fn_func_link_wait(int64_t http_h, RustBuffer req, int64_t wait_s, RustCallStatus *s) {
  st_ok(s); R r = r_of(req); char *id = r_str(&r); Bytes key = r_bytes(&r); rb_drop(req);
  char *p = pathf("/v1/link/%s?wait=%lld", id, (long long)wait_s); Resp resp = http((uint64_t)http_h, "GET", p, NULL, NULL, 0); free(p);
  W w = {0}; Bytes plain;
  if (resp.status == 204) w_u8(&w, 0);                       /* nothing yet */
  else if (resp.status == 404) st_yo(s, E_REFUSED, NULL, 404); /* no such (or an expired) link */
  else if (!hub_fail(&resp, s)) {
    if (!unseal(key.p, key.n, resp.body.p, resp.body.n, &plain)) st_yo(s, E_PROTOCOL, "link does not open", 0);
    else {
      Resp tmp = { 200, plain, NULL, 0 }; char *name = answer(&tmp, "name"), *sec = answer(&tmp, "secret"); Bytes sb = unhex(sec);
      w_u8(&w, 1); w_str(&w, name); w_bytes(&w, sb.p, sb.n); w_u8(&w, 0); w_u8(&w, 0);
      free(name); free(sec); free(sb.p); free(plain.p);
    }
  }
  resp_free(&resp); free(id); free(key.p); http_release((uint64_t)http_h);
  return s->code ? rb_new(NULL, 0) : w_done(&w);
}

/* ---- names at the hub ---- */
API int8_t uniffi_yo_fn_func_username_free(int64_t http_h, RustBuffer name, RustCallStatus *s) {
  st_ok(s); char *n = arg_str(name), *c = canonical(n), *p = pathf("/v1/names/%s", c); Resp r = http((uint64_t)http_h, "GET", p, NULL, NULL, 0);
  int fr = r.status == 200 && !strncmp((char *)r.body.p, "free", 4);
  if (!r.status) st_panic(s, r.err ? r.err : "offline");
  resp_free(&r); free(p); free(c); free(n); http_release((uint64_t)http_h); return (int8_t)fr;
}
/* YoNameCheck{status, nameMin}: the hub's answer for the canonical name (0 when unreachable) */
static int username_valid_c(const char *name);
API RustBuffer uniffi_yo_fn_func_username_check(int64_t http_h, RustBuffer name, RustBuffer user, RustCallStatus *s) {
  st_ok(s); rb_drop(user); char *n = arg_str(name), *c = canonical(n), *p = pathf("/v1/names/%s", c);
  Resp r = http((uint64_t)http_h, "GET", p, NULL, NULL, 0);
  W w = {0}; w_u16(&w, r.status == 200 && strncmp((char *)r.body.p, "free", 4) ? 409 : r.status);
  if (!username_valid_c(c)) { w_u8(&w, 1); w_u32(&w, 3); } else w_u8(&w, 0);
  resp_free(&r); free(p); free(c); free(n); http_release((uint64_t)http_h); return w_done(&w);
}
