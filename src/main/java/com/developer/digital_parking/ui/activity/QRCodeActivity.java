/*
 * Shows a QR code that encodes the stored vendor ID and the vehicle type from the ClickedValue
 * extra, joined by a comma, and labels the code with that type. TextToImageEncode renders the
 * ZXing bit matrix into a bitmap pixel by pixel, using two colour resources.
 */
package com.developer.digital_parking.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.developer.digital_parking.R;
import com.developer.digital_parking.customprefs.Config;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QRCodeActivity extends AppCompatActivity {

    public static final int QRcodeWidth = 500;
    ImageView imageView;
    String EditTextValue;
    Thread thread;
    TextView textViewVehNo,textViewVehType;
    EditText editText;
    Button button;
    Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);


        String vendorID = Config.getVendorID(this);
        // getExtras is read without a null check, so this screen must be started with an extras
        // bundle.
        String vehicleType = getIntent().getExtras().getString("ClickedValue");
        String qrValue = vendorID + "," + vehicleType;

        imageView  = findViewById(R.id.imageViewQR);

        textViewVehType = findViewById(R.id.textViewVehType);
        textViewVehType.setText(vehicleType);

        try {
            // When ZXing rejects the argument, a null bitmap comes back and the image is simply
            // left empty.
            bitmap = TextToImageEncode(qrValue);
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null instead of throwing when encode rejects its arguments; WriterException still
     * propagates to the caller.
     */
    Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();
        int bitMatrixHeight = bitMatrix.getHeight();
        // A row-major buffer in which pixel (x, y) sits at y * width + x; for a 500 by 500 matrix,
        // (3, 2) is index 1003.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                // Set modules take the black colour resource and unset ones the white.
                pixels[offset + x] = bitMatrix.get(x, y) ? getResources().getColor(R.color.QRCodeBlackColor) : getResources().getColor(R.color.QRCodeWhiteColor);
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, QRcodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }
}
