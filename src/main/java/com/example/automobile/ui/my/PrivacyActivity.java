/*
 * Displays the privacy page from its layout and closes itself when the return view is tapped,
 * handing control back to whichever screen started it.
 */
package com.example.automobile.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.automobile.R;

public class PrivacyActivity extends Activity {

    private TextView returnmath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);


        returnmath = findViewById(R.id.returnmath);

        returnmath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
