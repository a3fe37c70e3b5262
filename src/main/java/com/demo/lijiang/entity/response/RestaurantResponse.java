/*
 * Pairs a scenic spot id with a module name, both as public Strings.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class RestaurantResponse implements Serializable{

    public String scenicSpotsId;
    public String moduleName;

}
