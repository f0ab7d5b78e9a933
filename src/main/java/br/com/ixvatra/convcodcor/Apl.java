/*
 * Application subclass that keeps an app-wide key/value map, created in onCreate and read and
 * written through setGlobal, getGlobal and removeGlobal, plus a static helper that reads the
 * installed version name.
 */
package br.com.ixvatra.convcodcor;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class Apl extends Application {

    HashMap<String, Object> global;

    @Override
    public void onCreate() {
        super.onCreate();
        global = new HashMap<String, Object>();
    }

    public void setGlobal(String key, Object _value){
        global.put(key,_value);
    }

    public Object getGlobal(String key){
        return global.get(key);
    }

    public void removeGlobal(String key){
        global.remove(key);
    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty string instead of an exception.
            versionName = "";
        }
        return versionName;
    }
}
