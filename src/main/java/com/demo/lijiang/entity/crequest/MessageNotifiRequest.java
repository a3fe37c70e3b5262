/*
 * Holds the paging, user and platform arguments of getMessageS, matching its parameter order.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 消息通知
public class MessageNotifiRequest implements Serializable {
    /**
     * Page and page size are strings, so no numeric range is checked here.
     */
    public String page;                  //  页数
    public String pagesize;              //  分页
    public String userId;               //   userId
    public String platformType;          //  平台 1苹果手机 2 安卓


    public MessageNotifiRequest(String page, String pagesize, String userId, String platformType) {
        this.page = page;
        this.pagesize = pagesize;
        this.userId = userId;
        this.platformType = platformType;
    }
}
