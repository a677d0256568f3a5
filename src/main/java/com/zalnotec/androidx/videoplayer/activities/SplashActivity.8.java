package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ModelNotifications;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.SplashSubBtnTextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import base.BaseActivity;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import app.helper.InAppPurchaseHelper;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public SplashActivity activity;
    public ProgressDialog progressDialog;
    public RelativeLayout extraScreenLayout;
    public SplashSubBtnTextView loginButton;
    public boolean startupDeviceSelect;
    public ProgressBar progressBar;
    public boolean connectionOnline;
    public RemoteConfigModel remoteConfig;
    public ModelNotifications notifications;
    public boolean firstLaunch = true;
    public int appDesignCount = 0;
    public String baseUrl = "";
    public boolean dbLoadRunning = false;
    public String blockMessage = "";
    public int onBoardingRequestCode = 121;

    @SuppressLint("StaticFieldLeak")
    public final void loadSplashScreen() {
        BackgroundTask<Void, Void> mIconLoader = new BackgroundTask<Void, Void>() {
            public byte[] bytes;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if(bytes == null){
                    SplashActivity.getIconImage(SplashActivity.this).setVisibility(View.VISIBLE);
                }else {
                    SplashActivity.getIconImage(SplashActivity.this).setVisibility(View.GONE);
                }
            }

            @Override
            public Void process(Void... params) {
                bytes = AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).getPlayerIcon("app_splash");
                List<ConnectionInfoModel> mConnectionsList = AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).getConnectionList();
                UtilMethods.logDebug("Splash123_mConnectionsList",String.valueOf(mConnectionsList));
                if (mConnectionsList != null && mConnectionsList.size()>0) {
                    UtilMethods.logDebug("Splash123_size",String.valueOf(mConnectionsList.size()));
                    for (int i = 0 ; i < mConnectionsList.size(); i++){
                        ConnectionInfoModel mModel = mConnectionsList.get(i);
                        UtilMethods.logDebug("Splash123_getLast_live_updated_time",String.valueOf(mModel.getLast_live_updated_time()));
                        UtilMethods.logDebug("Splash123_getFriendly_name",String.valueOf(mModel.getFriendly_name()));
                       if (mModel.getLast_live_updated_time() != -1){
                           SplashActivity.setHasConnection(SplashActivity.this, true);
                           break;
                       }else{
                           SplashActivity.setHasConnection(SplashActivity.this, false);
                       }
                    }
                }
                return null;
            }
        };
        mIconLoader.execute2();
    }

    public final void loadNotifications() {
        Gson gson = new Gson();
        notifications = gson.fromJson(MyApplication.getInstance().getPrefManager().getNotificationsJson(), ModelNotifications.class);
    }

    public final void showAgreementDialog() {
         DialogUtils.showConfirmDialog(activity, new DialogCallbacks.OnDialogResultListener() {
             @Override
             public void onSuccess(Dialog dialog) {
                 SplashActivity.this.checkStoragePermission();

             }

             @Override
             public void onFailure(Dialog dialog) {
                 SplashActivity.this.gotoNext();
             }
         });
    }

    public final void showDeviceLayoutDialog() {
        Log.e("SplashActivity", "showDeviceLayoutDialog: called.......1");
        if (startupDeviceSelect && !MyApplication.getInstance().getPrefManager().isDeviceLayoutShown()) {
            Log.e("SplashActivity", "showDeviceLayoutDialog: called.......2");
            Intent intent = new Intent(this, OnBoardingActivity.class);
            //to OnBoard
            intent.putExtra("startup_device_select", startupDeviceSelect);
            intent.putExtra("reqfrom","splash");
            intent.putExtra("isConnectionOnline",connectionOnline);
            startActivityForResult(intent,onBoardingRequestCode);
        } else {
            Log.e("SplashActivity", "showDeviceLayoutDialog: called.......3");

            // to check first time onboard screen visit
            if (!MyApplication.getInstance().getPrefManager().isOnBoardingShown()){
                Intent intent = new Intent(this, OnBoardingActivity.class);
                //to OnBoard
                intent.putExtra("startup_device_select", startupDeviceSelect);
                intent.putExtra("reqfrom","splash");
                intent.putExtra("isConnectionOnline",connectionOnline);
                startActivityForResult(intent,onBoardingRequestCode);
            }else{
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("SplashActivity", "showDeviceLayoutDialog: called.......4");
                        SplashActivity.this.gotoNext();
                    }
                }, 1000L);
            }

        }


    }

    public final void goToNext(RemoteConfigModel model,int statusCode) {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        Log.e("SplashActivity", "gotonextfun: called"+statusCode );
        applyRemoteConfig(model);
        if (dbLoadRunning) {
            MyApplication.getInstance().getPrefManager().setCurrentUser(null);

            showLoginDialog();
            Toast.makeText(activity, blockMessage, Toast.LENGTH_LONG).show();
        } else {
            Log.e("SplashActivity", "gotonextfun: called.........1" );
            dismissLoading();
            if (model.getApp_mode() != null && model.getApp_mode().equalsIgnoreCase("Universal")) {
                Log.e("SplashActivity", "gotonextfun: called.........2" );
                String apk_name = MyApplication.getInstance().getPrefManager().getUniversalPath();
                if(apk_name ==null){
                    Log.e("SplashActivity", "gotonextfun: called.........3" );

                    fetchAppConfig(false);
                }else {
                    Log.e("SplashActivity", "gotonextfun: called.........4"  );

                    apk_name  = baseUrl +apk_name ;
                    ApiRequestTask apiRequestTask = new ApiRequestTask(activity, 11011, apk_name, null, configCallback);
                    apiRequestTask.setSkipJsonCheck(true);
                    apiRequestTask.execute2();
                }

            } else {
                Log.e("SplashActivity", "gotonextfun: called.........5" );
                MyApplication.getInstance().getPrefManager().setRemoteConfig(model);
                MyApplication.getInstance().getPrefManager().setRemoteConfigJson(new Gson().toJson(model));

                buildAppDesignArray();
            }
        }
    }

    public final void readIntentExtras(){
        firstLaunch = getIntent().getBooleanExtra("isPlayVideo",true);
    }


    public final void handleSubButtonClick() {
        if (loginButton.textView.getText().equals(activity.getString(R.string.str_retry))) {
            extraScreenLayout.setVisibility(View.GONE);
            hideProgress();
        } else {
            if(remoteConfig!=null && remoteConfig.getApp_mode()!=null && remoteConfig.getApp_mode().equalsIgnoreCase("Universal")){
                showLoginDialog();
            }else if (remoteConfig != null) {
                progressBar.setVisibility(View.GONE);
                InAppPurchaseHelper.initBilling(activity,remoteConfig.getSub_licence_key());
                MyApplication.getInstance().getPrefManager().setAppName("Purple IPTV");
                startActivity(new Intent(activity, CustomLoginActivity.class));
                finish();
            }else{
                startActivity(new Intent(activity, CustomLoginActivity.class));
                finish();
            }

        }
    }

    // Downloads the text found at the given URL and hands it on for the VPN connection.
    @SuppressLint("StaticFieldLeak")
    public class VpnConfigTask extends BackgroundTask<Void, Void> {
        public int status = 0;
        public String configText = "";
        public String fileUrl;

        public VpnConfigTask(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        @Override
        public void onPrepare() {
            super.onPrepare();
            SplashActivity.setProgressDialog(SplashActivity.this, new ProgressDialog(SplashActivity.getActivity(SplashActivity.this)));
            SplashActivity.getProgressDialog(SplashActivity.this).setIndeterminate(true);
            SplashActivity.getProgressDialog(SplashActivity.this).setMessage("Please Wait Connecting VPN");
            SplashActivity.getProgressDialog(SplashActivity.this).show();
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            if (!TextUtils.isEmpty(configText)) {
                SplashActivity.applyVpnConfig(SplashActivity.this, configText);
            } else {
                if (SplashActivity.getProgressDialog(SplashActivity.this) != null) {
                    SplashActivity.getProgressDialog(SplashActivity.this).dismiss();
                }
                Toast.makeText(SplashActivity.getActivity(SplashActivity.this), "Something went wrong ,Couldn't Connect Vpn...", Toast.LENGTH_LONG).show();
                SplashActivity.callGoToNext(SplashActivity.this, SplashActivity.getRemoteConfig(SplashActivity.this), 7);
            }
        }

        @Override
        public Void process(Void... params) {
            UtilMethods.logDebug("filter123_doInBackground","doInBackground");
            try {
                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int responseCode = connection.getResponseCode();
                UtilMethods.logDebug("app1234_status",String.valueOf(responseCode));
                if (responseCode == 200) {
                    connection.getContentLength();
                    BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        configText = configText + line + "\n";
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class AppDesignImageTask extends AsyncTask<String, String, Void> {

        public int downloadStatus;
        public String errorMessage = "";
        public String urls = "";
        public String designType;

        public AppDesignImageTask(String designType) {
            this.designType = designType;
        }
        public static boolean verifyHostname(String hostName, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            SplashActivity.getProgressBar(SplashActivity.this).setVisibility(View.VISIBLE);
            UtilMethods.logDebug("appdesign123_strings","onPreExecute");
        }

        @Override
        public Void doInBackground(String... strings) {
            UtilMethods.logDebug("appdesign123_doInBackground","doInBackground");
            UtilMethods.logDebug("appdesign123_isCancelled",String.valueOf(isCancelled()));
            if (!isCancelled()) {
                urls = strings[0];
                List<String> mPackageNameList = AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).getExternalPlayerNames();
                for (String mName : mPackageNameList){
                    if (urls.contains(mName)){
                        return null;
                    }
                }
                UtilMethods.logDebug("appdesign123_strings",String.valueOf(strings[0]));
                if ((strings[0]== null) || (strings[0]!=null && !strings[0].contains("http"))) {
                    downloadStatus = 0;
                    errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_invalid_url);
                    return null;
                }
                Request.Builder builder = new Request.Builder();
                builder.url(strings[0]);
                builder.get();
                Request request = builder.build();
                List<ConnectionSpec> specList = new ArrayList<>();
                specList.add(new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).
                        supportsTlsExtensions(true).
                        tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).
                        cipherSuites(
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                                CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                                CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA).
                        build());
                specList.addAll(Arrays.asList(ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
                UtilMethods.logDebug("appdesign123_strings",String.valueOf(strings[0]));
                OkHttpClient client = new OkHttpClient.Builder()
                        .hostnameVerifier((hostName, session) -> verifyHostname(hostName,session))
                        .connectionSpecs(specList)
                        .connectTimeout(3L, TimeUnit.MINUTES)
                        .writeTimeout(3L, TimeUnit.MINUTES)
                        .readTimeout(3L, TimeUnit.MINUTES).build();
                try {
                    Response response = client.newCall(request).execute();
                    if (response != null && response.networkResponse() != null) {
                        int statusCode = response.networkResponse().code();
                        UtilMethods.logDebug("appdesign123_status",String.valueOf(statusCode));
                        if (statusCode != 200 && statusCode != 401) {
                            downloadStatus = 0;
                            errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_no_internet_connection);
                            return null;
                        }
                        if (response.body() != null) {
                            InputStream is = response.body().byteStream();
                            ByteArrayOutputStream bao = new ByteArrayOutputStream();
                            response.body().contentLength();
                            byte[] data = new byte[1024 * 8];
                            int current = 0;
                            while ((current = is.read(data)) != -1) {
                                bao.write(data, 0, current);
                            }
                            byte[] bytes = bao.toByteArray();
                            UtilMethods.logDebug("appdesign123_status",String.valueOf(statusCode));

                            saveDesign( bytes);
                            bao.close();
                            is.close();
                            downloadStatus = 1;
                            return null;
                        }
                    }
                    downloadStatus = 0;
                    errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_internal_server_error);
                } catch (Exception x) {
                    downloadStatus = 0;
                    x.printStackTrace();
                    UtilMethods.logDebug("appdesign123_eeeee",String.valueOf(x));
                    errorMessage = SplashActivity.getActivity(SplashActivity.this).getString(R.string.str_error_unknown);
                }
            }
            return null;
        }

        public void saveDesign( byte[] asset) {
            if (asset != null) {
                AppDesignModel model = new AppDesignModel();
                model.setType(designType);
                model.setUrls(urls);
                model.setByteArray(asset);
                AppDatabase.initInstance(SplashActivity.getActivity(SplashActivity.this)).saveAppDesign(model);
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            appDesignCount++;
            if (appDesignCount == SplashActivity.getDesignMap(SplashActivity.this).size()){
                UtilMethods.logDebug("remotepackge_get_post",SplashActivity.getRemoteConfig(SplashActivity.this).getPackage_name());
                SplashActivity.handleOnlinePackage(SplashActivity.this, SplashActivity.getRemoteConfig(SplashActivity.this).getPackage_name());

            }
        }
    }
}
