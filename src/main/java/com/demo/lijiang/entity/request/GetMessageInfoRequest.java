package com.demo.lijiang.entity.request;

import java.io.Serializable;

/**
 * Paged message request for one platform type.
 */
public class GetMessageInfoRequest implements Serializable{

    /**
     * platformType ： PC  ： SCAN_TICKET; PC: PIC;WHOLESALER_APP: APP
     * page : string
     * pagesize : string
     */

    public String page;
    public String pagesize;
    /**
     * The note lists the allowed kinds as SCAN_TICKET, PIC and APP.
     */
    public String platformType;

    public GetMessageInfoRequest(String page, String pagesize,String platformType) {
        this.page = page;
        this.pagesize = pagesize;
        this.platformType = platformType;
    }

}
