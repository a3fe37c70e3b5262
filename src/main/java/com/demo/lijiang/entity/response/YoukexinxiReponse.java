/*
 * Holds order items, each with a productOnlyNo, a saleSum string and its own list of certificate
 * entries, so callers walk two levels of lists.
 */
package com.demo.lijiang.entity.response;

import java.util.List;

public class YoukexinxiReponse {

    public List<OrderItemsList1> orderItemsList;

    public static class OrderItemsList1{

        public String productOnlyNo;
        public String saleSum;
        public List<OrderCertificateItemsList1> orderCertificateItemsList;

        public static class OrderCertificateItemsList1 {

            public String certificateNo1;
            public String certificateName1;
            public String certificateTypeId1;
            public String phoneNumber1;
            public String CertificateTypeName1;
            public String photoUrl1;
        }
    }
}
