/*
 * Carries version, update flag and content as strings, plus int page and pagesize.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class findAppVersionConfigResponse implements Serializable{

    public String version;
    public String updateFlag;
    public String updateContent;
    public int page;
    public int pagesize;
}
