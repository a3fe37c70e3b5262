/*
 * Sends edited business details for a business id from the edit screen: name, mobile, address,
 * hours, bank name and bank account. The request is turned into JSON with Gson, kept in
 * PublicConfig.jsons and posted as a UTF-8 JSON body through HttpFactory. The string reply or
 * error message is then reported to EdittopcontactsPresent.
 */
package com.demo.lijiang.cmodule;

import com.demo.lijiang.cmodule.ICmodule.IEdittopcontactsModule;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.cpresenter.EdittopcontactsPresent;
import com.demo.lijiang.entity.crequest.EdittopcontactsRequest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.company.cactivity.EdittopcontactsActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EdittopcontactsModule implements IEdittopcontactsModule {
    EdittopcontactsPresent present;
    EdittopcontactsActivity activity;
    public EdittopcontactsModule(EdittopcontactsPresent present, EdittopcontactsActivity activity) {
        this.present = present;
        this.activity = activity;
    }



    @Override
    public void updateBusiness(String id, String businessName, String mobile, String businessAddress, String businessHours, String bankName, String bankAccount) {
        HttpSubscriberOnNextListener<String> httpSubscriberOnNextListener = new HttpSubscriberOnNextListener<String>() {
            @Override
            public void onNext(String s) {
                // The reply string is forwarded unchecked, even when it is null.
                present.updateBusinessSuccess(s);
            }

            @Override
            public void onError(String message) {
                present.updateBusinessError(message);
            }
        };


        EdittopcontactsRequest edittopcontactsRequest = new EdittopcontactsRequest(id, businessName, mobile, businessAddress, businessHours, bankName, bankAccount);
        Gson gson = new Gson();
        PublicConfig.jsons = gson.toJson(edittopcontactsRequest);

        // Built from PublicConfig.jsons after it is set, so the posted body matches the stored
        // JSON exactly.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), PublicConfig.jsons);

        HttpFactory.getInstance().updateBusiness(new HttpProgressSubscriber<>(httpSubscriberOnNextListener, activity, false), body);
    }
}
