/*
 * Reads the stored set once in onCreate, so cars collected while this screen is open appear only
 * when it is reopened. The back control only finishes.
 */
package com.example.automobile.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.automobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Lists the cars collected on the detail screen, or a line saying there are none.
 */
public class CollectionActivity extends Activity {

    private TextView returnmath, empty;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        returnmath = findViewById(R.id.returnmath);
        empty = findViewById(R.id.empty);
        list = findViewById(R.id.list);

        List<String> cars = new ArrayList<>(getSharedPreferences("collection", MODE_PRIVATE)
                .getStringSet("cars", new HashSet<String>()));
        // A string set has no order, so sorting keeps the rows in a stable order between openings.
        Collections.sort(cars);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cars));
        // With an empty adapter the ListView shows this view and hides itself. With rows, this
        // view is set GONE.
        list.setEmptyView(empty);

        returnmath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
