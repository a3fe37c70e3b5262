/*
 * Platform and date pair. The constructor takes platform first, then date, both stored as strings.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ScenicspotsRequest implements Serializable  {
    public ScenicspotsRequest(String platform,String date) {
        this.platform=platform;
        this.date=date;
    }

    public String platform;
    public String date;

}
