/*
 * Holds a product number, arrival and platform strings, and certificate number and type pairs.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class reserveCheckRes implements Serializable {
    public String productOnlyNo;
    /**
     * Field and element type share the name orderCertificateItemsList; Java keeps type and
     * variable names apart, so both resolve.
     */
    public List<orderCertificateItemsList> orderCertificateItemsList;
    public String  arriveDT;
    public String  platform;

    public static class orderCertificateItemsList implements Serializable {
        public  String  certificateNo;
        public  String  certificateTypeId;

    }

}
