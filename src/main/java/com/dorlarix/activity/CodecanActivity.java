/*
 * Shows a scan button, and when the screen started for request code 1 returns, displays the text
 * and bitmap it sent back.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class CodecanActivity extends Activity
{
    private TextView resultText;  
    private ImageView resultImage;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.codecan_activity);    
        
        resultText = (TextView) this.findViewById(R.id.tv_scan_result);
        resultImage = (ImageView) this.findViewById(R.id.iv_scan_image);
        
        Button scanBarCodeButton = (Button) this.findViewById(R.id.btn_scan_barcode);
        // Click handling for the scan button lives in ScanClickListener, which holds this
        // activity.
        scanBarCodeButton.setOnClickListener(new ScanClickListener(this));
        
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK updates the screen; a cancelled result or any other
		// code leaves the previous result in place. The text comes from the "result" extra and the
		// image from the "bitmap" parcelable extra.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				resultText.setText(bundle.getString("result"));
                Bitmap bitmap = data.getParcelableExtra("bitmap");
                resultImage.setImageBitmap(bitmap);
			}
			break;
		default:
			break;
		}
	}
}
