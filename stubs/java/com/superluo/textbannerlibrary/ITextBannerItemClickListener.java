// Stand-in for TextBannerView's ITextBannerItemClickListener (com.superluo, not served by any
// registry): told the text and position of the item shown when the banner is tapped.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
