/*
 * Builds an OkHttp client and a Retrofit instance, then hands out the HttpService made from them;
 * extending HttpSubscribe also gives callers the thread-switching helper. init resets every cached
 * object, loads the certificate text in ConstantRequestURL.CER into a trust manager and socket
 * factory, and then builds the client against ConstantRequestURL.BASE_URL. The socket factory is
 * set on the client only if that certificate loaded. getService returns null until init has built
 * Retrofit.
 */
package com.demo.lijiang.http;

import android.content.Context;

import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.demo.lijiang.http.i_http.HttpService;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 2.0设置配置类
 */
public class HttpRetrofit extends HttpSubscribe {

    private String   BASE_URL     = "";
    private Context mContext;
    private String   mType;
    private HttpService mHttpService  = null;
    private Retrofit    retrofit      = null;
    private OkHttpClient okHttpClient = null;
    private SSLSocketFactory mSslSocketFactory = null;
    private X509TrustManager mTrustManager = null;

    public void init(Context context, String type) {
        mType = type;
        // Resetting these four fields means every init call rebuilds the client with the new
        // context and type, not the cached ones.
        mContext = null;
        okHttpClient = null;
        retrofit = null;
        mHttpService = null;
        try {
            Buffer buffer = new Buffer();
            // The certificate text goes into an in-memory okio buffer so it can be read back as an
            // InputStream.
            buffer.writeUtf8(ConstantRequestURL.CER);
            InputStream is1 = buffer.inputStream();
            setCertificates(is1);
            // setCertificates has already closed this stream, so this second close acts on a
            // closed stream.
            is1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mContext == null) {
            mContext = context;
        }
        // Both fields were set to null above, so this branch always runs inside init.
        if (okHttpClient == null || retrofit == null) {
            BASE_URL = ConstantRequestURL.BASE_URL;
            initRetrofit(mType);
        }

        if (mHttpService == null) {
            // This depends on initRetrofit having set retrofit; if building failed and the
            // exception was caught, retrofit is still null here.
            mHttpService = retrofit.create(HttpService.class);
        }
    }

    private void initRetrofit(String type) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            //设置拦截器
            builder.addInterceptor(new HttpInterceptor(mContext, type));
            //设置超时时间和写入时间
            builder.connectTimeout(20, TimeUnit.SECONDS);
            // Connect, read and write each get 20 seconds.
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.writeTimeout(20, TimeUnit.SECONDS);
            //设置是否异常重连
            builder.retryOnConnectionFailure(true);
            // The bundled certificate is pinned only when one could be loaded.
            if (mSslSocketFactory != null) {
                // The factory and trust manager are set together in setCertificates, so a non-null
                // factory comes with its matching manager.
                builder.sslSocketFactory(mSslSocketFactory, mTrustManager);
            }

            //完成okhttpclient实例化
            okHttpClient = builder.build();
            //完成实例化retrofit
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())//解析方法
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//rx解析
                    .build();
        } catch (Exception e) {
            // Any build failure is swallowed, leaving okHttpClient and retrofit as they were,
            // which is null when called from init.
            System.out.print("");
        }
    }

    public HttpService getService() {
        // Creates the service lazily if Retrofit exists but no service has been made yet.
        if (mHttpService == null && retrofit != null) {
            mHttpService = retrofit.create(HttpService.class);
        }
        return mHttpService;
    }

    /**
     * Each stream becomes one trusted certificate entry in a new key store, which then backs an
     * SSL context; the streams are closed here, inside the loop.
     */
    public void setCertificates(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null gives an empty key store that holds only the certificates added
            // below.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream's position as text: with a single stream, its certificate
                // is stored as "0".
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                try {
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (IOException e) {
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            // Takes the first trust manager the factory made and casts it to X509TrustManager, as
            // OkHttp needs one with the socket factory.
            mTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            mSslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            // On failure both fields stay null, so initRetrofit builds the client without the
            // custom socket factory.
            e.printStackTrace();
        }
    }
}
