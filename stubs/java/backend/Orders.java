// Stand-in for the app's backend (not available): booking, orders, payment and order comments.
// The tickets are the products the spot pages list (stubs/data/spots.json: Productdetails and their
// price calendar, at their sale price, for BOOK_DAYS from today less a product's closedDays); the rest
// of what the booking screens read comes from stubs/data/orders.json: the time slots, the listed tour
// routes with their packages (found by the touristRouteProductId the lists hand on), the listed hotels'
// rooms and the payment types. The orders a tourist (the token's phone) saves are kept
// in memory with the orders and comments the data set holds for that phone; queryAllOrderCount counts
// them by state. An order waits to be paid
// (DZF); it is paid (DSY, to use) once the payment service it was sent to (the UnionPay / ChinaUMS
// stand-ins, asked as a merchant's server asks them) says so; it can be cancelled while unpaid (YQX),
// refunded for review once paid (TDDSH), and commented once used (DPJ -> YPJ).
package backend;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Orders {

    /** Seconds an unpaid order is kept (orderAutoTime counts down from it). */
    private static final int PAY_SECONDS = 15 * 60;
    /** Days from today a ticket can be booked for. */
    private static final int BOOK_DAYS = 10;

    private final Backend backend;
    private final JsonObject data = Backend.data("orders.json").getAsJsonObject();
    private final JsonArray tickets = new JsonArray();                    // the spot pages' products
    private final List<Order> orders = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();          // MyCommentInfo rows + "cellphone"
    private final Map<String, JsonObject> payments = new HashMap<>();     // orderPayBatchNO -> payment
    private int sequence;

    /** One order batch: a product (or a route's ticket kinds) bought by a tourist. */
    private static class Order {
        String phone;
        String orderBatchId;
        String orderBatchNO;
        String destinationType;     // JQ ticket, XL route, JDJD route with hotel, JD hotel
        String productType;
        String productOnlyNO;
        String productId;
        String productName;
        String destinationName;
        String arriveDT;
        String leaveDT;
        long created;
        String state;               // DZF, DSY, DPJ, YPJ, YQX, TDDSH
        String paymentTypeName = "";
        String payTime = "";
        String tackName;
        String tackPhone;
        String remark;
        BigDecimal amount = BigDecimal.ZERO;
        final JsonArray items = new JsonArray();         // {productName, salePrice, saleSum, salePriceAmount}
        final JsonArray certificates = new JsonArray();  // OrderCertificateItemsList as sent

        int saleSum() {
            int sum = 0;
            for (JsonElement item : items) {
                sum += item.getAsJsonObject().get("saleSum").getAsInt();
            }
            return sum;
        }
    }

    Orders(Backend backend) {
        this.backend = backend;
        JsonObject spots = Backend.data("spots.json").getAsJsonObject();
        for (JsonElement spot : spots.getAsJsonArray("spots")) {
            tickets.addAll(spot.getAsJsonObject().getAsJsonArray("cooperativeProductResultList"));
        }
        for (Map.Entry<String, JsonElement> list : spots.getAsJsonObject("recommends").entrySet()) {
            tickets.addAll(list.getValue().getAsJsonArray());
        }
        backend.on("Productdetails", this::productDetails);
        backend.on("getcalendarinformation", this::calendar);
        backend.on("getSelectionperiod", this::timeSlots);
        backend.on("reserveCheck", this::reserveCheck);
        backend.on("queryUnpaidOrder", this::unpaidOrder);
        backend.on("TouristRoute", this::touristRoute);
        backend.on("lineRoute", req -> route(req.field("touristRouteId")).get("line"));
        backend.on("queryHotel", this::queryHotel);
        backend.on("getsaveOrder", this::saveOrder);
        backend.on("queryOrderType", req -> data.get("paymentTypes"));
        backend.on("getpayOrder", this::payOrder);
        backend.on("getcheckPayOrderStatus", this::checkPayment);
        backend.on("wechat", this::wechat);
        backend.on("cancelOrder", this::cancelOrder);
        backend.on("refundOrder", this::refundOrder);
        backend.on("getOrderInfo", this::orderList);
        backend.on("queryAllOrderCount", this::orderCount);
        backend.on("queryCusOrder", this::toPay);
        backend.on("getOrderDetailInfo", req -> detail(order(req, "orderBatchId")));
        backend.on("orderManager", req -> manager(order(req, "orderBatchId")));
        backend.on("addComment", this::addComment);
        backend.on("getMyComment", this::myComments);
        backend.on("deleteMyComment", this::deleteComment);
        backend.on("editComment", this::editComment);
        seed();
    }

    // ---- what booking reads

    /** ProductDetailsRequests: productOnlyNo; the product bookable from today for BOOK_DAYS. */
    private Object productDetails(Backend.Req req) {
        JsonObject ticket = ticket(req.field("productOnlyNo"));
        if (ticket == null) {
            throw Backend.fail("未查找到产品信息");
        }
        JsonObject product = ticket.deepCopy();
        product.addProperty("startDate", day(0));
        product.addProperty("endDate", day(BOOK_DAYS - 1));
        JsonArray list = new JsonArray();
        list.add(product);
        return list;
    }

    /** CalendarinformationRequest: productOnlyNo, startDate, endDate; a price for each open day it sells (today to BOOK_DAYS). */
    private Object calendar(Backend.Req req) {
        JsonObject product = ticket(req.field("productOnlyNo"));
        if (product == null) {
            throw Backend.fail("未查找到产品价格日历信息");
        }
        LocalDate from = date(req.field("startDate"));
        LocalDate to = date(req.field("endDate"));
        LocalDate first = LocalDate.now();
        LocalDate last = first.plusDays(BOOK_DAYS - 1);
        JsonArray prices = new JsonArray();
        for (String date : openDays(product, (from.isAfter(first) ? from : first).toString(),
                (to.isBefore(last) ? to : last).toString())) {
            JsonObject price = new JsonObject();
            price.addProperty("date", date);
            price.addProperty("productName", product.get("productName").getAsString());
            price.addProperty("salePrice", product.get("salePrice").getAsString());
            price.addProperty("rackRatePrice", product.get("rackRatePrice").getAsString());
            price.addProperty("settlementPrice", product.get("settlementPrice").getAsString());
            prices.add(price);
        }
        JsonObject calendar = new JsonObject();
        calendar.addProperty("productOnlyNo", product.get("productOnlyNO").getAsString());
        calendar.add("productPriceList", prices);
        return calendar;
    }

    /** SelectionperiodRequest: scenicSpotsId; the spot's time slots with their sold and total counts. */
    private Object timeSlots(Backend.Req req) {
        JsonObject slots = find(data.getAsJsonArray("timeSlots"), "scenicSpotsId", req.field("scenicSpotsId"));
        if (slots == null) {
            throw Backend.fail("该景点没有可选时段");
        }
        return slots;
    }

    /** reserveCheckRes: productOnlyNo; the tourists may book it. */
    private Object reserveCheck(Backend.Req req) {
        JsonObject ticket = ticket(req.field("productOnlyNo"));
        if (ticket == null) {
            throw Backend.fail("未查找到产品信息");
        }
        JsonObject check = new JsonObject();
        check.addProperty("productOnlyNO", req.field("productOnlyNo"));
        check.addProperty("productName", ticket.get("productName").getAsString());
        return check;
    }

    /** queryUnpaidOrderRequest: productOnlyNO; the orderBatchId of the tourist's unpaid order of it, or none. */
    private Object unpaidOrder(Backend.Req req) {
        String phone = phone(req);
        for (Order order : orders) {
            if (order.phone.equals(phone) && order.state.equals("DZF")
                    && order.productOnlyNO.equals(req.field("productOnlyNO"))) {
                return order.orderBatchId;
            }
        }
        return null;
    }

    /** TouristRouteRequest: touristRouteId; each package with its ticket kinds for each open day. */
    private Object touristRoute(Backend.Req req) {
        JsonObject route = route(req.field("touristRouteId"));
        JsonArray packages = new JsonArray();
        for (JsonElement element : route.getAsJsonArray("packages")) {
            JsonObject pack = element.getAsJsonObject();
            JsonObject reply = pack.getAsJsonObject("route").deepCopy();
            JsonArray prices = new JsonArray();
            for (String date : openDays(route, day(0), day(route.get("bookDays").getAsInt() - 1))) {
                JsonObject price = new JsonObject();
                price.addProperty("date", date);
                price.addProperty("stockCount", pack.get("stockCount").getAsInt());
                price.add("touristTicketChildStrategyList", pack.getAsJsonArray("ticketKinds").deepCopy());
                prices.add(price);
            }
            reply.add("productPriceList", prices);
            packages.add(reply);
        }
        return packages;
    }

    /** HotelReservationRequest: productOnlyNO, moveInDate, moveOutDate; the room with a price for each night. */
    private Object queryHotel(Backend.Req req) {
        JsonObject hotel = find(data.getAsJsonArray("hotels"), "productOnlyNO", req.field("productOnlyNO"));
        if (hotel == null) {
            throw Backend.fail("未查找到酒店房型信息");
        }
        JsonObject room = hotel.getAsJsonObject("room").deepCopy();
        JsonArray nights = new JsonArray();
        for (LocalDate night = date(req.field("moveInDate")); night.isBefore(date(req.field("moveOutDate"))); night = night.plusDays(1)) {
            JsonObject price = new JsonObject();
            price.addProperty("playDate", night.toString());
            price.addProperty("price", hotel.get("nightPrice").getAsBigDecimal());
            nights.add(price);
        }
        room.getAsJsonArray("productList").get(0).getAsJsonObject().add("productPriceList", nights);
        JsonArray rooms = new JsonArray();
        rooms.add(room);
        return rooms;
    }

    // ---- orders

    /**
     * SubmitorderResponse / LineordersResponse / HotelSubmitResponse: orderItemsList (productOnlyNo,
     * productType, saleSum, arriveDT or startDate/endDate, touristTicketCategoryType,
     * orderCertificateItemsList), orderTackTicketName/Phone, remark. Replies SaveOrderResponse.
     */
    private Object saveOrder(Backend.Req req) {
        String phone = phone(req);
        JsonObject body = req.body();
        JsonArray items = body.has("orderItemsList") && body.get("orderItemsList").isJsonArray()
                ? body.getAsJsonArray("orderItemsList") : new JsonArray();
        if (items.size() == 0) {
            throw Backend.fail("请选择要预订的产品");
        }
        Order order = newOrder(phone, System.currentTimeMillis());
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            String from = text(item, "arriveDT") != null ? text(item, "arriveDT") : text(item, "startDate");
            addItem(order, text(item, "productOnlyNo"), text(item, "productType"), item.get("saleSum").getAsInt(),
                    from != null ? from : text(body, "arriveDT"),
                    text(item, "endDate"), text(item, "touristTicketCategoryType"));
            if (item.has("orderCertificateItemsList") && item.get("orderCertificateItemsList").isJsonArray()) {
                order.certificates.addAll(item.getAsJsonArray("orderCertificateItemsList"));
            }
        }
        order.state = "DZF";
        order.tackName = text(body, "orderTackTicketName");
        order.tackPhone = text(body, "orderTackTicketPhone");
        order.remark = text(body, "remark");
        orders.add(order);

        JsonObject saved = new JsonObject();
        saved.addProperty("orderBatchId", order.orderBatchId);
        saved.addProperty("orderBatchNO", order.orderBatchNO);
        saved.addProperty("orderVoucherNo", order.orderBatchNO);
        saved.addProperty("orderAutoTime", String.valueOf(secondsToPay(order)));
        saved.addProperty("acountPayAmount", order.amount);
        saved.addProperty("actualPayAmout", money(order.amount));
        return saved;
    }

    /** GetOrderInfoRequest: pagesize, page, groupType (1 all, 2 to pay, 3 to use, 4 to comment); newest first. */
    private Object orderList(Backend.Req req) {
        String phone = phone(req);
        String state = null;
        switch (String.valueOf(req.field("groupType"))) {
            case "2":
                state = "DZF";
                break;
            case "3":
                state = "DSY";
                break;
            case "4":
                state = "DPJ";
                break;
            default:
                break;
        }
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.phone.equals(phone) && (state == null || order.state.equals(state))) {
                mine.add(order);
            }
        }
        int pagesize = number(req.field("pagesize"), 8);
        int page = number(req.field("page"), 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pagesize; i < mine.size() && i < page * pagesize; i++) {
            rows.add(row(mine.get(i)));
        }
        JsonObject list = new JsonObject();
        list.addProperty("page", page);
        list.addProperty("pagesize", pagesize);
        list.addProperty("recordCount", mine.size());
        list.addProperty("pageCount", (mine.size() + pagesize - 1) / pagesize);
        list.add("dataList", rows);
        return list;
    }

    /** queryAllOrderCountResponse: the tourist's orders, all and by state (to pay, to use, to comment). */
    private Object orderCount(Backend.Req req) {
        String phone = phone(req);
        int[] counts = new int[4];
        for (Order order : orders) {
            if (order.phone.equals(phone)) {
                counts[0]++;
                counts[1] += order.state.equals("DZF") ? 1 : 0;
                counts[2] += order.state.equals("DSY") ? 1 : 0;
                counts[3] += order.state.equals("DPJ") ? 1 : 0;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("allOrderCount", counts[0]);
        reply.addProperty("paidCount", counts[1]);
        reply.addProperty("usedCount", counts[2]);
        reply.addProperty("evaluatedCount", counts[3]);
        return reply;
    }

    /** QueryCusOrderRequest: orderBatchId of an order to pay; its amount, number and seconds left. */
    private Object toPay(Backend.Req req) {
        Order order = order(req, "orderBatchId");
        if (!order.state.equals("DZF")) {
            throw Backend.fail("该订单不是待支付订单");
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("acountPayAmount", money(order.amount));
        pay.addProperty("orderBatchNO", order.orderBatchNO);
        pay.addProperty("orderAutoTime", String.valueOf(secondsToPay(order)));
        return pay;
    }

    /** CancelRefundOrderRequest: orderBatchNO; an unpaid order is cancelled (again: no change), a paid one not. */
    private Object cancelOrder(Backend.Req req) {
        Order order = order(req, "orderBatchNO");
        if (order.state.equals("DZF")) {
            order.state = "YQX";
        } else if (!order.state.equals("YQX")) {
            throw new Backend.Failure("52007", "订单已支付，不能取消");
        }
        return null;
    }

    /** CancelRefundOrderRequest: orderBatchNO of a paid, unused order; the refund waits for review. */
    private Object refundOrder(Backend.Req req) {
        Order order = order(req, "orderBatchNO");
        if (!order.state.equals("DSY")) {
            throw Backend.fail("该订单不能退订");
        }
        order.state = "TDDSH";
        return null;
    }

    // ---- payment

    /** MakeorderRequest: orderBatchNO, paymentTypeId (3 Alipay through ChinaUMS, 4 UnionPay); a payment to start. */
    private Object payOrder(Backend.Req req) {
        Order order = order(req, "orderBatchNO");
        if (!order.state.equals("DZF")) {
            throw Backend.fail("该订单不是待支付订单");
        }
        String type = req.field("paymentTypeId");
        String payBatch = "P" + order.orderBatchNO + (++sequence);
        String third = "T" + System.nanoTime();
        JsonObject payment = new JsonObject();
        payment.addProperty("orderBatchId", order.orderBatchId);
        payment.addProperty("paymentTypeId", type);
        payment.addProperty("thirdPaymentOrderNo", third);
        if ("4".equals(type)) {
            JsonObject tn = new JsonObject();
            tn.addProperty("tn", third);
            payment.addProperty("redirectUrl", tn.toString());
        } else if ("3".equals(type)) {
            payment.addProperty("redirectUrl", "{\"payChannel\":\"02\",\"merOrderId\":\"" + third + "\"}");
        } else {
            throw Backend.fail("不支持的支付方式");
        }
        payments.put(payBatch, payment);

        JsonObject reply = new JsonObject();
        reply.addProperty("orderPayBatchNO", payBatch);
        reply.addProperty("thirdPaymentOrderNo", third);
        reply.addProperty("amount", money(order.amount));
        reply.addProperty("redirectUrl", payment.get("redirectUrl").getAsString());
        return reply;
    }

    /**
     * CheckPayOrderStatusRequest: orderPayBatchNO; asks the payment service the
     * payment went to. Paid: the order is to use and CheckpayOrderStatusResponse comes back; unpaid: an error.
     */
    private Object checkPayment(Backend.Req req) {
        JsonObject payment = payments.get(req.field("orderPayBatchNO"));
        if (payment == null) {
            throw Backend.fail("支付记录不存在");
        }
        Order order = order(phone(req), "orderBatchId", payment.get("orderBatchId").getAsString());
        boolean paid;
        String redirect = payment.get("redirectUrl").getAsString();
        if ("4".equals(payment.get("paymentTypeId").getAsString())) {
            paid = UPPayAssistEx.isPaid(payment.get("thirdPaymentOrderNo").getAsString());
        } else {
            paid = UnifyPayPlugin.isPaid(redirect);
        }
        if (!paid) {
            throw Backend.fail("订单未支付");
        }
        if (order.state.equals("DZF")) {
            order.state = "DSY";
            order.paymentTypeName = "4".equals(payment.get("paymentTypeId").getAsString()) ? "银联" : "支付宝";
            order.payTime = time(System.currentTimeMillis());
        }
        JsonObject status = new JsonObject();
        status.addProperty("orderBatchId", order.orderBatchId);
        status.addProperty("orderBatchNO", order.orderBatchNO);
        status.addProperty("actualPayAmout", money(order.amount));
        status.addProperty("acountPayAmount", money(order.amount));
        status.addProperty("couponPayAmount", "0");
        status.addProperty("settlementPayAmount", "0");
        return status;
    }

    /** wechatRequest: orderBatchNO; the order once paid (there is no WeChat payment here, so only one paid otherwise). */
    private Object wechat(Backend.Req req) {
        Order order = order(req, "orderBatchNO");
        if (order.state.equals("DZF") || order.state.equals("YQX")) {
            throw Backend.fail("订单未支付");
        }
        return manager(order);
    }

    // ---- comments

    /** AddCommentRequest: orderBatchId of a used order, commenContent, commentLevel, picturePath. */
    private Object addComment(Backend.Req req) {
        Order order = order(req, "orderBatchId");
        if (!order.state.equals("DPJ")) {
            throw Backend.fail("该订单不能评价");
        }
        comments.add(comment(order, req.field("commentLevel"), req.field("commenContent"), req.field("picturePath")));
        order.state = "YPJ";
        return null;
    }

    /** GetCommentRequest: page, pagesize; the tourist's comments, newest first. */
    private Object myComments(Backend.Req req) {
        String phone = phone(req);
        List<JsonObject> mine = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).get("cellphone").getAsString().equals(phone)) {
                mine.add(comments.get(i));
            }
        }
        int pagesize = number(req.field("pagesize"), 8);
        int page = number(req.field("page"), 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pagesize; i < mine.size() && i < page * pagesize; i++) {
            JsonObject row = mine.get(i).deepCopy();
            row.remove("cellphone");
            rows.add(row);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("recordCount", String.valueOf(mine.size()));
        pageInfo.addProperty("pageSize", String.valueOf(pagesize));
        pageInfo.addProperty("targetPage", String.valueOf(page));
        pageInfo.addProperty("pageCount", String.valueOf((mine.size() + pagesize - 1) / pagesize));
        JsonObject reply = new JsonObject();
        reply.add("page", pageInfo);
        reply.add("rows", rows);
        return reply;
    }

    /** deleteMyComment?id=touristDestinationCommentId. */
    private Object deleteComment(Backend.Req req) {
        comments.remove(myComment(req));
        return null;
    }

    /** EditCommentRequest: touristDestinationCommentId, commenContent, commentPicStr (new pictures, or none to keep them). */
    private Object editComment(Backend.Req req) {
        JsonObject comment = myComment(req);
        comment.addProperty("commenContent", req.field("commenContent"));
        if (req.field("commentPicStr") != null) {
            comment.add("commentPicList", pictures(comment.get("touristDestinationCommentId").getAsString(), req.field("commentPicStr")));
        }
        return null;
    }

    private JsonObject myComment(Backend.Req req) {
        String phone = phone(req);
        String id = req.field("touristDestinationCommentId") != null ? req.field("touristDestinationCommentId") : req.field("id");
        for (JsonObject comment : comments) {
            if (comment.get("cellphone").getAsString().equals(phone)
                    && comment.get("touristDestinationCommentId").getAsString().equals(id)) {
                return comment;
            }
        }
        throw Backend.fail("评论不存在");
    }

    private JsonObject comment(Order order, String level, String content, String pictures) {
        String id = String.valueOf(700000 + (++sequence));
        JsonObject comment = new JsonObject();
        comment.addProperty("cellphone", order.phone);
        comment.addProperty("touristDestinationCommentId", id);
        comment.addProperty("orderBatchId", order.orderBatchId);
        comment.addProperty("destinationType", order.destinationType);
        comment.addProperty("destinationID", order.productId);
        comment.addProperty("destinationName", order.destinationName);
        comment.addProperty("acountPayAmount", money(order.amount));
        comment.addProperty("commenContent", content);
        comment.addProperty("commentLevel", level);
        comment.addProperty("convenientReservationFraction", level);
        comment.addProperty("scenicServerFraction", level);
        comment.addProperty("playExperienceFraction", level);
        comment.addProperty("costPerformance", level);
        comment.add("commentPicList", pictures(id, pictures));
        JsonArray biz = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("orderNO", order.orderBatchNO);
        line.addProperty("productName", order.productName);
        line.addProperty("arriveDT", order.arriveDT);
        line.addProperty("destinationType", order.destinationType);
        line.addProperty("destinationID", order.productId);
        line.addProperty("destinationName", order.destinationName);
        line.addProperty("createdDate", time(order.created));
        biz.add(line);
        comment.add("orderBizBeanList", biz);
        return comment;
    }

    /** The pictures of an uploaded-picture string (paths separated by commas). */
    private static JsonArray pictures(String commentId, String paths) {
        JsonArray list = new JsonArray();
        if (paths == null || paths.isEmpty()) {
            return list;
        }
        for (String path : paths.split(",")) {
            JsonObject picture = new JsonObject();
            picture.addProperty("pictureId", String.valueOf(list.size() + 1));
            picture.addProperty("picturePath", path);
            picture.addProperty("objId", commentId);
            picture.addProperty("pictureSort", String.valueOf(list.size() + 1));
            list.add(picture);
        }
        return list;
    }

    // ---- the shapes of an order

    /** OrderInfoResponse.DataListBean. */
    private JsonObject row(Order order) {
        JsonObject row = new JsonObject();
        row.addProperty("businessOrgId", "");
        row.addProperty("minArriveDT", order.arriveDT);
        row.addProperty("operateStatus", order.state);
        row.addProperty("operateStatusName", stateName(order.state));
        row.addProperty("orderBatchId", order.orderBatchId);
        row.addProperty("orderBatchNO", order.orderBatchNO);
        row.addProperty("orderDestinationType", order.destinationType);
        flags(row, order);
        row.addProperty("totalSum", String.valueOf(order.saleSum()));
        JsonArray products = new JsonArray();
        JsonObject product = new JsonObject();
        product.addProperty("createdDate", time(order.created));
        product.addProperty("picturePath", "");
        product.addProperty("productId", order.productId);
        product.addProperty("productName", order.productName);
        product.addProperty("productType", order.productType);
        product.addProperty("salePriceAmount", money(order.amount));
        products.add(product);
        row.add("cusOrderResultList", products);
        return row;
    }

    /** OrderDetailResponse. */
    private JsonObject detail(Order order) {
        JsonObject detail = new JsonObject();
        detail.addProperty("orderBatchId", order.orderBatchId);
        detail.addProperty("orderBatchNO", order.orderBatchNO);
        detail.addProperty("orderAutoTime", String.valueOf(secondsToPay(order)));
        detail.addProperty("createdDate", time(order.created));
        detail.addProperty("acountPayAmount", money(order.amount));
        detail.addProperty("orderPayStatus", order.state);
        detail.addProperty("orderPayStatusName", payStatusName(order.state));
        detail.addProperty("paymentTypeName", order.paymentTypeName);
        detail.addProperty("orderPaytime", order.payTime);
        detail.addProperty("remark", order.remark);
        detail.addProperty("tackOrderName", order.tackName);
        detail.addProperty("tackOrderPhone", order.tackPhone);
        detail.addProperty("certificateTypeNo", "");
        detail.addProperty("barcodeUrl", barcode(order));
        detail.addProperty("orderBarcodeShowFlag", barcode(order).isEmpty() ? "N" : "Y");
        flags(detail, order);
        JsonArray lines = new JsonArray();
        int n = 0;
        for (JsonElement element : order.items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("orderNO", order.orderBatchNO + "-" + (++n));
            line.addProperty("productName", item.get("productName").getAsString());
            line.addProperty("destinationName", order.destinationName);
            line.addProperty("destinationType", order.destinationType);
            line.addProperty("salePrice", item.get("salePrice").getAsString());
            line.addProperty("salePriceAmount", item.get("salePriceAmount").getAsString());
            line.addProperty("saleSum", item.get("saleSum").getAsString());
            line.addProperty("returnSum", "0");
            line.addProperty("returnSalePriceAmount", "0");
            line.addProperty("tackSum", "0");
            line.addProperty("checkSum", order.state.equals("DPJ") || order.state.equals("YPJ") ? item.get("saleSum").getAsString() : "0");
            line.addProperty("validStartDT", order.arriveDT);
            line.addProperty("validEndDT", order.leaveDT);
            line.addProperty("orderStatus", order.state);
            line.addProperty("orderStatusName", order.state.equals("YQX") ? "已取消" : "正常");
            line.addProperty("setMealFlag", "N");
            line.add("orderCertificateList", order.certificates);
            lines.add(line);
        }
        detail.add("orderInfoList", lines);
        return detail;
    }

    /** OrderManagerResponse (also what wechat answers for a paid order). */
    private JsonObject manager(Order order) {
        JsonObject manager = new JsonObject();
        manager.addProperty("orderBatchNO", order.orderBatchNO);
        manager.addProperty("orderAutoTime", secondsToPay(order));
        manager.addProperty("createdDate", time(order.created));
        manager.addProperty("acountPayAmount", money(order.amount));
        manager.addProperty("orderShowStatus", stateName(order.state));
        manager.addProperty("paymentTypeName", order.paymentTypeName);
        manager.addProperty("productId", order.productId);
        manager.addProperty("productName", order.productName);
        manager.addProperty("productType", order.productType);
        manager.addProperty("saleSum", String.valueOf(order.saleSum()));
        manager.addProperty("remark", order.remark);
        manager.addProperty("tackOrderName", order.tackName);
        manager.addProperty("tackOrderPhone", order.tackPhone);
        manager.addProperty("certificateTypeNo", "");
        manager.addProperty("barcodeUrl", barcode(order));
        flags(manager, order);
        manager.add("orderCertificateList", order.certificates);
        return manager;
    }

    /** The actions an order offers in its state. */
    private static void flags(JsonObject json, Order order) {
        json.addProperty("orderPayShowFlag", order.state.equals("DZF") ? "Y" : "N");
        json.addProperty("orderCancelShowFlag", order.state.equals("DZF") ? "Y" : "N");
        json.addProperty("orderReturnShowFlag", order.state.equals("DSY") ? "Y" : "N");
        json.addProperty("orderCommentShowFlag", order.state.equals("DPJ") ? "Y" : "N");
    }

    private static String stateName(String state) {
        switch (state) {
            case "DZF":
                return "待支付";
            case "DSY":
                return "待使用";
            case "DPJ":
                return "待评价";
            case "YPJ":
                return "已评价";
            case "YQX":
                return "已取消";
            default:
                return "退订审核中";
        }
    }

    private static String payStatusName(String state) {
        switch (state) {
            case "DZF":
                return "待支付";
            case "YQX":
                return "已取消";
            default:
                return "已支付";
        }
    }

    /** The ticket code image of a paid, unused order ("" for others). */
    private static String barcode(Order order) {
        return order.state.equals("DSY") ? ConstantRequestURL.BASE_URL + "barcode/" + order.orderBatchNO + ".png" : "";
    }

    // ---- building orders

    private Order newOrder(String phone, long created) {
        Order order = new Order();
        int n = ++sequence;
        order.phone = phone;
        order.created = created;
        order.orderBatchId = String.valueOf(500000 + n);
        order.orderBatchNO = "LJ" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + String.format("%06d", n);
        return order;
    }

    /** Adds a product of the data set to order: a ticket for arriveDT, a route ticket kind, or a hotel room for its nights. */
    private void addItem(Order order, String productOnlyNo, String productType, int saleSum, String from, String to, String ticketKind) {
        BigDecimal price;
        String name;
        JsonObject hotel = find(data.getAsJsonArray("hotels"), "productOnlyNO", productOnlyNo);
        JsonObject ticketProduct = ticket(productOnlyNo);
        if (ticketProduct != null) {
            productType = productType != null ? productType : text(ticketProduct, "productType");
            price = ticketProduct.get("salePrice").getAsBigDecimal();
            name = ticketProduct.get("productName").getAsString();
            order.destinationType = "JQ";
            order.productId = ticketProduct.get("productId").getAsString();
            order.destinationName = ticketProduct.get("destinationName").getAsString();
            order.leaveDT = from;
        } else if (hotel != null) {
            JsonObject product = hotel.getAsJsonObject("room").getAsJsonArray("productList").get(0).getAsJsonObject();
            long nights = ChronoUnit.DAYS.between(date(from), date(to));
            price = hotel.get("nightPrice").getAsBigDecimal().multiply(BigDecimal.valueOf(nights));
            name = product.get("productHotelName").getAsString() + " " + hotel.getAsJsonObject("room").get("hotelRoomTypeName").getAsString();
            order.destinationType = "JD";
            order.productId = hotel.get("hotelId").getAsString();
            order.destinationName = product.get("productHotelName").getAsString();
            order.leaveDT = to;
        } else {
            JsonObject[] pack = routePackage(productOnlyNo);
            JsonObject kind = find(pack[1].getAsJsonArray("ticketKinds"), "touristTicketCategoryType", ticketKind);
            if (kind == null) {
                throw Backend.fail("未查找到票种信息");
            }
            price = kind.get("price").getAsBigDecimal();
            name = pack[1].getAsJsonObject("route").get("touristRouteName").getAsString() + " "
                    + kind.get("touristTicketCategoryTypeName").getAsString();
            order.destinationType = "JDJD".equals(productType) ? "JDJD" : "XL";
            order.productId = pack[0].get("touristRouteId").getAsString();
            order.destinationName = pack[1].getAsJsonObject("route").get("touristRouteName").getAsString();
            order.leaveDT = from;
        }
        if (order.productName == null) {
            order.productName = name;
            order.productOnlyNO = productOnlyNo;
            order.productType = productType;
            order.arriveDT = from;
        }
        BigDecimal amount = price.multiply(BigDecimal.valueOf(saleSum));
        JsonObject item = new JsonObject();
        item.addProperty("productName", name);
        item.addProperty("salePrice", money(price));
        item.addProperty("saleSum", String.valueOf(saleSum));
        item.addProperty("salePriceAmount", money(amount));
        order.items.add(item);
        order.amount = order.amount.add(amount);
    }

    /** The orders and comments the data set holds for some phones. */
    private void seed() {
        List<Order> seeded = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject o = element.getAsJsonObject();
            int daysAgo = o.get("daysAgo").getAsInt();
            Order order = newOrder(o.get("cellphone").getAsString(), System.currentTimeMillis() - daysAgo * 86_400_000L);
            String productOnlyNo = o.get("productOnlyNO").getAsString();
            addItem(order, productOnlyNo, ticket(productOnlyNo).get("productType").getAsString(),
                    o.get("saleSum").getAsInt(), day(1 - daysAgo), null, null);
            order.state = o.get("state").getAsString();
            order.paymentTypeName = o.get("paymentTypeName").getAsString();
            order.payTime = time(order.created);
            order.tackName = o.get("tackOrderName").getAsString();
            order.tackPhone = o.get("tackOrderPhone").getAsString();
            order.remark = o.get("remark").getAsString();
            orders.add(order);
            seeded.add(order);
        }
        for (JsonElement element : data.getAsJsonArray("comments")) {
            JsonObject c = element.getAsJsonObject();
            comments.add(comment(seeded.get(c.get("order").getAsInt()), c.get("commentLevel").getAsString(),
                    c.get("commenContent").getAsString(), null));
        }
    }

    // ---- look-ups

    /** The logged-in tourist's phone (the token header). */
    private String phone(Backend.Req req) {
        String phone = backend.accounts.phoneOf(req.recorded.getHeader("token"));
        if (phone == null) {
            throw Backend.fail("请先登录");
        }
        return phone;
    }

    /** The tourist's order whose field (orderBatchId or orderBatchNO) is the request's. */
    private Order order(Backend.Req req, String field) {
        return order(phone(req), field, req.field(field));
    }

    private Order order(String phone, String field, String value) {
        for (Order order : orders) {
            String key = field.equals("orderBatchNO") ? order.orderBatchNO : order.orderBatchId;
            if (order.phone.equals(phone) && key.equals(value)) {
                return order;
            }
        }
        throw Backend.fail("订单不存在");
    }

    /** A product the spot pages sell (spots.json: the spots' and the recommended products), or null. */
    private JsonObject ticket(String productOnlyNo) {
        return find(tickets, "productOnlyNO", productOnlyNo);
    }

    /** The route of the package whose touristRouteProductId the app sends (as TouristRoute's touristRouteId). */
    private JsonObject route(String touristRouteProductId) {
        for (JsonElement r : data.getAsJsonArray("routes")) {
            for (JsonElement p : r.getAsJsonObject().getAsJsonArray("packages")) {
                if (p.getAsJsonObject().getAsJsonObject("route").get("touristRouteProductId").getAsString().equals(touristRouteProductId)) {
                    return r.getAsJsonObject();
                }
            }
        }
        throw Backend.fail("未查找到线路信息");
    }

    /** {route, package} of a package's productOnlyNO. */
    private JsonObject[] routePackage(String productOnlyNo) {
        for (JsonElement r : data.getAsJsonArray("routes")) {
            for (JsonElement p : r.getAsJsonObject().getAsJsonArray("packages")) {
                if (p.getAsJsonObject().getAsJsonObject("route").get("productOnlyNO").getAsString().equals(productOnlyNo)) {
                    return new JsonObject[]{r.getAsJsonObject(), p.getAsJsonObject()};
                }
            }
        }
        throw Backend.fail("未查找到产品信息");
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            JsonElement v = element.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The days from..to (yyyy-MM-dd, inclusive) the item sells: all but its closedDays (days after today), if any. */
    private static List<String> openDays(JsonObject item, String from, String to) {
        List<Long> closed = new ArrayList<>();
        for (JsonElement day : item.has("closedDays") ? item.getAsJsonArray("closedDays") : new JsonArray()) {
            closed.add(day.getAsLong());
        }
        List<String> days = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (LocalDate d = date(from); !d.isAfter(date(to)); d = d.plusDays(1)) {
            if (!closed.contains(ChronoUnit.DAYS.between(today, d))) {
                days.add(d.toString());
            }
        }
        return days;
    }

    private int secondsToPay(Order order) {
        if (!order.state.equals("DZF")) {
            return 0;
        }
        return (int) Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - order.created) / 1000);
    }

    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    private static LocalDate date(String text) {
        if (text == null || text.length() < 10) {
            throw Backend.fail("日期格式不正确");
        }
        return LocalDate.parse(text.substring(0, 10));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String money(BigDecimal amount) {
        return amount.stripTrailingZeros().toPlainString();
    }

    private static String text(JsonObject json, String field) {
        JsonElement value = json.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
