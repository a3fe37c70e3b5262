/*
 * Holds one product's number and its list of per-date price entries, each giving rack, sale and
 * settlement prices as strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class CalendarinformationResponse implements Serializable{

    public String productOnlyNo;
    public List<ProductPriceListBean> productPriceList;
    /**
     * The nested class is static and Serializable, so list entries serialize along with the outer
     * object.
     */
    public static class ProductPriceListBean  implements  Serializable{

        public String productName;
        public String rackRatePrice;
        public String salePrice;
        public String settlementPrice;
        public String date;

    }
}
