/*
 * Route-list callbacks: success receives a List of ThematicroutesResponse, and failure a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ThematicroutesResponse;

import java.util.List;

public interface IOnedaytourFragment {
    void ThematicroutesSuccess(List<ThematicroutesResponse> thematicroutesResponse);
    void ThematicroutesError(String meg);
}
