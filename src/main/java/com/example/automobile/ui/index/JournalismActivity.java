/*
 * Shows one of three article sections, chosen by the screen that launched it. It reads a "name"
 * extra, and when that equals "title1", "title2" or "title3" it leaves only the matching layout
 * visible and hides the other two. Tapping the return view closes the screen.
 */
package com.example.automobile.ui.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.automobile.R;

public class JournalismActivity extends Activity {

    private LinearLayout title1, title2, title3;
    private String title;
    private TextView returnmath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journalism);

        returnmath = findViewById(R.id.returnmath);

        title1 = findViewById(R.id.title1);
        title2 = findViewById(R.id.title2);
        title3 = findViewById(R.id.title3);

        // Requires the starting Intent to carry a "name" string extra, which the three checks
        // below compare against.
        title = getIntent().getStringExtra("name");

        // The checks are independent. A value that matches none of them changes no visibility, so
        // the layout file's defaults stay in effect.
        if (title.equals("title1")) {
            title3.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            title1.setVisibility(View.VISIBLE);
        }
        if (title.equals("title2")) {
            title1.setVisibility(View.GONE);
            title3.setVisibility(View.GONE);
            title2.setVisibility(View.VISIBLE);
        }
        if (title.equals("title3")) {
            title1.setVisibility(View.GONE);
            title2.setVisibility(View.GONE);
            title3.setVisibility(View.VISIBLE);
        }

        returnmath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
