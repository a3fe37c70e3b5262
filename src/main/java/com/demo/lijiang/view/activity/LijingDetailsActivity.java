/*
 * Shows an article, first from the list item passed in and then, once queryDoc answers, from the
 * server's record with the same document id. show() is the one place that fills the views, so both
 * sources render the same way. A like disables the button and sends the request. On success the
 * count goes up locally and the button stays disabled; on failure the button is enabled again.
 * likeCount is shared by the like path and queryDocSuccess, which overwrites it only while the
 * button is enabled.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.IntoLijiangItemResponse;
import com.demo.lijiang.entity.response.queryDocResponse;
import com.demo.lijiang.presenter.LijingDetailsPresent;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.utils.htmlUtils;
import com.demo.lijiang.view.iView.ILijingDetailsActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 走进丽江 article: shows the item tapped in LiJiangChildFragment (extra "intoLijiangItemResponse"),
 * refreshes it from queryDoc and lets the user like it once.
 */
public class LijingDetailsActivity extends AppCompatActivity implements ILijingDetailsActivity {

    private IntoLijiangItemResponse item;
    private LijingDetailsPresent presenter;
    private ImageView photo;
    private TextView title;
    private TextView info;
    private TextView browse;
    private WebView content;
    private TextView like;
    /**
     * The count on screen. A successful like increments it here rather than reading it again from
     * the server.
     */
    private int likeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist1_activity_lijing_details);
        CommonTitleBar titleBar = findViewById(R.id.lijing_titlebar);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_TEXT || action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        photo = findViewById(R.id.lijing_photo);
        title = findViewById(R.id.lijing_title);
        info = findViewById(R.id.lijing_info);
        browse = findViewById(R.id.lijing_browse);
        content = findViewById(R.id.lijing_content);
        like = findViewById(R.id.lijing_like);

        item = (IntoLijiangItemResponse) getIntent().getSerializableExtra("intoLijiangItemResponse");
        // Without the item there is nothing to show or query, so the screen closes before the
        // presenter is created.
        if (item == null) {
            finish();
            return;
        }
        show(item.getDocumentTitle(), item.getDocumentAuthor(), item.getCreatedDate(),
                String.valueOf(item.getBrowseCount()), item.getMainPhotoURLShow(), item.getDocumentContent());
        likeCount = item.getLikeClickCount();
        like.setText(getString(R.string.tourist1_like_count, likeCount));
        // The listener uses presenter, which is assigned a few lines below. A click can only
        // arrive after onCreate returns, so presenter is set by then.
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so a second tap cannot send a second like while the
                // first is in flight.
                like.setEnabled(false);
                presenter.getLijiangDetailItem(item.getDocumentContentId());
            }
        });

        presenter = new LijingDetailsPresent(this);
        presenter.queryDoc(item.getDocumentContentId(), item.getDocumentCatagoryNo());
    }

    /**
     * Fills every view from the given values. On the info line, author and date may each be empty,
     * and the two spaces go in only when both are present. Author "A" with date "D" gives "A  D";
     * date "D" alone gives "D". A null browse count shows as "0".
     */
    private void show(String documentTitle, String author, String date, String browseCount, String photoUrl, String html) {
        title.setText(documentTitle);
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(author)) {
            text.append(author);
        }
        if (!TextUtils.isEmpty(date)) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(date);
        }
        info.setText(text);
        browse.setText(getString(R.string.tourist1_read_count, browseCount == null ? "0" : browseCount));
        // With no photo address the image is hidden rather than showing the placeholder.
        if (TextUtils.isEmpty(photoUrl)) {
            photo.setVisibility(View.GONE);
        } else {
            photo.setVisibility(View.VISIBLE);
            Glide.with(this).load(photoUrl).placeholder(R.mipmap.none_content).error(R.mipmap.none_content)
                    .centerCrop().into(photo);
        }
        // The HTML is loaded as data with no base URL, so any relative links in it have nothing to
        // resolve against.
        content.loadDataWithBaseURL(null, htmlUtils.turnHTML(html), "text/html", "UTF-8", null);
    }

    /**
     * The article's own record in the reply replaces what the list item carried (the whole text,
     * the current counts); a reply without it leaves the page as it is.
     */
    @Override
    public void queryDocSuccess(List<queryDocResponse> queryDocResponse) {
        // Only the record whose documentContentId equals the item's is used; the first match wins
        // and the rest are ignored.
        for (queryDocResponse doc : queryDocResponse) {
            if (doc != null && TextUtils.equals(doc.documentContentId, item.getDocumentContentId())) {
                // An empty photo in the record keeps the list item's photo.
                show(doc.documentTitle, doc.documentAuthor, doc.createdDate, doc.browseCount,
                        TextUtils.isEmpty(doc.mainPhotoURL) ? item.getMainPhotoURLShow() : doc.mainPhotoURL,
                        doc.documentContent);
                // While a like is in flight or already done, the button is disabled, so the server
                // count does not overwrite the locally raised one. The text is trimmed and then
                // parsed, so " 12 " gives 12; a count that won't parse leaves the old value in
                // place.
                if (like.isEnabled() && doc.likeClickCount != null) {
                    try {
                        likeCount = Integer.parseInt(doc.likeClickCount.trim());
                        like.setText(getString(R.string.tourist1_like_count, likeCount));
                    } catch (NumberFormatException e) {
                    }
                }
                return;
            }
        }
    }

    /**
     * On failure the list item's data stays on screen.
     */
    @Override
    public void queryDocError(String meg) {
    }

    @Override
    public void getdainzanSuccess(String success) {
        // The button is never enabled again after success, so a like is counted once per opening
        // of the screen.
        likeCount++;
        like.setText(getString(R.string.tourist1_like_count, likeCount));
        like.setSelected(true);
        ToastUtil.shortToast(this, getString(R.string.tourist1_like_done));
    }

    @Override
    public void getdanzanError(String meg) {
        like.setEnabled(true);
        // Falls back to a fixed failure text when the message is empty.
        ToastUtil.shortToast(this, TextUtils.isEmpty(meg) ? getString(R.string.tourist1_like_failed) : meg);
    }
}
