/*
 * Pairs a browse count, kept as text, with a list of user picture URLs.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;
import java.util.List;

public class BrowseTimesResponse implements Serializable{
    public String browseTimesStr;
    public List<String> userPictureURL;

}
