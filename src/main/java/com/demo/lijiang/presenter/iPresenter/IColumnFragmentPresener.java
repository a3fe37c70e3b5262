/*
 * Declares one paged column data query whose page size, page number, type and id are all Strings,
 * returning a ProtuctResponse.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.ProtuctResponse;

public interface IColumnFragmentPresener {
    void getColumnDataSuccess(ProtuctResponse response);
    void getColumnDataError(String msg);
    void getColumnData(String pageSize,String pageNum,String type,String id);
}
