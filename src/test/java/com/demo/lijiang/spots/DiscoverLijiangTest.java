/*
 * Covers the 走进丽江 tab of Main2Activity and the screens it leads to. Each test opens the tab, finds
 * rows by their text, taps them, and checks the intent recorded for the next screen, following it
 * into that screen where the test goes on. Content that arrives after the first layout, such as
 * articles, banner pictures and like counts, is polled with waitFor. Requests are checked
 * afterwards through sent, by endpoint and field name.
 */
package com.demo.lijiang.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ScenicspotsResponse;
import com.demo.lijiang.entity.response.SearchResponse;
import com.demo.lijiang.entity.response.SpotsMoreLisResponse;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.LijingDetailsActivity;
import com.demo.lijiang.view.activity.Main2Activity;
import com.demo.lijiang.view.activity.SearchActivity;
import com.demo.lijiang.view.activity.SearchSpotActivity;
import com.demo.lijiang.view.activity.Spots_MoreListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

/** The 走进丽江 tab (T10), its articles (T11), the more-spots list (T13) and the spot search (T21). */
public class DiscoverLijiangTest extends SpotsTest {

    @Test
    public void theTabShowsItsBannerVisitorsRoutesSpotsAndArticles() {
        Main2Activity main = lijiangTab();
        List<String> texts = texts(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.lijiang_banner).getVisibility());
        assertTrue(texts.contains("1286人浏览"));
        assertTrue(texts.contains("玉龙雪山·蓝月谷一日游"));
        assertTrue(texts.contains("束河古镇"));
        // The articles fill in later than the rest of the tab, so they are polled.
        assertTrue(waitFor(() -> texts(main).contains("纳西古乐：活着的音乐化石")));
        // The tab's own banners (advFlag 2: two pictures; the home tab's, advFlag 1, has seven).
        BGABanner banner = main.findViewById(R.id.lijiang_banner);
        assertTrue(waitFor(() -> banner.getItemCount() == 2));

        RecyclerView spots = main.findViewById(R.id.lijiang_spots_list);
        row(spots, "束河古镇").performClick();
        // The tab's spot rows hand the hub a ScenicspotsResponse under the responses key.
        ScenicspotsResponse spot = (ScenicspotsResponse) opened(main, ImpressionofLijiang.class).getSerializableExtra("responses");
        assertEquals("10000000001004", spot.scenicSpotsId);
    }

    @Test
    public void anArticleOpensAndItsLikeIsKept() {
        Main2Activity main = lijiangTab();
        RecyclerView articles = (RecyclerView) shown(main.getWindow().getDecorView(), R.id.list_recycler);
        row(articles, "纳西古乐：活着的音乐化石").performClick();
        Intent opened = opened(main, LijingDetailsActivity.class);
        // Built straight from the recorded intent with Robolectric, so the article screen is set
        // up and its counts are polled without going back through the tab.
        LijingDetailsActivity article = Robolectric.buildActivity(LijingDetailsActivity.class, opened).setup().get();
        assertTrue(waitFor(() -> shows(article, "点赞 18")));
        assertTrue(shows(article, "阅读 326"));

        // A tap on the like raises the count from 18 to 19, and the request it makes names article
        // 5001.
        article.findViewById(R.id.lijing_like).performClick();
        assertTrue(waitFor(() -> shows(article, "点赞 19")));
        assertEquals("5001", sent("getLijiangDetailItem", "id"));
        // A second screen built from the same intent still reads 19, so the like is kept where the
        // screen reads its counts from, not only in the first screen's views.
        LijingDetailsActivity again = Robolectric.buildActivity(LijingDetailsActivity.class, opened).setup().get();
        assertTrue(waitFor(() -> shows(again, "点赞 19")));
    }

    @Test
    public void moreSpotsListsTheSpotsAndOpensOne() {
        Main2Activity main = lijiangTab();
        main.findViewById(R.id.lijiang_spots_more).performClick();
        Spots_MoreListActivity more = follow(main, Spots_MoreListActivity.class);
        RecyclerView list = more.findViewById(R.id.recycler);
        // The returned row is unused; the call only checks that 丽江古城 is listed.
        row(list, "丽江古城");
        assertFalse(shows(more, "景区联票")); // the combined tickets are no spot to visit
        row(list, "泸沽湖").performClick();
        // This list passes its spot under responsess, which is a different key and bean type from
        // the tab's responses.
        SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean spot = (SpotsMoreLisResponse.CooperativeScenicSpotAndProductListBean)
                opened(more, ImpressionofLijiang.class).getSerializableExtra("responsess");
        assertEquals("10000000001003", spot.scenicSpotsId);
    }

    /** On a phone's screen (360×640 dp) the search box and 搜索 are in view above the hot searches. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSearchFindsTheSpotByName() {
        Main2Activity main = lijiangTab();
        main.findViewById(R.id.lijiang_search).performClick();
        SearchActivity search = follow(main, SearchActivity.class);
        assertTrue(waitFor(() -> shows(search, "玉龙雪山"))); // the recommended spots under the search box
        // heightPixels follows the w360dp-h640dp qualifier, so both the box and the button must
        // lie fully between the top of the screen and that height.
        int screen = search.getResources().getDisplayMetrics().heightPixels;
        for (int id : new int[]{R.id.content, R.id.search}) {
            int[] at = new int[2];
            search.findViewById(id).getLocationOnScreen(at);
            assertTrue(at[1] >= 0 && at[1] + search.findViewById(id).getHeight() <= screen);
        }
        // The hot-search list must still get some height below them.
        assertTrue(search.findViewById(R.id.recycler).getHeight() > 0);
        ((EditText) search.findViewById(R.id.content)).setText("泸沽");
        search.findViewById(R.id.search).performClick();
        SearchSpotActivity results = follow(search, SearchSpotActivity.class);
        RecyclerView list = results.findViewById(R.id.recycler);
        row(list, "泸沽湖").performClick();
        // The typed text is sent to searchXl as scenicSpotsShortName, and the results hold exactly
        // one spot.
        assertEquals("泸沽", sent("searchXl", "scenicSpotsShortName"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        SearchResponse.CooperativeScenicSpotAndProductListBean spot = (SearchResponse.CooperativeScenicSpotAndProductListBean)
                opened(results, ImpressionofLijiang.class).getSerializableExtra("searchResponse");
        assertEquals("10000000001003", spot.scenicSpotsId);
    }
}
