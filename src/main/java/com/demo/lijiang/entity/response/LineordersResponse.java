package com.demo.lijiang.entity.response;

/**
 * 线路订单的保存订单请求体: the same getsaveOrder body as SubmitorderResponse (LineordersActivity and
 * LineordersNewActivity fill its order items with touristTicketCategoryType and no time slots).
 */
public class LineordersResponse extends SubmitorderResponse {
}
