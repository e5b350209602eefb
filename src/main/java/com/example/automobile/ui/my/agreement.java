/*
 * The layout supplies the agreement text; the only code wires the back control to finish().
 */
package com.example.automobile.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.automobile.R;

/**
 * The user agreement: its text and a back control.
 */
public class agreement extends Activity {

    private TextView returnmath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        returnmath = findViewById(R.id.returnmath);
        returnmath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
