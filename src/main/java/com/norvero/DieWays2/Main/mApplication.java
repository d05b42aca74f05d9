/*
 * Keeps the application context in a static field and initializes VivoUnionSDK with the app id
 * once per process, before any activity starts.
 */
package com.norvero.DieWays2.Main;

import android.app.Application;
import android.content.Context;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class mApplication extends Application {

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;
        initSdk();
    }

    public void initSdk(){

        String appid="YOUR_VIVO_APP_ID";

        VivoUnionSDK.initSdk(this, appid,false);
    }

}
