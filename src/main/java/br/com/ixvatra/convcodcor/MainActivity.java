/*
 * Main colour editor. Three SeekBars hold red, green and blue, and atualizaCampos is the one place
 * that copies their values into the decimal fields, the swatches and the hex field. Every input
 * path sets the bars first and then calls atualizaCampos: dragging a bar, pressing Enter in a text
 * field, or a colour returned from CapturaActivity. The menu copies the hex code, opens the
 * eyedropper once the camera permission is granted, or opens SobreActivity.
 */
package br.com.ixvatra.convcodcor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class MainActivity extends Activity {

    private SeekBar barR, barG, barB;
    private TextView txtDecR,txtDecG,txtDecB,txtHexa;
    private ImageView imgR,imgG,imgB,imgHexa;

    /**
     * Only the camera permission, which the eyedropper needs. It is asked for when the screen is
     * created and again from the menu.
     */
    private final String[] perms = new String[]{Manifest.permission.CAMERA};

    private AdsMob adsMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Shows the request dialog only if the permission is missing; the screen carries on either
        // way.
        Permissao.solicita(this, perms);

        adsMob = new AdsMob(this);
        // Starts the ads SDK without a test device, then loads this screen's banner.
        adsMob.initApp();
        adsMob.initBanner();

        barR = findViewById(R.id.barR);
        barG = findViewById(R.id.barG);
        barB = findViewById(R.id.barB);
        txtDecR = findViewById(R.id.txtDecR);
        txtDecG = findViewById(R.id.txtDecG);
        txtDecB = findViewById(R.id.txtDecB);
        txtHexa = findViewById(R.id.txtHexa);
        imgR = findViewById(R.id.imgR);
        imgG = findViewById(R.id.imgG);
        imgB = findViewById(R.id.imgB);
        imgHexa = findViewById(R.id.imgHexa);

        barR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips changes made by setProgress in code. Only drags refresh the
                // fields here; the code paths call atualizaCampos themselves.
                if (fromUser) atualizaCampos();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        barG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same handling as the red bar.
                if (fromUser) atualizaCampos();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        barB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same handling as the red bar.
                if (fromUser) atualizaCampos();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Enter in a decimal field applies its value, clamped to 0..255 (300, or a number too long
        // for an int, becomes 255; a lone minus sign 0). Empty text is ignored. Returning false
        // lets the field still handle the key.
        txtDecR.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String sAux = txtDecR.getText().toString();
                        if (!sAux.equals("")) {
                            int iAux = lerDecimal(sAux);
                            if ((iAux < 0) || (iAux > 255)) {
                                if (iAux < 0) iAux = 0;
                                if (iAux > 255) iAux = 255;
                            }
                            barR.setProgress(iAux);
                            atualizaCampos();
                        }
                    }
                }
                return false;
            }
        });
        // Same handling as the red field, applied to barG.
        txtDecG.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String sAux = txtDecG.getText().toString();
                        if (!sAux.equals("")) {
                            int iAux = lerDecimal(sAux);
                            if ((iAux < 0) || (iAux > 255)) {
                                if (iAux < 0) iAux = 0;
                                if (iAux > 255) iAux = 255;
                            }
                            barG.setProgress(iAux);
                            atualizaCampos();
                        }
                    }
                }
                return false;
            }
        });
        // Same handling as the red field, applied to barB.
        txtDecB.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String sAux = txtDecB.getText().toString();
                        if (!sAux.equals("")) {
                            int iAux = lerDecimal(sAux);
                            if ((iAux < 0) || (iAux > 255)) {
                                if (iAux < 0) iAux = 0;
                                if (iAux > 255) iAux = 255;
                            }
                            barB.setProgress(iAux);
                            atualizaCampos();
                        }
                    }
                }
                return false;
            }
        });
        txtHexa.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER) {
                        String sAux = txtHexa.getText().toString();
                        // The hex field needs exactly six characters and no '#', so "#FFFFFF" is
                        // rejected. A wrong length shows a long toast and leaves the bars
                        // unchanged.
                        if (sAux.length() != 6){
                            PopUp.tipl(MainActivity.this, getResources().getString(R.string.codcor_com_6carac));
                            return false;
                        }
                        // The digits themselves are checked by atualizaCamposCodHexa.
                        atualizaCamposCodHexa(sAux);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Parses a decimal field's text. A number too long for an int gives 255, or 0 when it starts
     * with "-" (a lone minus sign too); the caller then clamps to 0..255.
     */
    private static int lerDecimal(String sAux){
        try {
            return Integer.parseInt(sAux);
        } catch (NumberFormatException e) {
            return sAux.startsWith("-") ? 0 : 255;
        }
    }

    /**
     * Splits the string into three two-character pairs and parses each in base 16. Example:
     * "FA640A" gives 250, 100 and 10. All three parses run before the first setProgress, so a bad
     * pair such as "GG" changes no bar. A string that is too short throws from substring and gets
     * the same toast.
     */
    private void atualizaCamposCodHexa(String codHex){
        try {
            int valR = Integer.parseInt(codHex.substring(0, 2), 16);
            int valG = Integer.parseInt(codHex.substring(2, 4), 16);
            int valB = Integer.parseInt(codHex.substring(4), 16);
            barR.setProgress(valR);
            barG.setProgress(valG);
            barB.setProgress(valB);
            atualizaCampos();
        } catch (Exception e){
            PopUp.tipl(this, getResources().getString(R.string.codcor_com_6carac_valido));
        }
    }

    private void atualizaCampos() {
        int valR,valG,valB;
        String sAux,sAux2;
        valR = barR.getProgress();
        valG = barG.getProgress();
        valB = barB.getProgress();
        txtDecR.setText(String.valueOf(valR));
        txtDecG.setText(String.valueOf(valG));
        txtDecB.setText(String.valueOf(valB));
        imgR.setBackgroundColor(Color.rgb(valR, 0, 0));
        imgG.setBackgroundColor(Color.rgb(0, valG, 0));
        imgB.setBackgroundColor(Color.rgb(0, 0, valB));
        imgHexa.setBackgroundColor(Color.rgb(valR, valG, valB));
        // toHexString gives a single digit for values under 16, so each part is padded to two.
        // Example: 10, 100 and 250 become "0A64FA", which is six characters and so passes the hex
        // field's Enter check.
        sAux = Integer.toHexString(valR);
        if (sAux.length() == 1) sAux = "0" + sAux;
        sAux2 = Integer.toHexString(valG);
        if (sAux2.length() == 1) sAux2 = "0" + sAux2;
        sAux += sAux2;
        sAux2 = Integer.toHexString(valB);
        if (sAux2.length() == 1) sAux2 = "0" + sAux2;
        sAux += sAux2;
        txtHexa.setText(sAux.toUpperCase());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the capture screen gives no data; a picked colour, black included, comes with
        // an Intent.
        if ((requestCode == 1) && (data != null)){
            // The capture screen returns the picked color as the result code
            String cod = Integer.toHexString(resultCode);
            // Pads on the left to six digits. Example: 0xA0B gives "a0b", which becomes "000a0b".
            // Lowercase digits still parse in base 16.
            cod = "000000".substring(cod.length())+cod;
            atualizaCamposCodHexa(cod);
        }
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder msg = new AlertDialog.Builder(this);
        msg.setMessage(getString(R.string.confirma_saida));
        msg.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // OK ends the whole process, not just this activity; Cancel only closes the
                // dialog.
                System.exit(0);
            }
        });
        msg.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        msg.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Makes the copy item visible, whatever the menu resource declares.
        menu.findItem(R.id.menu_copia_hexa).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_copia_hexa) {
            // The clipboard gets the code with '#', such as "#FA640A". "CorHexa" is only the
            // clip's label.
            String cod = "#"+txtHexa.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("CorHexa", cod));
            PopUp.tipl(this, getResources().getString(R.string.codigo_copiado, cod));
            return true;
        }

        if (id == R.id.menu_conta_gota) {
            Permissao.solicita(this, perms);
            // Asks again if needed, but opens the capture screen only when the permission is
            // already granted, so after granting it the user must pick the item again. Request
            // code 1 is the one onActivityResult matches.
            if (Permissao.verifica(this, perms)) startActivityForResult(new Intent(this, CapturaActivity.class), 1);
            return true;
        }

        if (id == R.id.menu_sobre) {
            startActivity(new Intent(this,SobreActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
