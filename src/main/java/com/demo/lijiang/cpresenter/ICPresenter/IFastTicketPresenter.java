/*
 * Declares two quick-ticketing operations. fastTicket looks up tickets by a query and a terminal
 * number, and fastOrderCheck checks a list of FastTicketss entries. Each operation reports through
 * its own success and error callback.
 */
package com.demo.lijiang.cpresenter.ICPresenter;

import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.cresponse.rightCheckResponse;
import com.demo.lijiang.entity.request.FastTicketss;

import java.util.List;

//-----------------------------------------------------------------
//-----------------------     首页     ----------------------------
//-----------------------------------------------------------------

public interface IFastTicketPresenter {

    //      首页 根据电子票号快速出票
    void fastTicket(String queryParam,
                    String terminalNo);

    /**
     * Results arrive as a list, so one query can yield zero, one or several tickets.
     */
    void fastTicketSuccess(List<fastTicketResponse> data);

    void fastTicketError(String s);

    //		快速出票售票时的规则验证
    void fastOrderCheck(List<FastTicketss> checks);

    void fastOrderCheckSuccess(List<rightCheckResponse> data);

    void fastOrderCheckError(String s);
}
