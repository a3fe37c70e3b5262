/*
 * Bundles a travel note's title, body, photo, destination and keywords into one request object.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class AddTravelsRequest implements Serializable {

    /**
     * content : 字字符串
     * destinationID : 4
     * destinationType : TOURIST_DESTINATION
     * keyWordsStr : keyWordsStr
     * mainPhotoURL : https://www.baidu.com/img/bd_logo1.png?where=super
     * travelsTitle : 游记标题
     */

    public String content;
    public String destinationID;
    public String destinationType;
    public String keyWordsStr;
    public String mainPhotoURL;
    public String travelsTitle;

    /**
     * Parameter order differs from field order: the title comes first and keyWordsStr last, so
     * callers must follow this signature rather than the field list. Values are stored unchecked.
     */
    public AddTravelsRequest(String travelsTitle, String content, String mainPhotoURL, String destinationID, String destinationType, String keyWordsStr) {
        this.travelsTitle = travelsTitle;
        this.content = content;
        this.mainPhotoURL = mainPhotoURL;
        this.destinationID = destinationID;
        this.destinationType = destinationType;
        this.keyWordsStr = keyWordsStr;
    }

}
