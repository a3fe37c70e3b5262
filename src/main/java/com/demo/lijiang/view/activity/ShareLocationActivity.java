/*
 * Lets the caller pick a place name, either from places near its position or from a keyword
 * search. onCreate reads the position and city code and starts a search with an empty keyword, and
 * the keyboard's search key starts a new one. Each search runs asynchronously, and its answer
 * arrives in onPoiSearched, which rebuilds `places` in place. The list click handler and
 * returnChosen both read the isChoose flags in `places`, and at most one row has the flag set at a
 * time.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.AddressAdapter;
import com.demo.lijiang.entity.response.SearchAddressInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 所在位置: picks the place a post is written from. Lists the places around the caller's position
 * (extras "longitude", "latitude" as doubles, "cityCode"), or those matching a keyword in that
 * city, through AMap's POI search. The first row is the city itself. 确定 returns the chosen name
 * to the caller as result code 2 with the extra "addressName".
 */
public class ShareLocationActivity extends AppCompatActivity implements PoiSearch.OnPoiSearchListener {

    /*回传给调用者的结果码*/
    public static final int RESULT_ADDRESS = 2;
    /*周边搜索半径（米）*/
    private static final int RADIUS = 1000;
    /**
     * Only page 1 is requested, so no search ever shows more than 20 places.
     */
    private static final int PAGE_SIZE = 20;
    /*周边搜索的地点类别*/
    private static final String NEARBY_TYPES = "风景名胜|商务住宅|政府机构及社会团体|交通设施服务|地名地址信息|餐饮服务|住宿服务|购物服务|生活服务|科教文化服务";

    /**
     * Left at 0 when the extra is missing; search treats 0,0 as no known position.
     */
    private double longitude;
    private double latitude;
    private String cityCode;
    private EditText keyword;
    private TextView message;
    private AddressAdapter adapter;
    /**
     * The same list object is handed to the adapter, so every change here is what the adapter
     * shows after it is notified.
     */
    private ArrayList<SearchAddressInfo> places = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist1_activity_share_location);
        Intent intent = getIntent();
        longitude = intent.getDoubleExtra("longitude", 0);
        latitude = intent.getDoubleExtra("latitude", 0);
        cityCode = intent.getStringExtra("cityCode");

        CommonTitleBar titleBar = findViewById(R.id.share_location_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Closing this way calls no setResult, so the caller gets the default cancelled
                // result.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                } else if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                    returnChosen();
                }
            }
        });
        message = findViewById(R.id.share_location_message);
        ListView list = findViewById(R.id.share_location_list);
        adapter = new AddressAdapter(this, places);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is rewritten so only the tapped row stays chosen, the city row at
                // index 0 included.
                for (int i = 0; i < places.size(); i++) {
                    places.get(i).isChoose = i == position;
                }
                adapter.notifyDataSetChanged();
            }
        });
        keyword = findViewById(R.id.share_location_keyword);
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The null check is needed because editor actions from the soft keyboard may come
                // without a KeyEvent; testing ACTION_DOWN keeps a hardware Enter from searching
                // twice, once on down and once on up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Trimming turns a keyword of only spaces into an empty one, which runs a
                    // nearby search instead.
                    search(keyword.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // The first search uses an empty keyword, so it shows nearby places, or the no-location
        // message when no position was passed in.
        search("");
    }

    /**
     * An empty keyword looks around the caller's position; a keyword searches the city.
     */
    private void search(String word) {
        boolean located = longitude != 0 || latitude != 0;
        // A keyword search needs no position, but a nearby search does.
        if (TextUtils.isEmpty(word) && !located) {
            showMessage(getString(R.string.tourist1_no_location));
            return;
        }
        showMessage(getString(R.string.tourist1_searching));
        PoiSearch.Query query = TextUtils.isEmpty(word)
                ? new PoiSearch.Query("", NEARBY_TYPES, cityCode)
                : new PoiSearch.Query(word, "", cityCode);
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        if (TextUtils.isEmpty(word)) {
            // LatLonPoint takes latitude first; the bound is a 1000 m circle around the caller.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), RADIUS));
        } else {
            // With a null or empty cityCode the city limit is off, so keyword results are not
            // limited to one city.
            query.setCityLimit(!TextUtils.isEmpty(cityCode));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // The list is cleared before any check, so a failed search shows no rows and keeps no old
        // selection.
        places.clear();
        if (code != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null
                || poiResult.getPois().isEmpty()) {
            adapter.setData(places);
            // A successful search with no places shows the no-place text; any other code shows the
            // failure text.
            showMessage(getString(code == AMapException.CODE_AMAP_SUCCESS
                    ? R.string.tourist1_no_place : R.string.tourist1_search_failed));
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        // The adapter shows the first row as a title alone: the city the places are in.
        String city = pois.get(0).getCityName();
        // With no city name there is no title row, and the first place becomes row 0.
        if (!TextUtils.isEmpty(city)) {
            places.add(place(city, ""));
        }
        for (PoiItem poi : pois) {
            places.add(place(poi.getTitle(), poi.getSnippet()));
        }
        // Row 0 is chosen in advance, so 确定 without a tap returns the city name, or the first
        // place's title when there is no city row.
        places.get(0).isChoose = true;
        adapter.setData(places);
        // Only a search with results hides the message; showMessage makes it visible again.
        message.setVisibility(View.GONE);
    }

    /**
     * The snippet goes into addressName, and isChoose keeps its default.
     */
    private static SearchAddressInfo place(String title, String address) {
        SearchAddressInfo info = new SearchAddressInfo();
        info.title = title;
        info.addressName = address;
        return info;
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    private void showMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the title of the first row flagged as chosen under the extra "addressName". When no
     * row is chosen, as after a failed search, it finishes without a result.
     */
    private void returnChosen() {
        for (SearchAddressInfo info : places) {
            if (info.isChoose) {
                Intent data = new Intent();
                data.putExtra("addressName", info.title);
                setResult(RESULT_ADDRESS, data);
                finish();
                return;
            }
        }
        finish();
    }
}
