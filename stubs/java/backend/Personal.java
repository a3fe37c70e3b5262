// Stand-in for the app's backend (not available): the personal centre's endpoints. The profile
// (changeUserInfo, changePassword: the changes go into the user Accounts keeps, so later log-ins show
// them), picture uploads, the documents, the customer service info, the 我的 counters (with the notes
// Home and Travel keep for the tourist), the messages, the frequent contacts (which the order forms
// offer as visitors), the invoices and the forwards reported after a WeChat share. Reads come from
// stubs/data/personal.json; what a tourist posts (contacts, invoices, forwards) is kept in memory per
// tourist, found by the token header.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Personal {

    private final Backend backend;
    private final Accounts accounts;
    private final JsonObject data = Backend.data("personal.json").getAsJsonObject();
    private final Map<String, List<JsonObject>> contacts = new HashMap<>();   // phone -> ContactlistResponse
    private final Map<String, List<JsonObject>> invoices = new HashMap<>();   // phone -> invoice record
    private final Map<String, List<JsonObject>> forwards = new HashMap<>();   // phone -> HotelWebRequest
    private int nextId = 1;

    Personal(Backend backend) {
        this.backend = backend;
        this.accounts = backend.accounts;
        backend.on("changeUserInfo", this::changeUserInfo);
        backend.on("changePassword", this::changePassword);
        backend.on("uploadImaface", this::uploadImaface);
        backend.on("document", req -> data.get("documents"));
        backend.on("queryCustomer", this::queryCustomer);
        backend.on("getCertificateType", this::getCertificateType);
        backend.on("getContactsInfo", this::getContactsInfo);
        backend.on("Contactlist", req -> new ArrayList<>(contactsOf(phone(req))));
        backend.on("addContactsInfo", this::addContactsInfo);
        backend.on("editContactsInfo", this::editContactsInfo);
        backend.on("deleteContactsInfo", this::deleteContactsInfo);
        backend.on("getcheckorder", this::getcheckorder);
        backend.on("InvoiceRecord", this::invoiceRecord);
        backend.on("findBatchOrder", this::findBatchOrder);
        backend.on("makeBatch", this::makeBatch);
        backend.on("retryOrder", this::retryOrder);
        backend.alsoOn("userActionInterface/forwardCollection", this::forwardCollection);
    }

    /** The phone of the logged-in tourist who sent req. */
    private String phone(Backend.Req req) {
        String phone = accounts.phoneOf(req.recorded.getHeader("token"));
        if (phone == null) {
            throw Backend.fail("请先登录");
        }
        return phone;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Where an uploaded picture is kept (the upload's bytes are not stored). */
    private synchronized String uploadUrl(Backend.Req req, String kind) {
        return "http://" + req.recorded.getRequestUrl().host() + ":" + req.recorded.getRequestUrl().port()
                + "/upload/" + kind + "/" + (nextId++) + ".jpg";
    }

    /** One page (1-based) of rows. */
    private static JsonArray page(List<JsonObject> rows, int page, int pagesize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(page - 1, 0) * pagesize; i < rows.size() && out.size() < pagesize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---- profile ----

    /** EditUserInfoRequest: the fields sent (userPhotoURL, nickName or email) replace the stored ones. */
    private Object changeUserInfo(Backend.Req req) {
        JsonObject user = accounts.user(phone(req));
        for (String field : new String[]{"userPhotoURL", "nickName", "email"}) {
            if (req.field(field) != null) {
                user.addProperty(field, req.field(field));
            }
        }
        return null;
    }

    /** EditUserInfoRequest: oldPassword must be the current one; password is the new one. */
    private Object changePassword(Backend.Req req) {
        String phone = phone(req);
        if (!accounts.passwordIs(phone, req.field("oldPassword"))) {
            throw Backend.fail("原密码错误");
        }
        accounts.setPassword(phone, req.field("password"));
        return null;
    }

    /** A face photo (multipart "file"): FaceResponse, its address first in initialPreview. */
    private Object uploadImaface(Backend.Req req) {
        JsonObject face = new JsonObject();
        JsonArray preview = new JsonArray();
        preview.add(uploadUrl(req, "face"));
        face.add("initialPreview", preview);
        face.addProperty("append", false);
        return face;
    }

    // ---- the 我的 tab ----

    /**
     * QueryCustomerResponse: the likes the tourist's travel notes got, the tourist's forwards (join
     * type 1), published notes (the 出行经历 Home keeps and the travel notes Travel keeps) and collections (2).
     */
    private synchronized Object queryCustomer(Backend.Req req) {
        String phone = phone(req);
        List<JsonObject> notes = backend.travel.notesBy(accounts.user(phone).get("userId").getAsString());
        int liked = 0;
        for (JsonObject note : notes) {
            liked += note.get("likeClickCount").getAsInt();
        }
        int forwarded = 0;
        int collected = 0;
        for (JsonObject forward : forwards.getOrDefault(phone, new ArrayList<>())) {
            JsonElement joinType = forward.get("forwardingCollectionJoinType");
            if (joinType != null && "2".equals(joinType.getAsString())) {
                collected++;
            } else {
                forwarded++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("goodTimes", liked);
        counts.addProperty("forwardingTimes", forwarded);
        counts.addProperty("releaseTimes", backend.home.releasesOf(phone) + notes.size());
        counts.addProperty("collectionTimes", collected);
        return counts;
    }

    // ---- frequent contacts ----

    private List<JsonObject> certificateTypes(String displayPosition) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement type : data.getAsJsonArray("certificateTypes")) {
            if (type.getAsJsonObject().get("displayPosition").getAsString().equals(displayPosition)) {
                types.add(type.getAsJsonObject());
            }
        }
        return types;
    }

    /** CredentialsInfoRequest: the certificate types offered at displayPosition. */
    private Object getCertificateType(Backend.Req req) {
        return certificateTypes(req.field("displayPosition"));
    }

    private static String typeName(List<JsonObject> types, String typeId) {
        for (JsonObject type : types) {
            if (type.get("certificateTypeId").getAsString().equals(typeId)) {
                return type.get("certificateTypeName").getAsString();
            }
        }
        throw Backend.fail("证件类型不存在");
    }

    private synchronized List<JsonObject> contactsOf(String phone) {
        return contacts.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    /** GetContactsRequest: page (1-based) of the tourist's contacts. */
    private synchronized Object getContactsInfo(Backend.Req req) {
        return page(contactsOf(phone(req)), number(req.field("page"), 1), number(req.field("pagesize"), 10));
    }

    /** Fills contact from an AddContactsPeopleRequest / EditContactRequest. */
    private void fill(JsonObject contact, Backend.Req req) {
        String typeId = req.field("certificateTypeId");
        contact.addProperty("certificateTypeId", typeId);
        contact.addProperty("certificateTypeName", typeName(certificateTypes("ADAPPGP"), typeId));
        contact.addProperty("certificateNo", req.field("certificateNo"));
        contact.addProperty("frequentContactsName", req.field("frequentContactsName"));
        contact.addProperty("frequentContactsPhone", req.field("frequentContactsPhone"));
        contact.addProperty("photoUrl", req.field("photoUrl") == null ? "" : req.field("photoUrl"));
    }

    private synchronized Object addContactsInfo(Backend.Req req) {
        String phone = phone(req);
        JsonObject contact = new JsonObject();
        contact.addProperty("individualFrequentContactsId", String.valueOf(nextId++));
        contact.addProperty("userId", accounts.user(phone).get("userId").getAsString());
        fill(contact, req);
        contactsOf(phone).add(contact);
        return null;
    }

    private JsonObject contact(String phone, String id) {
        for (JsonObject contact : contactsOf(phone)) {
            if (contact.get("individualFrequentContactsId").getAsString().equals(id)) {
                return contact;
            }
        }
        throw Backend.fail("联系人不存在");
    }

    private synchronized Object editContactsInfo(Backend.Req req) {
        String phone = phone(req);
        fill(contact(phone, req.field("individualFrequentContactsId")), req);
        return null;
    }

    private synchronized Object deleteContactsInfo(Backend.Req req) {
        String phone = phone(req);
        contactsOf(phone).remove(contact(phone, req.field("individualFrequentContactsId")));
        return null;
    }

    /** IscheckorderRequest: a certificate held by an unused order may not be edited. */
    private Object getcheckorder(Backend.Req req) {
        for (JsonElement held : data.getAsJsonArray("certificatesInUnusedOrders")) {
            if (held.getAsString().equals(req.field("certificateNo"))) {
                throw Backend.fail("该联系人有未使用的订单，暂不能修改");
            }
        }
        return null;
    }

    // ---- invoices ----

    private synchronized List<JsonObject> invoicesOf(String phone) {
        return invoices.computeIfAbsent(phone, p -> {
            List<JsonObject> records = new ArrayList<>();
            JsonElement given = data.getAsJsonObject("invoiceRecords").get(p);
            if (given != null) {
                for (JsonElement record : given.getAsJsonArray()) {
                    records.add(record.getAsJsonObject().deepCopy());
                }
            }
            return records;
        });
    }

    /** ReceiptRequest: page (1-based) of the tourist's invoice records, newest first: InvoiceResponse. */
    private synchronized Object invoiceRecord(Backend.Req req) {
        List<JsonObject> records = invoicesOf(phone(req));
        int page = number(req.field("page"), 1);
        int pagesize = number(req.field("pagesize"), 10);
        JsonObject reply = new JsonObject();
        reply.addProperty("recordCount", records.size());
        reply.addProperty("pageCount", (records.size() + pagesize - 1) / pagesize);
        reply.addProperty("page", page);
        reply.addProperty("pagesize", pagesize);
        reply.add("findOrderInvoiceRecordResultList", page(records, page, pagesize));
        return reply;
    }

    /** The order batch whose batch number or one of whose order numbers is searchData, or null. */
    private JsonObject batch(String searchData) {
        for (JsonElement batch : data.getAsJsonArray("orderBatches")) {
            for (JsonElement order : batch.getAsJsonObject().getAsJsonArray("invoiceDetailList")) {
                JsonObject o = order.getAsJsonObject();
                if (o.get("orderBatchNO").getAsString().equals(searchData) || o.get("orderNO").getAsString().equals(searchData)) {
                    return batch.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** findBatchOrderRequest: the batch searchData names (findBatchOrderResponse). */
    private Object findBatchOrder(Backend.Req req) {
        JsonObject batch = batch(req.field("searchData"));
        if (batch == null) {
            throw Backend.fail("未查询到可开票的订单");
        }
        return batch;
    }

    /** InvoicePersonRequest: one invoice record per order of the batch, 开票中 at first. */
    private synchronized Object makeBatch(Backend.Req req) {
        List<JsonObject> records = invoicesOf(phone(req));
        JsonObject batch = batch(req.field("searchData"));
        if (batch == null) {
            throw Backend.fail("未查询到可开票的订单");
        }
        for (JsonElement order : batch.getAsJsonArray("invoiceDetailList")) {
            JsonObject o = order.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.addProperty("orderInvoiceId", String.valueOf(nextId++));
            record.addProperty("invoiceStatus", "1");
            record.addProperty("invoiceStatusName", "开票中");
            record.addProperty("createdDate", now());
            record.addProperty("orderNO", o.get("orderNO").getAsString());
            record.addProperty("productName", o.get("scenicTicketName").getAsString());
            record.addProperty("orderBatchNO", o.get("orderBatchNO").getAsString());
            record.addProperty("invoiceAmount", Double.parseDouble(o.get("actualSum").getAsString()));
            record.addProperty("orderInvoiceNo", "");
            for (String field : new String[]{"invoiceSubject", "buyerName", "buyerTaxNum", "buyerTel",
                    "buyerAddress", "buyerAccount", "email", "remark"}) {
                record.addProperty(field, req.field(field) == null ? "" : req.field(field));
            }
            records.add(0, record);
        }
        return null;
    }

    /** retryOrderRequest: a failed invoice (status 3 or 6) is issued again, 开票中. */
    private synchronized Object retryOrder(Backend.Req req) {
        for (JsonObject record : invoicesOf(phone(req))) {
            if (record.get("orderInvoiceId").getAsString().equals(req.field("orderInvoiceId"))) {
                String status = record.get("invoiceStatus").getAsString();
                if (!"3".equals(status) && !"6".equals(status)) {
                    throw Backend.fail("该发票不能重试");
                }
                record.addProperty("invoiceStatus", "1");
                record.addProperty("invoiceStatusName", "开票中");
                return null;
            }
        }
        throw Backend.fail("发票记录不存在");
    }

    // ---- forwards ----

    /** HotelWebRequest: a forward (join type 1) or collection (2) of objId, kept for the tourist. */
    private synchronized Object forwardCollection(Backend.Req req) {
        forwards.computeIfAbsent(phone(req), p -> new ArrayList<>()).add(req.body().deepCopy());
        return null;
    }
}
