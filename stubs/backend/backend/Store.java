// Stand-in for the app's REST server (it can't be had): the in-memory store of BackendServer, seeded from
// seed.json. It keeps what the app sends and answers from it; errors are Fail (HTTP 200, status false).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    /** An app-level error: answered as HTTP 200 with status false, this code and message (and data if any). */
    public static class Fail extends RuntimeException {
        final String code;
        final JsonObject data;

        Fail(String code, String message) {
            this(code, message, null);
        }

        Fail(String code, String message, JsonObject data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A user: the profile keys as the app's User model names them, and everything stored for the user. */
    public static class Member {
        public final JsonObject user = new JsonObject();
        public String password, platform, pictureId, displayLanguage;
        public JsonObject role;
        public int opportunityId;
        public final List<JsonObject> positions = new ArrayList<>(), skills = new ArrayList<>(),
                experiences = new ArrayList<>(), educations = new ArrayList<>(), languages = new ArrayList<>(),
                achievements = new ArrayList<>(), applications = new ArrayList<>();

        public String email() {
            return str(user, "email");
        }
    }

    static final String[] EXPERIENCE = {"company_name", "title", "start_year", "end_year", "start_month", "end_month",
            "is_current_job", "location", "description"};
    static final String[] EDUCATION = {"school_name", "field_of_study", "degree", "gpa", "start_year", "end_year",
            "start_month", "end_month", "description"};
    static final String[] LANGUAGE = {"language_name", "language_lv_id"};
    static final String[] ACHIEVEMENT = {"name", "title", "description", "month", "year"};
    static final String[] PROFILE = {"first_name", "last_name", "overview", "location", "phone", "blog_url",
            "country_code", "twitter_url", "linkedin_url", "instagram_url", "google_plus_url", "skype_id", "github_url",
            "facebook_url"};
    static final Set<String> INTS = Set.of("start_year", "end_year", "start_month", "end_month", "month", "year",
            "year_exp", "exp", "role_id", "position_id", "language_lv_id", "expected_salary", "current_salary",
            "opportunity_id", "status", "sequence");
    static final Set<String> BOOLS = Set.of("is_current_job", "email_subscribers");

    final Gson gson = new Gson();
    final String appSecret;
    public final List<JsonObject> roles, positions, industries, opportunities, skillNames, companies, interviews;
    public final Map<Integer, List<JsonObject>> benefits = new HashMap<>(), photos = new HashMap<>();
    public final List<Member> members = new ArrayList<>();
    public final Map<String, Member> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    public final Map<String, Member> devices = new HashMap<>();
    public final List<JsonObject> resets = new ArrayList<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    int nextId = 1000;

    Store() {
        JsonObject seed = gson.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("seed.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        appSecret = seed.get("app_secret").getAsString();
        roles = list(seed, "roles");
        positions = list(seed, "positions");
        industries = list(seed, "industries");
        opportunities = list(seed, "opportunities");
        skillNames = list(seed, "skill_names");
        companies = list(seed, "companies");
        for (JsonObject c : companies) {
            benefits.put(c.get("id").getAsInt(), list(c, "benefits"));
            photos.put(c.get("id").getAsInt(), list(c, "photos"));
            c.remove("benefits");
            c.remove("photos");
        }
        for (JsonObject u : list(seed, "users")) {
            Member m = new Member();
            m.password = u.remove("password").getAsString();
            u.entrySet().forEach(e -> m.user.add(e.getKey(), e.getValue()));
            m.user.addProperty("id", String.valueOf(nextId++));
            members.add(m);
        }
        interviews = list(seed, "request_interviews");
        for (JsonObject i : interviews) i.addProperty("user_id", member(i.remove("user").getAsString()).user.get("id").getAsString());
    }

    private List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    // ---- helpers ----

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("code", "200");
        o.addProperty("message", "OK");
        return o;
    }

    static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return o;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("400", key + " is required.");
        return v.trim();
    }

    static int num(String key, String v) {
        try {
            return v == null || v.trim().isEmpty() ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail("400", key + " must be a number.");
        }
    }

    /** Copies the sent fields among keys into the row, typed as the models read them; absent fields stay. */
    static void copy(Map<String, String> f, JsonObject to, String... keys) {
        for (String k : keys) {
            String v = f.get(k);
            if (v == null) continue;
            to.add(k, INTS.contains(k) ? new JsonPrimitive(num(k, v))
                    : BOOLS.contains(k) ? new JsonPrimitive(Boolean.parseBoolean(v)) : new JsonPrimitive(v));
        }
    }

    static JsonObject byId(List<JsonObject> rows, String id, String what) {
        for (JsonObject r : rows) if (str(r, "id").equals(id)) return r;
        throw new Fail("404", what + " not found.");
    }

    JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    public Member member(String email) {
        for (Member m : members) if (m.email().equalsIgnoreCase(email == null ? "" : email.trim())) return m;
        return null;
    }

    void secret(Map<String, String> f) {
        if (!appSecret.equals(f.get("app_secret"))) throw new Fail("401", "Unknown app.");
    }

    Member auth(String header) {
        Member m = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (m == null) throw new Fail("401", "Please log in again.");
        return m;
    }

    JsonObject tokens(Member m) {
        String token = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(token, m);
        refreshTokens.put(refresh, m);
        JsonObject o = ok();
        o.addProperty("token", token);
        o.addProperty("refresh_token", refresh);
        return o;
    }

    /** The Facebook stand-in's token: "fbstub:" + URL-safe Base64 of {"id","first_name","last_name","email"}. */
    JsonObject facebook(String fbToken) {
        try {
            JsonObject a = gson.fromJson(new String(Base64.getUrlDecoder().decode(fbToken.substring(7)),
                    StandardCharsets.UTF_8), JsonObject.class);
            if (fbToken.startsWith("fbstub:") && a.has("id")) return a;
        } catch (RuntimeException ignored) {
        }
        throw new Fail("400", "Unknown Facebook token.");
    }

    Member byFacebook(String id) {
        for (Member m : members) if (str(m.user, "facebook_id").equals(id)) return m;
        return null;
    }

    // ---- accounts ----

    JsonObject register(Map<String, String> f, String facebookId) {
        secret(f);
        String email = need(f, "email");
        if (facebookId == null) need(f, "password");
        if (member(email) != null) throw new Fail("23505", "This e-mail is already registered.");
        if (facebookId != null && byFacebook(facebookId) != null)
            throw new Fail("23505", "This Facebook account is already registered.");
        Member m = new Member();
        m.user.addProperty("id", String.valueOf(nextId++));
        copy(f, m.user, "first_name", "last_name", "phone", "location", "country_code");
        m.user.addProperty("email", email);
        if (facebookId != null) m.user.addProperty("facebook_id", facebookId);
        m.password = f.get("password");
        m.platform = f.get("platform");
        members.add(m);
        return tokens(m);
    }

    JsonObject registerFacebook(Map<String, String> f) {
        secret(f);
        return register(f, facebook(need(f, "fb_token")).get("id").getAsString());
    }

    JsonObject connectFacebook(Map<String, String> f) {
        secret(f);
        JsonObject account = facebook(need(f, "fb_token"));
        Member m = byFacebook(account.get("id").getAsString());
        if (m != null) return tokens(m);
        JsonObject data = new JsonObject();
        data.add("fb_graph", account);
        throw new Fail("901", "No account is linked to this Facebook account yet.", data);
    }

    JsonObject login(Map<String, String> f) {
        secret(f);
        Member m = member(f.get("email"));
        if (m == null || m.password == null || !m.password.equals(f.get("password")))
            throw new Fail("401", "Wrong e-mail or password.");
        return tokens(m);
    }

    JsonObject resetPassword(Map<String, String> f) {
        String email = need(f, "email");
        if (member(email) == null) throw new Fail("404", "No account uses this e-mail.");
        JsonObject r = new JsonObject();
        copy(f, r, "action", "email");
        r.addProperty("time", System.currentTimeMillis());
        resets.add(r);
        return ok();
    }

    JsonObject device(Map<String, String> f) {
        secret(f);
        String device = need(f, "device_token"), token = f.get("access_token");
        Member m = token == null || token.isEmpty() ? null : auth("Bearer " + token);
        devices.put(device, m);
        return ok();
    }

    JsonObject changePassword(Member m, Map<String, String> f) {
        if (m.password == null || !m.password.equals(f.get("old_password")))
            throw new Fail("401", "The old password is wrong.");
        m.password = need(f, "new_password");
        return ok();
    }

    JsonObject changeEmail(Member m, Map<String, String> f) {
        String email = need(f, "email");
        Member other = member(email);
        if (other != null && other != m) throw new Fail("23505", "This e-mail is already registered.");
        m.user.addProperty("email", email);
        return ok();
    }

    // ---- profile ----

    JsonObject me(Member m) {
        JsonObject u = gson.fromJson(m.user, JsonObject.class);
        u.add("work_experiences_list", array(m.experiences));
        u.add("education_list", array(m.educations));
        u.add("skill_set", array(sortedSkills(m)));
        JsonArray roleList = new JsonArray();
        if (m.role != null) {
            JsonObject r = new JsonObject();
            r.add("id", m.role.get("role_id"));
            r.add("name", m.role.get("name"));
            roleList.add(r);
        }
        u.add("member_role_list", roleList);
        if (!u.has("resume_list")) u.add("resume_list", new JsonArray());
        return ok("data", u);
    }

    JsonObject updateProfile(Member m, Map<String, String> f) {
        if (f.containsKey("email")) changeEmail(m, f);
        copy(f, m.user, PROFILE);
        String dob = f.get("birth_date");
        if (dob != null && dob.trim().isEmpty()) m.user.remove("brith_date");
        else if (dob != null) {
            Matcher d = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(dob.trim());
            if (!d.matches()) throw new Fail("400", "birth_date must be year-month-day.");
            // brith_date goes back as an ISO date
            m.user.addProperty("brith_date", String.format("%s-%02d-%02d", d.group(1),
                    Integer.parseInt(d.group(2)), Integer.parseInt(d.group(3))));
        }
        return ok();
    }

    /** Completeness: the share of the 13 profile parts that are filled, 0-100. */
    JsonObject quality(Member m) {
        boolean[] parts = {!str(m.user, "picture_profile").isEmpty(), !str(m.user, "overview").isEmpty(),
                !str(m.user, "phone").isEmpty(), m.user.has("brith_date"), m.role != null, !m.positions.isEmpty(),
                !m.skills.isEmpty(), !m.experiences.isEmpty(), !m.educations.isEmpty(), !m.languages.isEmpty(),
                !m.achievements.isEmpty(), m.user.has("expected_salary") && m.user.get("expected_salary").getAsInt() > 0,
                m.opportunityId > 0};
        int filled = 0;
        for (boolean p : parts) if (p) filled++;
        m.user.addProperty("quality", filled * 100 / parts.length);
        return ok();
    }

    JsonObject picture(Member m, Map<String, String> f) {
        m.user.addProperty("picture_profile", need(f, "image"));
        m.pictureId = f.get("public_id");
        return ok();
    }

    JsonObject interests(Member m, Map<String, String> f) {
        JsonArray ids = new JsonArray();
        Matcher d = Pattern.compile("\\d+").matcher(need(f, "interests"));
        while (d.find()) ids.add(new JsonPrimitive(Integer.parseInt(d.group())));
        m.user.add("employment_id_arr", ids);
        return ok();
    }

    JsonObject displayLanguage(Member m, Map<String, String> f) {
        m.displayLanguage = need(f, "language");
        return ok();
    }

    JsonObject opportunity(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("opportunity_id", m.opportunityId);
        for (JsonObject t : opportunities)
            if (t.get("opportunity_id").getAsInt() == m.opportunityId) o = t;
        return ok("data", o);
    }

    JsonObject setOpportunity(Member m, Map<String, String> f) {
        int id = num("opportunity_id", need(f, "opportunity_id"));
        for (JsonObject t : opportunities)
            if (t.get("opportunity_id").getAsInt() == id) {
                m.opportunityId = id;
                return ok();
            }
        throw new Fail("404", "Opportunity status not found.");
    }

    // ---- role, positions, skill sets ----

    JsonObject memberRole(Member m) {
        return ok("member_role", m.role);
    }

    JsonObject setRole(Member m, Map<String, String> f) {
        JsonObject role = byId(roles, need(f, "role_id"), "Role");
        String other = f.getOrDefault("role_other", "");
        JsonObject r = m.role != null ? m.role : new JsonObject();
        if (m.role == null) r.addProperty("id", nextId++);
        r.add("role_id", role.get("id"));
        r.addProperty("name", role.get("id").getAsInt() == 0 && !other.isEmpty() ? other : str(role, "name"));
        r.addProperty("exp", num("role_exp", f.getOrDefault("role_exp", "").replaceAll("\\D", "")));
        r.addProperty("role_other", other);
        m.role = r;
        return ok();
    }

    JsonObject positionsOf(String roleId) {
        byId(roles, roleId, "Role");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : positions) if (str(p, "role_id").equals(roleId)) l.add(p);
        if (l.isEmpty()) throw new Fail("101", "This role has no positions.");
        return ok("positions", array(l));
    }

    JsonObject setPosition(Member m, Map<String, String> f) {
        JsonObject p = byId(positions, need(f, "position_id"), "Position");
        JsonObject row = null;
        for (JsonObject r : m.positions) if (r.get("position_id").equals(p.get("id"))) row = r;
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId++);
            row.add("position_id", p.get("id"));
            row.add("name", p.get("name"));
            m.positions.add(row);
        }
        row.addProperty("exp", num("exp", f.get("exp")));
        return ok();
    }

    List<JsonObject> sortedSkills(Member m) {
        m.skills.sort(Comparator.comparingInt(s -> s.get("sequence").getAsInt()));
        return m.skills;
    }

    void renumber(Member m) {
        for (int i = 0; i < m.skills.size(); i++) m.skills.get(i).addProperty("sequence", i + 1);
    }

    JsonObject suggestions() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : skillNames) {
            JsonObject o = new JsonObject();
            o.add("id", s.get("id"));
            o.add("skill_set_id", s.get("id"));
            o.add("name", s.get("name"));
            l.add(o);
        }
        return ok("skill_sets", array(l));
    }

    JsonObject addSkill(Member m, Map<String, String> f) {
        String name = need(f, "name");
        for (JsonObject s : m.skills)
            if (str(s, "name").equalsIgnoreCase(name)) throw new Fail("23505", name + " is already in your skills.");
        JsonObject master = null;
        for (JsonObject s : skillNames) if (str(s, "name").equalsIgnoreCase(name)) master = s;
        if (master == null) {
            master = new JsonObject();
            master.addProperty("id", nextId++);
            master.addProperty("name", name);
            skillNames.add(master);
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId++);
        row.add("skill_set_id", master.get("id"));
        row.add("name", master.get("name"));
        row.addProperty("year_exp", num("year_exp", f.get("year_exp")));
        row.addProperty("sequence", m.skills.size() + 1);
        m.skills.add(row);
        return ok();
    }

    JsonObject deleteSkill(Member m, String id) {
        m.skills.remove(byId(sortedSkills(m), id, "Skill"));
        renumber(m);
        return ok();
    }

    JsonObject moveSkill(Member m, String id, Map<String, String> f) {
        JsonObject row = byId(sortedSkills(m), id, "Skill");
        int to = Math.max(1, Math.min(m.skills.size(), num("sequence", need(f, "sequence"))));
        m.skills.remove(row);
        m.skills.add(to - 1, row);
        renumber(m);
        return ok();
    }

    // ---- rows of a member: experiences, educations, languages, achievements ----

    JsonObject add(List<JsonObject> rows, Map<String, String> f, String... keys) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId++);
        copy(f, row, keys);
        rows.add(row);
        return ok();
    }

    JsonObject update(List<JsonObject> rows, String id, Map<String, String> f, String... keys) {
        copy(f, byId(rows, id, "Item"), keys);
        return ok();
    }

    JsonObject delete(List<JsonObject> rows, String id) {
        rows.remove(byId(rows, id, "Item"));
        return ok();
    }

    // ---- companies ----

    JsonObject companyList(Map<String, String> q) {
        String text = q.getOrDefault("q", "").toLowerCase(), country = q.get("country");
        String industry = q.get("industry_id"), position = q.get("position_id");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : companies) {
            String all = (str(c, "company_name") + "\n" + str(c, "about") + "\n" + str(c, "description")).toLowerCase();
            if ((!text.isEmpty() && !all.contains(text))
                    || (country != null && !country.equalsIgnoreCase(str(c, "country_code")))
                    || (industry != null && !industry.equals(str(c, "industry_id")))
                    || (position != null && !c.getAsJsonArray("position_ids").contains(new JsonPrimitive(num("position_id", position))))
                    || ("true".equals(q.get("active")) && !c.get("active").getAsBoolean())
                    || ("true".equals(q.get("need_logo")) && str(c, "logo_url").isEmpty())) continue;
            l.add(c);
        }
        l.sort(Comparator.comparingInt(c -> c.get("id").getAsInt()));
        int skip = Math.min(l.size(), num("skip", q.get("skip")));
        int limit = q.containsKey("limit") ? num("limit", q.get("limit")) : 20;
        return ok("company_list", array(l.subList(skip, Math.min(l.size(), skip + limit))));
    }

    JsonObject company(String id) {
        return byId(companies, id, "Company");
    }

    JsonObject bySuffix(String suffix) {
        for (JsonObject c : companies) if (suffix != null && suffix.equalsIgnoreCase(str(c, "url_suffix"))) return c;
        throw new Fail("404", "Not found company.");
    }

    JsonObject branchLink(String url) {
        JsonObject found = null;
        for (JsonObject c : companies) if (str(c, "branch_url").equals(url)) found = c;
        if (found == null) found = bySuffix(url == null ? null : url.replaceAll(".*/", ""));
        return ok("company_id", found.get("id"));
    }

    JsonObject apply(Member m, String companyId, String source, String apiVersion) {
        JsonObject c = company(companyId);
        for (JsonObject a : m.applications)
            if (a.get("company_id").equals(c.get("id"))) throw new Fail("23505", "You already applied to this company.");
        JsonObject a = new JsonObject();
        a.add("company_id", c.get("id"));
        a.addProperty("source", source);
        a.addProperty("api_version", apiVersion);
        a.addProperty("time", System.currentTimeMillis());
        m.applications.add(a);
        return ok();
    }

    // ---- interview requests ----

    JsonObject interviewsOf(Member m, String status) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : interviews)
            if (str(i, "user_id").equals(str(m.user, "id")) && (status == null || status.equals(str(i, "status")))) {
                JsonObject c = company(str(i, "company_id")), o = gson.fromJson(i, JsonObject.class);
                o.add("company_name", c.get("company_name"));
                o.add("company_picture_url", c.get("logo_url"));
                o.add("city", c.get("city"));
                l.add(o);
            }
        l.forEach(o -> o.addProperty("full_count", l.size()));
        return ok("request_interview_list", array(l));
    }

    JsonObject interview(Member m, String id) {
        for (JsonObject i : interviews)
            if (str(i, "requestinterview_id").equals(id) && str(i, "user_id").equals(str(m.user, "id"))) return i;
        throw new Fail("404", "Interview request not found.");
    }

    JsonObject interviewStatus(Member m, String id, Map<String, String> f) {
        JsonObject i = interview(m, id);
        int status = num("status", need(f, "status"));
        if (status < 1 || status > 3) throw new Fail("400", "status must be 1, 2 or 3.");
        i.addProperty("status", status);
        return ok();
    }

    JsonObject reply(Member m, String id, Map<String, String> f) {
        JsonObject i = interview(m, id), reply = new JsonObject();
        need(f, "message");
        copy(f, reply, "message", "date", "time", "time_zone");
        i.add("reply", reply);
        i.addProperty("status", 2);
        return ok();
    }
}
