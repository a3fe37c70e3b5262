/*
 * Lets the user pick between two invoice forms, each a fragment placed in the contents frame and
 * built from the same findBatchOrderResponse and searchData intent extras. The
 * InvoicePersonFragment is shown first. Tapping either row builds a new fragment, swaps the check
 * drawables on the qiye and geren images, and replaces the frame's content.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.findBatchOrderResponse;
import com.demo.lijiang.view.fragment.Invoice.InvoicePersonFragment;
import com.demo.lijiang.view.fragment.Invoice.NoPersonFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ApplyTicketActivity extends AppCompatActivity {
    private ImageView qiye, geren;
    private FrameLayout contents;
    private NoPersonFragment fragment;
    private InvoicePersonFragment personFragment;
    private findBatchOrderResponse response;
    /**
     * Text passed along unchanged to whichever fragment is created.
     */
    private String searchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_ticket);
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        //左侧点击事件
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        // With an extra missing, response or searchData stays null and is passed to the fragments
        // that way.
        Intent intent = getIntent();
        if (intent != null) {
            response = (findBatchOrderResponse) intent.getSerializableExtra("findBatchOrderResponse");
            searchData = intent.getStringExtra("searchData");
        }
        intview();
    }

    /**
     * 加载控件
     */
    private void intview() {
        qiye = findViewById(R.id.qiye);
        geren = findViewById(R.id.geren);
        contents = findViewById(R.id.contents);
        // Sets up the first form in onCreate, before any row can be tapped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            personFragment = new InvoicePersonFragment(response, searchData);
        }
        transaction.replace(R.id.contents, personFragment, "fragment");
        // commitAllowingStateLoss does not throw if the state was already saved, but the swap can
        // then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        // Each row accepts one tap per second; extra taps in that second are dropped.
        RxView.clicks(findViewById(R.id.qiyel)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A fresh instance is made on each tap, so input typed into an earlier form is not
                // carried over.
                personFragment = new InvoicePersonFragment(response, searchData);
                qiye.setBackgroundResource(R.drawable.fapiaogou);
                geren.setBackgroundResource(R.drawable.fapiaowei);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.contents, personFragment, "personFragment");
                transaction.commitAllowingStateLoss();
            }
        });
        RxView.clicks(findViewById(R.id.gerenl)).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Replaces the current form with a new NoPersonFragment under the tag "fragment",
                // with the same extras.
                fragment = new NoPersonFragment(response, searchData);
                qiye.setBackgroundResource(R.drawable.fapiaowei);
                geren.setBackgroundResource(R.drawable.fapiaogou);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.contents, fragment, "fragment");
                transaction.commitAllowingStateLoss();
            }
        });
    }
}
