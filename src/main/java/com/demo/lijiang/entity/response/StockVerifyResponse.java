/*
 * Carries a paged list of stock verification rows. PageBean holds the paging counters and each
 * RowsBean holds one record, with every value in a row kept as text.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class StockVerifyResponse implements Serializable {

    /**
     * Null until assigned, and the paging ints inside default to 0 when unset.
     */
    public PageBean page;

    public List<RowsBean> rows;

    public static class PageBean implements Serializable{
        public int pageSize;
        public int recordCount;
        public int pageCount;
        public int targetPage;
    }

    public static class RowsBean implements Serializable{
        public String orgSaleStockVerifyId;
        public String businessOrgId;
        public String businessOrgShortName;
        public String multiLevelStockType;
        public String multiLevelStockTypeName;
        public String partnerShipBusinessOrgId;
        public String partnerShipBusinessOrgShortName;
        public String playDate;
        public String stockPlaySum;
        public String filePath;
        public String remark;
        public String verifyStatus;
        public String createdDate;
        public String updatedDate;
        public String updatedUser;
    }
}
