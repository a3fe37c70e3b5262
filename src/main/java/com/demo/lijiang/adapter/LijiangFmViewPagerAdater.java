/*
 * Shows theme routes as a ViewPager carousel that loops without end. getCount reports a huge page
 * count whenever the list does not hold exactly one route. instantiateItem folds each page
 * position back onto the list with a modulo. Each page is inflated fresh, filled from that route,
 * added to the container and returned as its own page key, so isViewFromObject and destroyItem
 * both work on that view. A tap reports the folded data index to the listener set through
 * setItemOnClick.
 */
package com.demo.lijiang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.ThematicroutesResponse;

import java.util.List;

/**
 * 主题路线
 */
public class LijiangFmViewPagerAdater extends PagerAdapter {
    /**
     * Routes backing the pages; the same list is indexed with the folded position, so it must not
     * shrink while the pager is showing pages.
     */
    List<ThematicroutesResponse> thematicroutesResponses;
    Context context;
    private LijiangFmViewPagerAdater.OnRecyclerViewItemClickListener itemOnClick = null;

    public LijiangFmViewPagerAdater() {
    }

    public void setItemOnClick(LijiangFmViewPagerAdater.OnRecyclerViewItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public LijiangFmViewPagerAdater(Context context, List<ThematicroutesResponse> thematicroutesResponses) {

        this.thematicroutesResponses = thematicroutesResponses;
        this.context = context;
    }

    /**
     * With one route the pager has exactly one page and cannot scroll. Otherwise it reports
     * Integer.MAX_VALUE pages, and instantiateItem maps each one back onto the real list.
     */
    @Override
    public int getCount() {
        //使之成为无限循环
        if (thematicroutesResponses.size() == 1) {
            return thematicroutesResponses.size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity comparison is
     * enough here.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Undoes the addView done in instantiateItem, because the key object is the page view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent and attached by hand further down, so the layout's root
        // layout params are not applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_lijiang_fm_vp, null);
        ImageView img = inflate.findViewById(R.id.img2);

        if (thematicroutesResponses.size() == 0) {

        } else {
            // Folds the endless page position onto a real index; with 3 routes, page 7 gives 7 % 3
            // = 1, the second route.
            final int newPosition = position % thematicroutesResponses.size();
            TextView title = inflate.findViewById(R.id.touristRouteName);
            title.setText(thematicroutesResponses.get(newPosition).touristRouteName);
            TextView phrases = inflate.findViewById(R.id.promotionalPhrases);
            TextView renqi = inflate.findViewById(R.id.renqi);
            LinearLayout content = inflate.findViewById(R.id.content);
            renqi.setText("人气" + thematicroutesResponses.get(newPosition).browseTimesStr);
            phrases.setText(thematicroutesResponses.get(newPosition).promotionalPhrases);
            // Reads only the first entry of picturePathBizBeanList and shows the none_content
            // image while loading or on failure.
            Glide.with(context).
                    load(thematicroutesResponses.get(newPosition).picturePathBizBeanList.get(0).picturePath)
                    .placeholder(R.mipmap.none_content).error(R.mipmap.none_content).fitCenter().centerCrop().
                    into(img);
            // The view is attached only in this branch, so destroyItem will later remove exactly
            // what was added.
            container.addView(inflate);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the folded data index rather than the raw pager position, so the
                    // receiver can index the route list directly.
                    itemOnClick.onItemClick(v, newPosition);
                }
            });
        }
        return inflate;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
