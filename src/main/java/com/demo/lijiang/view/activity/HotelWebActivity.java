/*
 * Shows a hotel detail web page for the hotel entry passed in the launching Intent, and bridges
 * that page to native screens. onCreate reads the entry and the stored user info, then initView
 * wires the buttons and initWebView configures the WebView, registers two JavaScript objects and
 * loads the page. When a page on the same host, scheme and port as the base URL finishes loading,
 * the user's token is passed to the page's getToken function. The page's booking call stores the
 * booking fields and asks a presenter about unpaid orders, and the IHotelWebActivity callbacks
 * then open either the reservation screen or the order detail screen using those stored fields.
 * The page's forward call opens a bottom share dialog whose copy row puts the last seen page URL
 * on the clipboard.
 */
package com.demo.lijiang.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.demo.lijiang.R;
import com.demo.lijiang.entity.response.HotelListResponse;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.presenter.HotelWebPresenter;
import com.demo.lijiang.utils.DialogUtils;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.utils.ToastUtil;
import com.demo.lijiang.view.iView.IHotelWebActivity;
import com.demo.lijiang.widgets.LosLoadDialog;
import com.demo.lijiang.widgets.MyToast;

import java.util.ArrayList;
import java.util.List;

public class HotelWebActivity extends AppCompatActivity implements View.OnClickListener, IHotelWebActivity {

    WebView mWebView;
    TextView tvClose;
    TextView centertext;
    private HotelWebPresenter presenter;
    private UserInfo userInfo = null;
    /**
     * These booking fields stay null until the page calls gethotelBooking, and the reservation
     * intents read them afterwards.
     */
    private String hotelIds;
    private String startDates;
    private String endDates;
    private String supplierBusinessOrgIds;
    private String distributorBusinessOrgIds;
    /**
     * Filled from the "hotelListResponse" Intent extra; initWebView reads its ids to build the
     * first URL, so the extra must be present before initView runs.
     */
    private HotelListResponse.ReturnHotelProductMessageResultListBean resultListBean;
    private String productOnlyNOs;
    /**
     * Static, so all instances share it; each onCreate replaces it with a dialog bound to the new
     * activity. It is shown on page start and dismissed on page finish and in onDestroy.
     */
    private static LosLoadDialog iosLoadDialog;
    private Dialog dialog;
    private View inflate;
    private String title;
    /**
     * Overwritten on every resource load with the WebView's current top-level URL; the copy-link
     * row copies whatever value it holds last.
     */
    private String webviewurl;
    private String ip = "";

    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Requested together under request code 1; the check in verifyStoragePermissions is on
     * WRITE_EXTERNAL_STORAGE, so these are requested whenever that permission is not granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.INTERNET",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"};

    /**
     * 获取访问大内存读写权限
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // requestPermissions only starts the system prompt and returns at once; onCreate carries
        // on without waiting for the user's answer.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Every callback is empty: the listener exists so getLocationByNet can register for network
     * updates and onDestroy can remove them. Only getLastKnownLocation values are read, never
     * updates delivered here.
     */
    LocationListener listener = new LocationListener() {
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onLocationChanged(Location location) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_web);
        verifyStoragePermissions(this);
        Intent intent = getIntent();
        if (intent != null) {
            resultListBean = (HotelListResponse.ReturnHotelProductMessageResultListBean) intent.getSerializableExtra("hotelListResponse");
        }
        //加载dialog
        iosLoadDialog = new LosLoadDialog(this);
        //获取userinfo信息
        userInfo = SharedPreferencesUtils.getBeanByFastJson(HotelWebActivity.this, "userInfo", "userInfo", UserInfo.class);
        // Needs resultListBean and userInfo set first, since the page URL and the token injection
        // read them.
        initView();
    }

    /**
     * 获得地理位置信息
     *
     * @return
     */
    private String getLocationByGps(Context context) {
        // Returns "longitude,latitude" from the last GPS fix, or falls back to getLocationByNet
        // when the GPS provider is off or has no fix. For example, latitude 25.0 and longitude
        // 102.5 give "102.5,25.0".
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String latStr = "";
        String longStr = "";
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = lm
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                double latitude = location.getLatitude(); // 纬度
                double longitude = location.getLongitude(); // 经度
                // latStr holds the longitude and longStr the latitude, so the string starts with
                // the longitude, and goToForward reads element 0 as the longitude.
                latStr = String.valueOf(longitude);
                longStr = String.valueOf(latitude);
                return latStr + "," + longStr;
            } else {
                return getLocationByNet();
            }
        } else {
            return getLocationByNet();
        }
    }

    /**
     * Registers the listener for network updates every 1000 ms at any distance, then reads the
     * last network location. The registration lasts until onDestroy. requestLocationUpdates
     * without a Looper argument needs a Looper thread, which is why goToForward calls this inside
     * runOnUiThread.
     */
    public String getLocationByNet() {
        //1.获取位置管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String locateType = "";
        //2.获取上次的位置，一般第一次运行，此值为null
        locateType = LocationManager.NETWORK_PROVIDER;
        locationManager.requestLocationUpdates(
                locateType,                //位置提供器
                1000,              //间隔时间：1000ms
                0,                    //间隔距离：0m
                listener);     //位置监听器
        Location location = locationManager.getLastKnownLocation(locateType);
        if (location != null) {
            double latitude = location.getLatitude(); // 纬度
            double longitude = location.getLongitude(); // 经度
            String t2 = String.valueOf(longitude);
            String t3 = String.valueOf(latitude);
            return t2 + "," + t3;
        }
        // "error" has no comma, so the split in goToForward yields one element and the latitude
        // becomes an empty string.
        return "error";
    }

    /**
     * The back button goes through onBackPressed, which steps back through the web history, while
     * the close button finishes the activity directly.
     */
    public void initView() {
        mWebView = (WebView) findViewById(R.id.webview);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        TextView tv_back = (TextView) findViewById(R.id.tv_back);

        centertext = (TextView) findViewById(R.id.centertext);
        tv_back.setOnClickListener(this);

        initWebView();
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content modes exist only from API 21, so older devices keep the WebView
            // default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Page scripts reach these as window.hotelBooking and window.goToForward; only
        // @JavascriptInterface methods are exposed, and they run on a WebView background thread,
        // not the UI thread.
        mWebView.addJavascriptInterface(new gethotelBooking(), "hotelBooking");
        mWebView.addJavascriptInterface(new goToForward(), "goToForward");

        mWebView.getSettings().setAppCacheEnabled(true);

        mWebView.setWebViewClient(new WebViewClient() {


            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with the show in onPageStarted, so the loading dialog closes after every
                // page, including redirects and in-page navigations.
                iosLoadDialog.dismiss();
                centertext.setText(view.getTitle());
                title = view.getTitle();
                // Only pages whose host, scheme and port match BASE_URL receive the token. For
                // example, with an https base, an http page on the same host gets nothing because
                // the schemes differ.
                if (isBaseUrlPage(url)) {
                    // The token is wrapped in double quotes as a JavaScript string literal: token
                    // abc becomes javascript:getToken("abc"), and a missing userInfo sends an
                    // empty string.
                    String a = "javascript:getToken(" + "\"" + (userInfo == null ? "" : userInfo.getToken()) + "\"" + ")";
                    mWebView.loadUrl(a);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.e("hao", "WebView3:" + view.getUrl() + "\\n   URL3:" + url);
                // Stores view.getUrl(), the page URL, not the resource URL being loaded.
                webviewurl = view.getUrl();
                super.onLoadResource(view, url);
            }

            //页面加载开始
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // A failure to show the dialog is logged and does not stop the page load.
                    iosLoadDialog.show();
                } catch (Exception e) {
                    Log.e("erro", Log.getStackTraceString(e));
                }
                super.onPageStarted(view, url, favicon);
            }

            //判断加载URL链接的方法
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returning false for a null URL leaves the load to the WebView.
                if (url == null) return false;
                // http and https links are loaded in this WebView.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                } else {
                    // Other schemes go to the system as ACTION_VIEW; if no app can open them, the
                    // exception is swallowed and true still stops the WebView from trying the
                    // scheme itself.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书错误时不继续加载
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        // With hotelId 12, supplier 3 and distributor 5 this gives BASE_URL +
        // "app2/pages/hotel/hotelDetail.html?orderNetType=ADAPPGP&hotelId=12&supplierBusinessOrgId=3&distributorBusinessOrgId=5";
        // the values are appended without encoding.
        String url = ActivityWebUrl.BASE_URL + "app2/pages/hotel/hotelDetail.html?orderNetType=ADAPPGP&hotelId="
                + resultListBean.hotelId + "&supplierBusinessOrgId=" + resultListBean.supplierBusinessOrgId + "&distributorBusinessOrgId=" + resultListBean.distributorBusinessOrgId;
        mWebView.loadUrl(url);
    }


    private boolean isBaseUrlPage(String url) {
        if (url == null) return false;
        Uri base = Uri.parse(ActivityWebUrl.BASE_URL);
        Uri page = Uri.parse(url);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && base.getPort() == page.getPort();
    }

    /**
     * Removing the listener stops the network updates started in getLocationByNet, and dismissing
     * the dialog keeps a showing window from outliving the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
        if (iosLoadDialog != null && iosLoadDialog.isShowing()) {
            iosLoadDialog.dismiss();
        }
    }

    /**
     * 查询是否存在未支付订单
     *
     * @param jsondata
     */
    @Override
    public void queryUnpaidOrderSuccess(String jsondata) {
        // A non-empty response means an unpaid order exists, and the same string is passed on as
        // orderBatchIds. "cancel" starts a new reservation and "ok" opens the existing order with
        // type "3".
        if (!TextUtils.isEmpty(jsondata)) {
            DialogUtils.getInstance().showDialog(this, "存在未支付的订单，是否继续支付？", 2);
            DialogUtils.getInstance().setDialogClickListener(new DialogUtils.DialogClickListener() {
                @Override
                public void cancel() {
                    DialogUtils.getInstance().dialogClose();
                    // Carries the same extras as the no-unpaid-order branch below, taken from the
                    // fields stored by gethotelBooking.
                    Intent intent = new Intent(HotelWebActivity.this, Hotel_ReservationActivity.class);
                    intent.putExtra("productOnlyNO", productOnlyNOs);
                    intent.putExtra("startDates", startDates);
                    intent.putExtra("endDates", endDates);
                    intent.putExtra("hotelId", hotelIds);
                    intent.putExtra("supplierBusinessOrgId", supplierBusinessOrgIds);
                    intent.putExtra("distributorBusinessOrgId", distributorBusinessOrgIds);
                    startActivity(intent);
                }

                @Override
                public void ok() {
                    DialogUtils.getInstance().dialogClose();
                    Intent intent = new Intent(HotelWebActivity.this, OrderDetailsWebActivity.class);
                    intent.putExtra("orderBatchIds", jsondata);
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }
            });
        } else {
            // An empty or null response goes straight to the reservation screen.
            Intent intent = new Intent(this, Hotel_ReservationActivity.class);
            intent.putExtra("productOnlyNO", productOnlyNOs);
            intent.putExtra("startDates", startDates);
            intent.putExtra("endDates", endDates);
            intent.putExtra("hotelId", hotelIds);
            intent.putExtra("supplierBusinessOrgId", supplierBusinessOrgIds);
            intent.putExtra("distributorBusinessOrgId", distributorBusinessOrgIds);
            startActivity(intent);
        }
    }

    @Override
    public void queryUnpaidOrderError(String jsondata) {
        // The error text from the unpaid-order query is shown to the user unchanged.
        new MyToast(this, jsondata);
    }

    /**
     * 转发成功
     *
     * @param jsondata
     */
    @Override
    public void forwardCollectionSuccess(String jsondata) {
        ToastUtil.shortToast(this, "转发成功");
    }

    @Override
    public void forwardCollectionError(String collectionResponse) {
        // The failure text itself is shown as the toast.
        ToastUtil.shortToast(this, collectionResponse);
    }

    /**
     * Stores the booking fields before the query so that the callbacks can read them, and creates
     * a new presenter on each call; this runs on the WebView's JavaScript thread.
     */
    private final class gethotelBooking {
        @JavascriptInterface
        public void gethotelBooking(String productOnlyNO, String startDates, String endDates, String hotelId, String supplierBusinessOrgId, String distributorBusinessOrgId) {
            productOnlyNOs = productOnlyNO;
            HotelWebActivity.this.startDates = startDates;
            HotelWebActivity.this.endDates = endDates;
            hotelIds = hotelId;
            supplierBusinessOrgIds = supplierBusinessOrgId;
            distributorBusinessOrgIds = distributorBusinessOrgId;
            //查询是否存在未支付订单
            presenter = new HotelWebPresenter(HotelWebActivity.this);
            // The fixed code "JDKZ" is passed as it stands together with the product number.
            presenter.queryUnpaidOrder("JDKZ", productOnlyNO);
        }
    }

    private final class goToForward {
        @JavascriptInterface
        public void goToForward(String productOnlyNO, String title, String imgPath, String webUrl) {
            // Dialogs and views must be touched on the UI thread, and getLocationByNet needs a
            // Looper thread, so all the work is posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Without stored user info the user is sent to login instead of seeing the
                    // share dialog.
                    if (userInfo == null) {
                        Intent intent = new Intent(HotelWebActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        //dialog多选显示框
                        dialog = new Dialog(HotelWebActivity.this, R.style.ActionSheetDialogStyle);
                        inflate = LayoutInflater.from(HotelWebActivity.this).inflate(R.layout.ushare, null);
                        // "102.5,25.0" splits into t2 "102.5" and t3 "25.0"; "error" gives t2
                        // "error" and t3 "".
                        String getlocations = getLocationByGps(HotelWebActivity.this);
                        final String[] strings = getlocations.split(",");
                        List<String> list = new ArrayList<>();
                        list.clear();
                        for (String str : strings) {
                            list.add(str);
                        }
                        //经度
                        final String t2 = list.get(0);
                        //纬度（无定位时为空）
                        final String t3 = list.size() > 1 ? list.get(1) : "";

                        //微信
                        LinearLayout weixinhaoyou = (LinearLayout) inflate.findViewById(R.id.weixinhaoyou);
                        // This row and the other share rows except the copy row only close the
                        // dialog.
                        weixinhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        //朋友圈
                        LinearLayout pengyouquan = (LinearLayout) inflate.findViewById(R.id.pengyouquan);
                        pengyouquan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        final LinearLayout fuzhilianjie = (LinearLayout) inflate.findViewById(R.id.fuzhilianjie);
                        final TextView textView = (TextView) inflate.findViewById(R.id.fuzhi);
                        // Copies the activity's webviewurl, not the text of the view, and leaves
                        // the dialog open.
                        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CopyButtonLibrary copyObj = new CopyButtonLibrary(HotelWebActivity.this
                                        .getApplicationContext(), textView);
                                copyObj.init();
                            }
                        });
                        //qq好友
                        LinearLayout qqhaoyou = (LinearLayout) inflate.findViewById(R.id.qqhaoyou);
                        qqhaoyou.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        //qq空间
                        LinearLayout qqkongjian = (LinearLayout) inflate.findViewById(R.id.qqkongjian);
                        qqkongjian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        // Places the dialog at the bottom, full width and half the display height;
                        // a 1920 px tall display gives 960 px.
                        dialog.setContentView(inflate);
                        Window window = dialog.getWindow();
                        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
                        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
                        Display display = getWindowManager().getDefaultDisplay();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = (int) (display.getHeight() * 0.5);
                        window.setAttributes(params);
                        dialog.show();
                    }
                }
            });
        }
    }


    /**
     * The clip content comes from the outer field webviewurl, so the copied text is the last page
     * URL recorded by onLoadResource.
     */
    public class CopyButtonLibrary {
        private Context context;
        private TextView copiedTextView;
        private ClipboardManager myClipboard;
        private ClipData myClip;

        public CopyButtonLibrary(Context context, TextView textView) {
            this.context = context;
            this.copiedTextView = textView;
        }

        /**
         * Gets the clipboard, sets a plain-text clip labeled "text" as the primary clip, then
         * confirms with a toast.
         */
        public void init() {
            myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            myClip = ClipData.newPlainText("text", webviewurl);
            myClipboard.setPrimaryClip(myClip);

            ToastUtil.shortToast(context, "复制成功");
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_close) {
            //关闭页面
            finish();
        }
    }

    /**
     * Back steps through the WebView history first and finishes only when there is none; the null
     * check covers presses before initView has run.
     */
    @Override
    public void onBackPressed() {
        //如果当前webview有上一页，则加载上一页，否则退出webview
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else
            finish();
    }
}
