/*
 * Checks two helpers under Robolectric. AdsMob's interstitial must refuse to show until its load
 * callback has run on the main looper, and PopUp.alert must build dialogs with or without a title
 * that close on the positive button. The erros helper captures what a call prints to System.err,
 * which is how the first test tells a refused show from an accepted one.
 */
package br.com.ixvatra.convcodcor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** AdsMob's interstitial and PopUp's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AjudantesTest {

    /**
     * Swaps System.err for an in-memory stream while r runs and restores it in finally, so even a
     * throwing r leaves the real stream in place; returns all text written meanwhile, or an empty
     * string if there was none.
     */
    static String erros(Runnable r) {
        PrintStream antes = System.err;
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        System.setErr(new PrintStream(saida, true));
        try {
            r.run();
        } finally {
            System.setErr(antes);
        }
        return saida.toString();
    }

    @Test
    public void intersticialSoApareceDepoisDeCarregado() {
        MainActivity a = MainActivityTest.abre(true);
        AdsMob ads = new AdsMob(a);
        ads.initIntersticial();
        assertTrue(erros(ads::showIntersticial).contains("The interstitial ad wasn't ready yet."));
        // InterstitialAd.load answers through a post to the main looper, so the ad exists only
        // after this idle; from then on, showing prints nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", erros(ads::showIntersticial));
    }

    @Test
    public void alertaComESemTitulo() {
        Activity a = Robolectric.setupActivity(Activity.class);
        PopUp.alert(a, "mensagem", "Título");
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Título", shadowOf(dialogo).getTitle().toString());
        assertEquals("mensagem", shadowOf(dialogo).getMessage().toString());
        PopUp.alert(a, "outra");
        // Called without a title, the dialog's title reads back as an empty string.
        assertEquals("", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialogo.isShowing());
    }
}
