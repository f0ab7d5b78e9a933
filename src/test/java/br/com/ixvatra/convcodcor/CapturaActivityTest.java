/*
 * Runs the colour capture end to end under Robolectric, with a Camera shadow that records
 * takePicture instead of producing a picture. The main screen's menu item starts CapturaActivity
 * for result with request code 1. The test builds that activity from the same intent, presses the
 * capture button and feeds the kept JPEG callback a one-colour image. It then hands the activity's
 * result back to the main screen. Other tests cover three more cases: backing out leaves the main
 * colour as it was, a missing camera permission shows a dialog and starts nothing, and a camera
 * whose open throws shows an error and then finishes the activity.
 */
package br.com.ixvatra.convcodcor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.hardware.Camera;
import android.media.SoundPool;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

/** The eyedropper: from the main screen's menu to the picked colour back on it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CapturaActivityTest.CameraDeTeste.class)
public class CapturaActivityTest {

    /** Robolectric's camera, which keeps the photo callback so that the test hands it a JPEG. */
    @Implements(Camera.class)
    public static class CameraDeTeste extends ShadowCamera {
        /**
         * Static so the test can read them without a reference to the shadow instance; the test
         * that counts photos sets fotos to zero first.
         */
        static int fotos;
        static Camera.PictureCallback jpeg;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only counts the call and keeps the callback; no photo arrives until the test calls
            // jpeg itself.
            fotos++;
            CameraDeTeste.jpeg = jpeg;
        }
    }

    /** A camera that no one can open. */
    @Implements(Camera.class)
    public static class CameraOcupada extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Any attempt to open the camera fails, which is the path cameraQueNaoAbreAvisaEFecha
            // follows.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** A wide photo of one colour: a column read as a row falls outside it. */
    static byte[] jpegDaCor(int rgb) throws Exception {
        // Every pixel is set, so any pixel within bounds yields rgb, apart from JPEG loss.
        BufferedImage img = new BufferedImage(128, 32, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 128; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    @Test
    public void capturaACorDoCentroEMostraNaTelaPrincipal() throws Exception {
        CameraDeTeste.fotos = 0;
        MainActivity main = MainActivityTest.abre(true);
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_conta_gota));
        ShadowActivity.IntentForResult pedido = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CapturaActivity.class.getName(), pedido.intent.getComponent().getClassName());
        assertEquals(1, pedido.requestCode);

        CapturaActivity captura = Robolectric.buildActivity(CapturaActivity.class, pedido.intent).setup().get();
        CameraDeTeste camera = (CameraDeTeste) shadowOf(captura.camera);
        assertTrue(camera.isPreviewing());
        captura.findViewById(R.id.cmdCaptura).performClick();
        // A second click before the photo arrives must not take another picture, so fotos stays at
        // 1.
        captura.findViewById(R.id.cmdCaptura).performClick();
        assertEquals(1, CameraDeTeste.fotos);
        // soundPool is read by field name through reflection to confirm that R.raw.tic played on
        // capture.
        assertTrue(shadowOf((SoundPool) ReflectionHelpers.getField(captura, "soundPool")).wasResourcePlayed(R.raw.tic));

        // Calling the kept callback delivers the photo: 0x3366CC gives R 0x33 = 51, G 0x66 = 102
        // and B 0xCC = 204, the values asserted below within a delta of 2.
        CameraDeTeste.jpeg.onPictureTaken(jpegDaCor(0x3366CC), captura.camera);
        assertTrue(captura.isFinishing());
        // The result code and intent are passed to main by hand, so its result handler runs as it
        // would after the capture finished.
        shadowOf(main).receiveResult(pedido.intent, shadowOf(captura).getResultCode(), shadowOf(captura).getResultIntent());
        // JPEG loss moves a channel by a step or two.
        assertEquals(0x33, Integer.parseInt(MainActivityTest.texto(main, R.id.txtDecR)), 2);
        assertEquals(0x66, Integer.parseInt(MainActivityTest.texto(main, R.id.txtDecG)), 2);
        assertEquals(0xCC, Integer.parseInt(MainActivityTest.texto(main, R.id.txtDecB)), 2);
    }

    @Test
    public void voltarDaCapturaMantemACor() {
        MainActivity main = MainActivityTest.abre(true);
        MainActivityTest.digita(main, R.id.txtHexa, "FF8000");
        shadowOf(main).clickMenuItem(R.id.menu_conta_gota);
        ShadowActivity.IntentForResult pedido = shadowOf(main).getNextStartedActivityForResult();
        CapturaActivity captura = Robolectric.buildActivity(CapturaActivity.class, pedido.intent).setup().get();
        // Back ends the capture without a photo; whatever result that leaves, the main screen
        // keeps FF8000.
        captura.onBackPressed();
        assertTrue(captura.isFinishing());
        shadowOf(main).receiveResult(pedido.intent, shadowOf(captura).getResultCode(), shadowOf(captura).getResultIntent());
        assertEquals("FF8000", MainActivityTest.texto(main, R.id.txtHexa));
    }

    @Test
    public void semPermissaoNaoAbreACaptura() {
        MainActivity main = MainActivityTest.abre(false);
        // abre(false) already shows a dialog, so it is cleared here and the dialog read below is
        // the one the menu click opened.
        ShadowAlertDialog.reset();
        shadowOf(main).clickMenuItem(R.id.menu_conta_gota);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.liberar_permissao), shadowOf(dialogo).getMessage().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    @Config(shadows = CameraOcupada.class)
    public void cameraQueNaoAbreAvisaEFecha() {
        // Creating the activity runs the failing open; the error comes out as the
        // R.string.erro_camera dialog rather than a crash.
        CapturaActivity captura = Robolectric.setupActivity(CapturaActivity.class);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(captura.getString(R.string.erro_camera), shadowOf(dialogo).getMessage().toString());
        dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(captura.isFinishing());
    }
}
