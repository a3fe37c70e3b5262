/*
 * Holds a hotel room type with its text, stock, pictures and bookable products, each product
 * carrying a per-date price list.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class QueryHotelResponse implements Serializable{

    public String hotelRoomTypeName;
    /**
     * The ticket limits and the remaining room count are Strings, so comparing them needs parsing,
     * and nothing checks min against max.
     */
    public String maxTicketSum;
    public String minTicketSum;
    public String hotelRoomDescribe;
    public String richText;
    public String residueRoomTypeNum;
    public List<ProductListBean> productList;
    public List<PictureUrlListBean> pictureUrlList;

    public static class ProductListBean implements Serializable{

        public String productHotelName;
        public String productOnlyNO;
        public String rackRatePrice;
        public String salePrice;
        public String promotionalPhrases;
        public String isAveragePrice;
        public List<ProductPriceListBean> productPriceList;

        public static class ProductPriceListBean  implements Serializable{

            public String playDate;
            /**
             * price is a float while the product prices above are Strings, so mixing them needs
             * conversion.
             */
            public float price;
        }
    }

    public static class PictureUrlListBean  implements Serializable{

        public String picturePath;
    }
}
