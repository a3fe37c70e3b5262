/*
 * Shows two tabs, a route contract and booking notes, each built from a string passed in the
 * Intent, and lets the user phone a number from the title bar. onCreate reads the extras before
 * building the tabs and ViewPager, because the pager's fragments take those strings. The title
 * bar's action 4 opens a dialog whose ok and no callbacks come back here: ok dials once CALL_PHONE
 * is granted, and no opens the customer service screen.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.lijiang.R;
import com.demo.lijiang.view.fragment.agreementFragment;
import com.demo.lijiang.widgets.Dialog_click;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Arrays;

public class agreementActivity extends AppCompatActivity  implements Dialog_click.DialogClickListener {

    private TabLayout tabs;
    private ViewPager fragmentss;
    /**
     * Replaced by the Intent extra whenever an Intent exists; getStringExtra gives null for a
     * missing key.
     */
    private String phone="";
    /**
     * Tab labels; their count also sets the pager's offscreen limit and, through getCount, the
     * number of pages.
     */
    private String[] tabLists= {"线路合同", "预订须知"};
    private String routeContractContent;
    private String cpxz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        Intent intent =getIntent();
        if (intent!=null){
            phone=intent.getStringExtra("phone");
            routeContractContent=intent.getStringExtra("routeContractContent");
            cpxz=intent.getStringExtra("cpxz");
        }

        tabs=(TabLayout)findViewById(R.id.tabs);
        fragmentss=(ViewPager)findViewById(R.id.fragments);

        setTabs();
        CommonTitleBar bar=(CommonTitleBar) findViewById(R.id.titlebar);
        bar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
                if (action ==4){
                    // Dialog_click is reached through getInstance, so the listener is set each
                    // time the dialog opens to point it at this activity.
                    Dialog_click.getInstance().showDialog(agreementActivity.this,phone,2);
                    Dialog_click.getInstance().setDialogClickListener(agreementActivity.this);
                }
            }
        });

    }


    /**
     * 添加TabLayout选项卡
     * 并给TabLayout绑定ViewPager
     */
    public void setTabs() {
        for (int i = 0; i < tabLists.length; i++) {

            View view = LayoutInflater.from(agreementActivity.this).inflate(R.layout.hetong_tabs, null);
            TextView tv = (TextView) view.findViewById(R.id.title);

            TabLayout.Tab tab = tabs.newTab().setCustomView(view);
            tv.setText(Arrays.asList(tabLists).get(i));

            tabs.addTab(tab);
            // Selecting the first tab as it is added makes tab 0 active before the pager is
            // attached.
            if (i == 0) {
                tab.select();
            }
        }

        // A limit equal to the tab count keeps both fragments alive while swiping, so neither is
        // recreated.
        fragmentss.setOffscreenPageLimit(tabLists.length);
        fragmentss.setAdapter(new TopTabsAdapter(getSupportFragmentManager()));
        // Pager swipes update the selected tab through this listener, and tab taps move the pager
        // through the one below; together they keep the two in sync.
        final TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabs);
        fragmentss.addOnPageChangeListener(pageChangeListener);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fragmentss.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void no() {
    // Runs when the dialog's no choice is taken; it opens customer service instead of dialing.
    startActivity(new Intent(this,CustomerserviceActivity.class));
    }

    @Override
    public void ok() {


        // Without CALL_PHONE there are two paths. If a rationale should be shown, a toast asks for
        // the grant and the app's settings page opens. Otherwise the system permission prompt
        // appears with request code 1.
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED){
            if(ActivityCompat.shouldShowRequestPermissionRationale(this,Manifest.permission.CALL_PHONE)){
                Toast.makeText(this,"请授权！",Toast.LENGTH_LONG).show();
                Intent intent=new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package",getPackageName(),null));
                startActivity(intent);
            }else {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},1);
            }
        }else {
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // the permission check above is needed.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            startActivity(intent);
        }
    }

    private class TopTabsAdapter extends FragmentPagerAdapter {

        public TopTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 shows the route contract and position 1 the booking notes. Each fragment
            // gets the string read in onCreate, which is null if that extra was absent.
            switch (position) {
                case 0:
                    agreementFragment homeFragment=new agreementFragment(routeContractContent);
                    return homeFragment;
                case 1:
                    agreementFragment orderFragment = new agreementFragment(cpxz);
                    return orderFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Counting tabs ties the page count to setTabs, which adds the tabs before it attaches
            // this adapter.
            return tabs.getTabCount();
        }
    }

}
