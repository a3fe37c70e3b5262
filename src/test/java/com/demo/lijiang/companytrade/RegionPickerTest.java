/*
 * Walks the company region picker from a province to a city to an area. It also covers a city that
 * has no areas. Each screen gets its place under "bundata" and fills its RecyclerView from a
 * backend reply, so the test waits with until() for rows to be laid out before tapping them. Taps
 * are made on the nearest clickable ancestor of a row's text. The area screen's result is passed
 * back into the city screen with receiveResult, and the test then reads the city and area beans
 * from the city screen's own result.
 */
package com.demo.lijiang.companytrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.lijiang.R;
import com.demo.lijiang.view.company.cactivity.AreaNewActivity;
import com.demo.lijiang.view.company.cactivity.CityNewActivity;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.style.citylist.bean.CityInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The region picker (C26): a province's cities, then a city's areas, handed back together. */
public class RegionPickerTest extends CompanyPortal {

    /**
     * Logs the company user in and saves it before each test.
     */
    @Before
    public void logIn() throws Exception {
        companyLoggedIn();
    }

    /**
     * Only id and name are set on the CityInfoBean, and these are what the pickers read from
     * "bundata" in these tests.
     */
    private static CityInfoBean place(String id, String name) {
        CityInfoBean place = new CityInfoBean();
        place.setId(id);
        place.setName(name);
        return place;
    }

    /**
     * find only sees visible laid-out children, and until() moves the main looper's clock forward
     * so the reply-filled list gets its layout pass. The list is returned so that callers can look
     * for a row inside it.
     */
    private static RecyclerView filled(Activity screen, int list, String text) {
        RecyclerView rows = screen.findViewById(list);
        assertTrue(until(() -> find(rows, text) != null));
        return rows;
    }

    @Test
    public void aCityAndThenOneOfItsAreasArePicked() {
        CityNewActivity cities = Robolectric.buildActivity(CityNewActivity.class,
                new Intent(context(), CityNewActivity.class).putExtra("bundata", place("53", "云南省"))).setup().get();
        filled(cities, R.id.city_recyclerview, "昆明市");
        // The row's text has no listener itself, so the tap goes to the nearest ancestor with one.
        clickable(find(filled(cities, R.id.city_recyclerview, "丽江市"), "丽江市")).performClick();
        // A tapped city starts AreaNewActivity for a result, and the area screen is built from
        // that intent so it knows the city.
        Intent areaPick = shadowOf(cities).getNextStartedActivityForResult().intent;
        assertEquals(AreaNewActivity.class.getName(), areaPick.getComponent().getClassName());

        AreaNewActivity areas = Robolectric.buildActivity(AreaNewActivity.class, areaPick).setup().get();
        filled(areas, R.id.area_recyclerview, "古城区");
        clickable(find(filled(areas, R.id.area_recyclerview, "玉龙纳西族自治县"), "玉龙纳西族自治县")).performClick();
        // Picking an area finishes the area screen. Its result is relayed by hand, and the city
        // screen then finishes with both choices.
        assertTrue(areas.isFinishing());
        shadowOf(cities).receiveResult(areaPick, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());

        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent picked = shadowOf(cities).getResultIntent();
        CityBean city = picked.getParcelableExtra("city");
        CityBean area = picked.getParcelableExtra("area");
        // Both beans carry the ids and names that the backend listed for the tapped rows.
        assertEquals("5307", city.getId());
        assertEquals("丽江市", city.getName());
        assertEquals("530721", area.getId());
        assertEquals("玉龙纳西族自治县", area.getName());
    }

    @Test
    public void aCityWithoutAreasOffersAnEmptyChoice() {
        // The area screen is built directly for a city with no areas, so the only row is the
        // placeholder.
        AreaNewActivity areas = Robolectric.buildActivity(AreaNewActivity.class,
                new Intent(context(), AreaNewActivity.class).putExtra("bundata", place("5101", "成都市"))).setup().get();
        clickable(find(filled(areas, R.id.area_recyclerview, "暂无数据，请从新选择"), "暂无数据，请从新选择")).performClick();
        // The placeholder row returns 1002 rather than RESULT_OK, with an area bean whose id is
        // "0" and whose name is empty.
        assertEquals(1002, shadowOf(areas).getResultCode());
        CityBean area = shadowOf(areas).getResultIntent().getParcelableExtra("area");
        assertEquals("0", area.getId());
        assertEquals("", area.getName());
    }
}
