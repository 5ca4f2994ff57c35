/*
 * Calls the app's ApiManager directly, with no activity, against a BackendServer bound to the port
 * of api_base_url. Every call answers through callbacks, so each test passes an Answer and blocks
 * in await until success or error arrives. Before each test a new server is started and the saved
 * token cleared, and the server is stopped afterwards. Within a test, the token in PrefUtils links
 * sign-up, log-in and the calls that follow.
 */
package co.welvivex.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;
import co.welvivex.R;
import co.welvivex.listenner.ApiManagerListener;
import co.welvivex.model.Company;
import co.welvivex.model.Experience;
import co.welvivex.model.User;
import co.welvivex.utils.ApiManager;
import co.welvivex.utils.PrefUtils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's ApiManager against the backend replacement: accounts, an experience, companies, a branch link. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerBackendTest {
    private BackendServer server;

    @Before
    public void setUp() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = BackendServer.start(URI.create(url).getPort());
        // Clearing the token makes every test start signed out, whatever earlier tests saved.
        PrefUtils.getInstance().setGetlinksToken("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerLogInAndReadProfile() {
        // Sign-up itself saves a token, so the user is signed in right after registering.
        assertTrue(signUp("ann@example.com", "secret12").ok);
        String registered = PrefUtils.getInstance().getGetlinksToken();
        assertFalse(registered.isEmpty());

        Answer<Object> login = new Answer<>();
        ApiManager.logIn("ann@example.com", "secret12", login);
        assertTrue(login.await().ok);
        // Logging in issues a new token instead of reusing the one from sign-up.
        assertNotEquals(registered, PrefUtils.getInstance().getGetlinksToken());

        Answer<Object> profile = new Answer<>();
        ApiManager.getUserProfile(profile);
        User user = profile.await().user;
        assertEquals("ann@example.com", user.getEmail());
        assertEquals("Ann", user.getFirstName());
        assertEquals("Bangkok", user.getLocation());
        // The location and country passed by signUp come back on the profile and in the stored
        // user.
        assertEquals("th", server.store().member("ann@example.com").user.get("country_code").getAsString());
    }

    @Test
    public void duplicateEmailAndWrongPasswordAreRefused() {
        signUp("ann@example.com", "secret12");
        // E-mails are compared ignoring case, so the upper-case variant is refused with code 23505
        // and only one matching member exists.
        assertEquals("23505", signUp("ANN@example.com", "other123").code);
        assertEquals(1, server.store().members.stream().filter(m -> m.email().equalsIgnoreCase("ann@example.com")).count());

        // The first sign-up's token is cleared, so a failed login must leave the token empty.
        PrefUtils.getInstance().setGetlinksToken("");
        Answer<Object> login = new Answer<>();
        ApiManager.logIn("ann@example.com", "wrong-password", login);
        assertFalse(login.await().ok);
        assertEquals("", PrefUtils.getInstance().getGetlinksToken());
    }

    @Test
    public void experienceIsAddedChangedAndDeleted() {
        Answer<Object> login = new Answer<>();
        ApiManager.logIn("nok@example.com", "nok12345", login);
        assertTrue(login.await().ok);

        Answer<Object> added = new Answer<>();
        // A current job is sent with a start year, start month 0 and null end values. Month 0 is
        // read back unchanged, as end month 11 is after the update.
        ApiManager.addExperience("Acme", "Developer", 2015, null, 0, null, true, "Bangkok", "Apps", added);
        assertTrue(added.await().ok);
        Answer<Object> profile = new Answer<>();
        ApiManager.getUserProfile(profile);
        Experience experience = profile.await().user.getWorkExperiencesList().get(0);
        assertEquals("Developer", experience.getTitle());
        assertEquals(0, experience.getStartMonth());

        Answer<Object> changed = new Answer<>();
        // updateExperience takes the id as a string, while getExperience and delExperience take
        // the number.
        ApiManager.updateExperience(String.valueOf(experience.getId()), "Acme", "Lead", 2015, 2019, 0, 11, false,
                "Bangkok", "Team", changed);
        assertTrue(changed.await().ok);
        Answer<Experience> read = new Answer<>();
        ApiManager.getExperience(experience.getId(), read);
        assertEquals("Lead", read.await().value.getTitle());
        // read.value can be used directly because await has already filled it.
        assertEquals(11, read.value.getEndMonth());
        assertFalse(read.value.isCurrentJob());

        Answer<Object> deleted = new Answer<>();
        ApiManager.delExperience(experience.getId(), deleted);
        assertTrue(deleted.await().ok);
        // Deletion is checked in the server's store as well as through the callback.
        assertTrue(server.store().member("nok@example.com").experiences.isEmpty());
    }

    @Test
    public void companyListIsFilteredAndPagedAndBranchLinkResolves() {
        // The arguments are skip, limit, query, country, industry and position, and ids come back
        // in order. With country th, skip 1 and limit 1 give the second of two matches, [2]; skip
        // 2 gives []; limit 20 gives both, [1, 2]. The query alone matches company 3, and industry
        // 3 with position 14 matches only company 2.
        assertEquals("[2]", companyIds(1, 1, "", "th", null, null));
        assertEquals("[]", companyIds(2, 1, "", "th", null, null));
        assertEquals("[1, 2]", companyIds(0, 20, "", "th", null, null));
        assertEquals("[3]", companyIds(0, 20, "MARKETPLACE", null, null, null));
        assertEquals("[2]", companyIds(0, 20, "", null, 3, 14));

        Answer<Integer> branch = new Answer<>();
        // The server resolves this branch link to company id 5.
        ApiManager.getCompanyIdFromBranchLink("https://link.example/c5xsaig", branch);
        assertEquals(Integer.valueOf(5), branch.await().value);
    }

    @Test
    public void serverErrorStatusAndAFailedMoveReachError() throws Exception {
        // The regular server is stopped so a bare HttpServer can take its port and answer every
        // request with status 500 and no body.
        server.stop();
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        failing.createContext("/", ex -> ex.sendResponseHeaders(500, -1));
        failing.start();
        try {
            Answer<Object> profile = new Answer<>();
            ApiManager.getUserProfile(profile);
            // The profile call reports the HTTP status as its code with its own message, while
            // logIn turns the 500 into SERVER_ERROR with a message of its own.
            assertEquals("500|Error get user profile", profile.await().code + "|" + profile.message);
            Answer<Object> salary = new Answer<>();
            ApiManager.updateUserSalary(1000, 2000, "THB", salary);
            assertEquals("500", salary.await().code);
            Answer<Object> move = new Answer<>();
            ApiManager.moveSkillSetTo(1, 2, move);
            assertEquals("500", move.await().code);
            Answer<Object> login = new Answer<>();
            ApiManager.logIn("nok@example.com", "nok12345", login);
            assertEquals("SERVER_ERROR|Error login, please contact Admin.", login.await().code + "|" + login.message);
        } finally {
            failing.stop(0);
        }
        // Once the failing server has stopped, nothing listens on the port, so the call cannot
        // connect and reports NO_CONNECT.
        Answer<Object> move = new Answer<>();
        ApiManager.moveSkillSetTo(1, 2, move);
        assertEquals("NO_CONNECT", move.await().code);
        // A server is started again so tearDown has one to stop.
        server = BackendServer.start(port);
    }

    private Answer<Object> signUp(String email, String password) {
        Answer<Object> answer = new Answer<>();
        // Every sign-up sends the same name, phone, location and country; only the e-mail and
        // password vary.
        ApiManager.signUp(email, password, "Ann", "Lee", "0812345678", "Bangkok", "th", answer);
        return answer.await();
    }

    private String companyIds(int skip, int limit, String query, String country, Integer industry, Integer position) {
        Answer<ArrayList<Company>> page = new Answer<>();
        ApiManager.getQueryCompanyList(skip, limit, query, country, industry, position, true, page);
        ArrayList<Integer> ids = new ArrayList<>();
        for (Company company : page.await().value) ids.add(company.getId());
        return ids.toString();
    }

    /** One ApiManager answer: success (with its value) or error (code, message), waited for on the main looper. */
    static class Answer<T> implements ApiManagerListener.onSignUpCallback, ApiManagerListener.onLoginCallback,
            ApiManagerListener.onSaveCallback, ApiManagerListener.onGetUserCallback, ApiManagerListener.onGetCallback<T> {
        /**
         * Every success and error sets finished; only success sets ok.
         */
        boolean finished, ok;
        T value;
        User user;
        String code, message;

        /**
         * beforeQuery and done are ignored; only the outcome is recorded.
         */
        @Override public void beforeQuery() {}
        @Override public void done() {}
        @Override public void success() { ok = finished = true; }
        @Override public void success(User u) { user = u; ok = finished = true; }
        @Override public void success(T v) { value = v; ok = finished = true; }
        @Override public void error(String c, String m) { code = c; message = m; finished = true; }

        Answer<T> await() {
            // Idles the main looper every 5 ms so callbacks posted there run, for at most 10
            // seconds. If nothing arrives, the assertion fails instead of the test hanging.
            long deadline = System.currentTimeMillis() + 10_000;
            while (!finished && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertTrue("no answer within 10 s", finished);
            return this;
        }
    }
}
