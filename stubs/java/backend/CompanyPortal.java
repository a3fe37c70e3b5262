// Stand-in for the app's backend (not available): the company portal's own endpoints on the TLS host
// (dashboard banner and notices, the user's details and their update, certificate types, password
// change). Every call must be signed for a company account as HttpInterceptor signs it: headers
// accountId (the userName), requestTime and sign = MD5(accountId + requestTime + body + interfaceKey),
// the interfaceKey being the one the account got at log-in (v1_0/logins, Accounts). Reads come from
// stubs/data/company.json; updates, read marks and new passwords are kept in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

class CompanyPortal {

    private final Backend backend;
    private final JsonObject data = Backend.data("company.json").getAsJsonObject();
    private final Set<String> readMarks = new HashSet<>();     // "userId/documentContentId"

    CompanyPortal(Backend backend) {
        this.backend = backend;
        backend.on("getTopBannerImgs", this::getTopBannerImgs);
        backend.on("getMessageS", this::getMessageS);
        backend.on("updateRead", this::updateRead);
        backend.on("userdetailed", this::userdetailed);
        backend.on("PersonalData", this::personalData);
        backend.on("updateUser", this::updateUser);
        backend.on("changePasswords", this::changePasswords);
    }

    /** The account the request is signed for ({password, userInfos}); fails when unsigned or wrongly signed. */
    private JsonObject signedAccount(Backend.Req req) {
        RecordedRequest request = req.recorded;
        String accountId = request.getHeader("accountId");
        String time = request.getHeader("requestTime");
        String sign = request.getHeader("sign");
        JsonObject account = backend.accounts.companyAccount(accountId);
        if (account == null || time == null || sign == null) {
            throw Backend.fail("请先登录企业账号");
        }
        String key = account.getAsJsonObject("userInfos").get("interfaceKey").getAsString();
        String body = request.getBody().clone().readUtf8();
        if (!ByteString.encodeUtf8(accountId + time + body + key).md5().hex().equals(sign)) {
            throw Backend.fail("签名错误");
        }
        return account;
    }

    /** TopBannerImgRequests: advertiseLocation. */
    private Object getTopBannerImgs(Backend.Req req) {
        signedAccount(req);
        JsonArray banners = new JsonArray();
        for (JsonElement banner : data.getAsJsonArray("banners")) {
            if (banner.getAsJsonObject().get("advertiseLocation").getAsString().equals(req.field("advertiseLocation"))) {
                banners.add(banner);
            }
        }
        return banners;
    }

    /** MessageNotifiRequest: page (from 0), pagesize, userId, platformType. Replies MessageNotifiReponse. */
    private Object getMessageS(Backend.Req req) {
        signedAccount(req);
        String userId = req.field("userId");
        JsonArray shown = new JsonArray();
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            JsonObject row = notice.getAsJsonObject();
            for (JsonElement platform : row.getAsJsonArray("documentDisplayPlatformBizBeans")) {
                if (platform.getAsString().equals(req.field("platformType"))) {
                    shown.add(row);
                    break;
                }
            }
        }
        int page = Integer.parseInt(req.field("page"));
        int size = Integer.parseInt(req.field("pagesize"));
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < Math.min(shown.size(), (page + 1) * size); i++) {
            JsonObject row = shown.get(i).getAsJsonObject().deepCopy();
            boolean read = readMarks.contains(userId + "/" + row.get("documentContentId").getAsString());
            row.addProperty("readFlag", read ? "Y" : "N");
            if (read) {
                row.addProperty("readMessageIdStr", row.get("documentContentId").getAsString());
            }
            rows.add(row);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("pageSize", size);
        paging.addProperty("pageCount", (shown.size() + size - 1) / size);
        paging.addProperty("targetPage", page);
        paging.addProperty("recordCount", shown.size());
        JsonObject reply = new JsonObject();
        reply.add("page", paging);
        reply.add("rows", rows);
        return reply;
    }

    /** CMessageDetialRequest: documentContentId, userId. */
    private Object updateRead(Backend.Req req) {
        signedAccount(req);
        String id = req.field("documentContentId");
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("documentContentId").getAsString().equals(id)) {
                readMarks.add(req.field("userId") + "/" + id);
                return null;
            }
        }
        throw Backend.fail("公告不存在");
    }

    private JsonObject user(String userId, String businessOrgId) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("userId").getAsString().equals(userId) && u.get("businessOrgId").getAsString().equals(businessOrgId)) {
                return u;
            }
        }
        throw Backend.fail("用户不存在");
    }

    /** UserDetaileRequests: userId, businessOrgId. Replies UserDetailedResponse. */
    private Object userdetailed(Backend.Req req) {
        signedAccount(req);
        return user(req.field("userId"), req.field("businessOrgId"));
    }

    /** No body: the certificate types (PersonalDataResponse). */
    private Object personalData(Backend.Req req) {
        signedAccount(req);
        return data.getAsJsonArray("certificateTypes");
    }

    /** UpdateUserRequest: the fields it carries replace the user's (certificateTypeId also names the type). */
    private Object updateUser(Backend.Req req) {
        signedAccount(req);
        JsonObject user = user(req.field("userId"), req.field("businessOrgId"));
        for (Map.Entry<String, JsonElement> field : req.body().entrySet()) {
            if (user.has(field.getKey()) && !field.getValue().isJsonNull()) {
                user.add(field.getKey(), field.getValue());
            }
        }
        for (JsonElement type : data.getAsJsonArray("certificateTypes")) {
            if (type.getAsJsonObject().get("certificateTypeId").getAsString().equals(user.get("certificateTypeId").getAsString())) {
                user.add("certificateTypeName", type.getAsJsonObject().get("certificateTypeName"));
            }
        }
        return null;
    }

    /** changePasswordRequest: oldPassword, newPassword, repeatPassword, for the account that signed it. */
    private Object changePasswords(Backend.Req req) {
        JsonObject account = signedAccount(req);
        if (!account.get("password").getAsString().equals(req.field("oldPassword"))) {
            throw Backend.fail("原密码错误");
        }
        String password = req.field("newPassword");
        if (password == null || password.isEmpty() || !password.equals(req.field("repeatPassword"))) {
            throw Backend.fail("两次输入的新密码不同");
        }
        account.addProperty("password", password);
        return null;
    }
}
