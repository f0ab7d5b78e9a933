/*
 * Small helpers for user messages. alert shows a dialog, optionally titled, whose single OK button
 * only dismisses it. tip and tipl show short and long toasts.
 */
package br.com.ixvatra.convcodcor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class PopUp {

    public static void alert(Context context, String mensagem, String titulo){
        AlertDialog.Builder alerta = new AlertDialog.Builder(context);
        alerta.setInverseBackgroundForced(true);
        alerta.setMessage(mensagem);
        if (titulo != "") alerta.setTitle(titulo);
        alerta.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alerta.create().show();
    }

    public static void alert(Context context, String mensagem){
        // Passes "" as the title, which the check above treats as no title.
        alert(context, mensagem,"");
    }

    public static void tip(Context context, String mensagem){
        Toast.makeText(context,mensagem,Toast.LENGTH_SHORT).show();
    }

    public static void tipl(Context context, String mensagem){
        Toast.makeText(context,mensagem,Toast.LENGTH_LONG).show();
    }

}
