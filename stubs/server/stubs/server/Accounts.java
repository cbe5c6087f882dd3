/*
 * Stand-in for the SDK's server: its accounts and sign-in. Users log in by username and password,
 * with a token an earlier login gave, by phone code, as a platform's user, as a user of an outside
 * account system, or as a game user; the last four make the account on first use. Passwords are
 * compared as sent.
 */
package stubs.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Accounts {

    private final StubServer server;

    private final List<JSONObject> accounts = new ArrayList<JSONObject>();

    /** Login tokens and the accounts they log in. */
    private final Map<String, JSONObject> tokens = new HashMap<String, JSONObject>();

    /** The codes sent to phones, by country code and number. */
    private final Map<String, Integer> codes = new HashMap<String, Integer>();

    /** Users of outside account systems: their passwords, by system, host and username. */
    private final Map<String, String> outsideUsers = new HashMap<String, String>();

    /** The emails that asked for a password reset. */
    private final List<String> resetMails = new ArrayList<String>();

    Accounts(StubServer server) {
        this.server = server;
        server.register("account/login", this::login);
        server.register("account/login/secret", this::loginWithSecret);
        server.register("account/login/code", this::loginWithCode);
        server.register("account/login/sns", r -> find("sns:" + r.getString("platform"), r.getString("sns_user_id"),
                r.optString("nickname", null)));
        server.register("account/login/account", this::loginWithAccount);
        server.register("account/login/game", r -> find("game", r.getString("game_user_id"), null));
        server.register("account/profile", this::profile);
        server.register("account/password/change", this::changePassword);
        server.register("account/update", this::update);
        server.register("account/password/reset", this::resetPassword);
    }

    /** Adds an account with a username and password; the answer is the account as stored. */
    public synchronized JSONObject register(String username, String password) throws JSONException {
        return create(null, null, username).put("username", username).put("password", password);
    }

    /** Sends a login code to a phone (kept here) and answers it. */
    public synchronized int sendCode(String countryCode, String phoneNumber) {
        int code = 1000 + new Random().nextInt(9000);
        codes.put(countryCode + " " + phoneNumber, code);
        return code;
    }

    /** Adds a user of the outside account system accountId at host (null for any host). */
    public synchronized void addOutsideUser(String accountId, String host, String username, String password) {
        outsideUsers.put(accountId + "@" + host + "/" + username, password);
    }

    private JSONObject create(String link, String linkId, String nickname) throws JSONException {
        JSONObject account = new JSONObject().put("user_id", String.valueOf(100 + accounts.size()))
                .put("nickname", nickname);
        if (link != null) {
            account.put(link, linkId);
        }
        accounts.add(account);
        return account;
    }

    JSONObject byKey(String key, String value) {
        for (JSONObject account : accounts) {
            if (value != null && value.equals(account.optString(key, null))) {
                return account;
            }
        }
        return null;
    }

    /** The account linked to linkId, made on first use; logged in. */
    private synchronized Object find(String link, String linkId, String nickname) throws JSONException {
        JSONObject account = byKey(link, linkId);
        boolean created = account == null;
        if (created) {
            account = create(link, linkId, nickname);
        }
        return answer(account, created);
    }

    /** What a login answers: the account without its secrets, with a new login token. */
    private JSONObject answer(JSONObject account, boolean created) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return plain(account).put("token", token).put("newly_registered", created);
    }

    private static JSONObject plain(JSONObject account) throws JSONException {
        JSONObject answer = new JSONObject();
        for (String key : new String[] { "user_id", "username", "nickname", "email", "avatar_url", "country_code",
                "phone_number", "city", "gender" }) {
            answer.put(key, account.opt(key));
        }
        return answer.put("password_status", account.has("password") ? 1 : 0);
    }

    private synchronized Object login(JSONObject request) throws JSONException, StubServer.ApiError {
        JSONObject account = byKey("username", request.optString("username"));
        if (account == null || !account.optString("password").equals(request.optString("password"))) {
            throw new StubServer.ApiError(150102, "wrong username or password");
        }
        return answer(account, false);
    }

    private synchronized Object loginWithSecret(JSONObject request) throws JSONException, StubServer.ApiError {
        JSONObject account = tokens.get(request.optString("secret"));
        String username = request.optString("username", null);
        if (account == null || (username != null && !username.equals(account.optString("username")))) {
            throw new StubServer.ApiError(150104, "the login has expired");
        }
        return answer(account, false);
    }

    private synchronized Object loginWithCode(JSONObject request) throws JSONException, StubServer.ApiError {
        String cc = request.getString("country_code");
        String phone = request.getString("phone_number");
        Integer code = codes.get(cc + " " + phone);
        if (code == null || code != request.getInt("code")) {
            throw new StubServer.ApiError(150103, "wrong code");
        }
        codes.remove(cc + " " + phone);
        JSONObject account = byKey("phone_number", phone);
        if (account == null || !cc.equals(account.optString("country_code"))) {
            return answer(create("phone_number", phone, null).put("country_code", cc), true);
        }
        return answer(account, false);
    }

    private synchronized Object loginWithAccount(JSONObject request) throws JSONException, StubServer.ApiError {
        String user = request.getString("account_id") + "@" + request.optString("host", null) + "/"
                + request.getString("username");
        String password = outsideUsers.get(user);
        if (password == null || !password.equals(request.optString("password"))) {
            throw new StubServer.ApiError(150102, "wrong username or password");
        }
        return find("outside", user, request.getString("username"));
    }

    /** The account of the request's login token. */
    JSONObject caller(JSONObject request) throws StubServer.ApiError {
        JSONObject account = tokens.get(request.optString("token"));
        if (account == null) {
            throw new StubServer.ApiError(150101, "not logged in");
        }
        return account;
    }

    private synchronized Object profile(JSONObject request) throws JSONException, StubServer.ApiError {
        JSONObject account = caller(request);
        for (String key : new String[] { "nickname", "city", "gender", "avatar_url" }) {
            if (request.has(key)) {
                account.put(key, request.get(key));
            }
        }
        if (request.has("avatar")) {
            account.put("avatar_url", server.images.store(Base64.getDecoder().decode(request.getString("avatar"))));
        }
        return plain(account);
    }

    private synchronized Object changePassword(JSONObject request) throws JSONException, StubServer.ApiError {
        JSONObject account = caller(request);
        if (!account.optString("password").equals(request.optString("old_password"))) {
            throw new StubServer.ApiError(150106, "wrong password");
        }
        account.put("password", request.getString("new_password"));
        return plain(account);
    }

    private synchronized Object update(JSONObject request) throws JSONException, StubServer.ApiError {
        JSONObject account = caller(request);
        if (request.has("old_password") && !account.optString("password").equals(request.getString("old_password"))) {
            throw new StubServer.ApiError(150106, "wrong password");
        }
        if (request.has("email")) {
            account.put("email", request.getString("email"));
        }
        if (request.has("password")) {
            account.put("password", request.getString("password"));
        }
        return plain(account);
    }

    private synchronized Object resetPassword(JSONObject request) throws JSONException, StubServer.ApiError {
        if (byKey("email", request.optString("email")) == null) {
            throw new StubServer.ApiError(150105, "no account has this email");
        }
        resetMails.add(request.getString("email"));
        return null;
    }
}
