/*
 * Carries one business organisation's id and short name, both as strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class BusinessSelectResponse implements Serializable{

    public String partnerShipBusinessOrgId;
    public String managerOrgShortName;

}
