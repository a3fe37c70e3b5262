/*
 * Collects one order comment through setters that only store their argument; with no getters, the
 * values are read back only when the object is serialized, and any field never set stays null.
 */
package com.demo.lijiang.entity.request;

/**
 * 订单评价 (addComment), filled by AddCommentActivity.
 */
public class AddCommentRequest {

    private String orderBatchId;
    private String productType;
    private String objId;           //评价的产品 id
    /**
     * Spelled commenContent, like EditCommentRequest.
     */
    private String commenContent;
    /**
     * The star rating is kept as text, not a number, so it goes out exactly as the caller formats
     * it.
     */
    private String commentLevel;    //星级
    private String ip;
    /**
     * Longitude and latitude are Strings as well, and no range or format is checked here.
     */
    private String longitude;
    private String latitude;
    private String picturePath;     //上传后的图片地址

    public void setOrderBatchId(String orderBatchId) {
        this.orderBatchId = orderBatchId;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }

    public void setCommenContent(String commenContent) {
        this.commenContent = commenContent;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
