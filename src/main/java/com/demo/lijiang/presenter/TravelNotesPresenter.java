/*
 * Serves a TravelNotesActivity with three requests, loading travel notes, adding a travel entry
 * and uploading an image file, each sent to a TravelNotesModule unchanged. Each result or error
 * message is passed back to the activity, in some cases under a different method name. The module
 * is created in the constructor with this presenter and the activity.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.AddTravelsResponse;
import com.demo.lijiang.entity.response.TravelNotesResponse;
import com.demo.lijiang.module.TravelNotesModule;
import com.demo.lijiang.presenter.iPresenter.ITravelNotesPresenter;
import com.demo.lijiang.view.activity.TravelNotesActivity;

import java.io.File;

public class TravelNotesPresenter implements ITravelNotesPresenter {

    /**
     * Public and not final, so other classes can reach or swap the activity and module directly.
     */
    public TravelNotesActivity activity;
    public TravelNotesModule module;

    public TravelNotesPresenter(TravelNotesActivity activity) {
        this.activity = activity;
        module = new TravelNotesModule(this, activity);
    }

    @Override
    public void TravelNotes() {
        module.TravelNotes();
    }

    @Override
    public void TravelNotesSuccess(TravelNotesResponse travelNotesResponse) {
        activity.TravelNotesSuccess(travelNotesResponse);
    }

    @Override
    public void TravelNotesError(String error) {
        activity.TravelNotesError(error);
    }

    /**
     * Six Strings are forwarded positionally; days and the date values are not parsed or
     * range-checked before reaching the module.
     */
    @Override
    public void addTravels(String checkinTime, String dateRange, String days, String destinationId, String destinationName, String memo) {
        module.addTravels(checkinTime,dateRange,days,destinationId,destinationName,memo);
    }

    @Override
    public void addTravelsSuccess(AddTravelsResponse addTravelsResponse) {
        activity.addTravelsSuccess(addTravelsResponse);
    }

    @Override
    public void addTravelsError(String error) {
        activity.addTravelsError(error);
    }

    /**
     * The File is handed over as given, with no check here that it exists; the module method is
     * named uploadIma.
     */
    @Override
    public void uploadImg(File file) {
        module.uploadIma(file);
    }

    /**
     * The uploaded result is a String array passed to the activity's uploadingImgSuccess, whose
     * name differs from this method's.
     */
    @Override
    public void uploadImgSuccess(String[] strings) {
        activity.uploadingImgSuccess(strings);
    }

    @Override
    public void uploadImgError(String error) {
        activity.uploadingImgError(error);
    }
}
