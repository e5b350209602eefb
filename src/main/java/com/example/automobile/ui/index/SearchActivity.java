/*
 * Clicking search rebuilds two lists in step: the adapter of brand names and the found list of
 * array indices. A tapped row's position then indexes found to reach that brand's id and name for
 * the informationActivity intent.
 */
package com.example.automobile.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.example.automobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the brands whose name or models hold the keyword; a result opens that brand's screen.
 */
public class SearchActivity extends Activity {

    private EditText keyword;
    private Button search;
    private ListView list;
    /**
     * This maps row position to array index. It is filled in the same order as the adapter, and
     * both are cleared together on each search.
     */
    private final List<Integer> found = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        keyword = findViewById(R.id.keyword);
        search = findViewById(R.id.search);
        list = findViewById(R.id.list);

        final int[] ids = getResources().getIntArray(R.array.brand_ids);
        final String[] names = getResources().getStringArray(R.array.brand_names);
        // ids, names and models are read with the same index. The three resource arrays must list
        // brands in the same order, and ids and models must be at least as long as names.
        final String[] models = getResources().getStringArray(R.array.brand_models);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = keyword.getText().toString().trim();
                // Clearing comes before the empty check, so a blank search also wipes earlier
                // results. Searching 宝马 and then a single space leaves zero rows and shows the
                // prompt toast.
                found.clear();
                adapter.clear();
                if (key.isEmpty()) {
                    Toast.makeText(SearchActivity.this, "请输入品牌或车型", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (int i = 0; i < names.length; i++) {
                    // This is a plain substring test on either string. 卡罗拉 is not in the name 丰田,
                    // so that brand is listed through its models string.
                    if (names[i].contains(key) || models[i].contains(key)) {
                        found.add(i);
                        adapter.add(names[i]);
                    }
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int i = found.get(position);
                Intent pc = new Intent(SearchActivity.this, informationActivity.class);
                pc.putExtra("name", ids[i]);
                pc.putExtra("title", names[i]);
                startActivity(pc);
            }
        });
    }
}
