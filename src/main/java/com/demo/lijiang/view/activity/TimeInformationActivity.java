/*
 * Shows a static screen built only from the activity_time_information layout, with no data loading
 * or listeners.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;

public class TimeInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_information);
    }
}
