/*
 * Models a ticket lookup result as a three-level tree: a batch holds orders, and each order holds
 * the certificates issued for it. All fields are public and carry no logic. The only state with
 * accessors is a per-certificate selection flag, which lets a caller mark certificates while the
 * tree is held in memory.
 */
package com.demo.lijiang.entity.cresponse;

import java.io.Serializable;
import java.util.List;

public class fastTicketResponse implements Serializable {

    /**
     * businessOrgId : 1111
     * orderBatchNO : 111
     * orderPayStatus : NONE
     * orderResponseList : [{"arriveDT":"2018-01-02","certificateResponseList":[{"barcodeMappingNO":"2222","barcodeNo":"333","certificateName":"4444","certificateNo":"5555"}],"orderNO":"98870","productName":"丽江古城","saleSum":"1","returnSum":"0","noCheckSum":"1","checkSum":"0","orderPayStatusStr":"已支付","timeQuantum":"时间段"}]
     * orderSerialNumber : string
     * orderVoucherNo : string
     * tackOrderName : string
     * tackOrderPhone : string
     */


    public String businessOrgId;
    public String orderBatchNO;
    public String orderPayStatus;
    public String orderSerialNumber;
    public String orderVoucherNo;
    public String tackOrderName;
    public String tackOrderPhone;
    /**
     * One entry per order in the batch; it stays null if never set.
     */
    public List<OrderResponseListBean> orderResponseList;

    public static class OrderResponseListBean implements Serializable {
        /**
         * arriveDT : 2018-01-02
         * certificateResponseList : [{"barcodeMappingNO":"2222","barcodeNo":"333","certificateName":"4444","certificateNo":"5555"}]
         * orderNO : 98870
         * productName : 丽江古城
         * saleSum : 1
         * returnSum : 0
         * noCheckSum : 1
         * checkSum : 0
         * orderPayStatusStr : 已支付
         * timeQuantum : 时间段
         */

        public String arriveDT;
        public String orderNO;
        public String productName;
        /**
         * Sale, return, unchecked and checked counts are all kept as strings, so they must be
         * parsed before any sum or comparison.
         */
        public String saleSum;
        public String returnSum;
        public String noCheckSum;
        public String checkSum;
        public String orderPayStatusStr;
        public String timeQuantum;
        /**
         * The certificates issued under this order.
         */
        public List<CertificateResponseListBean> certificateResponseList;

        public static class CertificateResponseListBean implements Serializable {
            /**
             * barcodeMappingNO : 2222
             * barcodeNo : 333
             * certificateName : 4444
             * certificateNo : 5555
             */

            public String barcodeMappingNO;
            public String barcodeNo;
            public String certificateName;
            public String certificateNo;
            public String orderCertificateId;
            public String orderPayStatus;
            public String returnFlag;
            public String tackFlag;
            public String useFlag;
            /**
             * Selection mark with no counterpart in the sample above; it starts false and changes
             * only through setChoosed. It is not transient, so Java serialization writes it out
             * with the rest of the object.
             */
            private boolean isChoosed;

            public boolean isChoosed() {
                return isChoosed;
            }

            public void setChoosed(boolean choosed) {
                isChoosed = choosed;
            }
        }
    }
}
