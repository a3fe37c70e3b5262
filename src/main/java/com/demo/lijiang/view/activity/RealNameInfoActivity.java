/*
 * Shows the visitors registered under one order item. The item arrives serialized in the "args"
 * bundle, and each of its certificate records becomes a list row with name, phone, ID type and
 * number, check status and face photo. Tapping a photo opens a full-screen preview. initData must
 * run before initView, because initData builds the adapter that initView attaches to the
 * RecyclerView; in the reverse order a null adapter would be attached and nothing would show. The
 * click handler and the preview share selectList, which is refilled on every tap.
 */
package com.demo.lijiang.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.config.SpaceItemDecoration;
import com.demo.lijiang.entity.response.OrderDetailResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class RealNameInfoActivity extends AppCompatActivity {

    /**
     * Set only from the "orderInfo" entry of the "args" bundle; initData reads its certificate
     * list without a check, so the intent must carry that bundle.
     */
    private OrderDetailResponse.OrderInfoListBean orderInfoListBean;
    private TextView scenicName;
    private TextView productName;
    private RecyclerView recyclerView;
    /**
     * Created in initData and attached to the RecyclerView in initView; each row uses the
     * real_name_info_list_item layout.
     */
    private BaseQuickAdapter<OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean, BaseViewHolder> adapter;
    /**
     * Reused on every photo tap: it is cleared and given only the tapped row's picture, so the
     * preview always opens on a single image.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Preview theme, set in onCreate before any tap can read it.
     */
    private int themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_info);
        themeId = R.style.picture_default_style;
        CommonTitleBar titleBar = findViewById(R.id.real_name_info_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text action closes the screen; other title bar actions do nothing
                // here.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        initData();
        initView();
    }

    private void initView() {
        scenicName = findViewById(R.id.real_name_info_scenic_name);
        productName = findViewById(R.id.real_name_info_product_name);
        recyclerView = findViewById(R.id.real_name_info_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(2));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundleExtra = intent.getBundleExtra("args");
        if (bundleExtra != null) {
            orderInfoListBean = (OrderDetailResponse.OrderInfoListBean) bundleExtra.getSerializable("orderInfo");
        }
        (adapter = new BaseQuickAdapter<OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean, BaseViewHolder>(R.layout.real_name_info_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean item) {
                helper.setText(R.id.real_name_info_item_name, item.getCertificateName());
                helper.setText(R.id.real_name_info_item_phone, item.getPhoneNumber());
                helper.setText(R.id.real_name_info_item_id_type, item.getCertificateTypeName());
                helper.setText(R.id.real_name_info_item_id_no, item.getCertificateNo());
                // Any status other than "N" is drawn in colorBlue; in both branches the text is
                // the status name from the record, and getCheckStatus must not be null.
                if (item.getCheckStatus().equals("N")) {
                    helper.setText(R.id.ticket_checking_status, item.getCheckStatusName());
                } else {
                    helper.setText(R.id.ticket_checking_status, item.getCheckStatusName());
                    helper.setTextColor(R.id.ticket_checking_status, mContext.getResources().getColor(R.color.colorBlue));
                }
                // A row with no face picture clears any recycled image and click, so only rows
                // with a path can open the preview.
                if (!TextUtils.isEmpty(item.getFacePicPath())) {
                    helper.addOnClickListener(R.id.shiming_img);
                    // Glide shows erro_bg if the load fails and rounds the corners with a 10-pixel
                    // radius; the application context ties the request to the app's lifecycle
                    // rather than this activity's.
                    Glide.with(getApplicationContext()).load(item.getFacePicPath()).error(R.mipmap.erro_bg).transform(new RoundedCorners(10)).into((ImageView) helper.getView(R.id.shiming_img));
                } else {
                    ImageView faceView = helper.getView(R.id.shiming_img);
                    Glide.with(getApplicationContext()).clear(faceView);
                    faceView.setOnClickListener(null);
                }
            }

        }).addData(orderInfoListBean.getOrderCertificateList());
        // Fires only for child views registered with addOnClickListener, which convert does only
        // for rows that have a face picture path.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<OrderDetailResponse.OrderInfoListBean.OrderCertificateListBean> mList = adapter.getData();
                selectList.clear();
                // Example: tapping the photo in row 2 puts that row's path into a one-element
                // selectList, and the preview opens at index 0, which is that picture.
                String path = mList.get(position).getFacePicPath();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(path);
                selectList.add(localMedia);
                // The face image is the only child registered for clicks, so this switch has one
                // case; selectList is still refilled before the id is checked.
                switch (view.getId()) {
                    case R.id.shiming_img:
                        // 预览图片
                        PictureSelector.create(RealNameInfoActivity.this).themeStyle(themeId).openExternalPreview(0, selectList);
                        break;
                }
            }
        });
    }
}
