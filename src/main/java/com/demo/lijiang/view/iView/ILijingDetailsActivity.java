/*
 * Callbacks for a document query, which delivers a List, and for a like action whose success
 * result is a String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.queryDocResponse;

import java.util.List;

public interface ILijingDetailsActivity {
    void queryDocSuccess(List<queryDocResponse> queryDocResponse);
    void queryDocError(String meg);

    void getdainzanSuccess(String success);
    void getdanzanError(String meg);
}
