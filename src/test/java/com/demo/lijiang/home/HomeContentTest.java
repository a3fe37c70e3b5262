/*
 * Checks what the home page shows after startMain() and where its tiles lead: the two-item banner,
 * the two ad tiles, the week and date line, and for a logged-in user the promotion dialog opening
 * the hotel page with a one-night stay. Expected texts are computed from today's Calendar, and
 * each tile is checked by the "url" extra of the ImpressionofLijiang intent it starts. The last
 * test calls DateUtils directly with fixed dates, including month, year and leap-day turns.
 */
package com.demo.lijiang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.view.activity.ImpressionofLijiang;
import com.demo.lijiang.view.activity.Main2Activity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import cn.bingoogolapple.bgabanner.BGABanner;

/** T3 carousel, ad tiles, weather and date; T6 the promotion tip. */
public class HomeContentTest extends HomeTest {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar counts Sunday as 1: Sunday gives
     * index 0, Saturday (7) gives 6.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Test
    public void carouselTilesWeatherAndDate() {
        Main2Activity main = startMain();
        View page = homePage(main);
        BGABanner banner = page.findViewById(R.id.banner_fresco_demo_content);
        // The banner must end up with the two items of the getTopBannerImg reply.
        assertTrue(until(() -> banner.getItemCount() == 2));
        assertEquals("1", field(backend.lastRequest("getTopBannerImg"), "advFlag"));
        // Only that the weather request went out is checked; the week line below carries the fixed
        // label after the bar.
        assertTrue(until(() -> backend.lastRequest("getWeather") != null));

        Calendar today = Calendar.getInstance();
        // Three spaces on each side of the bar; on a Sunday the expected text is "星期日   |   天气".
        assertEquals(WEEK[today.get(Calendar.DAY_OF_WEEK) - 1] + "   |   天气",
                ((TextView) page.findViewById(R.id.week)).getText().toString());
        // MONTH is zero-based, hence the +1, and neither number is padded: October 5 gives
        // "10月5日".
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) page.findViewById(R.id.yueri)).getText().toString());

        // Moves to the second item so its image view is the one clicked.
        banner.setCurrentItem(1);
        banner.getItemImageView(1).performClick();
        assertEquals("app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId=10000000000002",
                started(ImpressionofLijiang.class).getStringExtra("url"));
        page.findViewById(R.id.img).performClick();
        assertEquals("app2/pages/impression/impressionDetail.html?scenicSpotsId=10000000000004",
                started(ImpressionofLijiang.class).getStringExtra("url"));
        page.findViewById(R.id.img2).performClick();
        assertEquals("app2/pages/scenicSpot/singelTicketsDetail.html?platformtype=7&scenicSpotsId=10000000000005",
                started(ImpressionofLijiang.class).getStringExtra("url"));
    }

    @Test
    public void promotionTipOpensTheHotelForTonight() throws Exception {
        // The tip is asked for during startup, so the login must come before startMain().
        loggedIn("13950000601");
        startMain();
        Dialog tip = dialogWith(R.id.advertising_close);
        assertNotNull(tip);
        View shown = tip.getWindow().getDecorView();
        assertTrue(shows(shown, "雪山脚下的温泉酒店"));
        assertTrue(shows(shown, "入住玉龙雪山温泉酒店，连住两晚享8折"));
        assertFalse(shows(shown, "团队房特惠"));                  // the travel agencies' tip
        assertEquals("SKSJAPP", field(backend.lastRequest("getNewAdvertisingTips"), "platformType"));

        tip.findViewById(R.id.btn_ok).performClick();
        assertFalse(tip.isShowing());
        Intent hotel = started(ImpressionofLijiang.class);
        // The ad URL is passed under its own extra, not under "url" as the tiles above use.
        assertEquals("app2/pages/hotel/hotelDetail.html?orderNetType=ADAPPGP&hotelId=801", hotel.getStringExtra("advertisingURL"));
        assertEquals("NewAdvertisingTips", hotel.getStringExtra("NewAdvertisingTips"));
        // Both stay dates are formatted yyyy-MM-dd; the move-in date is today.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar date = Calendar.getInstance();
        assertEquals(day.format(date.getTime()), hotel.getStringExtra("moveInDate"));
        // Calendar.add rolls over month and year ends, so the expected move-out date stays right
        // on the last day of a month.
        date.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(date.getTime()), hotel.getStringExtra("moveOutDate"));
    }

    @Test
    public void theStayEndsTheNextDayAcrossMonthAndYearEnds() {
        // Adding one day across a year end: 2019-12-31 becomes 2020-01-01.
        assertEquals("2020-01-01", DateUtils.getDateStrs("2019-12-31", 1, "yyyy-MM-dd"));
        // 2020 is a leap year, so the day after February 28 is February 29.
        assertEquals("2020-02-29", DateUtils.getDateStrs("2020-02-28", 1, "yyyy-MM-dd"));
        // 2019 is not, so February 28 rolls to March 1.
        assertEquals("2019-03-01", DateUtils.getDateStrs("2019-02-28", 1, "yyyy-MM-dd"));
        // An offset of 0 returns the same date.
        assertEquals("2019-10-13", DateUtils.getDateStrs("2019-10-13", 0, "yyyy-MM-dd"));
        assertEquals("星期日", DateUtils.getWeekStr("2019-10-13"));
    }
}
