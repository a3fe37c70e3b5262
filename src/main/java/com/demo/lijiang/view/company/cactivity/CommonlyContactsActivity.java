/*
 * Only inflates activity_commonly_contacts in onCreate, with no listeners, data or further setup.
 */
package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;

/**
 * 常用联系人列表
 */
public class CommonlyContactsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonly_contacts);
    }
}
