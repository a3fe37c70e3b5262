/*
 * Carries one property key string, set once in the constructor.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class GroupIntroductionRequest implements Serializable {

    /**
     * propKey : BUSINESS_ORGANIZATION_TEAM_GROUP
     */

    public String propKey;

    public GroupIntroductionRequest(String propKey) {
        this.propKey = propKey;
    }

}
