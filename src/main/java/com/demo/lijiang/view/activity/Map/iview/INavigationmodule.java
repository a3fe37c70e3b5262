/*
 * Starts the four navigation network requests; none returns a value, so results must come back
 * through callbacks.
 */
package com.demo.lijiang.view.activity.Map.iview;

public interface INavigationmodule {
    void findMapId();
    void SportInfo(String lines, String lati, String longi,String cpxz,String time);
    void lineList(String maphandleId);
    void serverSportsId(String id);
}
