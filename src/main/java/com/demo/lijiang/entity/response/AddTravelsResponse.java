/*
 * Holds one travel note's data as public fields, with the paging values page and pagesize carried
 * alongside it.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class AddTravelsResponse implements Serializable{
    /**
     * Declares two long fields, travelsId and userId, in one statement; both read 0 until set.
     */
    public long travelsId ,userId;
    public String travelsTitle;
    public String keyWordsStr;
    public String mainPhotoURL;
    public long destinationID;
    public String destinationType;
    public String content;
    public int page;
    public int pagesize;
}
