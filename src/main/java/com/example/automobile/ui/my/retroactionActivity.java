/*
 * A non-blank submit writes the text, shows a toast and closes the screen. The back control closes
 * without writing.
 */
package com.example.automobile.ui.my;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.automobile.R;

/**
 * Feedback: a written text is kept in the "retroaction" preferences; an empty one is refused.
 */
public class retroactionActivity extends Activity {

    private TextView returnmath;
    private EditText content;
    private Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retroaction);

        returnmath = findViewById(R.id.returnmath);
        content = findViewById(R.id.content);
        submit = findViewById(R.id.submit);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = content.getText().toString().trim();
                // trim() runs first, so text made only of spaces counts as empty and nothing is
                // written.
                if (text.isEmpty()) {
                    Toast.makeText(retroactionActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences share = getSharedPreferences("retroaction", MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                // There is a single key, so each submission overwrites the previous one.
                editor.putString("content", text);
                // commit() completes the write before finish() runs, so the text is stored even as
                // the screen closes.
                editor.commit();
                Toast.makeText(retroactionActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                finish();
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
