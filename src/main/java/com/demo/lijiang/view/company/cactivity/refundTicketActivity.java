/*
 * Screen that only inflates the activity_refund_ticket layout and binds no views, listeners or
 * data of its own.
 */
package com.demo.lijiang.view.company.cactivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.demo.lijiang.R;

/*退票 **/
public class refundTicketActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_ticket);
    }
}
