/*
 * Drives the camera through the screen's lifecycle. onStart opens the camera and starts the
 * preview. The surface callbacks attach the preview to the SurfaceView once the surface exists or
 * changes. onStop releases the camera, so the next onStart opens it again. selCaptura blocks
 * further taps, plays a click and takes a JPEG, and the picture callback averages the centre
 * pixels and finishes the screen with the result.
 */
package br.com.ixvatra.convcodcor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Eyedropper screen. It shows the camera preview, takes one photo on selCaptura, and returns the
 * centre colour as the result code, packed as 0xRRGGBB, with an empty Intent that tells it from
 * Back.
 */
public class CapturaActivity extends Activity implements SurfaceHolder.Callback {

    private AdsMob adsMob;

    private SoundPool soundPool;
    private int ticSound;
    /**
     * Set when a picture is requested so later taps are ignored; only onCreate sets it back to
     * false.
     */
    private boolean bloqueado;
    /**
     * Running channel sums, filled by acrescPixel for the four centre pixels.
     */
    int sumR,sumG,sumB;

    Camera camera = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captura);

        adsMob = new AdsMob(this);
        adsMob.initBanner();

        // A single stream is enough for the one click sound. load returns an id at once and
        // decodes the sound in the background.
        soundPool = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
        ticSound = soundPool.load(this,R.raw.tic,1);
        bloqueado = false;

    }

    @Override
    protected void onRestart() {
        // Coming back to a stopped screen rebuilds the activity, so it starts again with bloqueado
        // false and a new SoundPool.
        recreate();
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Stops a second open: onStop sets the field to null, so only a fresh start opens the
        // camera again.
        if (camera != null) return;
        try {
            // Camera.open() takes the first back-facing camera. If it throws, a dialog explains
            // the error and its OK button finishes the activity.
            camera = Camera.open();
        } catch (Exception e){
            AlertDialog.Builder msg = new AlertDialog.Builder(this);
            msg.setInverseBackgroundForced(true);
            msg.setMessage(getResources().getString(R.string.erro_camera));
            msg.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            msg.show();
            return;
        }

        try {
            SurfaceView surfaceView = findViewById(R.id.surfaceView);
            SurfaceHolder holder = surfaceView.getHolder();
            // The callback makes surfaceCreated and surfaceChanged attach the preview display once
            // the surface is ready.
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            Camera.Parameters parameters = camera.getParameters();
            // Auto focus is turned on only when the device lists it. The autoFocus call below runs
            // one focus pass and ignores the result.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
            }
            camera.startPreview();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                }
            });
        } catch (Exception e){
            System.err.println(e.toString());
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no surface there is nothing to attach. The preview is stopped before the display
        // changes, and an error from that stop is ignored.
        if(holder.getSurface() == null){
            return;
        }
        try{
            camera.stopPreview();
        } catch (Exception e){
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            System.err.println(e.toString());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            System.err.println(e.toString());
        }
    }

    public void selCaptura(View v){
        if (bloqueado) return;
        Camera.PictureCallback jpegHandler = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] imageBytes, Camera camera) {
                // If no JPEG arrives, the screen stays open and stays blocked.
                if (imageBytes == null) return;
                Bitmap bmp = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
                // getPixel takes (x, y): centro_x is the column, centro_y the row. The -1 offsets
                // need a bitmap of at least 2x2.
                int centro_y = bmp.getHeight()/2;
                int centro_x = bmp.getWidth()/2;
                sumR = sumG = sumB = 0;
                // Average of the four pixels at the image center
                acrescPixel(bmp.getPixel(centro_x,centro_y));
                acrescPixel(bmp.getPixel(centro_x-1,centro_y));
                acrescPixel(bmp.getPixel(centro_x,centro_y-1));
                acrescPixel(bmp.getPixel(centro_x-1,centro_y-1));
                // Each channel is averaged by integer division and shifted into place. Sums of
                // R=1000, G=400 and B=40 give 250, 100 and 10, so cod = 0xFA640A.
                int cod = (sumR/4 << 16) + (sumG/4<<8) + (sumB/4);
                // Black gives 0, which equals RESULT_CANCELED, so the result code alone can't mark
                // a pick.
                setResult(cod, new Intent());
                finish();
            }
        };
        // Blocked before takePicture, so a second tap while the capture is running can't start
        // another one.
        bloqueado = true;
        soundPool.play(ticSound,1,1,0,0,1);
        // The shutter and raw callbacks are null; only the JPEG data is delivered.
        camera.takePicture(null,null,jpegHandler);
    }

    /**
     * Adds the red, green and blue bytes of an ARGB int to the sums and ignores alpha. Example:
     * 0xFF336699 adds 0x33, 0x66 and 0x99.
     */
    private void acrescPixel(int pixel){
        sumR += (pixel >> 16) & 0x000000FF;
        sumG += (pixel >>8) & 0x000000FF;
        sumB += (pixel & 0x000000FF);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing here frees the camera while the screen is hidden. Setting the field to null
        // lets onStart open it again.
        if (camera != null){
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

}
