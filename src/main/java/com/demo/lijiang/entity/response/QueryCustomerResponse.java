/*
 * Holds four counters of a user's activity as public ints, each reading 0 when not set.
 */
package com.demo.lijiang.entity.response;

import java.io.Serializable;

public class QueryCustomerResponse implements Serializable {

    public int goodTimes;//实力点赞(被赞 - 被赞的总数量)

    public int forwardingTimes;//转发出行经验(转发出行经验的总数)

    public int releaseTimes;//发布出行经历(自己发的总数)

    public int collectionTimes;//我的体验卡收藏(我的体验卡中收藏的总数)
}
