/*
 * Opens the camera in onResume and releases it in onPause. It shows the camera preview on the
 * layout's surfaceView once both the camera and the surface exist, so whichever of onResume and
 * surfaceCreated runs second starts the preview. Each preview frame is decoded as a QR code over
 * the whole frame, and the first text matching an IP address pattern goes once to the subclass
 * through goFileReceiveActivity. The subclass's layout must hold surfaceView and ivTorch.
 */
package com.valtaza.file.transfer.base;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Patterns;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import jpkj.mhqp.xgts.R;

/** Scans the sender's QR code (its IPv4 address) with the camera preview on surfaceView. */
public abstract class BaseReceiveScanQrActivity1 extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean torch;
    /**
     * Set on the first matching scan and never cleared, so goFileReceiveActivity runs at most once
     * per activity instance, even across pause and resume.
     */
    private boolean scanned;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String ip);

    public void initUI() {
        ((SurfaceView) findViewById(R.id.surfaceView)).getHolder().addCallback(this);
        findViewById(R.id.ivTorch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                torch = !torch;
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(torch ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                v.setSelected(torch);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // Continuous-picture focus is set only when the device lists it; otherwise the camera
        // keeps its default focus mode.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        camera.setPreviewCallback(this);
        // If the surface still exists from before a pause, no new surfaceCreated call comes, so
        // the preview is started here on the stored holder.
        if (surfaceHolder != null) surfaceCreated(surfaceHolder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview callback is cleared before release so no frame is delivered for a released
        // camera.
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
        // Reset to match the flash being off on the camera opened at the next resume.
        torch = false;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Turns only the on-screen preview by 90 degrees for portrait; the frame bytes given to
        // onPreviewFrame stay in sensor orientation.
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            // Luminance is read from the first width*height preview bytes, over the full frame and
            // not mirrored; a frame with no readable code throws ReaderException, which is dropped
            // so the next frame is tried.
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
            if (!scanned && Patterns.IP_ADDRESS.matcher(text).matches()) {
                scanned = true;
                goFileReceiveActivity(text);
            }
        } catch (ReaderException e) {
        }
    }
}
