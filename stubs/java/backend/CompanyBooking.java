// Stand-in for the app's backend (not available): the company portal's trade endpoints. Bookable
// suppliers and their products, time slots and sessions, the region lists, certificate and payment
// types, the gate's checkable tickets and the stock applications to review come from
// stubs/data/companybooking.json; the group orders the app creates, their payments and
// cancellations, the frequent contacts it adds, edits and deletes, the reviews it makes and the
// tickets it checks are kept in memory and show up in later reads. Payments go through only where
// the backend itself settles them (授信 credit, 签单 sign bill, 对公 FuDian with the account's phone
// and DES-encoded password); WeChat, Alipay (ChinaUMS) and UnionPay are never confirmed, so their
// orders stay unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

class CompanyBooking {

    /** The key FuDianActivity DES-encodes the FuDian payment password with (utils.DES). */
    private static final String FUDIAN_KEY = "DES_KEY_PLACEHOLDER";
    /** Seconds an order waits for its payment before the app cancels it. */
    private static final long ORDER_AUTO_TIME = 900;

    private final JsonObject data = Backend.data("companybooking.json").getAsJsonObject();
    private final List<JsonObject> contacts = new ArrayList<>();
    private final List<JsonObject> stockVerifies = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();     // orderBatchNO -> order
    private final Map<String, String> payBatches = new HashMap<>();           // orderPayBatchNO -> orderBatchNO
    private final Set<String> checkedTickets = new HashSet<>();
    private long nextContactId = 90001;
    private long nextOrder = 1;

    CompanyBooking(Backend backend) {
        for (JsonElement contact : data.getAsJsonArray("contacts")) {
            contacts.add(contact.getAsJsonObject().deepCopy());
        }
        for (JsonElement row : data.getAsJsonArray("stockVerifies")) {
            stockVerifies.add(row.getAsJsonObject().deepCopy());
        }
        backend.on("findCooperativeSupplierAndProduct", this::suppliers);
        backend.on("findCooperativeProduct", this::products);
        backend.on("findScenicSpotsTime", this::timeSlots);
        backend.on("findPerformanceTime", this::timeSlots);
        backend.on("findProvince", req -> data.get("provinces"));
        backend.on("findCityByProvinceId", req -> listOf("cities", req.field("provinceId"), "未查询到城市信息"));
        backend.on("findDistrictByCityId", req -> listOf("districts", req.field("cityId"), "未查询到区县信息"));
        backend.on("findCertificateType", req -> data.get("certificateTypes"));
        backend.on("createOrder", this::createOrder);
        backend.on("queryOrderTypes", this::paymentTypes);
        backend.on("payOrder", this::payOrder);
        backend.on("PayOrderStatus", this::payOrderStatus);
        backend.on("wechas", this::wechatPaid);
        backend.on("cancelOrders", this::cancelOrder);
        backend.on("businessFrequentContactsInterface/Topcontacts", this::contactsOf);
        backend.on("businessFrequentContactsInterface/addBusiness", this::addContact);
        backend.on("businessFrequentContactsInterface/updateBusiness", this::updateContact);
        backend.on("businessFrequentContactsInterface/deleteContacts", this::deleteContact);
        backend.on("fastOrderCheck", this::fastOrderCheck);
        backend.on("queryBusiness", req -> data.get("businessUnits"));
        backend.on("BusinessSelect", req -> {
            JsonElement partners = data.getAsJsonObject("partners").get(String.valueOf(req.field("businessOrgId")));
            return partners == null ? new JsonArray() : partners;
        });
        backend.on("StockTypeSelect", req -> data.get("stockTypes"));
        backend.on("StockVerify", this::stockVerifyList);
        backend.on("findVerify", req -> stockVerify(req.field("orgSaleStockVerifyId")));
        backend.on("verifyOperation", this::verify);
    }

    // ---- suppliers, products, slots, regions ----

    /** findCooperativeSupplierAndProductRequest: platform, pagesize, page (from 1). */
    private Object suppliers(Backend.Req req) {
        JsonArray all = data.getAsJsonArray("suppliers");
        int pagesize = intOf(req.field("pagesize"), 10);
        int page = Math.max(intOf(req.field("page"), 1), 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pagesize; i < all.size() && i < page * pagesize; i++) {
            rows.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pagesize", pagesize);
        result.addProperty("recordCount", all.size());
        result.addProperty("pageCount", (all.size() + pagesize - 1) / pagesize);
        result.add("supplierAndProductList", rows);
        return result;
    }

    /** The products of one supplier's destination: businessOrgId, destinationType, destinationID. */
    private Object products(Backend.Req req) {
        for (JsonElement element : data.getAsJsonArray("suppliers")) {
            JsonObject supplier = element.getAsJsonObject();
            if (same(supplier, "businessOrgId", req.field("businessOrgId"))
                    && same(supplier, "destinationType", req.field("destinationType"))
                    && same(supplier, "destinationID", req.field("destinationID"))) {
                return supplier.get("cooperativeProductResultList");
            }
        }
        throw Backend.fail("未查询到产品信息");
    }

    /** findScenicSpotsTimeRequset / findPerformanceTimeRequset: the spot's slots (any day). */
    private Object timeSlots(Backend.Req req) {
        String spot = req.field("scenicSpotsId");
        JsonElement slots = data.getAsJsonObject("timeSlots").get(String.valueOf(spot));
        if (slots == null) {
            throw Backend.fail("未查询到时段信息");
        }
        JsonObject result = new JsonObject();
        result.addProperty("businessOrgId", req.field("businessOrgId"));
        result.addProperty("scenicSpotsId", spot);
        result.addProperty("timeControlType", req.field("timeControlType"));
        result.add("timeDetailList", slots);
        return result;
    }

    private Object listOf(String table, String key, String none) {
        JsonElement list = data.getAsJsonObject(table).get(String.valueOf(key));
        if (list == null) {
            throw Backend.fail(none);
        }
        return list;
    }

    // ---- orders and payment ----

    /** CreateOrderRequest: one order item (product, day, count, visitors) and the ticket taker. */
    private Object createOrder(Backend.Req req) {
        JsonObject body = req.body();
        JsonArray items = body.getAsJsonArray("orderItemsList");
        if (items == null || items.size() == 0) {
            throw Backend.fail("订单项不能为空");
        }
        JsonObject item = items.get(0).getAsJsonObject();
        JsonObject product = product(string(item, "productOnlyNo"));
        if (product == null) {
            throw Backend.fail("产品不存在");
        }
        int count = intOf(string(item, "saleSum"), 0);
        if (count <= 0) {
            throw Backend.fail("购票数量不正确");
        }
        BigDecimal amount = product.get("settlementPrice").getAsBigDecimal()
                .multiply(BigDecimal.valueOf(count)).setScale(2, BigDecimal.ROUND_HALF_UP);
        long n = nextOrder++;
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        JsonObject order = new JsonObject();
        order.addProperty("orderBatchId", String.valueOf(7000000 + n));
        order.addProperty("orderBatchNO", "GP" + day + String.format("%04d", n));
        order.addProperty("orderVoucherNo", "JP" + day + String.format("%04d", n));
        order.addProperty("settlementPayAmount", amount.toPlainString());
        order.addProperty("acountPayAmount", amount.toPlainString());
        order.addProperty("couponPayAmount", "0.00");
        order.addProperty("actualPayAmout", amount.toPlainString());
        order.addProperty("orderAutoTime", ORDER_AUTO_TIME);
        JsonObject kept = order.deepCopy();
        kept.addProperty("orderPayStatus", "NONE");
        kept.addProperty("productName", string(product, "productName"));
        kept.addProperty("saleSum", String.valueOf(count));
        kept.addProperty("accountId", req.recorded.getHeader("accountId"));
        kept.add("request", body);
        orders.put(string(order, "orderBatchNO"), kept);
        return order;
    }

    /** queryOrderTypeRequest: orderBatchId. The payment types offered for the order. */
    private Object paymentTypes(Backend.Req req) {
        for (JsonObject order : orders.values()) {
            if (order.get("orderBatchId").getAsString().equals(req.field("orderBatchId"))) {
                return data.get("paymentTypes");
            }
        }
        throw Backend.fail("订单不存在");
    }

    /**
     * MakeorderRequest (orderBatchNO, paymentTypeId) or, for 对公, FuDianRequest (also userPhone
     * and the DES-encoded userPassword).
     */
    private Object payOrder(Backend.Req req) {
        JsonObject order = unpaidOrder(req.field("orderBatchNO"));
        String type = String.valueOf(req.field("paymentTypeId"));
        JsonObject result = new JsonObject();
        result.addProperty("orderBatchId", string(order, "orderBatchId"));
        result.addProperty("actualPayAmout", string(order, "actualPayAmout"));
        result.addProperty("amount", order.get("actualPayAmout").getAsDouble());
        String payBatch = "PB" + string(order, "orderBatchNO") + "-" + (payBatches.size() + 1);
        result.addProperty("orderPayBatchNO", payBatch);
        switch (type) {
            case "5":   // 授信
            case "10":  // 签单
                break;
            case "8":   // 对公 through FuDian
                checkFuDian(req.field("userPhone"), req.field("userPassword"));
                break;
            case "2":
            case "3":
            case "4":
                // Paid only when the payment provider confirms it, which never happens here.
                payBatches.put(payBatch, string(order, "orderBatchNO"));
                result.addProperty("thirdPaymentOrderNo", "T" + payBatch);
                result.addProperty("redirectUrl", "4".equals(type)
                        ? "{\"tn\":\"" + "TN" + payBatch + "\"}"
                        : "https://qr.chinaums.example/pay?orderPayBatchNO=" + payBatch);
                return result;
            default:
                throw Backend.fail("不支持的支付方式");
        }
        payBatches.put(payBatch, string(order, "orderBatchNO"));
        order.addProperty("orderPayStatus", "PAID");
        order.addProperty("paymentTypeId", type);
        return result;
    }

    private void checkFuDian(String phone, String encoded) {
        for (JsonElement element : data.getAsJsonArray("fuDianAccounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("userPhone").getAsString().equals(phone)) {
                if (!account.get("userPassword").getAsString().equals(desDecode(encoded))) {
                    throw Backend.fail("支付密码错误");
                }
                return;
            }
        }
        throw Backend.fail("对公账户不存在");
    }

    /** The reverse of utils.DES.encrypt: Base64, DES/CBC/PKCS5Padding, IV = key; null if it is not one. */
    private static String desDecode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] key = FUDIAN_KEY.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key, 0, 8));
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** CheckPayOrderStatusRequest: orderPayBatchNO, thirdPaymentOrderNo, paymentTypeId. */
    private Object payOrderStatus(Backend.Req req) {
        String orderBatchNO = payBatches.get(String.valueOf(req.field("orderPayBatchNO")));
        if (orderBatchNO == null) {
            throw Backend.fail("支付记录不存在");
        }
        return paidOrder(orders.get(orderBatchNO));
    }

    /** wechatRequest: orderBatchNO, asked after the WeChat mini program was left. */
    private Object wechatPaid(Backend.Req req) {
        JsonObject order = orders.get(String.valueOf(req.field("orderBatchNO")));
        if (order == null) {
            throw Backend.fail("订单不存在");
        }
        paidOrder(order);
        return string(order, "orderBatchNO");
    }

    private JsonObject paidOrder(JsonObject order) {
        if (!"PAID".equals(string(order, "orderPayStatus"))) {
            throw Backend.fail("订单未支付");
        }
        JsonObject status = new JsonObject();
        for (String field : new String[]{"orderBatchId", "orderBatchNO", "actualPayAmout", "couponPayAmount",
                "acountPayAmount", "settlementPayAmount"}) {
            status.add(field, order.get(field));
        }
        return status;
    }

    /** CancelRefundOrderRequest: orderBatchNO, type ("2": cancelled for running out of time). */
    private Object cancelOrder(Backend.Req req) {
        JsonObject order = unpaidOrder(req.field("orderBatchNO"));
        order.addProperty("orderPayStatus", "CANCEL");
        return null;
    }

    private JsonObject unpaidOrder(String orderBatchNO) {
        JsonObject order = orders.get(String.valueOf(orderBatchNO));
        if (order == null) {
            throw Backend.fail("订单不存在");
        }
        if ("PAID".equals(string(order, "orderPayStatus"))) {
            throw Backend.fail("订单已支付");
        }
        if ("CANCEL".equals(string(order, "orderPayStatus"))) {
            throw Backend.fail("订单已取消");
        }
        return order;
    }

    // ---- frequent contacts ----

    /** TopcontactsRequest: businessOrgId. */
    private Object contactsOf(Backend.Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject contact : contacts) {
            if (same(contact, "businessOrgId", req.field("businessOrgId"))) {
                list.add(contact);
            }
        }
        return list;
    }

    /** NewtopcontactsRequest: businessOrgId, certificateTypeId, certificateNo, name, phone, photoUrl. */
    private Object addContact(Backend.Req req) {
        JsonObject contact = new JsonObject();
        contact.addProperty("businessFrequentContactsId", nextContactId++);
        contact.addProperty("businessOrgId", longOf(req.field("businessOrgId")));
        fill(contact, req);
        contacts.add(contact);
        return null;
    }

    /** EdittopcontactsRequest: as NewtopcontactsRequest plus businessFrequentContactsId; an empty photo keeps the old one. */
    private Object updateContact(Backend.Req req) {
        JsonObject contact = contact(req.field("businessFrequentContactsId"));
        fill(contact, req);
        return null;
    }

    /** TopdelectcontactsRequest: businessFrequentContactsId. */
    private Object deleteContact(Backend.Req req) {
        contacts.remove(contact(req.field("businessFrequentContactsId")));
        return null;
    }

    private void fill(JsonObject contact, Backend.Req req) {
        String name = req.field("frequentContactsName");
        String number = req.field("certificateNo");
        JsonObject type = certificateType(req.field("certificateTypeId"));
        if (name == null || name.isEmpty() || number == null || number.isEmpty()) {
            throw Backend.fail("姓名和证件号不能为空");
        }
        if (type == null) {
            throw Backend.fail("证件类型不存在");
        }
        contact.addProperty("frequentContactsName", name);
        contact.addProperty("certificateNo", number);
        contact.addProperty("certificateTypeId", type.get("certificateTypeId").getAsInt());
        contact.addProperty("certificateTypeName", type.get("certificateTypeName").getAsString());
        String phone = req.field("frequentContactsPhone");
        contact.addProperty("frequentContactsPhone", phone == null ? "" : phone);
        String photo = req.field("photoUrl");
        if (photo != null && !photo.isEmpty() || !contact.has("photoUrl")) {
            contact.addProperty("photoUrl", photo == null ? "" : photo);
        }
    }

    private JsonObject contact(String id) {
        for (JsonObject contact : contacts) {
            if (same(contact, "businessFrequentContactsId", id)) {
                return contact;
            }
        }
        throw Backend.fail("联系人不存在");
    }

    private JsonObject certificateType(String id) {
        for (JsonElement element : data.getAsJsonArray("certificateTypes")) {
            if (same(element.getAsJsonObject(), "certificateTypeId", id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- fast ticket check ----

    /**
     * A JSON array of FastTicketss (gateNo, searchData, searchDataType "1" ticket code, "2" ID card
     * number). A code or number is checked once: the data set's tickets, and the paid orders by
     * their voucher number or a visitor's certificate number.
     */
    private Object fastOrderCheck(Backend.Req req) {
        JsonElement body = JsonParser.parseString(req.recorded.getBody().clone().readUtf8());
        JsonArray results = new JsonArray();
        for (JsonElement element : body.getAsJsonArray()) {
            JsonObject check = element.getAsJsonObject();
            String gate = string(check, "gateNo");
            if (gate == null || gate.isEmpty()) {
                throw Backend.fail("未绑定检票终端");
            }
            String type = string(check, "searchDataType");
            String value = string(check, "searchData");
            JsonObject ticket = checkable(type, value);
            if (ticket == null || !checkedTickets.add(type + ":" + value)) {
                throw Backend.fail("未查询到可检票信息");
            }
            results.add(ticket);
        }
        return results;
    }

    private JsonObject checkable(String type, String value) {
        for (JsonElement element : data.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            if (same(ticket, "searchDataType", type) && same(ticket, "searchData", value)) {
                return passed(string(ticket, "productName"), string(ticket, "passPersonSum"));
            }
        }
        for (JsonObject order : orders.values()) {
            if (!"PAID".equals(string(order, "orderPayStatus"))) {
                continue;
            }
            if ("1".equals(type) && same(order, "orderVoucherNo", value)) {
                return passed(string(order, "productName"), string(order, "saleSum"));
            }
            if ("2".equals(type)) {
                for (JsonElement item : order.getAsJsonObject("request").getAsJsonArray("orderItemsList")) {
                    JsonArray visitors = item.getAsJsonObject().getAsJsonArray("orderCertificateItemsList");
                    for (int i = 0; visitors != null && i < visitors.size(); i++) {
                        if (same(visitors.get(i).getAsJsonObject(), "certificateNo", value)) {
                            return passed(string(order, "productName"), "1");
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject passed(String productName, String persons) {
        JsonObject result = new JsonObject();
        result.addProperty("productName", productName);
        result.addProperty("passPersonSum", persons);
        return result;
    }

    // ---- stock verification review ----

    /**
     * ToexamineRequest: businessOrgId, partnerShipBusinessOrgId, multiLevelStockType,
     * verifyStatus ("" all), startDate..endDate (the application day), page (from 1), pagesize.
     */
    private Object stockVerifyList(Backend.Req req) {
        List<JsonObject> matched = new ArrayList<>();
        String start = req.field("startDate");
        String end = req.field("endDate");
        for (JsonObject row : stockVerifies) {
            String day = string(row, "createdDate").substring(0, 10);
            if (matches(row, "businessOrgId", req.field("businessOrgId"))
                    && matches(row, "partnerShipBusinessOrgId", req.field("partnerShipBusinessOrgId"))
                    && matches(row, "multiLevelStockType", req.field("multiLevelStockType"))
                    && matches(row, "verifyStatus", req.field("verifyStatus"))
                    && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                matched.add(row);
            }
        }
        int pagesize = intOf(req.field("pagesize"), 10);
        int page = Math.max(intOf(req.field("page"), 1), 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pagesize; i < matched.size() && i < page * pagesize; i++) {
            rows.add(matched.get(i));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageSize", pagesize);
        pageInfo.addProperty("recordCount", matched.size());
        pageInfo.addProperty("pageCount", (matched.size() + pagesize - 1) / pagesize);
        pageInfo.addProperty("targetPage", page);
        JsonObject result = new JsonObject();
        result.add("page", pageInfo);
        result.add("rows", rows);
        return result;
    }

    private JsonObject stockVerify(String id) {
        for (JsonObject row : stockVerifies) {
            if (same(row, "orgSaleStockVerifyId", id)) {
                return row;
            }
        }
        throw Backend.fail("审核记录不存在");
    }

    /** verifyOperationRequest: type "1" approve / "2" reject, orgSaleStockVerifyId, remark. */
    private Object verify(Backend.Req req) {
        JsonObject row = stockVerify(req.field("orgSaleStockVerifyId"));
        String type = req.field("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw Backend.fail("审核类型不正确");
        }
        if (!"0".equals(string(row, "verifyStatus"))) {
            throw Backend.fail("该申请已审核");
        }
        String remark = req.field("remark");
        row.addProperty("verifyStatus", type);
        row.addProperty("remark", remark == null ? "" : remark);
        row.addProperty("updatedDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("updatedUser", req.recorded.getHeader("accountId"));
        return null;
    }

    // ---- helpers ----

    private JsonObject product(String productOnlyNo) {
        for (JsonElement supplier : data.getAsJsonArray("suppliers")) {
            for (JsonElement product : supplier.getAsJsonObject().getAsJsonArray("cooperativeProductResultList")) {
                if (same(product.getAsJsonObject(), "productOnlyNO", productOnlyNo)) {
                    return product.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A filter left out or empty matches every row. */
    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || same(row, field, wanted);
    }

    private static boolean same(JsonObject object, String field, String value) {
        String own = string(object, field);
        return own != null && own.equals(value);
    }

    private static String string(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int intOf(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static long longOf(String value) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            throw Backend.fail("单位不正确");
        }
    }
}
