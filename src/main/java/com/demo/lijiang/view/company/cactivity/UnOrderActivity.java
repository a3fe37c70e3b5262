/*
 * Inflates the activity_un_order layout when created and sets up nothing else; the recycler and
 * adapter fields are left unassigned in onCreate.
 */
package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.UnOrderAdapter;

public class UnOrderActivity extends AppCompatActivity {

    private RecyclerView order_list_recycler;
    private UnOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_order);

    }


}
