/*
 * Only inflates the activity_home_web layout; the screen holds no fields, requests or listeners of
 * its own.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;

public class HomeWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_web);
    }
}
