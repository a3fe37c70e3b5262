/*
 * Drives the home page's feed tabs against the recording backend: each test starts Main2Activity,
 * selects a TabLayout tab, finds the hosted fragment of the wanted class and waits on its
 * RecyclerView adapter's data before checking requests sent and screens started. feed() searches
 * the HomePageFragment's child fragments, so a tab must have been selected at least once before
 * its fragment is looked up. strategiesOnTwoPages() is the shared setup of the paging tests and
 * leaves five strategies loaded through two queryPlatform requests. The collection test calls
 * loggedIn() before startMain(); the first test relies on no login to be sent to LoginActivity.
 */
package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.Host;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.entity.response.PlatformResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LoginActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.RouteActivity;
import com.demo.lijiang.view.activity.RoutedetailsActivity;
import com.demo.lijiang.view.fragment.Home.HomePageFragment;
import com.demo.lijiang.view.fragment.Home.MyCollectionFragment;
import com.demo.lijiang.view.fragment.Home.PlatformFragment;
import com.demo.lijiang.view.fragment.Home.TouristtravelsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.RecordedRequest;

/** T8 the home's four feed tabs: travellers' notes, platform strategies, my collection, my posts. */
public class FeedsTest extends HomeTest {

    /**
     * Returns the view of the first child fragment that isInstance of the class, so a subclass
     * would also match; a missing tab throws an AssertionError here instead of returning null and
     * failing later.
     */
    private static View feed(Main2Activity main, Class<? extends Fragment> tab) {
        // The cast means this only works while the home page is the shown bottom tab; another tab
        // gives a ClassCastException.
        for (Fragment fragment : ((HomePageFragment) shownTab(main)).getChildFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private static TabLayout tabs(Main2Activity main) {
        return homePage(main).findViewById(R.id.tabs);
    }

    /** Opens the strategies tab and scrolls it to its end: four strategies, then the fifth on page 2. */
    private static RecyclerView strategiesOnTwoPages(Main2Activity main) {
        // Index 1 holds the strategies; selecting it first lets the pager create the fragment that
        // feed() looks up next.
        tabs(main).getTabAt(1).select();
        RecyclerView list = feed(main, PlatformFragment.class).findViewById(R.id.remenlist);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first reply fills four rows; until keeps the main looper running so the reply can
        // reach the adapter.
        assertTrue(until(() -> adapter.getData().size() == 4));
        // Scrolling to the last row starts the adapter's load-more, which asks for the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // Five is four from page one plus one from page two.
        assertTrue(until(() -> adapter.getData().size() == 5));
        return list;
    }

    @Test
    public void notesAndStrategiesForAllCollectionAndPostsAfterLogIn() {
        Main2Activity main = startMain();
        View notes = feed(main, TouristtravelsFragment.class);
        assertTrue(until(() -> shows(notes, "清晨坐大索道上到4506米，云海就在脚下。")));
        assertTrue(shows(notes, "云上行者"));
        // The notes tab is shown at start, so it is read without selecting a tab; exactly three
        // notes must be listed.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) ((RecyclerView) notes.findViewById(R.id.remenlist)).getAdapter()).getData().size());

        tabs(main).getTabAt(1).select();
        View strategies = feed(main, PlatformFragment.class);
        assertTrue(until(() -> shows(strategies, "大索道、蓝月谷、甘海子，一天玩转雪山。")));
        RecyclerView list = strategies.findViewById(R.id.remenlist);
        // The list is still at its top, so child 0 is the first strategy.
        list.getChildAt(0).performClick();
        Intent strategy = started(ImpressionofLijiang.class);
        // The row hands over the whole bean as a Serializable extra; its content id tells which
        // strategy was opened.
        assertEquals("8101", ((PlatformResponse.DataListBean) strategy.getSerializableExtra("platformResponse")).platformStrategyContentId);

        tabs(main).getTabAt(2).select();                       // 我的收藏, not logged in
        // A fixed wait, because the check is on a started intent that until cannot poll without
        // draining it.
        settle(100);
        assertNotNull(started(LoginActivity.class));
        // The pager stays on item 0, the notes, so the collection tab does not take over while
        // logged out.
        assertEquals(0, ((ViewPager) homePage(main).findViewById(R.id.fragments)).getCurrentItem());
    }

    @Test
    public void strategiesComeFourAPageUntilAllAreIn() {
        Main2Activity main = startMain();
        RecyclerView list = strategiesOnTwoPages(main);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The last request of the two is the second page, so page is "2" and the page size is "4".
        assertEquals("2", field(backend.lastRequest("queryPlatform"), "page"));
        assertEquals("4", field(backend.lastRequest("queryPlatform"), "pagesize"));
        // Kept by reference: any later queryPlatform request would be a different RecordedRequest
        // object.
        RecordedRequest second = backend.lastRequest("queryPlatform");
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle(2000);                                  // the list waits 1.5 s before asking again
        assertEquals(5, adapter.getData().size());
        // Identity, not equality, proves no third request was recorded after the short second
        // page.
        assertTrue(backend.lastRequest("queryPlatform") == second);
    }

    /** Shown again after its second page, the strategies start over from the first page instead of adding that page twice. */
    @Test
    public void strategiesShownAgainStartOverFromTheFirstPage() {
        Main2Activity main = startMain();
        RecyclerView list = strategiesOnTwoPages(main);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        RecordedRequest second = backend.lastRequest("queryPlatform");

        // Leaving for the notes and coming back makes the tab show again, which must reload from
        // page one.
        tabs(main).getTabAt(0).select();
        tabs(main).getTabAt(1).select();
        // Waits for the reload's request so the settle below covers its reply.
        assertTrue(until(() -> backend.lastRequest("queryPlatform") != second));
        settle(2000);
        Set<String> shown = new HashSet<>();
        for (Object strategy : adapter.getData()) {
            // add returns false for an id already seen, so if page one were appended again, the
            // second "8101" would fail here.
            assertTrue(shown.add(((PlatformResponse.DataListBean) strategy).platformStrategyContentId));
        }
    }

    /** 我的收藏 lists the collected strategies and notes, page after page, and not a route collected from its details. */
    @Test
    public void myCollectionListsNotesAndStrategiesPastAPageButNotRoutes() throws Exception {
        // Logged in first so the collection tab opens instead of the login screen; the returned
        // user lets the test post collections directly.
        UserInfo user = loggedIn("13950000801");
        Main2Activity main = startMain();
        // The youshang tile opens the route list, from which one route is collected through its
        // details.
        homePage(main).findViewById(R.id.youshang).performClick();
        RouteActivity routes = Robolectric.buildActivity(RouteActivity.class, started(RouteActivity.class)).setup().get();
        RecyclerView list = routes.findViewById(R.id.route_list);
        assertTrue(until(() -> shows(list, "玉龙雪山·蓝月谷一日游")));
        list.getChildAt(0).performClick();
        RoutedetailsActivity detail = Robolectric.buildActivity(RoutedetailsActivity.class, started(RoutedetailsActivity.class)).setup().get();
        detail.findViewById(R.id.routedetails_collect).performClick();
        assertTrue(until(() -> shows(detail.findViewById(R.id.routedetails_collect), "已收藏")));
        // The collect click sends the route's id, 7001, as objId.
        assertEquals("7001", field(backend.lastRequest("userActionInterface/forwardCollection"), "objId"));
        // eleven strategies and notes collected on their pages (three of them since taken down)
        String[][] collected = {{"1", "8101"}, {"1", "8102"}, {"1", "8103"}, {"1", "8104"}, {"1", "8105"}, {"2", "9101"},
                {"2", "9102"}, {"2", "9103"}, {"2", "9901"}, {"2", "9902"}, {"2", "9903"}};
        // Posts each collection straight to the backend as the user; e.g. {"1", "8101"} sends
        // businessType "1" and objId "8101".
        for (String[] thing : collected) {
            post(user, "userActionInterface/forwardCollection", "{\"forwardingCollectionJoinType\":\"2\",\"businessType\":\""
                    + thing[0] + "\",\"objId\":\"" + thing[1] + "\"}");
        }

        tabs(main).getTabAt(2).select();
        RecyclerView mine = feed(main, MyCollectionFragment.class).findViewById(R.id.remenlist);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) mine.getAdapter();
        // Ten fill the first page, so the eleven collections need a second page.
        assertTrue(until(() -> adapter.getData().size() == 10));
        mine.scrollToPosition(adapter.getItemCount() - 1);
        // Eleven means page two added one, and the collected route, which would make twelve, is
        // not listed.
        assertTrue(until(() -> adapter.getData().size() == 11));
        for (Object item : adapter.getData()) {
            // No item may carry businessType "3"; with the route at 7001 collected, this is how
            // the test shows routes stay out.
            assertTrue(!"3".equals(((MyCollectionResponse.MyCollectionFileListBean) item).businessType));
        }

        // each row, on either page, answers for its own post: the last (collected first) opens, the
        // first was taken down
        started(ImpressionofLijiang.class);
        // This call drains intents started so far, so the started() check below sees only the
        // clicks in this loop; row 10 is the last row, on page two, and row 0 the first.
        for (int row : new int[]{10, 0}) {
            mine.scrollToPosition(row);
            // Scrolling only asks for a layout; until runs the looper so the row gets bound before
            // it is clicked.
            assertTrue(until(() -> mine.findViewHolderForAdapterPosition(row) != null));
            mine.findViewHolderForAdapterPosition(row).itemView.performClick();
            // Only row 10 must start a screen; row 0's click is checked by the toast after the
            // loop.
            if (row == 10) {
                assertEquals("8101", ((MyCollectionResponse.MyCollectionFileListBean) started(ImpressionofLijiang.class)
                        .getSerializableExtra("myCollectionResponse")).objId);
            }
        }
        // The last click was row 0, so the latest toast is the expired-post message.
        assertEquals("帖子已过期", Host.latestToast());
        // Null because row 10's intent was already drained at the check above and row 0 started
        // nothing.
        assertNull(started(ImpressionofLijiang.class));
    }
}
