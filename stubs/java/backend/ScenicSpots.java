// Stand-in for the app's backend (not available): the 走进丽江 tab, scenic spots, tickets and products,
// from stubs/data/spots.json. The spot list (each spot with its products) answers the ticket list,
// the more-spots list, the recommended spots and the search; the product tabs read the same products,
// which Orders books. Lists are paged by the page / pagesize the app sends (the supplier ticket list
// counts its pages from 0, as Ticket_BookingActivity asks for them; the others from 1, an asked page
// 0 being the first). What the app posts (likes, browse reports) is kept in memory and shows up in
// later reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class ScenicSpots {

    private final JsonObject data = Backend.data("spots.json").getAsJsonObject();
    private final Map<String, Integer> likes = new HashMap<>();        // documentContentId -> likes given here
    private final Map<String, Integer> browses = new HashMap<>();      // pageCodeKey/objId -> visits reported

    ScenicSpots(Backend backend) {
        backend.on("userActionInterface/browseTimes", this::browseTimes);
        backend.on("userActionInterface/browseStatistics", this::browseStatistics);
        backend.on("thematicroute", req -> where(data.getAsJsonArray("routes"), "touristRouteType", req.field("touristRouteType")));
        backend.on("Scenicspots", req -> realSpots());
        backend.on("getIntoLijiangTopItem", req -> data.getAsJsonArray("categories"));
        backend.on("getIntoLijiangItem", req -> articles("documentCatagoryNo", req.field("version")));
        backend.on("queryDoc", req -> articles("documentContentId", req.field("exttype")));
        backend.on("getLijiangDetailItem", this::like);
        backend.on("getScenicspot_ticketing", this::ticketing);
        backend.on("searchXl", this::search);
        backend.on("getTicket_Booking", this::suppliers);
        backend.on("getProductDetails", this::details);
        backend.on("getProductFragment", this::productTab);
        backend.on("gefindRecommend", this::recommends);
        backend.on("getUserComment", this::comments);
    }

    /** The items whose field equals value; all of them when value is null or empty. */
    private static JsonArray where(JsonArray items, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (value == null || value.isEmpty() || (own != null && value.equals(own.getAsString()))) {
                found.add(item);
            }
        }
        return found;
    }

    /**
     * One page of items under listName, with the paging fields the responses read (page, pagesize,
     * pageCount, recordCount). zeroBased: page 0 is the first page; otherwise page 1 is (and 0 too).
     */
    private static JsonObject page(JsonArray items, String listName, String page, String pagesize, boolean zeroBased) {
        int size = pagesize == null || pagesize.isEmpty() ? 10 : Integer.parseInt(pagesize);
        int number = page == null || page.isEmpty() ? (zeroBased ? 0 : 1) : Integer.parseInt(page);
        int first = zeroBased ? number * size : Math.max(number - 1, 0) * size;
        JsonArray rows = new JsonArray();
        for (int i = first; i < Math.min(first + size, items.size()); i++) {
            rows.add(items.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("page", number);
        reply.addProperty("pagesize", size);
        reply.addProperty("pageCount", (items.size() + size - 1) / size);
        reply.addProperty("recordCount", items.size());
        reply.add(listName, rows);
        return reply;
    }

    /** The spots without the combined-ticket entry (scenicSpotsId "0"), which is no place to visit. */
    private JsonArray realSpots() {
        JsonArray spots = new JsonArray();
        for (JsonElement spot : data.getAsJsonArray("spots")) {
            if (!"0".equals(spot.getAsJsonObject().get("scenicSpotsId").getAsString())) {
                spots.add(spot);
            }
        }
        return spots;
    }

    /** Scenicspot_ticketingRequest / SpotsmoreLisRequest: page, pagesize (and a scenicSpotsId, empty for all). */
    private Object ticketing(Backend.Req req) {
        JsonArray spots = where(data.getAsJsonArray("spots"), "scenicSpotsId", req.field("scenicSpotsId"));
        return page(spots, "cooperativeScenicSpotAndProductList", req.field("page"), req.field("pagesize"), false);
    }

    /** SearchRequest: the spots whose short name holds scenicSpotsShortName (all for an empty one). */
    private Object search(Backend.Req req) {
        String keyword = req.field("scenicSpotsShortName");
        JsonArray found = new JsonArray();
        for (JsonElement spot : data.getAsJsonArray("spots")) {
            if (keyword == null || spot.getAsJsonObject().get("scenicSpotsShortName").getAsString().contains(keyword)) {
                found.add(spot);
            }
        }
        return page(found, "cooperativeScenicSpotAndProductList", req.field("page"), req.field("pagesize"), false);
    }

    /** ProtuctRequest: the suppliers selling products of productType, pages counted from 0. */
    private Object suppliers(Backend.Req req) {
        JsonArray rows = new JsonArray();
        for (JsonElement supplier : data.getAsJsonArray("suppliers")) {
            JsonArray products = supplier.getAsJsonObject().getAsJsonArray("cooperativeProductResultList");
            if (where(products, "productType", req.field("productType")).size() > 0) {
                rows.add(supplier);
            }
        }
        return page(rows, "supplierAndProductList", req.field("page"), req.field("pagesize"), true);
    }

    /** ProductDetailsRequest: the scenic area's record by scenicId (a destinationID). */
    private Object details(Backend.Req req) {
        JsonElement details = data.getAsJsonObject("details").get(req.field("scenicId"));
        if (details == null) {
            throw Backend.fail("景区信息不存在");
        }
        return details;
    }

    /** ProductFragmentRequest: the products of productType of the spot (businessOrgId, scenicSpotsId). */
    private Object productTab(Backend.Req req) {
        JsonArray spots = where(data.getAsJsonArray("spots"), "businessOrgId", req.field("businessOrgId"));
        JsonArray products = new JsonArray();
        for (JsonElement spot : where(spots, "scenicSpotsId", req.field("scenicSpotsId"))) {
            products.addAll(where(spot.getAsJsonObject().getAsJsonArray("cooperativeProductResultList"), "productType", req.field("productType")));
        }
        return products;
    }

    /** FindRecommendRequest: the products of one extension type (combined tickets, hot picks), paged. */
    private Object recommends(Backend.Req req) {
        JsonArray products = data.getAsJsonObject("recommends").getAsJsonArray(req.field("productExtensionType"));
        return page(products == null ? new JsonArray() : products, "cooperativeProductResultList", req.field("page"), req.field("pagesize"), false);
    }

    /** UserCommentsRequest: a destination's scores and one page of its comments. */
    private Object comments(Backend.Req req) {
        JsonObject destination = data.getAsJsonObject("comments").getAsJsonObject(req.field("destinationID"));
        JsonObject rows = destination == null ? new JsonObject() : destination.getAsJsonObject("rows").deepCopy();
        JsonObject paged = page(destination == null ? new JsonArray() : destination.getAsJsonArray("list"),
                "touristDestinationCommentBizBeanList", req.field("page"), req.field("pagesize"), false);
        rows.add("touristDestinationCommentBizBeanList", paged.get("touristDestinationCommentBizBeanList"));
        JsonObject pageInfo = new JsonObject();
        pageInfo.add("pageSize", paged.get("pagesize"));
        pageInfo.add("recordCount", paged.get("recordCount"));
        pageInfo.add("pageCount", paged.get("pageCount"));
        pageInfo.add("targetPage", paged.get("page"));
        JsonObject reply = new JsonObject();
        reply.add("page", pageInfo);
        reply.add("rows", rows);
        return reply;
    }

    /** The articles whose field equals value, with the likes given here added to their count. */
    private synchronized JsonArray articles(String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement article : where(data.getAsJsonArray("articles"), field, value)) {
            JsonObject copy = article.getAsJsonObject().deepCopy();
            String id = copy.get("documentContentId").getAsString();
            copy.addProperty("likeClickCount", copy.get("likeClickCount").getAsInt() + likes.getOrDefault(id, 0));
            found.add(copy);
        }
        return found;
    }

    /** getLijiangDetailItem?id=: one like for the article; answers its likes now. */
    private synchronized Object like(Backend.Req req) {
        String id = req.field("id");
        JsonArray article = articles("documentContentId", id);
        if (article.size() == 0) {
            throw Backend.fail("文章不存在");
        }
        likes.merge(id, 1, Integer::sum);
        return String.valueOf(article.get(0).getAsJsonObject().get("likeClickCount").getAsInt() + 1);
    }

    /** BrowseStatisticsResquest: one visit of a page (pageCodeKey) or an object on it (objId). */
    private synchronized Object browseStatistics(Backend.Req req) {
        browses.merge(req.field("pageCodeKey") + "/" + req.field("objId"), 1, Integer::sum);
        return null;
    }

    /** BrowseTimesRequest: the visits of pageCodeKey/objId, those of the data set and those reported here. */
    private synchronized Object browseTimes(Backend.Req req) {
        String key = req.field("pageCodeKey") + "/" + req.field("objId");
        JsonObject known = data.getAsJsonObject("browseTimes").getAsJsonObject(key);
        JsonObject reply = new JsonObject();
        int times = (known == null ? 0 : known.get("browseTimes").getAsInt()) + browses.getOrDefault(key, 0);
        reply.addProperty("browseTimesStr", String.valueOf(times));
        reply.add("userPictureURL", known == null ? new JsonArray() : known.get("userPictureURL"));
        return reply;
    }
}
