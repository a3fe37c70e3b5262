/*
 * Wraps a single string field named data and nothing else.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class GroupIntroductionResponse  implements Serializable{
    public String data;
}
