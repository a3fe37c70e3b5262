/*
 * Looks up a group by id for GroupIntroductionActivity through GroupIntroductionModule. The
 * module's result message or error message goes back to the activity unchanged.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.module.GroupIntroductionModule;
import com.demo.lijiang.presenter.iPresenter.IGroupIntroductionPresenter;
import com.demo.lijiang.view.activity.GroupIntroductionActivity;

public class GroupIntroductionPresenter implements IGroupIntroductionPresenter {
    private GroupIntroductionActivity groupIntroductionActivity;
    private GroupIntroductionModule groupIntroductionModule;
    public GroupIntroductionPresenter(GroupIntroductionActivity groupIntroductionActivity){
        this.groupIntroductionActivity=groupIntroductionActivity;
        // Both fields are set only here; getGroupSuccess and getGroupError rely on
        // groupIntroductionActivity being non-null.
        this.groupIntroductionModule=new GroupIntroductionModule(groupIntroductionActivity,this);
    }
    @Override
    public void getGroup(String id) {
        groupIntroductionModule.getGroup(id);
    }

    @Override
    public void getGroupSuccess(String message) {
    // Success carries the result as a plain String; any parsing is left to the activity.
    groupIntroductionActivity.getGroupSuccess(message);
    }

    @Override
    public void getGroupError(String message) {
        groupIntroductionActivity.getGroupError(message);
    }
}
