/*
 * Shows a static layout with no data or actions; setView inflates fragment_periphery once and
 * returns that same cached view on every later call.
 */
package com.demo.lijiang.view.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;

public class PeripheryFragment extends BaseFragment {
    protected View rootView;

    @Override
    public void initView() {

    }

    @Override
    public View setView(LayoutInflater inflater) {
        if (null == rootView) {

           rootView = inflater.inflate(R.layout.fragment_periphery, null);

        }
       return rootView;
    }

    @Override
    public void initData() {

    }

}
