/*
 * Declares an image upload, a notes fetch and an add-travels request; uploadImg matches
 * IUploadImgPresenter, so one method can serve both.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.AddTravelsResponse;
import com.demo.lijiang.entity.response.TravelNotesResponse;

import java.io.File;

public interface ITravelNotesPresenter {



    void uploadImg(File file);
    void uploadImgSuccess(String[] result);
    void uploadImgError(String result);



    /**
     * Takes no arguments and delivers a single TravelNotesResponse.
     */
    void TravelNotes();
    void TravelNotesSuccess(TravelNotesResponse result);
    void TravelNotesError(String result);


    void addTravels(String  token,String bigPicture,String url,String title,String content,String label);
    void addTravelsSuccess(AddTravelsResponse result);
    void addTravelsError(String result);
}
