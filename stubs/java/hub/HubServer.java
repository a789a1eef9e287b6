/*
 * Stand-in for the Yo hub server that the app (YoHttpTransport, through the native core) talks to.
 * A small working replacement on the JDK's built-in HTTP server: it stores accounts, usernames and
 * devices, contacts and requests, groups, yos with their delivery to each device's inbox, read marks,
 * media, backups by locator, device linking and support threads, and hands each client only its own.
 * It speaks plain text to the libyo stand-in (stubs/native): "key\tvalue" and tab-separated lines,
 * with tabs, newlines and backslashes escaped. Requests without a Yo-App header get 426; every answer
 * carries the hub clock in "yo-time". HubServer.start() listens on 127.0.0.1 on a free port.
 */
package hub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class HubServer {
    static final int DEVICE_LIMIT = 5;
    static final SecureRandom RANDOM = new SecureRandom();

    static final class Contact {
        String display = "", color = "";
        boolean blocked, verified, accepted, friend, unconfirmed;
    }

    static final class Device {
        int number;
        String token, app = "", name = "";
        long created, seen, nextSeq = 1;
        final List<String> inbox = new ArrayList<>();        // "seq\tline"
        final Map<String, Long> seenMarks = new LinkedHashMap<>();
    }

    static final class Account {
        String id, name, keyHex, push = "";
        boolean requestsOpen = true, deleted, bot;
        final Map<String, Contact> contacts = new LinkedHashMap<>();
        final Map<String, List<String>> held = new LinkedHashMap<>(); // sender -> yos waiting for acceptance
        final List<Device> devices = new ArrayList<>();
        final Map<String, String> services = new LinkedHashMap<>();
    }

    static final class Group {
        String id, name;
        int revision = 1;
        final Map<String, int[]> members = new LinkedHashMap<>(); // user -> {accepted, left}
    }

    /** Sealed media, for its uploader and the person or group it was sent to. */
    record Media(byte[] bytes, String owner, String to, boolean group) {}

    static final class HelpMessage {
        long id, created, read;
        boolean team;
        String text;
    }

    final Map<String, Account> accounts = new HashMap<>(), byName = new HashMap<>(), byKey = new HashMap<>();
    final Map<String, Device> byToken = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, byte[]> backups = new HashMap<>(), links = new HashMap<>();
    final Map<String, Media> media = new HashMap<>();
    final Map<String, Long> linkDeadlines = new HashMap<>();
    final Map<String, String> backupOwners = new HashMap<>();
    static final long LINK_MS = 600_000;
    final Map<String, List<HelpMessage>> help = new HashMap<>();
    final List<String> reports = new ArrayList<>(), diagnostics = new ArrayList<>();
    HttpServer server;

    /** The hub's own bot, YoGPT: anyone may add it, and it yos back whatever it is sent. */
    HubServer() {
        Account bot = new Account();
        bot.id = randomId("u", 8);
        bot.name = "yogpt";
        bot.keyHex = randomId("", 32);
        bot.bot = true;
        accounts.put(bot.id, bot);
        byName.put(bot.name, bot);
    }

    /** Starts a hub on 127.0.0.1 on a free port and returns its base URL. */
    public static String start() throws IOException {
        HubServer hub = new HubServer();
        hub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        hub.server.createContext("/", hub::handle);
        hub.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "yo-hub");
            t.setDaemon(true);
            return t;
        }));
        hub.server.start();
        return "http://127.0.0.1:" + hub.server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.currentThread().join();
    }

    /** An answer: status and body. */
    record Answer(int status, byte[] body) {
        static Answer text(int status, String text) {
            return new Answer(status, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Answer OK = Answer.text(200, "");

    void handle(HttpExchange ex) throws IOException {
        Answer a;
        try {
            if (ex.getRequestHeaders().getFirst("Yo-App") == null) {
                a = Answer.text(426, "upgrade required");
            } else {
                byte[] body = ex.getRequestBody().readAllBytes();
                String path = ex.getRequestURI().getPath();
                Map<String, String> query = new HashMap<>();
                String q = ex.getRequestURI().getRawQuery();
                if (q != null) for (String p : q.split("&")) {
                    int i = p.indexOf('=');
                    if (i > 0) query.put(p.substring(0, i), java.net.URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
                }
                a = route(ex.getRequestMethod(), path, query, body, ex.getRequestHeaders().getFirst("yo-device"));
            }
        } catch (RuntimeException e) {
            a = Answer.text(400, String.valueOf(e.getMessage()));
        }
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.getResponseHeaders().set("yo-time", Long.toString(System.currentTimeMillis()));
        ex.sendResponseHeaders(a.status, a.body.length == 0 ? -1 : a.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(a.body);
        }
    }

    // ---- text encoding ----
    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\n", "\\n");
    }

    static String unesc(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                c = s.charAt(++i);
                b.append(c == 't' ? '\t' : c == 'n' ? '\n' : c);
            } else b.append(c);
        }
        return b.toString();
    }

    static String line(Object... fields) {
        StringBuilder b = new StringBuilder();
        for (Object f : fields) b.append(b.length() == 0 ? "" : "\t").append(esc(String.valueOf(f)));
        return b.append('\n').toString();
    }

    /** "key\tvalue" lines; a repeated key collects its values in order. */
    static Map<String, List<String>> form(byte[] body) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (String l : new String(body, StandardCharsets.UTF_8).split("\n")) {
            int i = l.indexOf('\t');
            if (i > 0) m.computeIfAbsent(l.substring(0, i), k -> new ArrayList<>()).add(unesc(l.substring(i + 1)));
        }
        return m;
    }

    static String one(Map<String, List<String>> f, String key) {
        List<String> v = f.get(key);
        return v == null ? null : v.get(0);
    }

    static String randomId(String prefix, int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return prefix + HexFormat.of().formatHex(b);
    }

    static boolean validName(String n) {
        return n != null && n.matches("[a-z][a-z0-9._]{2,19}") && !n.endsWith(".") && !n.contains("..");
    }

    static String fingerprint(String keyHex) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(HexFormat.of().parseHex(keyHex));
            return HexFormat.of().formatHex(d, 0, 16);
        } catch (Exception e) {
            throw new IllegalArgumentException("bad key");
        }
    }

    // ---- delivery ----
    void deliver(Account to, Device except, String line) {
        for (Device d : to.devices) {
            if (d != except) d.inbox.add((d.nextSeq++) + "\t" + line);
        }
        notifyAll();
    }

    String deviceLines(Account a) {
        StringBuilder b = new StringBuilder();
        for (Device d : a.devices) b.append(line("dev", d.number, d.created, d.seen, d.app, d.name));
        return b.toString();
    }

    synchronized Answer route(String method, String path, Map<String, String> query, byte[] body, String token) throws IOException {
        String[] p = path.split("/");
        String first = p.length > 2 ? p[2] : "";
        String arg = p.length > 3 ? p[3] : null;
        if (path.equals("/.well-known/yo-hub")) {
            return Answer.text(200, "{\"hub\":\"yo\",\"version\":1,\"time\":" + System.currentTimeMillis() + "}");
        }
        // anonymous requests
        switch (method + " " + first) {
            case "POST register": return register(form(body));
            case "GET names": {
                if (!validName(arg)) return Answer.text(400, "invalid");
                Account a = byName.get(arg);
                return Answer.text(200, a == null ? "free" : "taken");
            }
            case "GET backup": {
                byte[] b = backups.get(arg);
                return b == null ? Answer.text(404, "") : new Answer(200, b);
            }
            case "POST help", "GET help": return help(method, p, query, body);
            case "POST link":
                if (arg == null) {
                    String id = randomId("l", 12);
                    links.put(id, null);
                    linkDeadlines.put(id, System.currentTimeMillis() + LINK_MS);
                    return Answer.text(200, line("id", id));
                }
                break;
            case "GET link": return linkWait(arg, query);
            case "GET attest": { byte[] c = new byte[16]; RANDOM.nextBytes(c); return new Answer(200, c); }
            case "POST admin": return adminHelp(p, body);
            default: break;
        }
        Device dev = token == null ? null : byToken.get(token);
        if (dev == null) return Answer.text(401, "unknown device");
        Account me = ownerOf(dev);
        dev.seen = System.currentTimeMillis();
        Map<String, List<String>> f = form(body);
        switch (method + " " + first) {
            case "GET whois": {
                Account a = find(arg);
                if (a == null || a.deleted) return Answer.text(404, "");
                return Answer.text(200, line("user", a.id) + line("name", a.name) + line("bot", bit(a.bot)) + line("key", fingerprint(a.keyHex)));
            }
            case "GET contacts": {
                StringBuilder b = new StringBuilder();
                me.contacts.forEach((id, c) -> {
                    Account o = accounts.get(id);
                    b.append(line("c", id, o.name, c.display, c.color, bit(c.blocked), bit(c.verified), bit(c.accepted), bit(c.friend),
                            bit(c.unconfirmed), bit(o.deleted), bit(o.bot)));
                });
                return Answer.text(200, b.toString());
            }
            case "POST contact": return contact(me, dev, arg, f);
            case "POST send": return send(me, dev, f);
            case "GET held": {
                Account o = find(arg);
                if (o == null) return Answer.text(404, "");
                List<String> h = o.held.get(me.id);
                return Answer.text(200, h != null && !h.isEmpty() ? "1" : "0");
            }
            case "GET inbox": return inbox(dev, query);
            case "GET groups": return Answer.text(200, groupLines(me));
            case "POST groups": return arg == null ? createGroup(me, dev, f) : groupOp(me, dev, arg, f);
            case "POST seen": {
                for (Device d : me.devices) if (d != dev) for (String t : f.getOrDefault("thread", List.of())) d.seenMarks.put(t, dev.seen);
                return OK;
            }
            case "GET seen": {
                StringBuilder b = new StringBuilder();
                dev.seenMarks.forEach((t, at) -> b.append(line(t, at)));
                dev.seenMarks.clear();
                return Answer.text(200, b.toString());
            }
            case "POST report": reports.add(me.id + " " + one(f, "thread") + " " + one(f, "reason") + " " + one(f, "note")); return OK;
            case "PUT media": {
                boolean group = "group".equals(query.get("type"));
                Account to = group ? null : find(query.get("to"));
                if (group ? !groups.containsKey(query.get("to")) : to == null) return Answer.text(404, "");
                media.put(arg, new Media(body, me.id, group ? query.get("to") : to.id, group));
                return OK;
            }
            case "GET media", "DELETE media": {
                Media m = media.get(arg);
                if (m == null || !(m.owner.equals(me.id) || (m.group ? active(groups.get(m.to), me.id) : m.to.equals(me.id)))) return Answer.text(404, "");
                if (method.equals("DELETE")) media.remove(arg);
                return method.equals("GET") ? new Answer(200, m.bytes) : OK;
            }
            case "PUT backup": {
                // a locator stays with the account that first put a backup there
                if (!me.id.equals(backupOwners.getOrDefault(arg, me.id))) return Answer.text(403, "not yours");
                backupOwners.put(arg, me.id);
                backups.put(arg, body);
                return OK;
            }
            case "GET devices": {
                // one's own devices, or those of someone either side knows
                Account o = arg == null ? me : find(arg);
                if (o == null || o.deleted || (o != me && !me.contacts.containsKey(o.id) && !o.contacts.containsKey(me.id))) return Answer.text(404, "");
                return Answer.text(200, deviceLines(o));
            }
            case "DELETE devices": {
                int n = Integer.parseInt(p[4]);
                for (Iterator<Device> i = me.devices.iterator(); i.hasNext(); ) {
                    Device d = i.next();
                    if (d.number == n) { i.remove(); byToken.remove(d.token); return OK; }
                }
                return Answer.text(404, "");
            }
            case "DELETE account": {
                me.deleted = true;
                byName.remove(me.name);
                byKey.remove(fingerprint(me.keyHex));
                for (Device d : me.devices) byToken.remove(d.token);
                me.devices.clear();
                return OK;
            }
            case "GET settings": return Answer.text(200, line("requests", bit(me.requestsOpen)) + line("version", 1));
            case "POST settings": me.requestsOpen = "1".equals(one(f, "requests")); return OK;
            case "POST push": me.push = one(f, "kind") + ":" + one(f, "token"); return OK;
            case "POST link": {
                if (!linkOpen(arg)) return Answer.text(404, "");
                links.put(arg, body);
                notifyAll();
                return OK;
            }
            case "POST attest": return OK;
            case "GET services": {
                StringBuilder b = new StringBuilder();
                me.services.forEach((u, st) -> b.append(line("s", u, accounts.containsKey(u) ? accounts.get(u).name : u,
                        bit(st.equals("connect")), 0, bit(st.equals("decline")), bit(st.equals("disconnect")))));
                return Answer.text(200, b.toString());
            }
            case "POST services": me.services.put(arg, one(f, "op")); return OK;
            default: return Answer.text(404, "no such path");
        }
    }

    /** A person named by account id or by username. */
    Account find(String who) {
        if (who == null) return null;
        Account a = accounts.get(who);
        return a != null ? a : byName.get(who.toLowerCase());
    }

    static int bit(boolean b) {
        return b ? 1 : 0;
    }

    Account ownerOf(Device d) {
        for (Account a : accounts.values()) if (a.devices.contains(d)) return a;
        throw new IllegalStateException("device without account");
    }

    Answer register(Map<String, List<String>> f) {
        String key = one(f, "key"), name = one(f, "name"), replace = one(f, "replace");
        if (key == null || key.isEmpty()) return Answer.text(400, "key");
        String fp = fingerprint(key);
        Account a = byKey.get(fp);
        if (replace != null) {
            if (a == null) return Answer.text(404, "");
            a.devices.removeIf(d -> d.number == Integer.parseInt(replace) && byToken.remove(d.token) != null);
        } else {
            if (!validName(name)) return Answer.text(400, "invalid name");
            Account named = byName.get(name);
            if (named != null && named != a) return Answer.text(409, "taken");
            if (a == null) {
                a = new Account();
                a.id = randomId("u", 8);
                a.name = name;
                a.keyHex = key;
                accounts.put(a.id, a);
                byName.put(name, a);
                byKey.put(fp, a);
            } else if (a.devices.size() >= DEVICE_LIMIT) {
                return Answer.text(412, deviceLines(a));
            }
        }
        Device d = new Device();
        for (d.number = 1; ; d.number++) {
            int n = d.number;
            if (a.devices.stream().noneMatch(x -> x.number == n)) break;
        }
        d.token = randomId("d", 24);
        d.created = d.seen = System.currentTimeMillis();
        d.app = String.valueOf(one(f, "app"));
        a.devices.add(d);
        byToken.put(d.token, d);
        for (String c : a.contacts.keySet()) deliver(accounts.get(c), null, line("device", a.id));
        return Answer.text(200, line("user", a.id) + line("token", d.token) + line("device", d.number) + line("name", a.name));
    }

    Answer contact(Account me, Device dev, String who, Map<String, List<String>> f) {
        Account o = find(who);
        if (o == null) return Answer.text(404, "");
        String user = o.id;
        if ("1".equals(one(f, "remove"))) {
            me.contacts.remove(user);
            me.held.remove(user);
            return OK;
        }
        Contact c = me.contacts.computeIfAbsent(user, k -> new Contact());
        String v;
        if ((v = one(f, "friend")) != null) {
            c.friend = v.equals("1");
            if (c.friend) c.accepted = true;
        }
        if ((v = one(f, "display")) != null) c.display = v;
        if ((v = one(f, "color")) != null) c.color = v;
        if ((v = one(f, "blocked")) != null) c.blocked = v.equals("1");
        if ((v = one(f, "verified")) != null) c.verified = v.equals("1");
        if ((v = one(f, "unconfirmed")) != null) c.unconfirmed = v.equals("1");
        StringBuilder released = new StringBuilder();
        if ("1".equals(one(f, "accepted"))) {
            c.accepted = c.friend = true;
            List<String> held = me.held.remove(user);
            if (held != null) for (String l : held) {
                released.append(l);
                deliver(me, dev, l.substring(0, l.length() - 1));
            }
        }
        return Answer.text(200, released.toString());
    }

    Answer send(Account me, Device dev, Map<String, List<String>> f) {
        String to = one(f, "to"), kind = one(f, "kind");
        long at = System.currentTimeMillis();
        boolean held = false;
        if ("group".equals(one(f, "type"))) {
            Group g = groups.get(to);
            if (g == null || !active(g, me.id)) return Answer.text(404, "");
            int reached = 0;
            for (Map.Entry<String, int[]> m : g.members.entrySet()) {
                Account o = accounts.get(m.getKey());
                if (o == me || m.getValue()[1] == 1 || o.deleted || blocks(o, me)) continue;
                deliver(o, null, line("gmsg", g.id, me.id, at, kind).trim());
                reached++;
            }
            if (reached == 0) return Answer.text(403, "empty");
        } else {
            Account o = find(to);
            if (o == null || o.deleted) return Answer.text(404, "");
            to = o.id;
            if (blocks(o, me)) return Answer.text(403, "blocked");
            Contact mine = me.contacts.computeIfAbsent(to, k -> new Contact());
            mine.accepted = true;
            Contact theirs = o.contacts.get(me.id);
            String msg = line("msg", me.id, at, kind);
            if (o.bot) {
                o.contacts.computeIfAbsent(me.id, k -> new Contact()).accepted = true;
                deliver(me, null, line("msg", o.id, at + 1, kind).trim());
            } else if (theirs == null) {
                if (!o.requestsOpen) return Answer.text(403, "closed");
                o.contacts.put(me.id, new Contact());
                deliver(o, null, line("chat", me.id).trim());
                deliver(o, null, msg.trim());
            } else if (!theirs.accepted) {
                o.held.computeIfAbsent(me.id, k -> new ArrayList<>()).add(msg);
                held = true;
            } else {
                deliver(o, null, msg.trim());
            }
        }
        deliver(me, dev, line("sent", to, at, kind).trim());
        return Answer.text(200, line("sent", at) + line("held", bit(held)));
    }

    static boolean blocks(Account who, Account whom) {
        Contact c = who.contacts.get(whom.id);
        return c != null && c.blocked;
    }

    Answer inbox(Device dev, Map<String, String> query) {
        long after = Long.parseLong(query.getOrDefault("after", "0"));
        long until = System.currentTimeMillis() + 1000L * Math.min(25, Long.parseLong(query.getOrDefault("wait", "0")));
        dev.inbox.removeIf(l -> Long.parseLong(l.substring(0, l.indexOf('\t'))) <= after);
        while (dev.inbox.isEmpty() && byToken.containsValue(dev) && System.currentTimeMillis() < until) {
            try {
                wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (!byToken.containsValue(dev)) return Answer.text(401, "replaced");
        StringBuilder b = new StringBuilder();
        for (String l : dev.inbox) b.append(l).append('\n');
        return Answer.text(200, b.toString());
    }

    // ---- groups ----
    static boolean active(Group g, String user) {
        int[] m = g.members.get(user);
        return m != null && m[1] == 0;
    }

    String groupLines(Account me) {
        StringBuilder b = new StringBuilder();
        for (Group g : groups.values()) {
            int[] m = g.members.get(me.id);
            if (m == null) continue;
            List<String> active = new ArrayList<>();
            g.members.forEach((u, s) -> { if (s[1] == 0) active.add(u); });
            b.append(line("g", g.id, g.name, g.revision, m[1], m[0], String.join(",", active)));
        }
        return b.toString();
    }

    void groupChanged(Group g, Device except, Iterable<String> also) {
        List<String> to = new ArrayList<>(g.members.keySet());
        for (String u : also) if (!to.contains(u)) to.add(u);
        for (String u : to) deliver(accounts.get(u), except, line("group", g.id).trim());
    }

    Answer createGroup(Account me, Device dev, Map<String, List<String>> f) {
        Group g = new Group();
        g.id = randomId("g", 8);
        g.name = String.valueOf(one(f, "name"));
        g.members.put(me.id, new int[] {1, 0});
        for (String u : f.getOrDefault("member", List.of())) {
            if (!accounts.containsKey(u)) return Answer.text(404, "");
            g.members.putIfAbsent(u, new int[] {0, 0});
        }
        groups.put(g.id, g);
        groupChanged(g, dev, List.of());
        return Answer.text(200, line("id", g.id));
    }

    Answer groupOp(Account me, Device dev, String id, Map<String, List<String>> f) {
        Group g = groups.get(id);
        if (g == null || !g.members.containsKey(me.id)) return Answer.text(404, "");
        String op = String.valueOf(one(f, "op"));
        List<String> people = f.getOrDefault("member", List.of());
        if (!op.equals("accept") && !active(g, me.id)) return Answer.text(403, "left");
        switch (op) {
            case "rename" -> g.name = String.valueOf(one(f, "name"));
            case "add" -> {
                for (String u : people) {
                    if (!accounts.containsKey(u)) return Answer.text(404, "");
                    g.members.put(u, new int[] {0, 0});
                }
            }
            case "remove" -> { for (String u : people) if (g.members.containsKey(u)) g.members.get(u)[1] = 1; }
            case "leave" -> g.members.get(me.id)[1] = 1;
            case "accept" -> g.members.get(me.id)[0] = 1;
            default -> { return Answer.text(400, "op"); }
        }
        g.revision++;
        groupChanged(g, dev, people);
        return OK;
    }

    // ---- linking, support ----
    /** Link offers last ten minutes; an old or unknown one is 404. */
    boolean linkOpen(String id) {
        if (links.containsKey(id) && linkDeadlines.get(id) < System.currentTimeMillis()) {
            links.remove(id);
            linkDeadlines.remove(id);
        }
        return links.containsKey(id);
    }

    Answer linkWait(String id, Map<String, String> query) {
        if (!linkOpen(id)) return Answer.text(404, "");
        long until = System.currentTimeMillis() + 1000L * Math.min(25, Long.parseLong(query.getOrDefault("wait", "0")));
        while (links.get(id) == null && System.currentTimeMillis() < until) {
            try {
                wait(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        byte[] b = links.get(id);
        if (b == null) return Answer.text(204, "");
        links.remove(id);
        linkDeadlines.remove(id);
        return new Answer(200, b);
    }

    Answer help(String method, String[] p, Map<String, String> query, byte[] body) {
        String id = p.length > 3 ? p[3] : "";
        if (id.equals("diagnostic")) {
            String report = new String(body, StandardCharsets.UTF_8).trim();
            boolean ok = report.startsWith("{") && report.endsWith("}") && report.contains("\"")
                    && !report.matches("(?s).*\"count\"\\s*:\\s*\"[^\"]*[^0-9\"][^\"]*\".*");
            if (!ok) return Answer.text(400, "bad report");
            diagnostics.add(query.getOrDefault("device", "") + " " + report);
            return OK;
        }
        List<HelpMessage> thread = help.computeIfAbsent(id, k -> new ArrayList<>());
        if (method.equals("GET")) {
            StringBuilder b = new StringBuilder();
            for (HelpMessage m : thread) b.append(line("m", m.id, bit(m.team), m.created, m.read, m.text));
            return Answer.text(200, b.toString());
        }
        if (p.length > 4 && p[4].equals("read")) {
            long through = Long.parseLong(query.getOrDefault("through", "0"));
            for (HelpMessage m : thread) if (m.team && m.id <= through && m.read == 0) m.read = System.currentTimeMillis();
            return OK;
        }
        String text = one(form(body), "text");
        if (text == null || text.isBlank()) return Answer.text(400, "empty");
        addHelp(thread, false, text);
        return OK;
    }

    static void addHelp(List<HelpMessage> thread, boolean team, String text) {
        HelpMessage m = new HelpMessage();
        m.id = thread.size() + 1;
        m.team = team;
        m.text = text;
        m.created = System.currentTimeMillis();
        thread.add(m);
    }

    /** The support team's side: POST /v1/admin/help/{install id} with the reply as the body. */
    Answer adminHelp(String[] p, byte[] body) {
        if (p.length < 5 || !p[3].equals("help")) return Answer.text(404, "");
        addHelp(help.computeIfAbsent(p[4], k -> new ArrayList<>()), true, new String(body, StandardCharsets.UTF_8));
        return OK;
    }
}
