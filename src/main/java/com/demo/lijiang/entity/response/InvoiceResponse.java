/*
 * Carries one page of invoice records: counts and page numbers at the top and a list of nested
 * beans, all as public fields read and written directly with no accessors or checks.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class InvoiceResponse implements Serializable {


    public int recordCount;
    public int pageCount;
    public int page;
    public int pagesize;
    /**
     * Null until assigned; each element keeps invoiceAmount as a double, so sums of amounts are
     * subject to binary floating-point rounding.
     */
    public List<FindOrderInvoiceRecordResultListBean> findOrderInvoiceRecordResultList;

    public static class FindOrderInvoiceRecordResultListBean implements Serializable {

        public String orderInvoiceId;
        public String invoiceStatus;
        public String invoiceStatusName;
        public String invoiceSubject;
        public String createdDate;
        public String orderNO;
        public String productName;
        public String orderBatchNO;
        public double invoiceAmount;
        public String orderInvoiceNo;
        public String buyerName;
        public String buyerAddress;
        public String buyerTel;
        public String email;
        public String buyerTaxNum;
        public String remark;
        public String buyerAccount;
    }
}
