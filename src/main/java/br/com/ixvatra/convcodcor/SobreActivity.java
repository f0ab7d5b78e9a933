/*
 * Shows the about screen: onCreate sets the about layout, calls initBanner on an AdsMob built for
 * this activity, and writes the app name and the version from Apl into the identification text.
 * Two handlers taking a View each open a fixed web page through an ACTION_VIEW intent.
 */
package br.com.ixvatra.convcodcor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class SobreActivity extends Activity {
    private AdsMob adsMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_sobre);
        adsMob = new AdsMob(this);
        adsMob.initBanner();
        ((TextView) findViewById(R.id.txtIdentif)).setText(getString(R.string.app_name) + " - V" + Apl.getVersionName(this) + " - ");
        ((TextView) findViewById(R.id.txtSobre3)).setText(getString(R.string.sobre3));
    }

    public void goIxvaTra(View v) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse("http://www.empresa.example"));
        startActivity(it);
    }

    public void goUtilConvCodCor(View v) {
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse("http://www.empresa.example/utilitario-conversor-gerador-codigo-de-cor"));
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
