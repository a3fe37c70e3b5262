/*
 * Builds a company user's home screen with three parts: a grid of menu entries gated by permission
 * codes, an image banner, and a scrolling text banner of notices. initData creates the presenter
 * and asks it for banner images. It also loads the stored UserInfos, builds thirteen menu entries
 * and drops those the user lacks permission for. initView reuses homeOptionsAdapter and userInfo1,
 * so initData must have run before it. The presenter answers through the ICHomePageFragment
 * callbacks. A successful image reply fills the banner and then requests the first page of
 * notices, whose titles feed the text banner.
 */
package com.demo.lijiang.view.company.cfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.demo.lijiang.R;
import com.demo.lijiang.adapter.HomeOptionsAdapters;
import com.demo.lijiang.base.BaseFragment;
import com.demo.lijiang.cpresenter.CHomePagePresenter;
import com.demo.lijiang.entity.cresponse.MessageNotifiReponse;
import com.demo.lijiang.entity.response.HomeReponse;
import com.demo.lijiang.entity.response.TopBannerImgResponse;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.utils.Liststatus;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.ciView.ICHomePageFragment;
import com.demo.lijiang.view.company.ToexamineActivity.ToexamineActivity;
import com.demo.lijiang.view.company.cactivity.AccountManagement;
import com.demo.lijiang.view.company.cactivity.CMessageDetialActivity;
import com.demo.lijiang.view.company.cactivity.ConfigurationActivity;
import com.demo.lijiang.view.company.cactivity.Cooperativepartner;
import com.demo.lijiang.view.company.cactivity.FastTicketActivity;
import com.demo.lijiang.view.company.cactivity.GasthausBuyTicketActivity;
import com.demo.lijiang.view.company.cactivity.OvertimereleaseActivity;
import com.demo.lijiang.view.company.cactivity.PlanArrangementActivity;
import com.demo.lijiang.view.company.cactivity.Reportquery_Activity;
import com.demo.lijiang.view.company.cactivity.StockputinActivity;
import com.demo.lijiang.view.company.cactivity.Ticket_InquiryActivity;
import com.demo.lijiang.view.company.cactivity.UsersAdmin_Activity;
import com.demo.lijiang.widgets.GlobalParms;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view: CHomePagePresenter reports results by calling the getTopBannerImg*
 * and getMessage* methods below.
 */
public class CHomePageFragment extends BaseFragment implements ICHomePageFragment {

    private RecyclerView menuList;
    private TextBannerView tvBanner;
    private BGABanner mContentBanner;
    /**
     * Tip texts for the image banner, kept in the same order as the banner models passed to
     * setData.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private BGABanner.Adapter<ImageView, TopBannerImgResponse> bannerAdapter;
    private CHomePagePresenter presenter;
    private HomeOptionsAdapters homeOptionsAdapter;
    /**
     * Stays null until initData reads it from shared preferences; the permission checks and the
     * notice request dereference it, so the stored bean must exist.
     */
    private UserInfos userInfo1 = null;
    /**
     * Menu labels; entry i pairs dataList.get(i) with dataImg[i].
     */
    private List<String> dataList;
    private int[] dataImg;
    /**
     * Page number for the next notice request; it is sent and then incremented, so the first
     * request carries "0".
     */
    private int page = 0;
    private HomeReponse reponse;
    /**
     * Menu models shared with homeOptionsAdapter; the permission filter in initData removes items
     * from it before the adapter is built.
     */
    private List<HomeReponse> dataimages = new ArrayList<>();

    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_chome_page, null);
    }

    @Override
    public void initView() {

        menuList = (RecyclerView) view.findViewById(R.id.menu_rv);
        // Five columns, so all thirteen entries fill rows of 5, 5 and 3.
        menuList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        // homeOptionsAdapter is created at the end of initData; if it were still null here the
        // grid would have no adapter.
        menuList.setAdapter(homeOptionsAdapter);

        homeOptionsAdapter.setItemOnClick(new HomeOptionsAdapters.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each case checks its permission code again before acting, so a tap without the
                // right code only shows a permission-denied toast.
                switch (position) {
                    case 0:
                        // Case 0 opens no activity; it calls
                        // GlobalParms.sChangeFragment.changge(2) instead.
                        if (Liststatus.strIgnoreCaseInList("A030401", userInfo1.actionBizBeanList)) {
                            GlobalParms.sChangeFragment.changge(2);
                            break;
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                            break;
                        }
                    case 1:
                        if (Liststatus.strIgnoreCaseInList("A030202", userInfo1.actionBizBeanList)) {
                            Intent accountIntent = new Intent(getActivity(), AccountManagement.class);
                            startActivity(accountIntent);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }

                        break;
                    case 2:
                        if (Liststatus.strIgnoreCaseInList("A0301", userInfo1.actionBizBeanList)) {
                            Intent intent2 = new Intent(getActivity(), UsersAdmin_Activity.class);
                            startActivity(intent2);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 3:
                        if (Liststatus.strIgnoreCaseInList("A030201", userInfo1.actionBizBeanList)) {
                            Intent intent3 = new Intent(getActivity(), Cooperativepartner.class);
                            startActivity(intent3);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 4:
                        if (Liststatus.strIgnoreCaseInList("A0306", userInfo1.actionBizBeanList)) {
                            Intent intent4 = new Intent(getActivity(), PlanArrangementActivity.class);
                            startActivity(intent4);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 5:
                        if (Liststatus.strIgnoreCaseInList("A0307", userInfo1.actionBizBeanList)) {
                            Intent intent5 = new Intent(getActivity(), Reportquery_Activity.class);
                            startActivity(intent5);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 6:
                        if (Liststatus.strIgnoreCaseInList("A0308", userInfo1.actionBizBeanList)) {
                            Intent intent6 = new Intent(getActivity(), Ticket_InquiryActivity.class);
                            startActivity(intent6);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 7:
                        if (Liststatus.strIgnoreCaseInList("A0310", userInfo1.actionBizBeanList)) {
                            Intent intent7 = new Intent(getActivity(), ConfigurationActivity.class);
                            startActivity(intent7);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 8:
                        if (Liststatus.strIgnoreCaseInList("A0309", userInfo1.actionBizBeanList)) {
                            // Besides the permission, this screen needs a bound check terminal on
                            // the user; a null checkTerminalNo shows a toast instead and leaves
                            // the switch.
                            if (userInfo1.checkTerminalNo == null) {
                                ToastUtil.shortToast(getActivity(), "请联系管理员绑定检票终端");
                                break;
                            } else {
                                Intent intent8 = new Intent(getActivity(), OvertimereleaseActivity.class);
                                startActivity(intent8);
                            }
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 9:
                        if (Liststatus.strIgnoreCaseInList("A0311", userInfo1.actionBizBeanList)) {
                            Intent intent9 = new Intent(getActivity(), StockputinActivity.class);
                            startActivity(intent9);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 10:
                        if (Liststatus.strIgnoreCaseInList("A0312", userInfo1.actionBizBeanList)) {
                            // Same terminal requirement as case 8.
                            if (userInfo1.checkTerminalNo == null) {
                                ToastUtil.shortToast(getActivity(), "请联系管理员绑定检票终端");
                                break;
                            } else {
                                Intent intent10 = new Intent(getActivity(), FastTicketActivity.class);
                                startActivity(intent10);
                            }
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 11:
                        if (Liststatus.strIgnoreCaseInList("A0313", userInfo1.actionBizBeanList)) {
                            Intent intent11 = new Intent(getActivity(), ToexamineActivity.class);
                            startActivity(intent11);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                    case 12:
                        if (Liststatus.strIgnoreCaseInList("A0314", userInfo1.actionBizBeanList)) {
                            Intent intent12 = new Intent(getActivity(), GasthausBuyTicketActivity.class);
                            startActivity(intent12);
                        } else {
                            ToastUtil.shortToast(getActivity(), "无权限");
                        }
                        break;
                }
            }
        });


        // Both banners are only looked up here; the presenter callbacks below fill them later.
        mContentBanner = (BGABanner) view.findViewById(R.id.banner_fresco_demo_content);
        tvBanner = (TextBannerView) view.findViewById(R.id.tv_banner1);


    }

    @Override
    public void initData() {

        presenter = new CHomePagePresenter(this);
        // The reply arrives through getTopBannerImgSuccess or getTopBannerImgError.
        presenter.getTopBannerImg();
        // Loads the logged-in user's info, including the permission list actionBizBeanList that
        // the menu filter and click checks read.
        userInfo1 = SharedPreferencesUtils.getBeanByFastJson(getActivity(), "userInfos", "userInfos", UserInfos.class);
        // The loop below calls get(i) for every icon, so the homepage_option array needs at least
        // 13 strings.
        dataList = Arrays.asList(mActivity.getResources().getStringArray(R.array.homepage_option));
        dataImg = new int[]{R.mipmap.order_query, R.mipmap.accountmanagement, R.mipmap.user_management,
                R.mipmap.cooperation, R.mipmap.plan_arrange, R.mipmap.baobiao, R.mipmap.piaowu,
                R.mipmap.canshus, R.mipmap.chaoshi_img, R.mipmap.stock, R.mipmap.fastjianpiao,
                R.mipmap.shenhe, R.mipmap.kzgpico};
        // dataid records each entry's original index (0 to 12) before any removal.
        for (int i = 0; i < dataImg.length; i++) {
            HomeReponse reponse = new HomeReponse();
            reponse.setDataid(i);
            reponse.setDataImgs(dataImg[i]);
            reponse.setDataList(dataList.get(i));
            dataimages.add(reponse);
        }

        // hide menu entries the user has no permission for, from the last index down
        if (!Liststatus.strIgnoreCaseInList("A0314", userInfo1.actionBizBeanList)) {
            // Any exception from remove is swallowed, so that entry stays hidden or shown without
            // interrupting the filter.
            try {
                dataimages.remove(12);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0313", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(11);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0312", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(10);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0311", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(9);
            } catch (Exception e) {
            }
        }
        // Checks run in descending index order rather than code order, which is why A0309 (index
        // 8) comes before A0310 (index 7).
        if (!Liststatus.strIgnoreCaseInList("A0309", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(8);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0310", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(7);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0308", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(6);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0307", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(5);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0306", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(4);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A030201", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(3);
            } catch (Exception e) {
            }
        }
        if (!Liststatus.strIgnoreCaseInList("A0301", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(2);
            } catch (Exception e) {
            }
        }
        // Index 0 has no check here, so that entry is always listed; its A030401 permission is
        // only tested when it is tapped.
        if (!Liststatus.strIgnoreCaseInList("A030202", userInfo1.actionBizBeanList)) {
            try {
                dataimages.remove(1);
            } catch (Exception e) {
            }
        }

        // Built last so the adapter receives the already filtered list.
        homeOptionsAdapter = new HomeOptionsAdapters(dataimages, getActivity());
    }

    @Override
    public void getTopBannerImgSuccess(List<TopBannerImgResponse> list) {

        // Binds each banner page: the model's advertiseFilePath is loaded into the page's
        // ImageView. The none_content image is shown while it loads and when loading fails.
        bannerAdapter = new BGABanner.Adapter<ImageView, TopBannerImgResponse>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TopBannerImgResponse model, int position) {
                Glide.with((Activity) mActivity)
                        .load(model.advertiseFilePath)
                        .placeholder(R.mipmap.none_content)
                        .error(R.mipmap.none_content)
                        .centerCrop()
                        .fitCenter()
                        .into(itemView);

            }
        };

        // The adapter must be attached before setData so the banner can fill the pages it creates.
        mContentBanner.setAdapter(bannerAdapter);
        // Each banner shows its title as the tip.
        for (TopBannerImgResponse banner : list) {
            strings.add(banner.advertiseTitle);
        }
        // Models and tips are matched by index, so the first model gets the first title.
        mContentBanner.setData(list, strings);

        // Post-increment sends the current page and then advances it: the first call sends "0" and
        // leaves page at 1. The notice request starts only after the banner images succeed.
        presenter.getMessageS(page++ + "", "10", userInfo1.userId + "", "DWSJAPP");

    }

    /**
     * No notice request is made from this path, so after an image failure the text banner gets
     * nothing from this file.
     */
    @Override
    public void getTopBannerImgError() {

    }

    @Override
    public void getMessageSuccess(MessageNotifiReponse reponse) {

        // An empty page shows one placeholder notice instead of an empty banner.
        if (reponse.rows.size() == 0) {
            List<String> list = new ArrayList<>();

            list.add("暂无公告");
            tvBanner.setDatas(list);

        } else {
            List<String> list = new ArrayList<>();
            list.clear();
            // Titles keep the order of reponse.rows, so banner position n matches row n.
            for (int i = 0; i < reponse.rows.size(); i++) {
                list.add(reponse.rows.get(i).documentTitle);
            }


            tvBanner.setDatas(list);

            // The click listener is only registered when real notices exist; the placeholder case
            // never sets one.
            tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
                @Override
                public void onItemClick(String currentTitle, int currentPosition) {

                    Intent intent = new Intent(getActivity(), CMessageDetialActivity.class);
                    // The tapped row is found by currentPosition in this response's rows and
                    // passed under the "messages" key for the detail screen.
                    intent.putExtra("messages", reponse.rows.get(currentPosition));
                    startActivity(intent);

                }
            });

        }


    }

    /**
     * The error text is not shown; the banner gets the same placeholder as an empty reply.
     */
    @Override
    public void getMessageError(String mgs) {

        List<String> list = new ArrayList<>();

        list.add("暂无公告");
        tvBanner.setDatas(list);

    }
}
