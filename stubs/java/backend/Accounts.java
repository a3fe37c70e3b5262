// Stand-in for the app's backend (not available): the account endpoints. Tourists register with an
// SMS check code, log in with the phone and password they registered (sent as typed, no hash) and get
// a token that HttpInterceptor sends back; companies log in (logins) with the accounts of
// stubs/data/accounts.json. Everything is kept in memory.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Accounts {

    private final Map<String, JsonObject> users = new HashMap<>();      // phone -> UserInfo (without token)
    private final Map<String, String> passwords = new HashMap<>();      // phone -> password
    private final Map<String, String> checkCodes = new HashMap<>();     // phone -> last SMS code
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, String> tokenPhones = new HashMap<>();    // token -> phone
    private final Map<String, JsonObject> companyAccounts = new HashMap<>();  // userName -> {password, userInfos}
    private final SecureRandom random = new SecureRandom();

    Accounts(Backend backend) {
        backend.on("v1_0/getCheckCode", this::getCheckCode);
        backend.on("v1_0/regist", this::regist);
        backend.on("v1_0/retrievePassword", this::retrievePassword);
        backend.on("v1_0/login", this::login);
        backend.on("v1_0/logins", this::logins);
        for (JsonElement account : Backend.data("accounts.json").getAsJsonObject().getAsJsonArray("companyAccounts")) {
            JsonObject a = account.getAsJsonObject();
            companyAccounts.put(a.getAsJsonObject("userInfos").get("userName").getAsString(), a);
        }
    }

    String lastCheckCode(String phone) {
        return checkCodes.get(phone);
    }

    boolean issued(String token) {
        return tokens.contains(token);
    }

    /** The UserInfo (without token) of the tourist a token was issued to, or null. */
    JsonObject userByToken(String token) {
        String phone = token == null ? null : tokenPhones.get(token);
        return phone == null ? null : users.get(phone);
    }

    /** GetCheckCodeRequest: phoneNo (type 1 registration, 2 password reset). */
    private Object getCheckCode(Backend.Req req) {
        String phone = req.field("phoneNo");
        if (phone == null || phone.isEmpty()) {
            throw Backend.fail("手机号不能为空");
        }
        checkCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** RegistRequest: cellphone, password, authCode. */
    private Object regist(Backend.Req req) {
        String phone = req.field("cellphone");
        if (users.containsKey(phone)) {
            throw Backend.fail("该手机号已注册");
        }
        useCheckCode(phone, req.field("authCode"));
        JsonObject user = new JsonObject();
        user.addProperty("userId", String.valueOf(100000 + users.size() + 1));
        user.addProperty("userName", phone);
        user.addProperty("nickName", "");
        user.addProperty("cellphone", phone);
        user.addProperty("email", "");
        user.addProperty("userPhotoURL", "");
        users.put(phone, user);
        passwords.put(phone, req.field("password"));
        return null;
    }

    /** RegistRequest again: the new password for a registered phone. */
    private Object retrievePassword(Backend.Req req) {
        String phone = req.field("cellphone");
        if (!users.containsKey(phone)) {
            throw Backend.fail("该手机号未注册");
        }
        useCheckCode(phone, req.field("authCode"));
        passwords.put(phone, req.field("password"));
        return null;
    }

    /** LoginRequest: userName (the phone), password, validate. Replies UserInfo with a new token. */
    private Object login(Backend.Req req) {
        String phone = req.field("userName");
        if (!users.containsKey(phone)) {
            throw Backend.fail("该账号未注册");
        }
        if (!passwords.get(phone).equals(req.field("password"))) {
            throw Backend.fail("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        tokenPhones.put(token, phone);
        JsonObject user = users.get(phone).deepCopy();
        user.addProperty("token", token);
        return user;
    }

    /** LoginRequests: userName, password, terminalType, validate. Replies the account's UserInfos. */
    private Object logins(Backend.Req req) {
        JsonObject account = companyAccounts.get(req.field("userName"));
        if (account == null) {
            throw Backend.fail("账号不存在");
        }
        if (!account.get("password").getAsString().equals(req.field("password"))) {
            throw Backend.fail("密码错误");
        }
        return account.getAsJsonObject("userInfos");
    }

    private void useCheckCode(String phone, String code) {
        if (code == null || !code.equals(checkCodes.get(phone))) {
            throw Backend.fail("验证码错误");
        }
        checkCodes.remove(phone);
    }
}
