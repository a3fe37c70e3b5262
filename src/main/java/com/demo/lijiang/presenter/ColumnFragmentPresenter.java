/*
 * Loads paged column data for ColumnFragment. getColumnData passes page size, page index, range
 * and type to ColumentFragmentModule, and the module calls back with a ProtuctResponse or an error
 * message, which goes to the fragment's getCollumnData handlers.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.ProtuctResponse;
import com.demo.lijiang.module.ColumentFragmentModule;
import com.demo.lijiang.presenter.iPresenter.IColumnFragmentPresener;
import com.demo.lijiang.view.fragment.ColumnFragment;

public class ColumnFragmentPresenter implements IColumnFragmentPresener {
    private ColumnFragment columnFragment;
    private ColumentFragmentModule columentFragmentModule;
    public ColumnFragmentPresenter(ColumnFragment columnFragment){
        this.columnFragment = columnFragment;
        // The module takes this presenter first and the fragment second.
        columentFragmentModule = new ColumentFragmentModule(this,
                columnFragment);
    }

    @Override
    public void getColumnData(String pagesize, String pageindex, String range, String type) {
        // The argument order is pagesize, then pageindex, then range and type; they are passed on
        // positionally.
        columentFragmentModule.getColumentData(pagesize, pageindex, range,type);
    }

    @Override
    public void getColumnDataSuccess(ProtuctResponse rp) {
        columnFragment.getCollumnDataSuccess(rp);
    }

    @Override
    public void getColumnDataError(String msg) {
        columnFragment.getCollumnDataError(msg);
    }
}
