/*
 * An application-wide holder for the logged-in user's result that fragments read directly. It also
 * starts the Tencent X5 web core initialization when the process launches.
 */
package com.example.sxzd;

import android.app.Application;
import android.util.Log;

import com.example.sxzd.Model.RLoginResult;
import com.tencent.smtt.sdk.QbSdk;

public class SXZDApplication extends Application {
    /**
     * Public and set through setRloginResult; readers get null until a login result is stored.
     */
    public RLoginResult mLoginResult;

    @Override
    public void onCreate() {
        super.onCreate();
        // Allows the X5 core to be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public void setRloginResult(RLoginResult loginResult){
        mLoginResult=loginResult;
    }

}
