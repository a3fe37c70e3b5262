// Stand-in for the app's backend (not available): the home tab. Reads from stubs/data/home.json: the
// customer-service line, the banners of a page (advFlag), the weather, the notices of a platform
// (read/unread per tourist), the promotion tips, the tour routes, the travellers' notes and the
// platform strategies, a page at a time. What a tourist does is kept in memory: the notices they
// read, what they collect (forwardCollection, join type "2") and the travel notes they publish
// (uploadImg, then uploadingComment; they wait for review and show only under 我的发布).
package backend;

import com.demo.lijiang.http.constants.ConstantRequestURL;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

class Home {

    /** Join type of forwardCollection that collects ("1" forwards). */
    private static final String COLLECT = "2";
    /** verifyStatus of a published note that waits for review. */
    private static final String UNDER_REVIEW = "0";
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Backend backend;
    private final JsonObject data = Backend.data("home.json").getAsJsonObject();
    private final Map<String, Set<String>> readNotices = new HashMap<>();      // phone -> notice ids
    private final Map<String, List<JsonObject>> collections = new HashMap<>(); // phone -> newest first
    private final Map<String, List<JsonObject>> releases = new HashMap<>();    // phone -> newest first
    private int uploads;
    private int notes;

    Home(Backend backend) {
        this.backend = backend;
        backend.on("getCustomerServer", req -> {
            // the online-service page is served beside the API
            JsonObject info = data.getAsJsonObject("customerServer").deepCopy();
            info.addProperty("androidOnlineCustomerServiceLinkEntry",
                    ConstantRequestURL.BASE_URL + info.get("androidOnlineCustomerServiceLinkEntry").getAsString());
            return info;
        });
        backend.on("getTopBannerImg", this::banners);
        backend.on("getWeather", req -> data.get("weather"));
        backend.on("getLatestMessage", this::latestMessage);
        backend.on("NoReadMessage", this::noReadMessage);
        backend.on("readFlag", this::readFlag);
        backend.on("getMessage", this::messages);
        backend.on("getNewAdvertisingTips", this::advertisingTips);
        backend.on("Route", this::routes);
        backend.on("queryTravelsLis", req -> page(req, data.getAsJsonArray("travels"), true));
        backend.on("queryPlatform", req -> page(req, data.getAsJsonArray("platform"), true));
        backend.on("userActionInterface/forwardCollection", this::forwardCollection);
        backend.on("queryMyCollection", this::myCollection);
        backend.on("queryMyRelease", this::myRelease);
        backend.on("uploadImg", this::uploadImg);
        backend.on("uploadingComment", this::uploadingComment);
    }

    /** TopBannerImgRequest: advFlag, the page the banners are for. */
    private Object banners(Backend.Req req) {
        JsonElement banners = data.getAsJsonObject("banners").get(req.field("advFlag"));
        return banners != null ? banners : new JsonArray();
    }

    /** LatestMessageRequest: platformType. The newest notice the tourist has not read, or null. */
    private Object latestMessage(Backend.Req req) {
        String phone = tourist(req);
        for (JsonObject notice : notices(req.field("platformType"))) {
            if (!read(phone, notice)) {
                return notice;
            }
        }
        return null;
    }

    /** NoReadMessageRequest: platformType. How many of its notices the tourist has not read. */
    private Object noReadMessage(Backend.Req req) {
        String phone = tourist(req);
        int count = 0;
        for (JsonObject notice : notices(req.field("platformType"))) {
            if (!read(phone, notice)) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /** ReadFlagRequest: documentContentId. */
    private Object readFlag(Backend.Req req) {
        String phone = tourist(req);
        String id = req.field("documentContentId");
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("documentContentId").getAsString().equals(id)) {
                readNotices.computeIfAbsent(phone, p -> new HashSet<>()).add(id);
                return null;
            }
        }
        throw Backend.fail("公告不存在");
    }

    /** GetMessageInfoRequest: page (from 0), pagesize, platformType. Replies UserMessageInfo. */
    private Object messages(Backend.Req req) {
        String phone = backend.accounts.phoneOf(req.recorded.getHeader("token"));
        List<JsonObject> all = notices(req.field("platformType"));
        int size = number(req.field("pagesize"), 10);
        int from = number(req.field("page"), 0) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) {
            JsonObject row = all.get(i).deepCopy();
            row.addProperty("readFlag", phone != null && read(phone, row) ? "Y" : "N");
            rows.add(row);
        }
        JsonObject page = new JsonObject();
        page.addProperty("pageSize", size);
        page.addProperty("targetPage", number(req.field("page"), 0));
        page.addProperty("recordCount", all.size());
        page.addProperty("pageCount", (all.size() + size - 1) / size);
        JsonObject info = new JsonObject();
        info.add("page", page);
        info.add("rows", rows);
        return info;
    }

    /** LatestMessageRequest: platformType. The promotion tips of that platform. */
    private Object advertisingTips(Backend.Req req) {
        JsonArray tips = new JsonArray();
        for (JsonElement tip : data.getAsJsonArray("advertisingTips")) {
            if (tip.getAsJsonObject().get("platformTypeStr").getAsString().equals(req.field("platformType"))) {
                tips.add(tip);
            }
        }
        return tips;
    }

    /** RouteRequest(s): priceType, pagesize, page (from 1), pageCodeKey, and touristRouteType if given. */
    private Object routes(Backend.Req req) {
        String type = req.field("touristRouteType");
        JsonArray routes = new JsonArray();
        for (JsonElement route : data.getAsJsonArray("routes")) {
            if (type == null || type.isEmpty() || route.getAsJsonObject().get("touristRouteType").getAsString().equals(type)) {
                routes.add(route);
            }
        }
        return page(req, routes, false);
    }

    /** forwardCollectionRequest: forwardingCollectionJoinType, objId, businessType, ... */
    private Object forwardCollection(Backend.Req req) {
        String phone = tourist(req);
        if (!COLLECT.equals(req.field("forwardingCollectionJoinType"))) {
            return null;
        }
        List<JsonObject> mine = collections.computeIfAbsent(phone, p -> new ArrayList<>());
        for (JsonObject kept : mine) {
            if (kept.get("objId").getAsString().equals(req.field("objId"))
                    && kept.get("businessType").getAsString().equals(req.field("businessType"))) {
                return null;
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("objId", req.field("objId"));
        kept.addProperty("businessType", req.field("businessType"));
        kept.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        mine.add(0, kept);
        return null;
    }

    /**
     * MyCollectionRequest: typeFlag, page (from 1), pagesize. Each collected thing of the kinds the
     * feed opens (business type 1 platform strategy, 2 travel note; routes, 3, are not listed) as it
     * is now in the data set; one no longer there is overdue (overduFlag "Y"). pageCount is the
     * number of them, as MyCollectionFragment reads it.
     */
    private Object myCollection(Backend.Req req) {
        String phone = tourist(req);
        JsonArray items = new JsonArray();
        for (JsonObject kept : collections.getOrDefault(phone, new ArrayList<>())) {
            if (!"3".equals(kept.get("businessType").getAsString())) {
                items.add(collected(kept));
            }
        }
        JsonObject page = page(req, items, false);
        JsonObject reply = new JsonObject();
        reply.addProperty("typeFlag", req.field("typeFlag"));
        reply.addProperty("pageCount", page.get("recordCount").getAsString());
        reply.add("myCollectionFileList", page.get("dataList"));
        return reply;
    }

    /** How many notes (出行经历) the tourist with phone published (the 我的 counters count them). */
    int releasesOf(String phone) {
        return releases.getOrDefault(phone, new ArrayList<>()).size();
    }

    /** MyReleaseRequest: page (from 1), pagesize. The tourist's own notes, newest first. */
    private Object myRelease(Backend.Req req) {
        String phone = tourist(req);
        JsonArray mine = new JsonArray();
        for (JsonObject note : releases.getOrDefault(phone, new ArrayList<>())) {
            mine.add(note);
        }
        JsonObject page = page(req, mine, true);
        for (String count : new String[]{"page", "pagesize", "pageCount"}) {
            page.addProperty(count, page.get(count).getAsString());
        }
        return page;
    }

    /**
     * A multipart form of "file" parts. Replies the stored paths joined by commas, and the address of
     * the first picture.
     */
    private Object uploadImg(Backend.Req req) {
        Matcher names = FILE_NAME.matcher(req.recorded.getBody().clone().readUtf8());
        List<String> paths = new ArrayList<>();
        while (names.find()) {
            String name = names.group(1);
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            paths.add("upload/img/" + (++uploads) + ext);
        }
        if (paths.isEmpty()) {
            throw Backend.fail("请选择图片");
        }
        return new String[]{String.join(",", paths), ConstantRequestURL.BASE_URL + paths.get(0)};
    }

    /**
     * SaveTravelsRequest: travelsTitle, content, publishingTerminal, longitude, latitude, ip,
     * address, picturePathStr. Kept as the tourist's note, waiting for review.
     */
    private Object uploadingComment(Backend.Req req) {
        String phone = tourist(req);
        String content = req.field("content");
        String pictures = req.field("picturePathStr");
        if (content == null || content.trim().isEmpty()) {
            throw Backend.fail("请输入游记内容");
        }
        if (pictures == null || pictures.isEmpty()) {
            throw Backend.fail("请选择图片");
        }
        JsonObject note = new JsonObject();
        note.addProperty("travelsId", "95" + (++notes));
        note.addProperty("travelsTitle", req.field("travelsTitle"));
        note.addProperty("content", content);
        note.addProperty("address", req.field("address") == null ? "" : req.field("address"));
        note.addProperty("longitude", req.field("longitude"));
        note.addProperty("latitude", req.field("latitude"));
        note.addProperty("mainPhotoURL", pictures.split(",")[0]);
        note.addProperty("userPhotoURL", "");
        note.addProperty("nickName", phone);
        note.addProperty("browseTimes", "0");
        note.addProperty("unionId", "");
        note.addProperty("verifyStatus", UNDER_REVIEW);
        releases.computeIfAbsent(phone, p -> new ArrayList<>()).add(0, note);
        return null;
    }

    private JsonObject collected(JsonObject kept) {
        String type = kept.get("businessType").getAsString();
        String id = kept.get("objId").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("objId", id);
        item.addProperty("businessType", type);
        item.addProperty("createdDate", kept.get("createdDate").getAsString());
        item.addProperty("overduFlag", "Y");
        item.addProperty("content", "");
        item.addProperty("address", "");
        JsonObject thing = "1".equals(type) ? find("platform", "platformStrategyContentId", id)
                : find("travels", "travelsId", id);
        if (thing == null) {
            return item;
        }
        item.addProperty("overduFlag", "N");
        if ("1".equals(type)) {
            copy(thing, "mainPictureURL", item, "mainPictureURL");
            copy(thing, "strategyContent", item, "content");
            copy(thing, "zztxPictureURL", item, "userPicURL");
        } else {
            copy(thing, "mainPhotoURL", item, "mainPictureURL");
            copy(thing, "content", item, "content");
            copy(thing, "userPhotoURL", item, "userPicURL");
        }
        for (String same : new String[]{"nickName", "address", "browseTimes", "browseTimesStr", "latitude", "longitude"}) {
            copy(thing, same, item, same);
        }
        return item;
    }

    private JsonObject find(String list, String key, String id) {
        for (JsonElement thing : data.getAsJsonArray(list)) {
            if (thing.getAsJsonObject().get(key).getAsString().equals(id)) {
                return thing.getAsJsonObject();
            }
        }
        return null;
    }

    private static void copy(JsonObject from, String name, JsonObject to, String as) {
        if (from.has(name)) {
            to.add(as, from.get(name));
        }
    }

    /** The notices shown on a platform, newest first as the data set keeps them. */
    private List<JsonObject> notices(String platformType) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            for (JsonElement platform : notice.getAsJsonObject().getAsJsonArray("documentDisplayPlatformBizBeans")) {
                if (platform.getAsJsonObject().get("platformType").getAsString().equals(platformType)) {
                    notices.add(notice.getAsJsonObject());
                }
            }
        }
        return notices;
    }

    private boolean read(String phone, JsonObject notice) {
        Set<String> read = readNotices.get(phone);
        return read != null && read.contains(notice.get("documentContentId").getAsString());
    }

    /** The logged-in tourist (token header), or a failure. */
    private String tourist(Backend.Req req) {
        String phone = backend.accounts.phoneOf(req.recorded.getHeader("token"));
        if (phone == null) {
            throw Backend.fail("请先登录");
        }
        return phone;
    }

    /**
     * One page (request fields page, from 1, and pagesize) of all, in the paged shape the list beans read:
     * page, pagesize, pageCount, recordCount (a string when recordAsString) and dataList.
     */
    private static JsonObject page(Backend.Req req, JsonArray all, boolean recordAsString) {
        int size = number(req.field("pagesize"), 10);
        int page = number(req.field("page"), 1);
        int from = (page - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
            list.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("page", page);
        reply.addProperty("pagesize", size);
        reply.addProperty("pageCount", (all.size() + size - 1) / size);
        if (recordAsString) {
            reply.addProperty("recordCount", String.valueOf(all.size()));
        } else {
            reply.addProperty("recordCount", all.size());
        }
        reply.add("dataList", list);
        return reply;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
