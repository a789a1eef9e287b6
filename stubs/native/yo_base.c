/* Part of the libyo stand-in (see yo.c): buffers, encoding, hashing, handles and the HTTP callback. */
#include <stdint.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>
#include <stdarg.h>
#include <ctype.h>
#include <time.h>
#include <pthread.h>
#include <unistd.h>
#include <sys/stat.h>
#include <strings.h>

#define API __attribute__((visibility("default")))

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { uint8_t *p; size_t n; } Bytes;

/* ---- RustBuffer allocator (Java frees what it lifts through ffi_*_rustbuffer_free) ---- */
static RustBuffer rb_new(const void *src, size_t n) {
  RustBuffer b; b.capacity = n ? n : 1; b.len = n; b.data = calloc(1, b.capacity);
  if (src && n) memcpy(b.data, src, n);
  return b;
}
static void rb_drop(RustBuffer b) { free(b.data); }
static void st_ok(RustCallStatus *s) { if (s) { s->code = 0; } }

API RustBuffer ffi_yo_rustbuffer_alloc(int64_t size, RustCallStatus *s) { st_ok(s); return rb_new(NULL, (size_t)size); }
API void ffi_yo_rustbuffer_free(RustBuffer b, RustCallStatus *s) { st_ok(s); rb_drop(b); }
API RustBuffer ffi_yo_rustbuffer_from_bytes(ForeignBytes f, RustCallStatus *s) { st_ok(s); return rb_new(f.data, (size_t)f.len); }
API RustBuffer ffi_yo_rustbuffer_reserve(RustBuffer b, int64_t add, RustCallStatus *s) {
  st_ok(s);
  if (b.capacity < b.len + (uint64_t)add) { b.capacity = b.len + (uint64_t)add; b.data = realloc(b.data, b.capacity ? b.capacity : 1); }
  return b;
}

/* ---- writer: big-endian uniffi serialisation ---- */
typedef struct { uint8_t *p; size_t n, cap; } W;
static void w_raw(W *w, const void *src, size_t n) {
  if (w->n + n + 1 > w->cap) { w->cap = (w->n + n + 1) * 2; w->p = realloc(w->p, w->cap); }
  if (n) memcpy(w->p + w->n, src, n);
  w->n += n;
}
static void w_be(W *w, uint64_t v, int k) { uint8_t b[8]; for (int i = 0; i < k; i++) b[i] = (uint8_t)(v >> (8 * (k - 1 - i))); w_raw(w, b, (size_t)k); }
#define w_u8(w, v) w_be(w, (uint64_t)(v), 1)
#define w_u16(w, v) w_be(w, (uint64_t)(v), 2)
#define w_u32(w, v) w_be(w, (uint64_t)(uint32_t)(v), 4)
#define w_u64(w, v) w_be(w, (uint64_t)(v), 8)
static void w_f64(W *w, double d) { uint64_t v; memcpy(&v, &d, 8); w_u64(w, v); }
static void w_bytes(W *w, const void *p, size_t n) { w_u32(w, n); w_raw(w, p, n); }
static void w_str(W *w, const char *s) { w_bytes(w, s ? s : "", s ? strlen(s) : 0); }
static void w_optstr(W *w, const char *s) { if (s) { w_u8(w, 1); w_str(w, s); } else w_u8(w, 0); }
static RustBuffer w_done(W *w) {
  RustBuffer b; b.len = w->n; b.capacity = w->cap ? w->cap : 1; b.data = w->p ? w->p : calloc(1, 1);
  w->p = NULL; w->n = w->cap = 0; return b;
}
static void w_fmt(W *w, const char *f, ...) {
  char tmp[4096]; va_list a; va_start(a, f); int n = vsnprintf(tmp, sizeof tmp, f, a); va_end(a);
  w_raw(w, tmp, (size_t)(n < (int)sizeof tmp ? n : (int)sizeof tmp - 1));
}
static char *w_cstr(W *w) { w_raw(w, "", 1); w->n--; char *s = (char *)w->p; w->p = NULL; w->n = w->cap = 0; return s ? s : strdup(""); }
/* a top-level String result: the whole buffer is the UTF-8 */
static RustBuffer ret_str(const char *s) { return rb_new(s, strlen(s)); }
static RustBuffer ret_strf(char *s) { RustBuffer b = ret_str(s); free(s); return b; }
static RustBuffer ret_bytes(const void *p, size_t n) { W w = {0}; w_bytes(&w, p, n); return w_done(&w); }
static RustBuffer ret_enum(int tag) { W w = {0}; w_u32(&w, tag); return w_done(&w); }

/* ---- reader ---- */
typedef struct { const uint8_t *p; size_t n, i; int bad; } R;
static R r_of(RustBuffer b) { R r = { b.data, (size_t)b.len, 0, 0 }; return r; }
static uint64_t r_be(R *r, int k) {
  if (r->i + (size_t)k > r->n) { r->bad = 1; return 0; }
  uint64_t v = 0; for (int i = 0; i < k; i++) v = (v << 8) | r->p[r->i++];
  return v;
}
static uint8_t r_u8(R *r) { return (uint8_t)r_be(r, 1); }
static uint16_t r_u16(R *r) { return (uint16_t)r_be(r, 2); }
static uint32_t r_u32(R *r) { return (uint32_t)r_be(r, 4); }
static uint64_t r_u64(R *r) { return r_be(r, 8); }
static double r_f64(R *r) { uint64_t v = r_u64(r); double d; memcpy(&d, &v, 8); return d; }
static float r_f32(R *r) { uint32_t v = r_u32(r); float f; memcpy(&f, &v, 4); return f; }
static Bytes r_bytes(R *r) {
  Bytes b = { NULL, 0 }; uint32_t n = r_u32(r);
  if (r->bad || r->i + n > r->n) { r->bad = 1; b.p = calloc(1, 1); return b; }
  b.p = malloc(n + 1); memcpy(b.p, r->p + r->i, n); b.p[n] = 0; b.n = n; r->i += n; return b;
}
static char *r_str(R *r) { return (char *)r_bytes(r).p; }
static char *r_optstr(R *r) { return r_u8(r) ? r_str(r) : NULL; }
static void r_skip_bytes(R *r) { free(r_bytes(r).p); }
/* top-level arguments belong to the callee: copy then free */
static char *arg_str(RustBuffer b) { char *s = malloc(b.len + 1); if (b.len) memcpy(s, b.data, b.len); s[b.len] = 0; rb_drop(b); return s; }
static Bytes arg_bytes(RustBuffer b) { R r = r_of(b); Bytes x = r_bytes(&r); rb_drop(b); return x; }

/* ---- small numeric helpers (the library links no libm) ---- */
static double dmin(double a, double b) { return a < b ? a : b; }
static double dmax(double a, double b) { return a > b ? a : b; }
static double dround(double x) { return x < 0 ? -(double)(long long)(0.5 - x) : (double)(long long)(x + 0.5); }
static double dabs(double x) { return x < 0 ? -x : x; }

/* ---- hex, time, randomness ---- */
static char *hex(const uint8_t *p, size_t n) {
  static const char d[] = "0123456789abcdef"; char *s = malloc(2 * n + 1);
  for (size_t i = 0; i < n; i++) { s[2 * i] = d[p[i] >> 4]; s[2 * i + 1] = d[p[i] & 15]; }
  s[2 * n] = 0; return s;
}
static int hexv(int c) { return c >= '0' && c <= '9' ? c - '0' : c >= 'a' && c <= 'f' ? c - 'a' + 10 : c >= 'A' && c <= 'F' ? c - 'A' + 10 : -1; }
static Bytes unhex(const char *s) {
  Bytes b; size_t n = s ? strlen(s) / 2 : 0; b.p = malloc(n + 1); b.n = 0;
  for (size_t i = 0; i < n; i++) { int a = hexv(s[2 * i]), c = hexv(s[2 * i + 1]); if (a < 0 || c < 0) break; b.p[b.n++] = (uint8_t)(a * 16 + c); }
  b.p[b.n] = 0; return b;
}
static uint64_t now_ms(void) { struct timespec t; clock_gettime(CLOCK_REALTIME, &t); return (uint64_t)t.tv_sec * 1000 + (uint64_t)(t.tv_nsec / 1000000); }
static void rnd(uint8_t *p, size_t n) {
  FILE *f = fopen("/dev/urandom", "rb"); size_t got = f ? fread(p, 1, n, f) : 0;
  if (f) fclose(f);
  for (size_t i = got; i < n; i++) p[i] = (uint8_t)(rand() ^ (int)now_ms());
}

/* ---- SHA-256 ---- */
typedef struct { uint32_t h[8]; uint8_t b[64]; uint64_t len; } Sha;
static const uint32_t K256[64] = {
  0x428a2f98,0x71374491,0xb5c0fbcf,0xe9b5dba5,0x3956c25b,0x59f111f1,0x923f82a4,0xab1c5ed5,0xd807aa98,0x12835b01,0x243185be,0x550c7dc3,
  0x72be5d74,0x80deb1fe,0x9bdc06a7,0xc19bf174,0xe49b69c1,0xefbe4786,0x0fc19dc6,0x240ca1cc,0x2de92c6f,0x4a7484aa,0x5cb0a9dc,0x76f988da,
  0x983e5152,0xa831c66d,0xb00327c8,0xbf597fc7,0xc6e00bf3,0xd5a79147,0x06ca6351,0x14292967,0x27b70a85,0x2e1b2138,0x4d2c6dfc,0x53380d13,
  0x650a7354,0x766a0abb,0x81c2c92e,0x92722c85,0xa2bfe8a1,0xa81a664b,0xc24b8b70,0xc76c51a3,0xd192e819,0xd6990624,0xf40e3585,0x106aa070,
  0x19a4c116,0x1e376c08,0x2748774c,0x34b0bcb5,0x391c0cb3,0x4ed8aa4a,0x5b9cca4f,0x682e6ff3,0x748f82ee,0x78a5636f,0x84c87814,0x8cc70208,
  0x90befffa,0xa4506ceb,0xbef9a3f7,0xc67178f2 };
#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))
static void sha_block(Sha *c, const uint8_t *p) {
  uint32_t w[64], a[8];
  for (int i = 0; i < 16; i++) w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
  for (int i = 16; i < 64; i++) {
    uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3), s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
    w[i] = w[i - 16] + s0 + w[i - 7] + s1;
  }
  memcpy(a, c->h, sizeof a);
  for (int i = 0; i < 64; i++) {
    uint32_t t1 = a[7] + (ROR(a[4], 6) ^ ROR(a[4], 11) ^ ROR(a[4], 25)) + ((a[4] & a[5]) ^ (~a[4] & a[6])) + K256[i] + w[i];
    uint32_t t2 = (ROR(a[0], 2) ^ ROR(a[0], 13) ^ ROR(a[0], 22)) + ((a[0] & a[1]) ^ (a[0] & a[2]) ^ (a[1] & a[2]));
    memmove(a + 1, a, 7 * sizeof(uint32_t)); a[4] += t1; a[0] = t1 + t2;
  }
  for (int i = 0; i < 8; i++) c->h[i] += a[i];
}
static void sha_init(Sha *c) {
  static const uint32_t iv[8] = { 0x6a09e667,0xbb67ae85,0x3c6ef372,0xa54ff53a,0x510e527f,0x9b05688c,0x1f83d9ab,0x5be0cd19 };
  memcpy(c->h, iv, sizeof iv); c->len = 0;
}
static void sha_add(Sha *c, const void *data, size_t n) {
  const uint8_t *p = data;
  while (n--) { c->b[c->len++ % 64] = *p++; if (c->len % 64 == 0) sha_block(c, c->b); }
}
static void sha_end(Sha *c, uint8_t out[32]) {
  uint64_t bits = c->len * 8; uint8_t one = 0x80, z = 0;
  sha_add(c, &one, 1);
  while (c->len % 64 != 56) sha_add(c, &z, 1);
  for (int i = 7; i >= 0; i--) { uint8_t b = (uint8_t)(bits >> (8 * i)); sha_add(c, &b, 1); }
  for (int i = 0; i < 32; i++) out[i] = (uint8_t)(c->h[i / 4] >> (24 - 8 * (i % 4)));
}
/* sha256 over a label and one or two parts */
static void hash3(uint8_t out[32], const char *label, const void *a, size_t an, const void *b, size_t bn) {
  Sha c; sha_init(&c); sha_add(&c, label, strlen(label) + 1); sha_add(&c, a, an); if (b) sha_add(&c, b, bn); sha_end(&c, out);
}

/* ---- sealing: nonce(16) | data xor sha256 stream | tag(8) ---- */
static void stream_xor(const uint8_t *key, size_t kn, const uint8_t *nonce, uint8_t *p, size_t n) {
  uint8_t blk[32];
  for (size_t off = 0; off < n; off += 32) {
    uint64_t ctr = off / 32; Sha c; sha_init(&c); sha_add(&c, key, kn); sha_add(&c, nonce, 16); sha_add(&c, &ctr, 8); sha_end(&c, blk);
    for (size_t i = 0; i < 32 && off + i < n; i++) p[off + i] ^= blk[i];
  }
}
static Bytes seal(const uint8_t *key, size_t kn, const uint8_t *p, size_t n) {
  Bytes o; o.n = n + 24; o.p = malloc(o.n + 1); rnd(o.p, 16);
  memcpy(o.p + 16, p, n); stream_xor(key, kn, o.p, o.p + 16, n);
  uint8_t t[32]; hash3(t, "tag", key, kn, p, n); memcpy(o.p + 16 + n, t, 8); return o;
}
/* returns 0 when the key does not open it */
static int unseal(const uint8_t *key, size_t kn, const uint8_t *p, size_t n, Bytes *out) {
  if (n < 24) return 0;
  out->n = n - 24; out->p = malloc(out->n + 1); memcpy(out->p, p + 16, out->n); out->p[out->n] = 0;
  stream_xor(key, kn, p, out->p, out->n);
  uint8_t t[32]; hash3(t, "tag", key, kn, out->p, out->n);
  if (memcmp(t, p + n - 8, 8)) { free(out->p); out->p = NULL; return 0; }
  return 1;
}

/* ---- call status and YoError ---- */
static void st_panic(RustCallStatus *s, const char *msg) { s->code = 2; s->error_buf = ret_str(msg); }
enum { E_NETWORK = 1, E_REFUSED, E_CLOCK, E_NOT_ON_YO, E_BLOCKED, E_GROUP_EMPTY, E_OUTDATED, E_UNCONFIRMED, E_REPLACED,
       E_DEVICE_LIMIT, E_PROTOCOL, E_STATE, E_SAVE };
static void st_yo(RustCallStatus *s, int tag, const char *detail, int status) {
  W w = {0}; w_u32(&w, tag);
  if (tag == E_NETWORK || tag == E_PROTOCOL || tag == E_SAVE) w_str(&w, detail ? detail : "");
  if (tag == E_REFUSED) w_u16(&w, status);
  if (tag == E_DEVICE_LIMIT) w_raw(&w, detail, (size_t)status); /* detail: a serialised Vec<YoDevice> */
  s->code = 1; s->error_buf = w_done(&w);
}

/* ---- callback vtables (kept as handed over) ---- */
typedef void (*CbFree)(uint64_t);
typedef uint64_t (*CbClone)(uint64_t);
typedef struct {
  CbFree free; CbClone clone;
  void (*request)(uint64_t, RustBuffer, RustBuffer, RustBuffer, RustBuffer, RustBuffer *, RustCallStatus *);
  void (*opened)(uint64_t, RustBuffer, RustBuffer, int16_t, void *, RustCallStatus *);
} VtHttp;
typedef struct { CbFree free; CbClone clone; void (*begin)(uint64_t, int8_t *, RustCallStatus *); void (*end)(uint64_t, void *, RustCallStatus *); } VtAccess;
typedef struct { CbFree free; CbClone clone; void (*failure)(uint64_t, RustBuffer, void *, RustCallStatus *); } VtDiag;
typedef struct {
  CbFree free; CbClone clone; void (*lock)(uint64_t, void *, RustCallStatus *); void (*held)(uint64_t, int8_t *, RustCallStatus *);
  void (*unlock)(uint64_t, int8_t, void *, RustCallStatus *);
} VtLock;
static const VtHttp *vt_http, *vt_oy_http;
static const VtAccess *vt_access;
static const VtDiag *vt_diag;
static const VtLock *vt_lock;
API void uniffi_yo_fn_init_callback_vtable_httptransport(const VtHttp *v) { vt_http = v; }
API void uniffi_yo_fn_init_callback_vtable_stateaccess(const VtAccess *v) { vt_access = v; }
API void uniffi_yo_fn_init_callback_vtable_statediagnostics(const VtDiag *v) { vt_diag = v; }
API void uniffi_yo_fn_init_callback_vtable_statelock(const VtLock *v) { vt_lock = v; }
API void uniffi_oy_client_fn_init_callback_vtable_httptransport(const VtHttp *v) { vt_oy_http = v; }
static const VtHttp *http_vt(void) { return vt_http ? vt_http : vt_oy_http; }
static void http_release(uint64_t h) { if (h & 1) { if (http_vt()) http_vt()->free(h); } }
static void cb_drop(RustCallStatus *s) { if (s->code) rb_drop(s->error_buf); }

/* ---- Rust-side objects: malloc'd (so even), reference counted ---- */
static pthread_mutex_t G = PTHREAD_MUTEX_INITIALIZER; /* guards all object state; never held across a callback */
#define LOCK() pthread_mutex_lock(&G)
#define UNLOCK() pthread_mutex_unlock(&G)
typedef struct { int refs; void (*drop)(void *); } Obj;
static void *obj_new(size_t size, void (*drop)(void *)) { Obj *o = calloc(1, size); o->refs = 1; o->drop = drop; return o; }
static int64_t obj_clone(int64_t h, RustCallStatus *s) {
  st_ok(s); if (!h) { st_panic(s, "null handle"); return 0; }
  __atomic_add_fetch(&((Obj *)(intptr_t)h)->refs, 1, __ATOMIC_SEQ_CST); return h;
}
static void obj_free(int64_t h, RustCallStatus *s) {
  if (s) st_ok(s);
  Obj *o = (Obj *)(intptr_t)h;
  if (o && __atomic_sub_fetch(&o->refs, 1, __ATOMIC_SEQ_CST) == 0) { if (o->drop) o->drop(o); free(o); }
}
/* foreign (Java) handles are cloned and freed through their vtables */
#define FOREIGN(name, vt) \
  API int64_t uniffi_yo_fn_clone_##name(int64_t h, RustCallStatus *s) { st_ok(s); return (h & 1) && vt ? (int64_t)vt->clone((uint64_t)h) : obj_clone(h, s); } \
  API void uniffi_yo_fn_free_##name(int64_t h, RustCallStatus *s) { st_ok(s); if ((h & 1) && vt) vt->free((uint64_t)h); else if (!(h & 1)) obj_free(h, s); }
FOREIGN(httptransport, http_vt())
FOREIGN(stateaccess, vt_access)
FOREIGN(statediagnostics, vt_diag)
FOREIGN(statelock, vt_lock)

/* ---- HTTP through the transport callback ---- */
typedef struct { int status; Bytes body; char *err; int64_t hub_time; } Resp;
static char *hub_url; /* set by use_hub; the transport adds it to each path */
static void resp_free(Resp *r) { free(r->body.p); free(r->err); }
static Resp http(uint64_t h, const char *method, const char *path, const char *token, const void *body, size_t n) {
  Resp r; memset(&r, 0, sizeof r); r.body.p = calloc(1, 1);
  const VtHttp *v = http_vt();
  if (!v || !h) { r.err = strdup("no transport"); return r; }
  pthread_mutex_lock(&G); int no_hub = !hub_url || !*hub_url; pthread_mutex_unlock(&G);
  if (no_hub) { r.err = strdup("no hub set (use_hub)"); return r; }
  W hw = {0}; w_u32(&hw, token ? 2 : 1); w_str(&hw, "content-type"); w_str(&hw, "text/plain; charset=utf-8");
  if (token) { w_str(&hw, "yo-device"); w_str(&hw, token); }
  RustBuffer out = { 0, 0, NULL }; RustCallStatus st; memset(&st, 0, sizeof st);
  v->request(h, ret_str(method), ret_str(path), w_done(&hw), ret_bytes(body, n), &out, &st);
  if (st.code) {
    r.err = st.error_buf.len ? arg_str(st.error_buf) : strdup("transport failed");
    return r;
  }
  R rd = r_of(out);
  r.status = r_u16(&rd); free(r.body.p); r.body = r_bytes(&rd); r.err = r_optstr(&rd);
  uint32_t nh = r_u32(&rd);
  for (uint32_t i = 0; i < nh && !rd.bad; i++) {
    char *k = r_str(&rd), *val = r_str(&rd);
    if (!strcasecmp(k, "yo-time")) r.hub_time = atoll(val);
    free(k); free(val);
  }
  rb_drop(out);
  if (!r.status && !r.err) r.err = strdup("no answer");
  return r;
}

/* the hub's group ids are "g" and 16 hex digits; anything else names a person (id or username) */
static int is_group_id(const char *id) {
  if (id[0] != 'g' || strlen(id) != 17) return 0;
  for (int i = 1; i < 17; i++) if (hexv(id[i]) < 0) return 0;
  return 1;
}

/* ---- tab-separated lines: escaping, splitting ---- */
static void w_esc(W *w, const char *s) {
  for (; s && *s; s++) {
    if (*s == '\t') w_raw(w, "\\t", 2); else if (*s == '\n') w_raw(w, "\\n", 2); else if (*s == '\\') w_raw(w, "\\\\", 2); else w_raw(w, s, 1);
  }
}
static void unesc(char *s) {
  char *o = s;
  for (; *s; s++) { if (*s == '\\' && s[1]) { s++; *o++ = *s == 't' ? '\t' : *s == 'n' ? '\n' : *s; } else *o++ = *s; }
  *o = 0;
}
/* splits one line in place into fields; returns the count */
static int fields(char *line, char **f, int max) {
  int n = 0; f[n++] = line;
  for (char *p = line; *p && n < max; p++) if (*p == '\t') { *p = 0; f[n++] = p + 1; }
  for (int i = 0; i < n; i++) unesc(f[i]);
  return n;
}
/* next line of a body (in place); NULL at the end */
static char *next_line(char **cur) {
  char *s = *cur; if (!s || !*s) return NULL;
  char *e = strchr(s, '\n'); if (e) { *e = 0; *cur = e + 1; } else *cur = s + strlen(s);
  return s;
}
