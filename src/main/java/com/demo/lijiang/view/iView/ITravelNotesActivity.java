/*
 * Declares success/error pairs for loading travel notes, uploading images, whose success yields a
 * string array, and adding a travels entry, whose success yields an AddTravelsResponse.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.AddTravelsResponse;
import com.demo.lijiang.entity.response.TravelNotesResponse;

public interface ITravelNotesActivity {
    void TravelNotesSuccess(TravelNotesResponse response);
    void TravelNotesError(String error);
    void uploadingImgSuccess(String[] response);
    void uploadingImgError(String error);
    void addTravelsSuccess(AddTravelsResponse response);
    void addTravelsError(String error);
}
