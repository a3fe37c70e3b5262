/*
 * Holds the two arguments of IFastTicketPresenter.fastTicket, the query and the terminal number,
 * as public fields set by the constructor.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 快速出票
public class FastTicketRequest implements Serializable {
    public String queryParam;        //       电子票号
    public String terminalNo;       //       终端编号


    public FastTicketRequest(String queryParam, String terminalNo) {
        this.queryParam = queryParam;
        this.terminalNo = terminalNo;
    }
}
