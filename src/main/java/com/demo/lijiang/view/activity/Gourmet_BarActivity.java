/*
 * Shows the activity_gourmet__bar layout and nothing more; the screen keeps no logic or state of
 * its own.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;

public class Gourmet_BarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gourmet__bar);
    }
}
