package com.demo.lijiang.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first and mActivity set before initData and initView run, so both
        // may rely on them.
        view = setView(inflater);
        mActivity = getActivity();
        initData();
        initView();
        return view;
    }

    public void showNext(Class clss, Bundle bundle) {
        Intent intent = new Intent(mActivity, clss);
        if (bundle != null) {
            // Extras travel under the single key "args"; a null bundle sends no extra at all.
            intent.putExtra("args", bundle);
        }
        startActivity(intent);
    }

    /** Keeps value in the arguments under key, so the fragment has it again when the system recreates it. */
    protected void keepArgument(String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        setArguments(args);
    }

    /** The value kept under key, or value when the fragment has no arguments. */
    protected String keptArgument(String key, String value) {
        return getArguments() != null ? getArguments().getString(key) : value;
    }

    public abstract void initData();

    public abstract void initView();


    public abstract View setView(LayoutInflater inflater);



}
