/*
 * Guide list callbacks: success receives a List of GuidefreeResponse, and failure a String.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.GuidefreeResponse;

import java.util.List;

public interface IGuidefreeActivity {
    void getGuidefreeSuccess(List<GuidefreeResponse> guidefreeResponses);
    void getGuidefreeError(String meg);
}
