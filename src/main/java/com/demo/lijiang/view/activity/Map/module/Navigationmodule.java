/*
 * Runs the four navigation HTTP requests through the shared HttpFactory and sends each outcome
 * back to the presenter. Every method builds a listener whose onNext passes the parsed response to
 * the presenter's matching Success method and whose onError passes the message to the matching
 * Error method. It then wraps that listener in an HttpProgressSubscriber tied to the activity and
 * hands it to the factory call. No state is kept between calls besides the two references set at
 * construction.
 */
package com.demo.lijiang.view.activity.Map.module;

import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.view.activity.Map.activity.Navigation_GuideActivity;
import com.demo.lijiang.view.activity.Map.iview.INavigationmodule;
import com.demo.lijiang.view.activity.Map.presenter.Navigationpresenter;
import com.demo.lijiang.view.activity.Map.response.SportInfoResponse;
import com.demo.lijiang.view.activity.Map.response.lineLIstResponse;
import com.demo.lijiang.view.activity.Map.response.serverIdResponse;

public class Navigationmodule  implements INavigationmodule {
    Navigation_GuideActivity activity;
    Navigationpresenter presenter;

    /**
     * The activity is the context for every progress subscriber and the presenter receives every
     * callback; Navigationpresenter's constructor supplies both.
     */
    public Navigationmodule(Navigation_GuideActivity activity, Navigationpresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void findMapId() {
        HttpSubscriberOnNextListener<String> listener = new HttpSubscriberOnNextListener<String>() {



            public void onNext(String data) {
                presenter.findMapIdSuccess(data);

            }

            public void onError(String msg) {
                presenter.findMapIdError(msg);
            }
        };
        HttpFactory.getInstance().findMapId(new HttpProgressSubscriber<>(listener, activity, false));
    }

    @Override
    public void SportInfo(String lines, String lati, String longi,String cpxz,String time) {
        HttpSubscriberOnNextListener<SportInfoResponse> listener = new HttpSubscriberOnNextListener<SportInfoResponse>() {



            public void onNext(SportInfoResponse data) {
                presenter.SportInfoSuccess(data);

            }

            public void onError(String msg) {
                presenter.SportInfoError(msg);
            }
        };
        // The five string arguments go to the factory unchanged and in the order they were
        // received.
        HttpFactory.getInstance().SportInfo(new HttpProgressSubscriber<>(listener, activity, false), lines, lati, longi, cpxz, time);
    }

    @Override
    public void lineList(String maphandleId) {
        HttpSubscriberOnNextListener<lineLIstResponse> listener = new HttpSubscriberOnNextListener<lineLIstResponse>() {



            public void onNext(lineLIstResponse data) {
                presenter.MapIdlistSuccess(data);

            }

            public void onError(String msg) {
                presenter.MapIdlistError(msg);
            }
        };
        // Same pattern as above; the map handle id is forwarded unchanged and the result comes
        // back through MapIdlistSuccess or MapIdlistError.
        HttpFactory.getInstance().lineList(new HttpProgressSubscriber<>(listener, activity, false), maphandleId);
    }

    @Override
    public void serverSportsId(String id) {
        HttpSubscriberOnNextListener<serverIdResponse> listener = new HttpSubscriberOnNextListener<serverIdResponse>() {



            public void onNext(serverIdResponse data) {
                presenter.serverSportsIdSuccess(data);

            }

            public void onError(String msg) {
                presenter.serverSportsIdError(msg);
            }
        };
        // Same pattern again; the id goes to the factory unchanged and the result comes back
        // through serverSportsIdSuccess or serverSportsIdError.
        HttpFactory.getInstance().serverSportsId(new HttpProgressSubscriber<>(listener, activity, false), id);
    }
}
