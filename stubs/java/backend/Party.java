// Stand-in for the app's backend (not available): the party / government area. The topic feed
// (queryGovTopic: approved topics, newest first, paged), the member's own lists (queryGovDTopic:
// queryType 1 liked, 2 forwarded, 3 commented, 4 published), likes, forwards and comments, picture
// upload and publishing (a new topic waits for review, verifyStatus "DSH", so it shows under the
// author's published list only), the unread count and the feed's latest notice. Topics, the unread
// count and the notice come from stubs/data/party.json; what members post is kept in memory. The
// member is the tourist the token header was issued to.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

class Party {

    private static final String APPROVED = "SHTG";
    private static final String PENDING = "DSH";

    private final Backend backend;
    private final JsonObject data = Backend.data("party.json").getAsJsonObject();
    private final TreeMap<Long, JsonObject> topics = new TreeMap<>();           // govInfoId -> topic
    private final Map<String, Set<Long>> liked = new HashMap<>();                // userId -> topics
    private final Map<String, Set<Long>> forwarded = new HashMap<>();
    private final Map<String, Set<Long>> commented = new HashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();

    Party(Backend backend) {
        this.backend = backend;
        for (JsonElement topic : data.getAsJsonArray("topics")) {
            topics.put(topic.getAsJsonObject().get("govInfoId").getAsLong(), topic.getAsJsonObject().deepCopy());
        }
        backend.on("queryNoRead", this::queryNoRead);
        backend.on("LatestMessaged", this::latestMessage);
        backend.on("queryGovTopic", this::queryGovTopic);
        backend.on("queryGovDTopic", this::queryGovDTopic);
        backend.on("userActionInterface/govGoods", this::govGoods);
        backend.on("userActionInterface/cancelGovGoods", this::cancelGovGoods);
        backend.on("userActionInterface/forwardDang", this::forwardDang);
        backend.on("addCommentd", this::addComment);
        backend.on("saveGovTopic", this::saveGovTopic);
    }

    /** NoReadMessageRequest: platformType. */
    private Object queryNoRead(Backend.Req req) {
        JsonElement count = data.getAsJsonObject("noRead").get(req.field("platformType"));
        return count == null ? "0" : count.getAsString();
    }

    /** LatestMessagedRequest: platformType. */
    private Object latestMessage(Backend.Req req) {
        JsonElement message = data.getAsJsonObject("latestMessage").get(req.field("platformType"));
        if (message == null) {
            throw Backend.fail("暂无最新消息");
        }
        return message;
    }

    /** queryGovTopicRequest: page, pagesize. */
    private Object queryGovTopic(Backend.Req req) {
        String userId = userId(req, false);
        List<Long> ids = new ArrayList<>();
        for (JsonObject topic : topics.descendingMap().values()) {
            if (APPROVED.equals(topic.get("verifyStatus").getAsString())) {
                ids.add(topic.get("govInfoId").getAsLong());
            }
        }
        return page(ids, userId, req);
    }

    /** queryGovTopicDRequest: queryType, page, pagesize. */
    private Object queryGovDTopic(Backend.Req req) {
        String userId = userId(req, true);
        List<Long> ids = new ArrayList<>();
        String type = req.field("queryType");
        if ("4".equals(type)) {
            for (JsonObject topic : topics.descendingMap().values()) {
                if (userId.equals(topic.get("userId").getAsString())) {
                    ids.add(topic.get("govInfoId").getAsLong());
                }
            }
        } else {
            Map<String, Set<Long>> kept = "1".equals(type) ? liked : "2".equals(type) ? forwarded
                    : "3".equals(type) ? commented : null;
            if (kept == null) {
                throw Backend.fail("查询类型错误");
            }
            ids.addAll(of(kept, userId));
            Collections.reverse(ids);     // latest first
        }
        return page(ids, userId, req);
    }

    /** govGoodsRequest: govInfoId, wordUserId. */
    private Object govGoods(Backend.Req req) {
        JsonObject topic = topic(req);
        if (of(liked, userId(req, true)).add(topic.get("govInfoId").getAsLong())) {
            add(topic, "goodTimes", 1);
        }
        return null;
    }

    /** cancelGovGoodsRequest: govInfoId. */
    private Object cancelGovGoods(Backend.Req req) {
        JsonObject topic = topic(req);
        if (of(liked, userId(req, true)).remove(topic.get("govInfoId").getAsLong())) {
            add(topic, "goodTimes", -1);
        }
        return null;
    }

    /** govGoodsRequest again: govInfoId, wordUserId (the author). */
    private Object forwardDang(Backend.Req req) {
        JsonObject topic = topic(req);
        Set<Long> mine = of(forwarded, userId(req, true));
        Long id = topic.get("govInfoId").getAsLong();
        mine.remove(id);
        mine.add(id);
        add(topic, "forwardingTimes", 1);
        return null;
    }

    /** addCommentdRequest: govInfoId, wordUserId (the author), content. */
    private Object addComment(Backend.Req req) {
        JsonObject topic = topic(req);
        String userId = userId(req, true);
        String content = req.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw Backend.fail("评论内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("govInfoId", topic.get("govInfoId").getAsLong());
        comment.addProperty("userId", userId);
        comment.addProperty("content", content);
        comment.addProperty("createdDate", now());
        comments.add(comment);
        Set<Long> mine = of(commented, userId);
        Long id = topic.get("govInfoId").getAsLong();
        mine.remove(id);
        mine.add(id);
        add(topic, "commentTimes", 1);
        return null;
    }

    /** saveGovTopicRequest: picturePathStr (the upload's joined paths), content, address. */
    private Object saveGovTopic(Backend.Req req) {
        JsonObject user = user(req);
        String content = req.field("content");
        if (content == null || content.trim().isEmpty()) {
            throw Backend.fail("请输入内容");
        }
        long id = topics.isEmpty() ? 1 : topics.lastKey() + 1;
        JsonObject topic = new JsonObject();
        topic.addProperty("govInfoId", id);
        topic.addProperty("govInfoTitle", content.length() > 20 ? content.substring(0, 20) : content);
        topic.addProperty("userId", user.get("userId").getAsLong());
        topic.addProperty("userPhotoURL", user.get("userPhotoURL").getAsString());
        String nickName = user.get("nickName").getAsString();
        topic.addProperty("nickName", nickName.isEmpty() ? user.get("userName").getAsString() : nickName);
        topic.addProperty("content", content);
        topic.addProperty("address", req.field("address"));
        topic.addProperty("verifyStatus", PENDING);
        topic.addProperty("createdDate", now());
        topic.addProperty("goodTimes", 0);
        topic.addProperty("forwardingTimes", 0);
        topic.addProperty("commentTimes", 0);
        JsonArray pics = new JsonArray();
        String paths = req.field("picturePathStr");
        if (paths != null) {
            for (String path : paths.split(",")) {
                if (!path.trim().isEmpty()) {
                    pics.add(path.trim());
                }
            }
        }
        topic.add("picList", pics);
        topics.put(id, topic);
        return null;
    }

    /** queryGovTopicResponse: one page of the topics, with the member's like flag and the counts as text. */
    private JsonObject page(List<Long> ids, String userId, Backend.Req req) {
        int page = number(req.field("page"), 1);
        int size = number(req.field("pagesize"), 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            JsonObject item = topics.get(ids.get(i)).deepCopy();
            boolean likes = userId != null && of(liked, userId).contains(ids.get(i));
            item.addProperty("govGoods", likes ? "Y" : "N");
            item.addProperty("goodTimesStr", item.get("goodTimes").getAsString());
            item.addProperty("forwardingTimesStr", item.get("forwardingTimes").getAsString());
            item.addProperty("commentTimesStr", item.get("commentTimes").getAsString());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("page", page);
        reply.addProperty("pagesize", size);
        reply.addProperty("recordCount", ids.size());
        reply.addProperty("pageCount", (ids.size() + size - 1) / size);
        reply.add("dataList", list);
        return reply;
    }

    private JsonObject topic(Backend.Req req) {
        JsonObject topic = null;
        try {
            topic = topics.get(Long.parseLong(String.valueOf(req.field("govInfoId"))));
        } catch (NumberFormatException ignored) {
            // no such topic
        }
        if (topic == null) {
            throw Backend.fail("话题不存在");
        }
        return topic;
    }

    private JsonObject user(Backend.Req req) {
        JsonObject user = backend.accounts.user(backend.accounts.phoneOf(req.recorded.getHeader("token")));
        if (user == null) {
            throw Backend.fail("请先登录");
        }
        return user;
    }

    private String userId(Backend.Req req, boolean required) {
        JsonObject user = required ? user(req) : backend.accounts.user(backend.accounts.phoneOf(req.recorded.getHeader("token")));
        return user == null ? null : user.get("userId").getAsString();
    }

    private static Set<Long> of(Map<String, Set<Long>> kept, String userId) {
        return kept.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    private static void add(JsonObject topic, String count, int by) {
        topic.addProperty(count, topic.get(count).getAsInt() + by);
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
