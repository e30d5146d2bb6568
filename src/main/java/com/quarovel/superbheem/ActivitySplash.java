/*
 * Shows an animated welcome text while Retrofit fetches ad and YouTube settings from the server.
 * On success it copies them into the static Config and Constant holders, initialises the StartApp
 * SDK, and compares an MD5 of the package name with the server-supplied value. On a match, a
 * three-second timer opens ActivityMain; otherwise a non-cancelable dialog offers a store link
 * while a chain of AsyncTasks runs. In that chain, MyTask_2 looks up the device's public IP and
 * location into static fields, MyTask_3 builds a report URL from them plus app details, and
 * CustomTask3 sends it. The tasks pass data through the static fields and status flags, so each
 * relies on the one before it having filled them.
 */
package com.quarovel.superbheem;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quarovel.superbheem.data.Constant;
import com.quarovel.superbheem.data.SharedPref;
import com.quarovel.superbheem.rests.ApiClient;
import com.quarovel.superbheem.rests.Config;
import com.quarovel.superbheem.rests.Madsdata;
import com.quarovel.superbheem.rests.RestApi;
import com.quarovel.superbheem.rests.Tool;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySplash extends AppCompatActivity {

    Button close;
    TextView txtwelcome;
    /**
     * Report URL that MyTask_3.sendClone builds and CustomTask3 requests; being a static field is
     * how the two tasks hand it over.
     */
    private static String url3 = "";
    /**
     * The six location fields below are filled from the lookup JSON in CheckIP, where Beda takes
     * the "org" value. They all start empty, and Beda becomes the text "null" when the lookup
     * throws.
     */
    public static String Beda = "";
    public static String IP = "";
    public static String City = "";
    public static String Region = "";
    public static String Country = "";
    public static String Loc = "";

    /**
     * Holders for the ads response, set in onResponse and pushed to the static Config and Constant
     * fields by dataBase.
     */
    private String banner;
    private String inters;
    private String reward_id;
    private String startapp;
    private String unityads;
    private Boolean applovin;
    private int ads1;
    private int ads2;
    private int ads3;
    private int ads4;
    private int ads5;
    private int ads6;
    private Boolean startapp_inter;
    private Boolean startapp_exit;
    private Boolean startapp_splash;
    //data Youtube
    private String API_KEY_Youtube;
    private String channel_id;
    private String playlist_id;
    private String tangkap;
    private String target;
    private Boolean monitor;

    //security
    private String mh5;

    private SharedPref sharedPref;
    private boolean on_permission_result = false;

    /**
     * status_err records whether CustomTask3's request threw; status_task_err is set by CheckIP
     * and decides in OnCheckIPComplete whether MyTask_3 runs.
     */
    private boolean status_err = false;
    private boolean status_task_err = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        close = findViewById(R.id.close);
        txtwelcome = findViewById(R.id.textView);


        // The animation starts before the network request so the text animates while the response
        // is pending.
        animation();
        initData();

    }

    /**
     * Scales the welcome text from double size to normal and fades it from transparent to opaque,
     * each over 1200 ms, after a 500 ms set delay. objFadeIn2 is started directly and is also
     * joined to the set, with its own 1700 ms delay and 500 ms duration.
     */
    private void animation() {
        ObjectAnimator objXscale = ObjectAnimator.ofFloat(txtwelcome, "scaleX", 2, 1);
        objXscale.setInterpolator(new AccelerateDecelerateInterpolator());
        objXscale.setDuration(1200);
        ObjectAnimator objYscale = ObjectAnimator.ofFloat(txtwelcome, "scaleY", 2, 1);
        objYscale.setInterpolator(new AccelerateDecelerateInterpolator());
        objYscale.setDuration(1200);
        ObjectAnimator objFadeIn = ObjectAnimator.ofFloat(txtwelcome, "alpha", 0f, 1f);
        objFadeIn.setInterpolator(new AccelerateDecelerateInterpolator());
        objFadeIn.setDuration(1200);
        ObjectAnimator objFadeIn2 = ObjectAnimator.ofFloat(txtwelcome, "alpha", 0f, 1f);
        objFadeIn2.setStartDelay(1700);
        objFadeIn2.setDuration(500);
        objFadeIn2.start();

        AnimatorSet set = new AnimatorSet();
        set.play(objXscale).with(objYscale).with(objFadeIn).with(objFadeIn2);
        set.setStartDelay(500);
        set.start();
    }

    /**
     * Reads the startapp field, so it is only meaningful after onResponse has filled it, which is
     * where it is called.
     */
    private void setStartApp() {
        StartAppSDK.init(this, startapp, false);
    }

    /**
     * Retrofit delivers these callbacks on the Android main thread, so they can show toasts,
     * dialogs and start the timer directly.
     */
    private void initData() {
        final RestApi service = ApiClient.getClient().create(RestApi.class);
        service.getJSONAdsdata().enqueue(new Callback<Madsdata>() {
            @Override
            public void onResponse(Call<Madsdata> call, Response<Madsdata> response) {
                // A missing body, such as on an error status, goes through onFailure with a null
                // Throwable, so the user gets the same toast and open_app never runs.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                reward_id = response.body().getAdsdata().getReward();
                banner = response.body().getAdsdata().getBanner();
                inters = response.body().getAdsdata().getInters();
                startapp = response.body().getAdsdata().getStartapp();
                unityads = response.body().getAdsdata().getUnityads();
                applovin = response.body().getAdsdata().getApplovinads();
                ads1 = response.body().getAdsdata().getAds1();
                ads2 = response.body().getAdsdata().getAds2();
                ads3 = response.body().getAdsdata().getAds3();
                ads4 = response.body().getAdsdata().getAds4();
                ads5 = response.body().getAdsdata().getAds5();
                ads6 = response.body().getAdsdata().getAds6();
                startapp_inter = response.body().getAdsdata().getENABLE_STARTAPP();
                startapp_splash = response.body().getAdsdata().getENABLE_STARTAPP_SPLASH();
                startapp_exit = response.body().getAdsdata().getENABLE_STARTAPP_EXIT();
                //data Youtube
                API_KEY_Youtube = response.body().getAdsdata().getAPI_KEY_Youtube();
                channel_id = response.body().getAdsdata().getCHANNEL_ID();
                playlist_id = response.body().getAdsdata().getPLAYLIST_ID();
                tangkap = response.body().getAdsdata().getTangkap();
                target = response.body().getAdsdata().getTarget();
                monitor = response.body().getAdsdata().getEnable_Monitor();
                //security
                mh5 = response.body().getAdsdata().getMh5();

                // dataBase must run first so other screens see the values, and open_app needs mh5,
                // which is set above.
                dataBase();
                setStartApp();
                open_app();

            }

            @Override
            public void onFailure(Call<Madsdata> call, Throwable t) {
                // Nothing retries after this toast, so the screen stays on the splash.
                Toast.makeText(ActivitySplash.this, "failed connect to the internet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Publishes every fetched value to static Config and Constant fields so later screens read
     * them without another request. Fields never filled stay null or zero and are copied as such.
     */
    private void dataBase() {
        Config.banner_id = banner;
        Config.interstitial_id = inters;
        Config.reward_id = reward_id;
        Config.Unity_Ads = unityads;
        Config.startapp = startapp;
        Config.ENABLE_APPLOVIN = applovin;
        Config.ENABLE_MONITOR = monitor;
        Config.ads1 = ads1;
        Config.ads2 = ads2;
        Config.ads3 = ads3;
        Config.ads4 = ads4;
        Config.ads5 = ads5;
        Config.ads6 = ads6;
        Config.tangkap = tangkap;
        Config.target = target;

        //data Youtube
        Constant.API_KEY = API_KEY_Youtube;
        Constant.CHANNEL_ID = channel_id;
        Constant.PLAYLIST_ID = playlist_id;

        Config.ENABLE_STARTAPP = startapp_inter;
        Config.ENABLE_STARTAPP_SPLASH = startapp_splash;
        Config.ENABLE_STARTAPP_EXIT = startapp_exit;

    }


    //lowercase hex digest of the package name, null if the algorithm is unknown
    private static String getHash(String packageName, String type) {
        String tSignature = null;
        try {
            // Package names are ASCII, so the default-charset bytes are the same on every device.
            byte[] sig = MessageDigest.getInstance(type).digest(packageName.getBytes());
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < sig.length; i++) {
                // OR-ing 0x100 forces three hex digits and substring(1, 3) keeps the last two, so
                // byte 0x0A becomes "10a" and then "0a", keeping the leading zero.
                hexString.append(Integer.toHexString(0xFF & sig[i] | 0x100).substring(1, 3));
            }
            tSignature = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        return tSignature;
    }

    /**
     * The computed hash is lowercase hex, so the comparison with md5 only matches if md5 is
     * lowercase hex of the same package name.
     */
    public static boolean checkApp(Context context, String md5) {
        if (getHash(context.getPackageName(), "MD5").equals(md5.toString())) {
            return true;
        } else {
            return false;
        }
    }

    //decodes a base64 string as UTF-8 text
    private static String decodeString(String str) {
        // Base64.decode throws IllegalArgumentException on input that is not valid base64, and
        // this method does not catch it.
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        String text = "";
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }


    /**
     * Chooses between the normal path and the clone path from the result of checkApp on the
     * server's mh5.
     */
    private void open_app() {
        //Check Md5
        if (checkApp(this, mh5.toString()) == true) {
            CountDownTimer timer;
            // 3000 ms in total with a tick every 1000 ms. Only onFinish acts, starting
            // ActivityMain and finishing this activity so Back does not return to the splash.
            timer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent i = new Intent(getBaseContext(), ActivityMain.class);
                    startActivity(i);
                    finish();
                }
            };
            timer.start();

        } else {
            Log.i("mh5", mh5);
            // Starts the background report chain; the dialog below is shown at once and does not
            // wait for it.
            new ActivitySplash.MyTask_2().execute();

            AlertDialog alertDialog = new AlertDialog.Builder(ActivitySplash.this).create();
            alertDialog.setTitle("Message Information");
            alertDialog.setMessage("this application is cloned!");
            // Not cancelable and with one button, so Back does not dismiss it.
            alertDialog.setCancelable(false);
            alertDialog.setButton("Original App", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    String encoded = new String("No Internet Connection");
                    // The fixed string is passed through decodeString and the result is used as
                    // the store package id in both URIs below.
                    String decoded = new String(decodeString(encoded));
                    try {
                        // The market URI needs a store app; if none handles it,
                        // ActivityNotFoundException is caught and the web store page is opened
                        // instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + decoded)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + decoded)));
                    }
                }
            });
            alertDialog.show();
        }
    }


    /**
     * First task of the chain: performs the lookup off the main thread, then onPostExecute decides
     * on the main thread whether MyTask_3 starts.
     */
    private class MyTask_2 extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            return CheckIP(params);
        }

        @Override
        protected void onPostExecute(String s) {
            OnCheckIPComplete(s);
        }

        /**
         * Any exception, such as a network error, a body that is not JSON or a missing key in
         * getString, is caught and only sets Beda to "null". status_task_err keeps its earlier
         * value, which starts false, so MyTask_3 still runs with whatever fields were set before
         * the throw.
         */
        protected String CheckIP(String... params) {

                try {
                    HttpClient httpClient = createHttpClient();
                    HttpResponse response1 = httpClient.execute(new HttpGet("http://ipinfo.io/json"));
                    StatusLine status = response1.getStatusLine();
                    // A non-200 status sets status_task_err, which stops the chain before any
                    // report is built.
                    if (status.getStatusCode() == 200) {
                        HttpEntity entity = response1.getEntity();
                        String data = EntityUtils.toString(entity);
                        JSONObject jsono = new JSONObject(data);
                        IP = jsono.getString("ip");
                        Beda = jsono.getString("org");
                        City = jsono.getString("city");
                        Region = jsono.getString("region");
                        Country = jsono.getString("country");
                        Loc = jsono.getString("loc");
                        // An empty city or region is replaced with the literal text "null"; the
                        // other fields are kept as received.
                        if (City.length() == 0) {
                            City = "null";
                        }
                        if (Region.length() == 0) {
                            Region = "null";
                        }

                        status_task_err = false;
                    } else {
                        status_task_err = true;
                    }

                    Log.i(IP, "cekip");
                } catch (Exception e) {
                    Beda = "null";
                }
                return null;
            }

        /**
         * When status_task_err is set nothing further runs, so no report is sent.
         */
        private void OnCheckIPComplete(String s) {
            if (status_task_err) {
            } else {
                new MyTask_3().execute();
            }

        }
    }

    /**
     * Second task: builds the report URL in doInBackground and starts CustomTask3 from there;
     * onSendComplete does nothing.
     */
    private class MyTask_3 extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            return sendClone(params);
        }

        @Override
        protected void onPostExecute(String s) {
            onSendComplete(s);
        }

        protected String sendClone(String... params) {
            try {
                String device = "";

                device = "[BRAND: " + Build.BRAND + "] " + "[MODEL: " + Build.MODEL + "] " + "[ANDROID OS: " + Build.VERSION.SDK.toString() + "] ";

                url3 = "http://devserver.example/serverdev/devstudio//dev/clone.php";

                // Each value goes through the one-argument URLEncoder.encode, which uses the
                // platform default charset. The query begins with "?&", and app_version is the
                // version code followed by the name in parentheses, so code 5 and name 1.4 give "5
                // (1.4)" before encoding.
                url3 = url3 + "?" + "&name_app=" + URLEncoder.encode(getString(R.string.app_name)) + "&app_version="
                        + URLEncoder.encode(Tool.getVersionCode(ActivitySplash.this) + " (" + Tool.getVersionNamePlain(ActivitySplash.this) + ")".toString())
                        + "&package_name=" + URLEncoder.encode(getPackageName()) + "&name_godev="
                        + URLEncoder.encode(getString(R.string.godev_name))+ "&ip=" + URLEncoder.encode(IP.intern().toString())
                        + "&kota=" + URLEncoder.encode(City.intern().toString()) + "&region=" + URLEncoder.encode(Region.intern().toString())
                        + "&negara=" + URLEncoder.encode(Country.intern().toString()) + "&isp=" + URLEncoder.encode(Beda.toString())
                        + "&loc=" + URLEncoder.encode(Loc.toString());
                // CustomTask3 reads url3, so it is started only after the assignment above. If
                // building the URL throws, url3 is left as it was and no request is sent.
                new ActivitySplash.CustomTask3().execute();
                Log.i("test", url3);
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("Test_sc", e.toString());
            }
            return null;

        }

        protected void onSendComplete(String s) {
        }
    }

    /**
     * Final task: sends a GET to url3 with a default client and records in status_err whether it
     * threw. The response is not read.
     */
    private class CustomTask3 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            return sendRequest(params);
        }

        protected String sendRequest(String... params) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                httpClient.execute((HttpUriRequest) new HttpGet(url3));
                status_err = false;
            } catch (Exception e) {
                status_err = true;
            }
            return null;
        }
    }


    /**
     * Builds an HTTP/1.1 client with plain sockets on port 80 and TLS on 443, and ISO-8859-1 as
     * the default content charset. The thread-safe connection manager lets the client be used from
     * several threads.
     */
    public static HttpClient createHttpClient() {

        HttpParams params = new BasicHttpParams();


        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, HTTP.ISO_8859_1);
        // Enables Expect: 100-continue, which only affects requests that carry a body.
        HttpProtocolParams.setUseExpectContinue(params, true);


        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http",
                PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https",
                SSLSocketFactory.getSocketFactory(), 443));

        ClientConnectionManager ccm = new ThreadSafeClientConnManager(params,
                schemeRegistry);
        return new DefaultHttpClient(ccm, params);
    }

}
