/*
 * Declares two void calls, one over a FastTicketss list, one over a train code and type.
 */
package com.demo.lijiang.cmodule.ICmodule;

import com.demo.lijiang.entity.request.FastTicketss;

import java.util.List;

public interface IFastTicketModule {
    void fastOrderCheck(List<FastTicketss> fastTickets);

    void fastTicket(String trainCode, String fastTrainType);
}
