// Stand-in for the app's backend (not available): hotels, travel notes and their comments and likes,
// travel-guide notices, customer service, face photos, the guide/driver documents, the scenic-area
// service points of the map, and the tour routes. Reads come from stubs/data/travel.json, filtered
// by the request fields the app sends; notes, comments, likes, views and uploads the app posts are
// kept in memory and show in later reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;

class Travel {

    private final JsonObject data = Backend.data("travel.json").getAsJsonObject();
    private final Accounts accounts;
    private final List<JsonObject> travels = new ArrayList<>();                 // newest first
    private final Map<String, List<JsonObject>> comments = new HashMap<>();    // travelsId -> oldest first
    private long nextId = 100000;

    Travel(Backend backend) {
        accounts = backend.accounts;
        for (JsonElement travel : data.getAsJsonArray("travels")) {
            travels.add(travel.getAsJsonObject().deepCopy());
        }
        travels.sort((a, b) -> b.get("createdDate").getAsString().compareTo(a.get("createdDate").getAsString()));
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("travelComments").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement comment : entry.getValue().getAsJsonArray()) {
                list.add(comment.getAsJsonObject());
            }
            comments.put(entry.getKey(), list);
        }

        backend.on("HotelList", this::hotels);
        backend.on("HotelLists", this::hotels);

        backend.on("getTravelGuides", req -> travelGuides(req, false));
        backend.on("getTravelGuide", req -> travelGuides(req, true));
        backend.on("userActionInterface/browseCountUp", req -> countUp(req, "browseCount"));
        backend.on("userActionInterface/likeCountUp", req -> countUp(req, "likeClickCount"));
        backend.on("queryTravels", this::queryTravels);
        backend.on("findCommentBytravelId", this::findComments);
        backend.on("addTravelsComment", this::addComment);
        backend.on("TravelNotes", req -> data.get("travelNotes"));
        backend.on("addTravels", this::addTravels);
        for (String notice : new String[]{"getTravelGuideNotice", "getTravelGuideNotice1", "getTravelGuideNotice2"}) {
            backend.on(notice, req -> data.getAsJsonObject("travelGuideNotices").get(notice));
        }

        backend.on("getGroup", this::getGroup);
        backend.on("uploadDetectLiveFace4Hotel", this::uploadFace);
        backend.on("getGuidefree", req -> data.get("guidefree"));
        backend.on("getDriverfree", req -> data.get("driverfree"));

        backend.on("SportInfo", this::sportInfo);
    }

    // ---- hotels

    /**
     * HotelListRequest / HotelListRequests / SearchHotelRequest: page, pagesize, moveInDate,
     * moveOutDate, and hotelShortName (search) matched as part of the name.
     */
    private Object hotels(Backend.Req req) {
        String name = req.field("hotelShortName");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement hotel : data.getAsJsonArray("hotels")) {
            if (name == null || name.isEmpty()
                    || hotel.getAsJsonObject().get("hotelShortName").getAsString().contains(name)) {
                found.add(hotel);
            }
        }
        int page = number(req.field("page"), 1);
        int size = number(req.field("pagesize"), 10);
        JsonObject reply = pageInfo(found.size(), page, size);
        reply.add("returnHotelProductMessageResultList", slice(found, page, size));
        return reply;
    }

    // ---- travel notes

    /** TravelGuideRequest: page, pageSize; the recommended list holds the notes marked recommendFlag Y. */
    private synchronized Object travelGuides(Backend.Req req, boolean recommended) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject travel : travels) {
            if (!recommended || "Y".equals(travel.get("recommendFlag").getAsString())) {
                rows.add(travel);
            }
        }
        int page = number(req.field("page"), 1);
        int size = number(req.field("pageSize"), 10);
        JsonObject reply = new JsonObject();
        reply.add("rows", slice(rows, page, size));
        return reply;
    }

    /** The notes the tourist with userId published here (the 我的 counters count them and their likes). */
    synchronized List<JsonObject> notesBy(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject travel : travels) {
            if (travel.has("userId") && travel.get("userId").getAsString().equals(userId)) {
                mine.add(travel);
            }
        }
        return mine;
    }

    /** browseCountUp / likeCountUp?id= */
    private synchronized Object countUp(Backend.Req req, String field) {
        JsonObject travel = travel(req.field("id"));
        travel.addProperty(field, travel.get(field).getAsInt() + 1);
        return null;
    }

    /** queryTravels?version= carries the note's id. */
    private synchronized Object queryTravels(Backend.Req req) {
        JsonObject travel = travel(req.field("version")).deepCopy();
        travel.addProperty("commentCount", commentsOf(travel.get("travelsId").getAsString()).size());
        return travel;
    }

    /** findCommentBytravelRequest: travelsId, pagesize, page; newest comment first. */
    private synchronized Object findComments(Backend.Req req) {
        List<JsonElement> newest = new ArrayList<>();
        for (JsonObject comment : commentsOf(travel(req.field("travelsId")).get("travelsId").getAsString())) {
            newest.add(0, comment);
        }
        int page = number(req.field("page"), 1);
        int size = number(req.field("pagesize"), 6);
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("pageCount", (newest.size() + size - 1) / size);
        pageBean.addProperty("pageSize", size);
        pageBean.addProperty("recordCount", newest.size());
        pageBean.addProperty("targetPage", page);
        JsonObject reply = new JsonObject();
        reply.add("page", pageBean);
        reply.add("rows", slice(newest, page, size));
        return reply;
    }

    /** addTravelsCommentRequest: travelsId, commentContent; by the tourist the token belongs to. */
    private synchronized Object addComment(Backend.Req req) {
        JsonObject user = user(req);
        String content = req.field("commentContent");
        if (content == null || content.isEmpty()) {
            throw Backend.fail("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("travelsCommentId", nextId++);
        comment.addProperty("nickName", name(user));
        comment.addProperty("userPhotoURL", user.get("userPhotoURL").getAsString());
        comment.addProperty("commentContent", content);
        comment.addProperty("createDateStr", now());
        commentsOf(travel(req.field("travelsId")).get("travelsId").getAsString()).add(comment);
        return null;
    }

    /**
     * AddTravelsRequest: travelsTitle, content, mainPhotoURL, destinationID, destinationType,
     * keyWordsStr ("#GC#MS"); the note, kept with its author's userId, heads the latest list.
     */
    private synchronized Object addTravels(Backend.Req req) {
        JsonObject user = user(req);
        JsonObject destination = null;
        for (JsonElement d : data.getAsJsonObject("travelNotes").getAsJsonArray("destinationList")) {
            if (d.getAsJsonObject().get("destinationID").getAsString().equals(req.field("destinationID"))) {
                destination = d.getAsJsonObject();
            }
        }
        if (destination == null) {
            throw Backend.fail("目的地不存在");
        }
        JsonArray keyWords = new JsonArray();
        for (String key : String.valueOf(req.field("keyWordsStr")).split("#")) {
            for (JsonElement k : data.getAsJsonObject("travelNotes").getAsJsonArray("keyWordList")) {
                if (k.getAsJsonObject().get("codeKey").getAsString().equals(key)) {
                    keyWords.add(k);
                }
            }
        }
        long id = nextId++;
        JsonObject travel = new JsonObject();
        travel.addProperty("travelsId", String.valueOf(id));
        travel.addProperty("userId", user.get("userId").getAsString());
        travel.addProperty("travelsTitle", req.field("travelsTitle"));
        travel.addProperty("mainPhotoURL", req.field("mainPhotoURL"));
        travel.addProperty("content", req.field("content"));
        travel.addProperty("nickName", name(user));
        travel.addProperty("userPhotoURL", user.get("userPhotoURL").getAsString());
        travel.addProperty("createdDate", now());
        travel.addProperty("updatedDate", now());
        travel.addProperty("destinationID", req.field("destinationID"));
        travel.addProperty("destinationName", destination.get("destinationName").getAsString());
        travel.addProperty("destinationType", req.field("destinationType"));
        travel.addProperty("recommendFlag", "N");
        travel.addProperty("likeClickCount", 0);
        travel.addProperty("browseCount", 0);
        travel.add("keyWordList", keyWords);
        travels.add(0, travel);

        JsonObject reply = new JsonObject();
        reply.addProperty("travelsId", id);
        reply.addProperty("userId", user.get("userId").getAsString());
        reply.addProperty("travelsTitle", req.field("travelsTitle"));
        reply.addProperty("keyWordsStr", req.field("keyWordsStr"));
        reply.addProperty("mainPhotoURL", req.field("mainPhotoURL"));
        reply.addProperty("destinationID", req.field("destinationID"));
        reply.addProperty("destinationType", req.field("destinationType"));
        reply.addProperty("content", req.field("content"));
        return reply;
    }

    // ---- customer service and face photos

    /**
     * getGroup as Settings answers it, plus "app.navigation.url": the navigation-guide page, served
     * beside the API.
     */
    private Object getGroup(Backend.Req req) {
        String key = req.field("propKey");
        if ("app.navigation.url".equals(key)) {
            return base(req) + data.get("navigationPage").getAsString();
        }
        JsonElement value = Backend.data("settings.json").getAsJsonObject().getAsJsonObject("properties").get(key);
        if (value == null) {
            throw Backend.notServed("getGroup " + key);
        }
        return value.getAsString();
    }

    /** A multipart "file" face photo: FaceResponse with its address in initialPreview. */
    private Object uploadFace(Backend.Req req) {
        String name = fileName(req);
        JsonObject face = new JsonObject();
        JsonArray preview = new JsonArray();
        preview.add(base(req) + "face/" + name);
        face.add("initialPreview", preview);
        face.add("initialPreviewConfig", new JsonArray());
        face.add("initialPreviewThumbTags", new JsonArray());
        face.addProperty("append", true);
        return face;
    }

    // ---- map and routes

    /**
     * SportInfo?service=map id&signaturenonce=category (JD 景点, CS 厕所, SP 商铺, SPCK 售票窗口,
     * JDBG 酒店宾馆, MS 民宿): the map's service points of that category, with their category codes
     * alongside; a bare body (no HttpCodeData), as the app reads it.
     */
    private Object sportInfo(Backend.Req req) {
        String type = req.field("signaturenonce");
        JsonArray points = new JsonArray();
        JsonArray codes = new JsonArray();
        for (JsonElement point : data.getAsJsonArray("serverSports")) {
            if (point.getAsJsonObject().get("serverType").getAsString().equals(type)) {
                points.add(point);
                JsonObject code = new JsonObject();
                code.addProperty("codeKey", type);
                code.addProperty("codeValue", point.getAsJsonObject().get("serverSportsName").getAsString());
                codes.add(code);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("navigationMapId", number(req.field("service"), 0));
        reply.addProperty("navigationMapName", "丽江古城导览图");
        reply.addProperty("navigationMapNotice", "");
        reply.addProperty("latiLongitude", "100.2394,26.8780");
        reply.add("navigationServerSportsResponeList", points);
        reply.add("codeJoinResponses", codes);
        return new Backend.Raw(reply);
    }

    // ---- helpers

    private JsonObject travel(String id) {
        for (JsonObject travel : travels) {
            if (travel.get("travelsId").getAsString().equals(id)) {
                return travel;
            }
        }
        throw Backend.fail("游记不存在");
    }

    private List<JsonObject> commentsOf(String travelsId) {
        return comments.computeIfAbsent(travelsId, k -> new ArrayList<>());
    }

    private JsonObject user(Backend.Req req) {
        JsonObject user = accounts.user(accounts.phoneOf(req.recorded.getHeader("token")));
        if (user == null) {
            throw Backend.fail("请先登录");
        }
        return user;
    }

    private static String name(JsonObject user) {
        String nickName = user.get("nickName").getAsString();
        return nickName.isEmpty() ? user.get("userName").getAsString() : nickName;
    }

    private static JsonObject pageInfo(int records, int page, int size) {
        JsonObject reply = new JsonObject();
        reply.addProperty("recordCount", records);
        reply.addProperty("page", page);
        reply.addProperty("pagesize", size);
        reply.addProperty("pageCount", (records + size - 1) / size);
        return reply;
    }

    private static JsonArray slice(List<? extends JsonElement> all, int page, int size) {
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** The filename of the multipart part "file". */
    private static String fileName(Backend.Req req) {
        Buffer body = req.recorded.getBody().clone();
        String head = new String(body.readByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
        int at = head.indexOf("name=\"file\"; filename=\"");
        if (at < 0) {
            throw Backend.fail("请选择文件");
        }
        int start = at + "name=\"file\"; filename=\"".length();
        return head.substring(start, head.indexOf('"', start));
    }

    /** The address the request came to, up to the API root ("http://127.0.0.1:port/"). */
    private static String base(Backend.Req req) {
        return req.recorded.getRequestUrl().scheme() + "://" + req.recorded.getHeader("Host") + "/";
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }
}
