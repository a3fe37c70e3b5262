// Stand-in for the ChinaUMS pay SDK's UnifyPayRequest (com.chinaums.pppay.unify, not served by any
// registry): a payment request: the channel ("02" Alipay in this app) and the order data from the server.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
