/*
 * Drives MainActivity through its widgets: bars and decimal fields for R, G and B, a six-digit hex
 * field, colour swatches, the menu and the back key. The helpers open the activity with or without
 * the camera permission, read a field's text, type a value and press Enter, and read a swatch's
 * background colour. Decimal input is clamped to 0..255 and updates the hex code, and hex input
 * updates the decimals and bars. Invalid hex leaves the last colour in place and shows a toast.
 * Without the permission, opening shows a dialog whose positive button leads to a permission
 * request with code 1.
 */
package br.com.ixvatra.convcodcor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The converter screen, driven as its user drives it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The permission is granted before setupActivity because the activity checks it while
     * starting; with false, a permission dialog is already showing when this returns.
     */
    static MainActivity abre(boolean comCamera) {
        if (comCamera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        return Robolectric.setupActivity(MainActivity.class);
    }

    static String texto(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void digita(MainActivity a, int id, String valor) {
        TextView campo = (TextView) a.findViewById(id);
        campo.setText(valor);
        // The activity reacts to the Enter key event that follows setText, and the assertions
        // after each digita rely on it.
        campo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static int cor(MainActivity a, int id) {
        // The background must be a ColorDrawable; its colour comes back as ARGB with alpha 0xFF,
        // for example 0xFF00FF00 for pure green.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void abreComBannerEPedeACamera() {
        MainActivity a = abre(false);
        assertTrue(a.getApplication() instanceof Apl);
        assertEquals("0", texto(a, R.id.txtDecR));
        assertEquals("000000", texto(a, R.id.txtHexa));
        LinearLayout banner = (LinearLayout) a.findViewById(R.id.adView);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.liberar_permissao), shadowOf(dialogo).getMessage().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pedido = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, pedido.intent.getAction());
        assertEquals(1, pedido.requestCode);
    }

    @Test
    public void arrastarUmaBarraAtualizaOsCampos() {
        MainActivity a = abre(true);
        SeekBar barG = (SeekBar) a.findViewById(R.id.barG);
        long t = SystemClock.uptimeMillis();
        float y = barG.getHeight() / 2f;
        // Down near the left edge, then move and up at the full width: the drag takes progress to
        // its maximum of 255, shown as 255 and 00FF00 while the R swatch stays black.
        barG.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        barG.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, barG.getWidth(), y, 0));
        barG.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, barG.getWidth(), y, 0));
        assertEquals(255, barG.getProgress());
        assertEquals("255", texto(a, R.id.txtDecG));
        assertEquals("00FF00", texto(a, R.id.txtHexa));
        assertEquals(0xFF00FF00, cor(a, R.id.imgG));
        assertEquals(0xFF00FF00, cor(a, R.id.imgHexa));
        assertEquals(0xFF000000, cor(a, R.id.imgR));
    }

    @Test
    public void valorDecimalComEnterLimitadoA255() {
        MainActivity a = abre(true);
        // 300 lies above the channel range, so it is clamped: the bar goes to 255 and the field is
        // rewritten as 255.
        digita(a, R.id.txtDecR, "300");
        assertEquals(255, ((SeekBar) a.findViewById(R.id.barR)).getProgress());
        assertEquals("255", texto(a, R.id.txtDecR));
        assertEquals("FF0000", texto(a, R.id.txtHexa));
        digita(a, R.id.txtDecB, "10");
        assertEquals("FF000A", texto(a, R.id.txtHexa));
        // An empty field stays empty and leaves the hex code unchanged, with G still 00.
        digita(a, R.id.txtDecG, "");
        assertEquals("", texto(a, R.id.txtDecG));
        assertEquals("FF000A", texto(a, R.id.txtHexa));
        // A number too large even for an int is clamped to 255 rather than rejected, so B goes
        // from 0A to FF.
        digita(a, R.id.txtDecB, "99999999999");
        assertEquals("FF00FF", texto(a, R.id.txtHexa));
    }

    @Test
    public void codigoHexaComEnter() {
        MainActivity a = abre(true);
        digita(a, R.id.txtHexa, "FF8000");
        assertEquals("255", texto(a, R.id.txtDecR));
        assertEquals("128", texto(a, R.id.txtDecG));
        assertEquals("0", texto(a, R.id.txtDecB));
        assertEquals(0xFFFF8000, cor(a, R.id.imgHexa));

        // Four digits fail the length check and GG fails the hex check, each with its own toast;
        // neither changes the colour set from FF8000, so G stays 128 and R stays 255.
        digita(a, R.id.txtHexa, "FF80");
        assertEquals(a.getString(R.string.codcor_com_6carac), ShadowToast.getTextOfLatestToast());
        digita(a, R.id.txtHexa, "GG8000");
        assertEquals(a.getString(R.string.codcor_com_6carac_valido), ShadowToast.getTextOfLatestToast());
        assertEquals(128, ((SeekBar) a.findViewById(R.id.barG)).getProgress());
        assertEquals("255", texto(a, R.id.txtDecR));
    }

    @Test
    public void menuCopiaOCodigo() {
        MainActivity a = abre(true);
        digita(a, R.id.txtHexa, "0AFF00");
        // clickMenuItem returns true when the item was handled; the copied text gains a leading
        // '#', which also appears in the toast.
        assertTrue(shadowOf(a).clickMenuItem(R.id.menu_copia_hexa));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("#0AFF00", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.codigo_copiado, "#0AFF00"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voltarPedeConfirmacaoECancelarFica() {
        MainActivity a = abre(true);
        a.onBackPressed();
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.confirma_saida), shadowOf(dialogo).getMessage().toString());
        // The negative button only dismisses: after the looper idles the dialog is closed and the
        // activity is not finishing.
        dialogo.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogo.isShowing());
        assertFalse(a.isFinishing());
    }
}
