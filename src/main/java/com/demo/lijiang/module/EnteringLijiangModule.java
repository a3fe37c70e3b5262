/*
 * Records one browse of a tourism item on the server. browseStatistics packs its five strings into
 * a BrowseStatisticsResquest and posts it as JSON through HttpFactory.browseStatistics inside an
 * HttpProgressSubscriber tied to the activity. It then relays the reply string or error message to
 * EnteringLijiangPresenter.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.BrowseStatisticsResquest;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.IEnteringLijiangModule;
import com.demo.lijiang.presenter.EnteringLijiangPresenter;
import com.demo.lijiang.view.activity.EnteringLijiangActivity;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 统计功能
 */
public class EnteringLijiangModule implements IEnteringLijiangModule {
    EnteringLijiangPresenter presenter;
    EnteringLijiangActivity activity;

    /**
     * Takes the presenter first and the activity second, the reverse of the other modules in this
     * package.
     */
    public EnteringLijiangModule(EnteringLijiangPresenter presenter, EnteringLijiangActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void browseStatistics(String tourismInfoId, String browseClientIp, String browseEquipment, String browseAddress, String browseUserName) {
        HttpSubscriberOnNextListener listener = new HttpSubscriberOnNextListener<String>() {

            @Override
            public void onNext(String data) {
                presenter.browseStatisticsSuccess(data);
            }

            @Override
            public void onError(String msg) {
                presenter.browseStatisticsError(msg);
            }
        };
        // All five values are String and go in parameter order; a caller that swaps two of them
        // still compiles but sends them under the wrong JSON fields.
        BrowseStatisticsResquest request = new BrowseStatisticsResquest(tourismInfoId, browseClientIp, browseEquipment, browseAddress, browseUserName);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().browseStatistics(new HttpProgressSubscriber(listener, activity, false), requestBody);
    }
}
