/*
 * Callbacks for a fast-ticket lookup and an order check. Both successes deliver Lists of response
 * types from the cresponse package, and both failures deliver String messages.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.cresponse.fastTicketResponse;
import com.demo.lijiang.entity.cresponse.rightCheckResponse;

import java.util.List;

public interface IFastTicketActivity {
    void fastTicketSuccess(List<fastTicketResponse> fastTicketResponse);
    void fastTicketError(String meg);
    void fastOrderCheckSuccess(List<rightCheckResponse> resultCode);
    void fastOrderCheckError(String meg);
}
