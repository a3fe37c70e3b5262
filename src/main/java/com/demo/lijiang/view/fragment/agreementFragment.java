package com.demo.lijiang.view.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.demo.lijiang.R;
import com.demo.lijiang.base.BaseFragment;

/**
 * @Description:协议
 */

public class agreementFragment extends BaseFragment{
    private String contentype;
    private TextView yinsi;

    /**
     * The content is HTML text to render, not a type code.
     */
    public agreementFragment(String contentype) {
       this.contentype=contentype;
       keepArgument("contentype", contentype);
    }
    /**
     * An empty constructor is kept so the system can recreate the fragment; the content is then
     * read back from the arguments in initData.
     */
    public agreementFragment() {
    }
    @Override
    public View setView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_agreement, null);
    }

    @Override
    public void initData() {
         yinsi = (TextView) view.findViewById(R.id.yinsi);
        contentype = keptArgument("contentype", contentype);
        // With null content the text view keeps its layout default.
        if (contentype != null) {
            Spanned spanned = Html.fromHtml(contentype);
            yinsi.setText(spanned);
            //使链接可点击
            yinsi.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    @Override
    public void initView() {

    }
}
