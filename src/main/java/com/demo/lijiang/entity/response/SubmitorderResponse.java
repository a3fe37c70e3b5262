package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 保存订单 (getsaveOrder) 的请求体, built by Submission_lineActivity and, as LineordersResponse, by
 * the route order screens. Same top-level fields as CreateOrderBody; its order item carries the
 * product type, ticket category, arrival date and an int count, and reuses CreateOrderBody's
 * certificate item and time-control slot.
 */
public class SubmitorderResponse implements Serializable {

    public String createOrderUuid;      //订单唯一标识
    public String arriveDT;
    public String certificateTypeNo;
    public String orderNetType;
    public String orderTackTicketName;  //取票人
    public String orderTackTicketPhone;
    public String remark;
    public String validate;             //验证码
    /**
     * Each item carries its own arriveDT as well as the order-level one.
     */
    public List<OrderItemsList> orderItemsList;
    /**
     * The route order screens leave this list unset, so it is null and omitted from the body.
     */
    public List<OrderTimeControlList> orderTimeControlList;

    public static class OrderItemsList implements Serializable {

        public String arriveDT;
        public String productOnlyNo;
        public String productType;                  //产品类型
        public String touristTicketCategoryType;    //票种类型
        /**
         * saleSum is a primitive int, so an unset count goes out as 0 and is not left out.
         */
        public int saleSum;
        public List<OrderCertificateItemsList> orderCertificateItemsList;

        /**
         * These empty subclasses reuse CreateOrderBody's certificate and time-slot fields while
         * giving this body its own nested types.
         */
        public static class OrderCertificateItemsList extends CreateOrderBody.OrderItemsList.OrderCertificateItemsList {
        }
    }

    public static class OrderTimeControlList extends CreateOrderBody.OrderTimeControlList {
    }
}
