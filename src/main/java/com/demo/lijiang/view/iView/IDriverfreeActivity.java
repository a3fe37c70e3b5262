/*
 * Callbacks for a driver list: success receives a List of DriverfreeResponse, and failure a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.DriverfreeResponse;

import java.util.List;

public interface IDriverfreeActivity {
    void getDriverfreeSuccess(List<DriverfreeResponse> driverfreeResponses);
    void getDriverfreeError(String meg);
}
