/*
 * Loads the image at the "barcodeUrl" extra into the code view with Glide. When that extra is
 * missing or empty, it hides the view and shows a hint instead.
 */
package com.demo.lijiang.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.demo.lijiang.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 查看码
 * Shows the ticket code image of an order, whose address comes as "barcodeUrl" (order details).
 * Without one the screen says there is no code.
 */
public class LookcodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookcode);
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only the left text action closes the screen; the title bar's other actions are
                // ignored.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
        ImageView codeImage = findViewById(R.id.lookcode_img);
        TextView hint = findViewById(R.id.lookcode_hint);
        // A null intent counts as having no address.
        String barcodeUrl = getIntent() == null ? null : getIntent().getStringExtra("barcodeUrl");
        if (TextUtils.isEmpty(barcodeUrl)) {
            codeImage.setVisibility(View.GONE);
            hint.setText("暂无取票码");
        } else {
            // A placeholder shows while the image loads, and a failed download shows the error
            // image; the hint text is not changed in this branch.
            Glide.with(this).load(barcodeUrl).placeholder(R.mipmap.none_content).error(R.mipmap.erro).into(codeImage);
        }
    }
}
