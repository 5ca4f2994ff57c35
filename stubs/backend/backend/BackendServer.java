// Stand-in for the app's REST server (it can't be had): a small working replacement on the JDK's
// com.sun.net.httpserver, serving every path the app's Retrofit services name (co.welvivex.rest) and the image
// host's upload for ImageUtils, over a fresh in-memory Store seeded from seed.json at each start.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One request: path arguments ({} in the route), query, form fields, headers and body. */
    final class Req {
        final List<String> args = new ArrayList<>();
        final Map<String, String> q, f = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            q = form(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                f.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }

        String arg(int i) {
            return args.get(i);
        }

        Store.Member me() {
            return store.auth(ex.getRequestHeaders().getFirst("Authorization"));
        }
    }

    private final HttpServer server;
    private final Store store = new Store();
    private final int port;
    private final Map<String, Function<Req, JsonObject>> routes = new LinkedHashMap<>();

    private BackendServer(int port) throws IOException {
        this.port = port;
        Store s = store;
        // accounts
        on("POST /auth/password-reset", r -> s.resetPassword(r.f));
        on("POST /auth/register", r -> s.register(r.f, null));
        on("POST /auth/register/facebook", r -> s.registerFacebook(r.f));
        on("POST /auth/facebook", r -> s.connectFacebook(r.f));
        on("POST /auth/token", r -> s.login(r.f));
        on("POST /devices", r -> s.device(r.f));
        on("PUT /me/password", r -> s.changePassword(r.me(), r.f));
        on("PUT /me/email", r -> s.changeEmail(r.me(), r.f));
        on("PUT /me/email-subscription", r -> put(r.me(), r.f, "email_subscribers"));
        // profile
        on("GET /me", r -> s.me(r.me()));
        on("PUT /me", r -> s.updateProfile(r.me(), r.f));
        on("PUT /me/quality", r -> s.quality(r.me()));
        on("PUT /me/picture", r -> s.picture(r.me(), r.f));
        on("PUT /me/salary", r -> put(r.me(), r.f, "expected_salary", "current_salary", "currency_code"));
        on("PUT /me/skills-tag", r -> put(r.me(), r.f, "skills_tag"));
        on("PUT /me/interests", r -> s.interests(r.me(), r.f));
        on("PUT /me/display-language", r -> s.displayLanguage(r.me(), r.f));
        on("GET /me/opportunity", r -> s.opportunity(r.me()));
        on("PUT /me/opportunity", r -> s.setOpportunity(r.me(), r.f));
        // role, positions, skill sets
        on("GET /roles", r -> Store.ok("roles", s.array(s.roles)));
        on("GET /roles/{}/positions", r -> s.positionsOf(r.arg(0)));
        on("GET /positions", r -> Store.ok("positions", s.array(s.positions)));
        on("GET /me/role", r -> s.memberRole(r.me()));
        on("PUT /me/role", r -> s.setRole(r.me(), r.f));
        on("GET /me/positions", r -> Store.ok("member_position_list", s.array(r.me().positions)));
        on("PUT /me/positions", r -> s.setPosition(r.me(), r.f));
        on("DELETE /me/positions/{}", r -> s.delete(r.me().positions, r.arg(0)));
        on("GET /me/skill-sets", r -> Store.ok("skill_sets", s.array(s.sortedSkills(r.me()))));
        on("GET /skill-sets/suggestions", r -> s.suggestions());
        on("POST /me/skill-sets", r -> s.addSkill(r.me(), r.f));
        on("PUT /me/skill-sets/{}", r -> s.update(r.me().skills, r.arg(0), r.f, "year_exp"));
        on("DELETE /me/skill-sets/{}", r -> s.deleteSkill(r.me(), r.arg(0)));
        on("PUT /me/skill-sets/{}/sequence", r -> s.moveSkill(r.me(), r.arg(0), r.f));
        // experiences, educations, languages, achievements
        on("POST /me/experiences", r -> s.add(r.me().experiences, r.f, Store.EXPERIENCE));
        on("GET /me/experiences/{}", r -> Store.ok("data", Store.byId(r.me().experiences, r.arg(0), "Experience")));
        on("PUT /me/experiences/{}", r -> s.update(r.me().experiences, r.arg(0), r.f, Store.EXPERIENCE));
        on("DELETE /me/experiences/{}", r -> s.delete(r.me().experiences, r.arg(0)));
        on("POST /me/educations", r -> s.add(r.me().educations, r.f, Store.EDUCATION));
        on("GET /me/educations/{}", r -> Store.ok("data", Store.byId(r.me().educations, r.arg(0), "Education")));
        on("PUT /me/educations/{}", r -> s.update(r.me().educations, r.arg(0), r.f, Store.EDUCATION));
        on("DELETE /me/educations/{}", r -> s.delete(r.me().educations, r.arg(0)));
        on("GET /me/languages", r -> Store.ok("data", s.array(r.me().languages)));
        on("POST /me/languages", r -> s.add(r.me().languages, r.f, Store.LANGUAGE));
        on("GET /me/languages/{}", r -> Store.ok("data", Store.byId(r.me().languages, r.arg(0), "Language")));
        on("PUT /me/languages/{}", r -> s.update(r.me().languages, r.arg(0), r.f, Store.LANGUAGE));
        on("DELETE /me/languages/{}", r -> s.delete(r.me().languages, r.arg(0)));
        on("GET /me/achievements", r -> Store.ok("data", s.array(r.me().achievements)));
        on("POST /me/achievements", r -> s.add(r.me().achievements, r.f, Store.ACHIEVEMENT));
        on("PUT /me/achievements/{}", r -> s.update(r.me().achievements, r.arg(0), r.f, Store.ACHIEVEMENT));
        on("DELETE /me/achievements/{}", r -> s.delete(r.me().achievements, r.arg(0)));
        // master data, companies, interview requests
        on("GET /industries", r -> Store.ok("data", s.array(s.industries)));
        on("GET /companies", r -> s.companyList(r.q));
        on("GET /companies/by-suffix", r -> Store.ok("data", s.bySuffix(r.q.get("url_suffix"))));
        on("GET /companies/{}", r -> Store.ok("data", s.company(r.arg(0))));
        on("GET /companies/{}/benefits", r -> Store.ok("data", s.array(s.benefits.get(id(s.company(r.arg(0)))))));
        on("GET /companies/{}/photos", r -> Store.ok("data", s.array(s.photos.get(id(s.company(r.arg(0)))))));
        on("POST /companies/{}/applications", r -> s.apply(r.me(), r.arg(0), r.f.get("source"),
                r.ex.getRequestHeaders().getFirst("X-Api-Version")));
        on("GET /branch-links", r -> s.branchLink(r.q.get("url")));
        on("GET /me/request-interviews", r -> s.interviewsOf(r.me(), r.q.get("status")));
        on("PUT /me/request-interviews/{}/status", r -> s.interviewStatus(r.me(), r.arg(0), r.f));
        on("POST /me/request-interviews/{}/reply", r -> s.reply(r.me(), r.arg(0), r.f));
        // the image host (ImageUtils): upload, then the stored bytes are served at GET /uploads/{public_id}
        on("POST /v1_1/{}/image/upload", this::upload);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port with a fresh store seeded from seed.json. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** What the server holds, for tests that check what was saved. */
    public Store store() {
        return store;
    }

    private void on(String route, Function<Req, JsonObject> handler) {
        routes.put(route, handler);
    }

    private static int id(JsonObject row) {
        return row.get("id").getAsInt();
    }

    private static JsonObject put(Store.Member m, Map<String, String> f, String... keys) {
        Store.copy(f, m.user, keys);
        return Store.ok();
    }

    private void handle(HttpExchange ex) throws IOException {
        int http = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            synchronized (store) {
                byte[] image = "GET".equals(ex.getRequestMethod()) && path.startsWith("/uploads/")
                        ? store.uploads.get(path.substring(9)) : null;
                if (image != null) {
                    type = "application/octet-stream";
                    out = image;
                } else if (path.startsWith("/uploads/")) {
                    http = 404;
                    out = new byte[0];
                } else {
                    JsonObject res = route(ex.getRequestMethod(), path, new Req(ex, body));
                    if (res.has("error")) http = 400; // the image host's way to refuse an upload
                    out = new Gson().toJson(res).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            out = ("{\"status\":false,\"code\":\"500\",\"message\":\"" + e.getClass().getSimpleName() + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String method, String path, Req req) {
        String[] segments = (method + " " + path).split("/");
        for (Map.Entry<String, Function<Req, JsonObject>> e : routes.entrySet()) {
            String[] pattern = e.getKey().split("/");
            if (pattern.length != segments.length) continue;
            req.args.clear();
            boolean match = true;
            for (int i = 0; i < pattern.length && match; i++) {
                if (pattern[i].equals("{}")) req.args.add(segments[i]);
                else match = pattern[i].equals(segments[i]);
            }
            if (!match) continue;
            try {
                return e.getValue().apply(req);
            } catch (Store.Fail f) {
                return fail(f);
            }
        }
        return fail(new Store.Fail("404", "No such path: " + method + " " + path));
    }

    private static JsonObject fail(Store.Fail f) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("code", f.code);
        o.addProperty("message", f.getMessage());
        if (f.data != null) o.add("data", f.data);
        return o;
    }

    /** The image host's upload: multipart "file" (+ optional "public_id") -> {public_id, url, secure_url}. */
    private JsonObject upload(Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] boundary = ("--" + (b.find() ? b.group(1) : "")).getBytes(StandardCharsets.ISO_8859_1), file = null;
        String publicId = null;
        int at = indexOf(r.body, boundary, 0);
        while (at >= 0) {
            int head = at + boundary.length + 2, next = indexOf(r.body, boundary, head);
            int data = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            if (next < 0 || data < 4 || data > next - 2) break;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"")
                    .matcher(new String(r.body, head, data - head, StandardCharsets.ISO_8859_1));
            String name = m.find() ? m.group(1) : "";
            byte[] value = Arrays.copyOfRange(r.body, data, next - 2);
            if (name.equals("file")) file = value;
            if (name.equals("public_id")) publicId = new String(value, StandardCharsets.UTF_8).trim();
            at = next;
        }
        JsonObject o = new JsonObject();
        if (file == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Missing required parameter - file");
            o.add("error", error);
            return o;
        }
        if (publicId == null || publicId.isEmpty()) publicId = UUID.randomUUID().toString().replace("-", "");
        store.uploads.put(publicId, file);
        String url = "http://127.0.0.1:" + port + "/uploads/" + publicId;
        o.addProperty("public_id", publicId);
        o.addProperty("url", url);
        o.addProperty("secure_url", url);
        return o;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        for (int i = Math.max(0, from); i <= in.length - what.length; i++) {
            int j = 0;
            while (j < what.length && in[i + j] == what[j]) j++;
            if (j == what.length) return i;
        }
        return -1;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
