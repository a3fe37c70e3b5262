/*
 * Callbacks for loading a list of personal data entries and for adding a business record, each
 * with a success and an error variant.
 */
package com.demo.lijiang.view.ciView;

import com.demo.lijiang.entity.cresponse.PersonalDataResponse;

import java.util.List;

public interface INewtopcontactsActivity {

    void PersonalDataSuccess(List<PersonalDataResponse> personalDataList);

    void PersonalDataError(String error);


    void addBusinessSuccess(String response);

    void addBusinessError(String message);

}
