/*
 * Drives the app shell of Main2Activity: the bottom navigation over its five tabs, the
 * customer-service popup with its online and hotline choices, and the five home menu tiles.
 * openServicePopup() dispatches a raw down and up pair to the service tab view and reads
 * Robolectric's latest popup window. The hotline path grants CALL_PHONE before confirming, then
 * waits for an ACTION_CALL intent. Menu tiles are checked by the "type" extra of the started
 * ImpressionofLijiang or by the bottom tab they switch to.
 */
package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.demo.lijiang.R;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.fragment.Guide.CustomerServerCenterFragment;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.demo.lijiang.view.fragment.My.PersonalFragment;
import com.demo.lijiang.view.fragment.Travel.LiJiangFragment;
import com.demo.lijiang.view.fragment.TravelGuidesFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** T1 the tab shell and its customer-service popup, T4 the home menu shortcuts. */
public class ShellTest extends HomeTest {

    /**
     * Returns the latest popup window, so if no new one showed this would be the earlier popup.
     */
    private static PopupWindow openServicePopup(Main2Activity main) {
        View serviceTab = main.findViewById(R.id.ll_3);
        // Down then up at (0, 0) with zero times, sent as touches rather than a performClick.
        serviceTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        serviceTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void tabsAndCustomerServicePopup() {
        Main2Activity main = startMain();
        assertTrue(shownTab(main) instanceof HomePageFragment);
        BottomNavigationBar bar = main.findViewById(R.id.nav_bar);
        Class<?>[] tabs = {HomePageFragment.class, LiJiangFragment.class, TravelGuidesFragment.class,
                CustomerServerCenterFragment.class, PersonalFragment.class};
        // Visits every tab, returns home, then leaves it again for tab 2; each index also picks
        // the expected fragment class from the array above.
        for (int tab : new int[]{1, 2, 3, 4, 0, 2}) {
            bar.selectTab(tab);
            settle(100);
            assertTrue(tabs[tab].isInstance(shownTab(main)));
            if (tab == 0) {                                   // home again, with its own four feed tabs
                assertEquals(4, ((TabLayout) homePage(main).findViewById(R.id.tabs)).getTabCount());
            }
        }
        // The service info is loaded before the popup is opened, and the settle lets its reply
        // fill the phone text.
        assertTrue(until(() -> backend.lastRequest("getCustomerServer") != null));
        settle(300);

        PopupWindow popup = openServicePopup(main);
        assertTrue(popup.isShowing());
        assertEquals("0888-5116666", ((TextView) popup.getContentView().findViewById(R.id.tv_phone)).getText().toString());
        // Online service closes the popup and switches to the service tab.
        popup.getContentView().findViewById(R.id.online_server).performClick();
        settle(100);
        assertFalse(popup.isShowing());
        assertTrue(shownTab(main) instanceof CustomerServerCenterFragment);
        // The bottom bar's selection must follow the switch, at index 3.
        assertEquals(3, bar.getCurrentSelectedPosition());

        PopupWindow again = openServicePopup(main);
        again.getContentView().findViewById(R.id.hotline_phone).performClick();
        // The confirm dialog is found by its documentContent view.
        Dialog dial = dialogWith(R.id.documentContent);
        assertTrue(shows(dial.getWindow().getDecorView(), "拨打0888-5116666"));
        // Granted before confirming, so the confirm leads to an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dial.findViewById(R.id.btn_ok).performClick();
        // Waits and matches by action, since a call intent has no component class to match.
        Intent call = startedAction(Intent.ACTION_CALL);
        assertEquals("tel:0888-5116666", call.getDataString());
    }

    @Test
    public void menuShortcuts() {
        Main2Activity main = startMain();
        RecyclerView menu = homePage(main).findViewById(R.id.menu_rv);
        // All five tiles must be laid out before getChildAt is used.
        assertTrue(until(() -> menu.getChildCount() == 5));

        // Tiles 1, 2 and 4 start ImpressionofLijiang with types "11", "12" and "13".
        menu.getChildAt(1).performClick();
        assertEquals("11", started(ImpressionofLijiang.class).getStringExtra("type"));
        menu.getChildAt(2).performClick();
        assertEquals("12", started(ImpressionofLijiang.class).getStringExtra("type"));
        menu.getChildAt(4).performClick();
        assertEquals("13", started(ImpressionofLijiang.class).getStringExtra("type"));
        menu.getChildAt(3).performClick();                  // 看公告, not logged in
        assertNotNull(started(LoginActivity.class));

        menu.getChildAt(0).performClick();                  // 去旅行
        settle(100);
        assertTrue(shownTab(main) instanceof LiJiangFragment);
        // Tile 0 switches to the travel tab and the bottom bar follows to index 1.
        assertEquals(1, ((BottomNavigationBar) main.findViewById(R.id.nav_bar)).getCurrentSelectedPosition());
    }
}
