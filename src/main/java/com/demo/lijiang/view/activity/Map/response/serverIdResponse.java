/*
 * Holds a URL, a synopsis, a sort number and a picture list whose element type is left open.
 */
package com.demo.lijiang.view.activity.Map.response;

import java.io.Serializable;
import java.util.List;

public class serverIdResponse implements Serializable {

    public String popularizeUrl;
    public String synopsis;
    public int serverSportsSort;
    public List<?> picturePathList;

}
