/*
 * Sends the travel-notes screen's requests: it fetches the notes, posts a new note as JSON, and
 * uploads one image as a multipart form. Each method follows the same path. It builds a listener
 * whose onNext and onError relay to the presenter's matching success and error methods, wraps that
 * listener in an HttpProgressSubscriber bound to the stored activity, and hands it to the shared
 * HttpFactory instance, which issues the call. The presenter and activity set in the constructor
 * are the only state, and every request reuses them.
 */
package com.demo.lijiang.module;

import com.demo.lijiang.entity.request.AddTravelsRequest;
import com.demo.lijiang.entity.response.AddTravelsResponse;
import com.demo.lijiang.entity.response.TravelNotesResponse;
import com.demo.lijiang.http.HttpFactory;
import com.demo.lijiang.http.HttpProgressSubscriber;
import com.demo.lijiang.http.i_http.HttpSubscriberOnNextListener;
import com.demo.lijiang.module.iModule.ITravelNotesModule;
import com.demo.lijiang.presenter.TravelNotesPresenter;
import com.demo.lijiang.view.activity.TravelNotesActivity;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TravelNotesModule implements ITravelNotesModule {
    public TravelNotesPresenter presenter;
    public TravelNotesActivity activity;

    /**
     * Both references are held for the module's lifetime: the presenter receives every outcome,
     * and the activity is the context given to each subscriber.
     */
    public TravelNotesModule(TravelNotesPresenter presenter, TravelNotesActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void TravelNotes() {
        HttpSubscriberOnNextListener<TravelNotesResponse> listener = new HttpSubscriberOnNextListener<TravelNotesResponse>() {
            @Override
            public void onNext(TravelNotesResponse travelNotesResponse) {
                presenter.TravelNotesSuccess(travelNotesResponse);
            }

            @Override
            public void onError(String message) {
                // This error path adds a fixed prefix to the message before passing it on, while
                // addTravels and uploadIma forward the message unchanged.
                presenter.TravelNotesError("错误"+message);
            }
        };

        // No body is built, because this fetch takes no parameters from the caller.
        HttpFactory.getInstance().TravelNotes(new HttpProgressSubscriber<TravelNotesResponse>(listener, activity, false));

    }

    @Override
    public void addTravels(String token, String userId, String content, String startTime, String img, String location) {
        HttpSubscriberOnNextListener<AddTravelsResponse> listener = new HttpSubscriberOnNextListener<AddTravelsResponse>() {
            @Override
            public void onNext(AddTravelsResponse addTravelsResponse) {
                presenter.addTravelsSuccess(addTravelsResponse);
            }

            @Override
            public void onError(String message) {
                presenter.addTravelsError(message);
            }
        };
        Gson gson = new Gson();
        AddTravelsRequest request = new AddTravelsRequest(token,userId,content,startTime,img,location);
        String json = gson.toJson(request);
        // OkHttp encodes the string with the charset named in the media type, so the JSON is sent
        // as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        HttpFactory.getInstance().addTravels(new HttpProgressSubscriber<AddTravelsResponse>(listener,activity,false),body);

    }

    @Override
    public void uploadIma(File imgPath) {
        HttpSubscriberOnNextListener<String[]> listener = new HttpSubscriberOnNextListener<String[]>() {
            @Override
            public void onNext(String[] string) {
                // An array of length 0 or 1 is reported as a failed upload with a fixed message,
                // and only two or more entries reach uploadImgSuccess.
                if (string.length>1){
                    presenter.uploadImgSuccess(string);
                }else {
                    presenter.uploadImgError("上传头像失败");
                }
            }

            @Override
            public void onError(String e) {
                presenter.uploadImgError(e);
            }
        };
        // The form field is named file, its filename is the file's own name, and its type is
        // always image/jpeg whatever the file holds. OkHttp reads the file only when the request
        // body is written, so the file must still exist at that point.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", imgPath.getName(), RequestBody.create(MediaType.parse("image/jpeg"), imgPath));
        MultipartBody requestBody = builder.build();
        HttpProgressSubscriber<String[]> subscriber = new HttpProgressSubscriber<String[]>(listener, activity, false);
        HttpFactory.getInstance().uploadImg(subscriber, requestBody);
    }
}
