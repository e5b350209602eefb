/*
 * Reads the extras once in onCreate. The models text is found by scanning brand_ids for the id and
 * taking brand_models at that index. The back control only finishes.
 */
package com.example.automobile.ui.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.automobile.R;

/**
 * A brand's screen: the "title" extra and the models of the brand whose id is the int "name" extra.
 */
public class informationActivity extends Activity {

    private TextView title, models, returnmath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);

        returnmath = findViewById(R.id.returnmath);
        title = findViewById(R.id.title);
        models = findViewById(R.id.models);

        title.setText(getIntent().getStringExtra("title"));
        // A missing extra reads as 0. If no id matches, the models view keeps its layout text. The
        // loop does not stop at a match, so with duplicate ids the last one wins.
        int name = getIntent().getIntExtra("name", 0);
        int[] ids = getResources().getIntArray(R.array.brand_ids);
        String[] brandModels = getResources().getStringArray(R.array.brand_models);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == name) {
                models.setText(brandModels[i]);
            }
        }

        returnmath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
