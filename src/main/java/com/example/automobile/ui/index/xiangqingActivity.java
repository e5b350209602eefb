/*
 * Hides every section but the chosen one and keeps that section's name text as car. Each tap on
 * collect reads the stored set, adds car and writes the set back. The back control only finishes.
 */
package com.example.automobile.ui.index;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.automobile.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Details of the ranked car chosen by the "tex" extra (num1, num2 or num3); 收藏 adds it to the
 * collection that CollectionActivity lists.
 */
public class xiangqingActivity extends Activity {

    private LinearLayout num1, num2, num3;
    private TextView name1, name2, name3, returnmath;
    private Button collect;
    private String tex, car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangqing);

        returnmath = findViewById(R.id.returnmath);
        collect = findViewById(R.id.collect);
        num1 = findViewById(R.id.num1);
        num2 = findViewById(R.id.num2);
        num3 = findViewById(R.id.num3);
        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        name3 = findViewById(R.id.name3);

        tex = getIntent().getStringExtra("tex");

        LinearLayout[] sections = {num1, num2, num3};
        TextView[] names = {name1, name2, name3};
        for (int i = 0; i < sections.length; i++) {
            // Section i matches the extra "num" + (i + 1). With tex "num2", only num2 stays
            // visible and car is name2's text. An extra that names no section hides all three.
            if (("num" + (i + 1)).equals(tex)) {
                sections[i].setVisibility(View.VISIBLE);
                car = names[i].getText().toString();
            } else {
                sections[i].setVisibility(View.GONE);
            }
        }

        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set keeps each car once, however often it is collected.
                SharedPreferences share = getSharedPreferences("collection", MODE_PRIVATE);
                // The result of getStringSet must not be modified in place, or the stored data can
                // become inconsistent. That is why the set is copied before adding.
                Set<String> cars = new HashSet<>(share.getStringSet("cars", new HashSet<String>()));
                cars.add(car);
                // commit() writes synchronously, so the set is stored before the toast and any
                // later read sees it.
                share.edit().putStringSet("cars", cars).commit();
                Toast.makeText(xiangqingActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
            }
        });
        returnmath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
