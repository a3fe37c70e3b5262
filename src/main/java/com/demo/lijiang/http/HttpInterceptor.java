/*
 * Intercepts each OkHttp call. It fails when the device has no network and adds token, sign and
 * device headers from the stored login. When an "urlname" header says test1, test2 or test3, it
 * rewrites scheme, host and port and adds a timestamped signature built from PublicConfig.jsons.
 * The response body is buffered and logged without being consumed, then parsed according to mType
 * into HttpCodeData or HttpStatusData. Some codes are copied into PublicConfig.code, and codes
 * 51007 and 51008 clear the saved login and open LoginActivity. A failed parse or a failure result
 * becomes an HttpException instead of a response.
 */
package com.demo.lijiang.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.demo.lijiang.company_http.company_constants.ConstantRequestURLs;
import com.demo.lijiang.config.PublicConfig;
import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.entity.response.UserInfos;
import com.demo.lijiang.http.constants.CompanypayURL;
import com.demo.lijiang.http.constants.ConstantExceptionString;
import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.demo.lijiang.http.exception.HttpException;
import com.demo.lijiang.utils.LogUtil;
import com.demo.lijiang.utils.MD5Utils;
import com.demo.lijiang.utils.NetworkUtil;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.demo.lijiang.view.activity.LoginActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class HttpInterceptor implements Interceptor {

    public interface HttpShow {
        void message(String mString);
    }

    /**
     * Fallback charset when the response declares none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static, so one callback is shared by every instance and replaced by each setHttpShow call.
     */
    public static HttpShow show;
    /**
     * Scheme forced onto every redirected URL, whatever the original scheme was.
     */
    private String changeHttp = "https";
    /**
     * Chooses the parser: "1" reads HttpCodeData, "2" or "3" read HttpStatusData, and any other
     * value, null included, makes every call end in an HttpException.
     */
    private String mType;       //返回json 数据类型
    private Context mContext;
    /**
     * Reloaded from SharedPreferences at the start of every call, so a login or logout shows up on
     * the next request.
     */
    private UserInfo userInfo = null;
    private UserInfos userInfo1 = null;

    //构造
    public HttpInterceptor(Context mContext, String mType) {
        this.mType = mType;
        this.mContext = mContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response mResponse = null;
        HttpCodeData mHttpCodeData = null;          //返回的标准数据
        HttpStatusData mHttpStatusData = null;          //返回的标准数据
        try {
            // Checked before anything is sent; the exception thrown here is caught below and
            // rethrown with the timeout message, so callers never see the "无网络" text.
            if (!NetworkUtil.isNetworkAvailable(mContext)) {
                throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_ONE, "无网络");
            }
            Request mRequest = chain.request();     //先请求拦截
            HttpUrl oldUrl = mRequest.url();
            Log.e("Url0", "intercept: " + oldUrl.toString());
            Request.Builder requestBuilder = mRequest.newBuilder();      //attach header

            // Both beans are reread for each request: userInfo drives the plain token headers, and
            // userInfo1 drives the signed headers of the redirected calls.
            userInfo = SharedPreferencesUtils.getBeanByFastJson(mContext, "userInfo", "userInfo", UserInfo.class);
            userInfo1 = SharedPreferencesUtils.getBeanByFastJson(mContext, "userInfos", "userInfos", UserInfos.class);
            if (null != userInfo) {
                requestBuilder.addHeader("token", userInfo.getToken());
                //这些接口 不需要签名
                if (mRequest.url().toString().contains("v1_0/") || mRequest.url().toString().contains("userActionInterface/") || mRequest.url().toString().contains("businessFrequentContactsInterface/")) {
                } else {
                    // Skipped when the full URL contains v1_0/, userActionInterface/ or
                    // businessFrequentContactsInterface/ anywhere, query included; otherwise the
                    // sign is the MD5 of the token alone.
                    requestBuilder.addHeader("sign", MD5Utils.getMd5Value(userInfo.getToken()));
                }
                requestBuilder.addHeader("androidUUID", PublicConfig.deviceId);
            }
            // Added to every request, logged in or not.
            requestBuilder.addHeader("X-Requested-With", "XMLHttpRequest");    //添加请求头
            // Rebuilding with the original method and body gives the request sent when no redirect
            // applies; it still carries any urlname header, because that header is removed from
            // the builder only afterward.
            mRequest = requestBuilder.method(mRequest.method(), mRequest.body()).build();
            String mString = String.format("RequestHeaders:%s url:%s body:%s", mRequest.headers(), mRequest.url(), mRequest.body());
            // A request opts into host rewriting by carrying an urlname header; only its first
            // value is read.
            List<String> headerValues = mRequest.headers("urlname");

            if (headerValues != null && headerValues.size() > 0) {
                // Removal affects only requests built later from requestBuilder, so the three
                // redirected requests go out without urlname.
                requestBuilder.removeHeader("urlname");
                String headerValue = headerValues.get(0);
                String time = "";
                HttpUrl newBaseUrl = null;
                HttpUrl newFullUrl = null;
                if ("test1".equals(headerValue)) {
                    newBaseUrl = HttpUrl.parse(ConstantRequestURLs.BASE_URL);
                    // The same formatted time, in the device's default time zone, goes into the
                    // requestTime header and into the signed text, so the two always agree.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = sdf.format(new Date(System.currentTimeMillis()));
                    requestBuilder.addHeader("requestTime", time);
                    // Without a stored userInfos bean, the request still gets requestTime but no
                    // accountId or sign, and PublicConfig.jsons is left as it was.
                    if (null != userInfo1) {
                        requestBuilder.addHeader("accountId", userInfo1.userName);
                        // The signed text is userName + time + PublicConfig.jsons + interfaceKey,
                        // where jsons is whatever was stored before this call; clearing it keeps
                        // the next request from signing the same text.
                        requestBuilder.addHeader("sign", MD5Utils.getMd5Value(userInfo1.userName + time + PublicConfig.jsons + userInfo1.interfaceKey));
                        PublicConfig.jsons = "";
                    }
                    newFullUrl = oldUrl
                            .newBuilder()
                            .scheme(changeHttp)
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();
                    Log.e("Url1", "intercept: " + newFullUrl.toString());
                    mResponse = chain.proceed(requestBuilder.url(newFullUrl).build());
                } else if ("test2".equals(headerValue)) {
                    // Same steps as test1, aimed at CompanypayURL.BASE_URL.
                    newBaseUrl = HttpUrl.parse(CompanypayURL.BASE_URL);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = sdf.format(new Date(System.currentTimeMillis()));
                    requestBuilder.addHeader("requestTime", time);
                    if (null != userInfo1) {
                        requestBuilder.addHeader("accountId", userInfo1.userName);
                        requestBuilder.addHeader("sign", MD5Utils.getMd5Value(userInfo1.userName + time + PublicConfig.jsons + userInfo1.interfaceKey));
                        PublicConfig.jsons = "";
                    }
                    newFullUrl = oldUrl
                            .newBuilder()
                            .scheme(changeHttp)
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();
                    Log.e("Url2", "intercept: " + newFullUrl.toString());
                    mResponse = chain.proceed(requestBuilder.url(newFullUrl).build());
                } else if ("test3".equals(headerValue)) {
                    // Same steps as test1, aimed at ConstantRequestURL.BASE_URLc; the single date
                    // is formatted twice, giving the same string both times.
                    newBaseUrl = HttpUrl.parse(ConstantRequestURL.BASE_URLc);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    time = sdf.format(date);
                    requestBuilder.addHeader("requestTime", time);
                    if (null != userInfo1) {
                        requestBuilder.addHeader("accountId", userInfo1.userName);
                        String shuju = userInfo1.userName + sdf.format(date) + PublicConfig.jsons + userInfo1.interfaceKey;
                        requestBuilder.addHeader("sign", MD5Utils.getMd5Value(shuju));
                        Log.e("ss", MD5Utils.getMd5Value(shuju));
                        PublicConfig.jsons = "";
                    }
                    newFullUrl = oldUrl
                            .newBuilder()
                            .scheme(changeHttp)
                            .host(newBaseUrl.host())
                            .port(newBaseUrl.port())
                            .build();
                    Log.e("Url3", "intercept: " + newFullUrl.toString());
                    mResponse = chain.proceed(requestBuilder.url(newFullUrl).build());
                } else {
                    // An unrecognised urlname value sends the request unredirected.
                    mResponse = chain.proceed(mRequest);
                }
            } else {
                mResponse = chain.proceed(mRequest);
            }

            //处理请求结果
            ResponseBody mResponseBody = mResponse.body();
            BufferedSource mBufferedSource = mResponseBody.source();
            // Pulls the whole body into the source's buffer; reading a clone leaves that buffer
            // intact, so the returned mResponse can still be read by the caller.
            mBufferedSource.request(Long.MAX_VALUE);
            Buffer mBuffer = mBufferedSource.buffer();
            Charset charset = UTF8;
            MediaType mMediaType = mResponseBody.contentType();
            if (mMediaType != null) {
                // Uses the declared charset, falling back to UTF-8 when the content type names
                // none.
                charset = mMediaType.charset(UTF8);
            }

            String mBody = mBuffer.clone().readString(charset);
            String shuju = String.format("ResponseBody:%s", mBody);
            LogUtil.v("测试数据 基础地址--" + oldUrl.toString() + "请求返回数据---" + shuju.toString());
            Log.e("shuju", shuju.toString());

            //序列化
            Gson mGson = new Gson();
            if (mBody != null) {
                if ("1".equals(mType)) {
                    mHttpCodeData = mGson.fromJson(mBody, HttpCodeData.class);
                    // With no code field, nothing else is checked: the response returns at once,
                    // skipping the code lists, the logout and the isSuccess test.
                    if (mHttpCodeData.getCode() == null) {
                        return mResponse;
                    }
                    //存入全局 返回需要验证的码
                    if (mHttpCodeData.getCode().contains("51006") || mHttpCodeData.getCode().contains("53001") || mHttpCodeData.getCode().contains("52021") || mHttpCodeData.getCode().contains("52029") || mHttpCodeData.getCode().contains("52028")) {
                        PublicConfig.code = mHttpCodeData.getCode();
                    }
                    //存入全局 无数据时 验证
                    if (mHttpCodeData.getCode().contains("500") || mHttpCodeData.getCode().contains("52007") || mHttpCodeData.getCode().contains("200") || mHttpCodeData.getCode().contains("51001") || mHttpCodeData.getCode().contains("52011")) {
                        PublicConfig.code = mHttpCodeData.getCode();
                    }
                    //退出登录
                    if (mHttpCodeData.getCode().contains("51007") || mHttpCodeData.getCode().contains("51008")) {
                        // Only the userInfo store is cleared; userInfos stays, so the signed test1
                        // to test3 headers keep being added.
                        SharedPreferencesUtils.clean(mContext, "userInfo");
                        Intent startLActivity = new Intent(mContext, LoginActivity.class);
                        startLActivity.putExtra("shixiao", "1");
                        // Needed because mContext need not be an Activity; processing then
                        // continues, so the isSuccess check below still runs on this response.
                        startLActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(startLActivity);
                    }
                } else if ("2".equals(mType) || "3".equals(mType)) {
                    // Only parsed here; its data list is checked after the try block.
                    mHttpStatusData = mGson.fromJson(mBody, HttpStatusData.class);
                } else {
                    // This throw, like the one below, is caught at once by the surrounding catch
                    // and replaced.
                    throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_tWO, "未找到对应解析数据:" + mBody);
                }
            } else {
                throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_tWO, "网络超时 请稍后重试");
            }

        } catch (Exception e) {
            // Every exception in the try block, including those thrown there, ends here and
            // becomes CONSTANT_EXCEPTION_tWO with the timeout text, so the original cause is lost.
            throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_tWO, "网络超时 请稍后重试");
        }

        //统一返回数据格式
        switch (mType) {
            case "1":
                // A false isSuccess turns the server's msg into a CONSTANT_EXCEPTION_THREE
                // HttpException.
                if (mHttpCodeData.isSuccess()) {

                } else {
                    throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_THREE, mHttpCodeData.getMsg());
                }
                break;
            case "2":
                // Passes only when data is non-null, non-empty and its first element is non-null;
                // an empty list fails just like a missing one.
                if (mHttpStatusData.getData() != null && !mHttpStatusData.getData().isEmpty() && mHttpStatusData.getData().get(0) != null) {

                } else {
                    throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_THREE, "获取数据失败");
                }
                break;
            case "3":
                // Same rule as type "2".
                if (mHttpStatusData.getData() != null && !mHttpStatusData.getData().isEmpty() && mHttpStatusData.getData().get(0) != null) {

                } else {
                    throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_THREE, "获取数据失败");
                }
                break;
            default:
                throw new HttpException(ConstantExceptionString.CONSTANT_EXCEPTION_tWO, "网络超时 请稍后重试");
        }
        // The returned response keeps its unconsumed body.
        return mResponse;

    }


    /**
     * 设置HttpShow回调
     *
     * @param mHttpShow
     */
    public static void setHttpShow(HttpShow mHttpShow) {
        HttpInterceptor.show = mHttpShow;
    }

}
