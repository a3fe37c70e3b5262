/*
 * Serializable wrapper whose list field is named HeWeather6; getData and setData read and write
 * it, and Gson maps a JSON key of that name onto it.
 */
package com.demo.lijiang.http;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 最外层数据格式为－result－【】数据格式
 */
public class HttpStatusData<T> implements Serializable {
    private ArrayList<T> HeWeather6;

    public ArrayList<T> getData() {
        return HeWeather6;
    }

    public void setData(ArrayList<T> data) {
        HeWeather6 = data;
    }
}
