/*
 * Shows one travel note's details. The note handed over by the launching screen supplies the id.
 * The presenter first raises the browse count, and only when that call reports back, with success
 * or error, is the full record queried and drawn into the header texts, the avatar, a horizontal
 * keyword list and a WebView body. A like tap sends a like request and, on success, shows the
 * stored count plus one and locks the button. The comment icon opens the comment screen with the
 * note's id and title.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.TravelLatestdealiAdapter;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.TravelGuideResponse;
import com.demo.lijiang.entity.response.TravelLatestdealiResponse;
import com.demo.lijiang.presenter.TravelLatestdealiPresenter;
import com.demo.lijiang.presenter.iPresenter.BaseAdapterListener;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.view.iView.ITravelLatestdealiActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class TravelLatestdealiActivity extends AppCompatActivity implements ITravelLatestdealiActivity {

    private TravelLatestdealiPresenter presenter;
    /**
     * Entry read once from the "TravelGuideResponse" extra; every presenter call and the comment
     * screen take the note id from it.
     */
    private TravelGuideResponse.RowsBean travelGuideResponse;
    private TextView title;
    private TextView names;
    private TextView times;
    private TextView loves;
    private TextView comments;
    private TextView liulans;
    private ImageView user_logo;
    private WebView webView;
    private RecyclerView list_biaoqian;
    private TravelLatestdealiAdapter adapter;
    private TextView dianzannum;
    private TextView comment_num;
    private ImageView dianzan_image;
    private ImageView comment_image;
    /**
     * Like count from the last query; the like handler adds one to this local value instead of
     * asking the server again.
     */
    private int dianzan_nums;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_latestdeali);
        Intent intent = getIntent();
        if (intent != null){
            // The extra is cast to RowsBean, so the sender must put a serializable RowsBean under
            // exactly this key.
            travelGuideResponse = (TravelGuideResponse.RowsBean) intent.getSerializableExtra("TravelGuideResponse");
        }
        CommonTitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT){
                    finish();
                }
            }
        });
        // Runs after the extra is read, because initView uses the note id straight away to raise
        // the browse count.
        initView();
    }

    private void initView() {
        title = findViewById(R.id.title);
        names = findViewById(R.id.names);
        times = findViewById(R.id.times);
        loves = findViewById(R.id.loves);
        comments = findViewById(R.id.comments);
        liulans = findViewById(R.id.liulans);
        user_logo = findViewById(R.id.user_logo);
        webView = findViewById(R.id.web_content);
        dianzan_image = findViewById(R.id.dianzan_image);
        dianzannum = findViewById(R.id.dianzannum);
        comment_num = findViewById(R.id.comment_num);
        comment_image = findViewById(R.id.comment_image);
        list_biaoqian = findViewById(R.id.list_biaoqian);
        // The presenter must exist before the browse call below and before any click listener can
        // fire.
        presenter = new TravelLatestdealiPresenter(this);
        //浏览量加1
        presenter.browseCountUp(travelGuideResponse.getTravelsId());
        dianzan_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the request; the icon, counts and toast change in likeCountUpSuccess.
                presenter.likeCountUp(travelGuideResponse.getTravelsId());
            }
        });
        comment_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TravelLatestdealiActivity.this,CommentBytravel_Activity.class);
                // Hands the note id and title to the comment screen under these two extra keys.
                intent.putExtra("tTravelsId",travelGuideResponse.getTravelsId());
                intent.putExtra("TravelsTitle",travelGuideResponse.getTravelsTitle());
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryTravelsSuccess(TravelLatestdealiResponse travelLatestdealiResponse) {
        // Counts are joined with "" to form strings, since TextView.setText(int) would read a bare
        // int as a resource id.
        comment_num.setText(travelLatestdealiResponse.commentCount+"");
        title.setText(travelLatestdealiResponse.travelsTitle);
        names.setText(travelLatestdealiResponse.nickName);
        // If the avatar URL fails to load, Glide shows the bundled default logo instead.
        Glide.with(this).load(travelLatestdealiResponse.userPhotoURL).error(R.mipmap.logo_def_2).into(user_logo);
        times.setText(travelLatestdealiResponse.updatedDate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TravelLatestdealiActivity.this);
        // Keyword tags are laid out in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list_biaoqian.setLayoutManager(linearLayoutManager);
        list_biaoqian.addItemDecoration(new SpaceItemDecoration(4));
        // The binding listener passed here is empty, so any per-tag drawing is left to the adapter
        // itself.
        adapter = new TravelLatestdealiAdapter(R.layout.travelatestdeali_list_item, travelLatestdealiResponse.keyWordList, new BaseAdapterListener<TravelLatestdealiResponse.KeyWordListBean>() {
            @Override
            public void convertView(BaseViewHolder holder, TravelLatestdealiResponse.KeyWordListBean item) {

            }
        });
        list_biaoqian.setAdapter(adapter);
        loves.setText(travelLatestdealiResponse.likeClickCount+"");
        // Kept so that a later like can show this value plus one.
        dianzan_nums = travelLatestdealiResponse.likeClickCount;
        dianzannum.setText(travelLatestdealiResponse.likeClickCount+"");
        comments.setText(travelLatestdealiResponse.commentCount+"");
        liulans.setText(travelLatestdealiResponse.browseCount+"");
        String s = htmlUtils.turnHTML(travelLatestdealiResponse.content);
        // The body HTML is first run through htmlUtils.turnHTML, then loaded with no base URL as
        // UTF-8 text/html.
        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
    }

    @Override
    public void browseCountUpSuccess(String result) {
        //查询数据
        presenter.queryTravels(travelGuideResponse.getTravelsId());
    }

    @Override
    public void likeCountUpSuccess(String result) {
        //点赞成功
        dianzan_image.setImageResource(R.mipmap.hongxing);
        // Example: a query that returned 12 likes makes both the counter and the header show 13.
        dianzannum.setText(dianzan_nums+1+"");
        loves.setText(dianzan_nums+1+"");
        ToastUtil.shortToast(TravelLatestdealiActivity.this,"点赞成功");
        // Disabling the icon stops further like requests from this screen once one has succeeded.
        dianzan_image.setEnabled(false);
    }

    @Override
    public void queryTravelsError(String error) {
    }

    @Override
    public void browseCountUpError(String error) {
        //查询数据
        presenter.queryTravels(travelGuideResponse.getTravelsId());
    }

    @Override
    public void likeCountUpError(String error) {
    }
}
