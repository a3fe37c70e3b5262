/*
 * Holds one document's numeric id, title, introduction and full content, plus the paging values
 * page and pagesize.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class DocumentResponse implements Serializable{
    public long documentContentId;
    public String documentTitle;
    public String documentIntroduction;
    public String documentContent;
    public int page;
    public int pagesize;

}
