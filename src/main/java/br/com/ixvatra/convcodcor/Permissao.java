/*
 * Checks and requests runtime permissions. verifica reports whether every permission in the array
 * is granted. Below Android 6.0 it treats them all as granted, since they are granted at install
 * there. solicita shows an explanatory dialog only when something is missing, and its OK button
 * starts the system request.
 */
package br.com.ixvatra.convcodcor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permissao {

    public static boolean verifica(Context context, String[] permissions){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for (int i=0; i < permissions.length;i++){
                if (ContextCompat.checkSelfPermission(context,permissions[i]) != PackageManager.PERMISSION_GRANTED){
                    return false;
                }
            }
        }
        return  true;
    }

    public static void solicita(final Context context, final String[] permissions){
        String msg = context.getResources().getString(R.string.liberar_permissao);
        // The context must be an Activity. Any other Context throws ClassCastException here, even
        // when no permission is missing.
        final Activity activity = (Activity)context;
        if (!verifica(context,permissions)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setInverseBackgroundForced(true);
            dialog.setMessage(msg);
            dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses request code 1. The outcome is learned by calling verifica again.
                    ActivityCompat.requestPermissions(activity,permissions,1);
                }
            });
            dialog.create().show();
        }
    }

}
