/*
 * Holds a title string and two int values behind getters and setters.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class HomeReponse implements Serializable{
    private String title;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int dataImgs;
    private int dataid;

    /**
     * Returns the title field; getDataList and setDataList are the only accessors that reach
     * title.
     */
    public String getDataList() {
        return title;
    }

    public void setDataList(String dataList) {
        this.title = dataList;
    }

    public int getDataImgs() {
        return dataImgs;
    }

    public void setDataImgs(int dataImgs) {
        this.dataImgs = dataImgs;
    }

    public int getDataid() {
        return dataid;
    }

    public void setDataid(int dataid) {
        this.dataid = dataid;
    }
}
