package com.telvavex.softstarters.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Collections;

/**
 * Camera screen that decodes one QR code and returns its text to the caller in the "Scan Result"
 * extra with RESULT_OK; leaving it with back returns RESULT_CANCELED and no data.
 */
public class ScannerActivity extends AppCompatActivity implements BarcodeCallback {

    private static final int CAMERA_REQUEST = 1;
    private DecoratedBarcodeView barcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barcodeView = new DecoratedBarcodeView(this);
        // Only QR codes are decoded; other barcode formats in view are ignored.
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(Collections.singletonList(BarcodeFormat.QR_CODE)));
        // The callback fires for one code only, and barcodeResult then ends the screen.
        barcodeView.decodeSingle(this);
        setContentView(barcodeView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opens only once the user has granted its permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The camera opens here on every resume, including after the permission dialog closes
            // with a grant.
            barcodeView.resume();
        } else {
            // While this dialog shows, the activity is paused, and onResume runs again once it
            // closes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the camera nothing can be scanned: return to the caller without data
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground.
        barcodeView.pause();
    }

    // Called by the barcode view with the decoded QR code
    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent data = new Intent();
        // The caller reads the text under this key.
        data.putExtra("Scan Result", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }
}
