/*
 * Simple tab page: a centred TextView at 25sp showing the "Title" argument. It shows "首页" when no
 * arguments are set or the Bundle lacks that key.
 */
package com.demo.lijiang.view.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TabFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String title = "首页";
        if(getArguments() != null)
            title = (String) getArguments()
                    .getString("Title", "首页");
        TextView textView = new TextView(getActivity());
        textView.setTextSize(25);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        return textView;
    }
}
