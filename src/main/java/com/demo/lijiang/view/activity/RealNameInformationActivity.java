/*
 * Shows the static activity_real_name_information layout, with no title bar handling, data loading
 * or listeners of its own.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;

public class RealNameInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_information);
    }
}
