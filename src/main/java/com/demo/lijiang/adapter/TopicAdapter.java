/*
 * Binds each topic post with the author's photo and name, the text, the like, share and comment
 * counts, a verified badge, the date and up to nine pictures. For each row it records the like
 * count, like icon, share count and comment count views in four lists keyed by layout position.
 * The four getters hand these views out, so outside code can update one row's counts after a click
 * without rebinding. Clicks on the like, share and comment areas and on each loaded picture go to
 * the base adapter's child-click callback.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.queryGovTopicResponse;
import com.demo.lijiang.utils.RecyclerUtils;
import com.demo.lijiang.widgets.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<queryGovTopicResponse.DataListBean, BaseViewHolder> {

    /**
     * These lists hold row views indexed by layout position and are read by getitemView,
     * getitemimgView, fenxiangitemView and pinglunitemView.
     */
    private List<TextView> dianzanlist = new ArrayList<>();
    private List<ImageView> dianzanimg = new ArrayList<>();
    private List<TextView> fenxianglist = new ArrayList<>();
    private List<TextView> pinglunlist = new ArrayList<>();
    private Context context;

    public TopicAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
        dianzanlist.clear();
        dianzanimg.clear();
        fenxianglist.clear();

    }

    /**
     * Returns a row's like-count view, falling back to row 0 when the position is beyond the
     * recorded list. If no row has been bound yet, get(0) throws.
     */
    public TextView getitemView(int position) {
        if (dianzanlist != null && dianzanlist.size() > position) {
            return dianzanlist.get(position);
        } else {
            return dianzanlist.get(0);
        }
    }

    /**
     * Follows the same fallback rule as getitemView, for the share-count view.
     */
    public TextView fenxiangitemView(int position) {
        if (fenxianglist != null && fenxianglist.size() > position) {
            return fenxianglist.get(position);
        } else {
            return fenxianglist.get(0);
        }
    }

    /**
     * Follows the same fallback rule as getitemView, for the comment-count view.
     */
    public TextView pinglunitemView(int position) {
        if (pinglunlist != null && pinglunlist.size() > position) {
            return pinglunlist.get(position);
        } else {
            return pinglunlist.get(0);
        }
    }

    /**
     * Follows the same fallback rule as getitemView, for the like icon.
     */
    public ImageView getitemimgView(int position) {
        if (dianzanimg != null && dianzanimg.size() > position) {
            return dianzanimg.get(position);
        } else {
            return dianzanimg.get(0);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, queryGovTopicResponse.DataListBean item) {

        // Rows are not recycled, so each recorded view stays tied to one item; each bind stores
        // its views at the row's data position, replacing those recorded by an earlier bind.
        helper.setIsRecyclable(false);
        // A null photo URL skips the load, so the view keeps its layout default.
        if (item.userPhotoURL != null) {
            Glide.with(context)
                    .load(item.userPhotoURL)
                    .placeholder(R.mipmap.none_content)
                    .error(R.mipmap.none_content)
                    .fitCenter()
                    .into((CustomRoundAngleImageView) helper.getView(R.id.recommend_img)); ///加载图片
        }
        helper.setText(R.id.nickName, item.nickName);//话题发布人姓名
        helper.setText(R.id.contents, item.content);//话题文字内容
        helper.setText(R.id.goodTimesStr, item.goodTimesStr);//点赞数量
        // Layout position is the key, so callers of the getters must pass that same kind of
        // position.
        int index = helper.getLayoutPosition();
        RecyclerUtils.putRowView(dianzanlist, index, (TextView) helper.getView(R.id.goodTimesStr));
        RecyclerUtils.putRowView(dianzanimg, index, (ImageView) helper.getView(R.id.dianzand));
        RecyclerUtils.putRowView(fenxianglist, index, (TextView) helper.getView(R.id.forwardingTimesStr));
        RecyclerUtils.putRowView(pinglunlist, index, (TextView) helper.getView(R.id.commentTimesStr));
        // A value of Y shows the liked icon and any other value shows the unliked one. A null
        // value leaves the layout's icon.
        if (item.govGoods != null) {
            if (item.govGoods.equals("Y")) {
                helper.setImageResource(R.id.dianzand, R.mipmap.yidianzand);
            } else {
                helper.setImageResource(R.id.dianzand, R.mipmap.dianzand);
            }
        }
        if (item.verifyStatus != null) {
            // allselect is visible only for status SHTG. A null status leaves the layout's
            // visibility unchanged.
            if (item.verifyStatus.equals("SHTG")) {
                helper.getView(R.id.allselect).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.allselect).setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.forwardingTimesStr, item.forwardingTimesStr);//分享数量
        helper.setText(R.id.commentTimesStr, item.commentTimesStr);//评论数量

        helper.setText(R.id.createdDate, item.createdDate);//发布时间

        // Pictures 0 to 8 go to contentimg through contentimg8. Later entries match no case and
        // are skipped, and the a > 9 check ends the loop once a reaches 10.
        if (item.picList != null) {
            List<String> imglist = item.picList;
            for (int a = 0; a < imglist.size(); a++) {
                //话题图片
                switch (a) {
                    case 0:
                        loadPic(helper, R.id.contentimg, imglist.get(a));
                        break;
                    case 1:
                        loadPic(helper, R.id.contentimg1, imglist.get(a));
                        break;
                    case 2:
                        loadPic(helper, R.id.contentimg2, imglist.get(a));
                        break;
                    case 3:
                        loadPic(helper, R.id.contentimg3, imglist.get(a));
                        break;
                    case 4:
                        loadPic(helper, R.id.contentimg4, imglist.get(a));
                        break;
                    case 5:
                        loadPic(helper, R.id.contentimg5, imglist.get(a));
                        break;
                    case 6:
                        loadPic(helper, R.id.contentimg6, imglist.get(a));
                        break;
                    case 7:
                        loadPic(helper, R.id.contentimg7, imglist.get(a));
                        break;
                    case 8:
                        loadPic(helper, R.id.contentimg8, imglist.get(a));
                        break;
                }

                if (a > 9) {
                    break;
                }
            }

        }
        helper.addOnClickListener(R.id.dianzans);
        helper.addOnClickListener(R.id.fengxiang);
        helper.addOnClickListener(R.id.pinglun);

    }

    /**
     * Registers the picture for child clicks and makes it visible before loading, because setGone
     * with true shows the view. Slots with no picture keep the layout's visibility. Only an error
     * image is set, with no placeholder.
     */
    public void loadPic(BaseViewHolder helper, int viewId, String url) {
        helper.addOnClickListener(viewId);
        helper.setGone(viewId, true);
        Glide.with(context)
                .load(url)//获取图片URL地址
                .error(R.mipmap.none_content)//加载失败替换图标
                .into((CustomRoundAngleImageView) helper.getView(viewId));//加载图片
    }


}
