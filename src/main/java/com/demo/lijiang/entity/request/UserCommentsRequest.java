/*
 * Paged comment query for one destination of an organisation. Destination type comes before
 * destination id in the constructor; because both are strings, swapping them still compiles.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class UserCommentsRequest implements Serializable {
    public UserCommentsRequest(String businessOrgId, String destinationType, String destinationID, String page, String pagesize) {
        this.businessOrgId = businessOrgId;
        this.destinationType = destinationType;
        this.destinationID = destinationID;
        this.page = page;
        this.pagesize = pagesize;
    }

    public String businessOrgId;
    public String destinationType;
    public String destinationID;
    public String page;
    public String pagesize;

}
