/*
 * Column data callbacks: success delivers a ProtuctResponse, and failure delivers a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.ProtuctResponse;

public interface IColumnFragment {
    void getCollumnDataSuccess(ProtuctResponse protuctResponse);
    void getCollumnDataError(String meg);
}
