/*
 * Callbacks for loading the contact list and for deleting a contact; the delete success passes no
 * data.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.TopcontactsResponse;

import java.util.List;

public interface ITopcontactsActivity {

    void TopcontactsSuccess(List<TopcontactsResponse> topcontactsList);
    void TopcontactsError(String error);

    void deleteContactSuccess();
    void deleteContactError(String message);
}
