/*
 * Builds a block of blank-looking text from two numbers the user types and lets them copy or share
 * it. The first field sets the line count and the second sets the width, and either field's
 * watcher re-reads both to rebuild the result view. The text is also built once at startup, and
 * three buttons pass the current result to CopyUtils.
 */
package com.dalvador.blankmessage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final EditText tvInput = findViewById(R.id.edt_input);
        final EditText tvInput2 = findViewById(R.id.edt_input2);
        final TextView tvResult = findViewById(R.id.tv_result);

        tvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text that doesn't parse as an int, such as an empty field, keeps the default of
                // 1 line, and a bad width keeps 20.
                int count = 1;
                try {
                    count = Integer.parseInt(tvInput.getText().toString());
                } catch (Exception e) {
                }
                int count2 = 20;
                try {
                    count2 = Integer.parseInt(tvInput2.getText().toString());
                } catch (Exception e) {
                }
                tvResult.setText(getBlank(count, count2));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This repeats the first watcher's work, so editing either field refreshes the result from
        // both values.
        tvInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int count = 1;
                try {
                    count = Integer.parseInt(tvInput.getText().toString());
                } catch (Exception e) {
                }
                int count2 = 20;
                try {
                    count2 = Integer.parseInt(tvInput2.getText().toString());
                } catch (Exception e) {
                }
                tvResult.setText(getBlank(count, count2));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each button reads the result view when clicked, so it sends the text from the latest
        // edit.
        findViewById(R.id.bt_copy).setOnClickListener(view -> CopyUtils.copy(this, tvResult.getText().toString(), "Copied!"));

        findViewById(R.id.bt_share).setOnClickListener(view -> CopyUtils.shareTo(this, tvResult.getText().toString()));

        findViewById(R.id.bt_whatsapp).setOnClickListener(view -> CopyUtils.shareToWhatsApp(this, tvResult.getText().toString()));

        // Startup defaults to 2 lines, while the watchers default to 1.
        int rows = 2;
        try {
            rows = Integer.parseInt(tvInput.getText().toString());
        } catch (Exception ignored) {

        }

        int chars = 20;
        try {
            chars = Integer.parseInt(tvInput2.getText().toString());
        } catch (Exception ignored) {

        }

        tvResult.setText(getBlank(rows, chars));

        showRate();
    }

    /**
     * This runs on every onCreate, and threshold and session go straight to the RatingDialog
     * builder.
     */
    private void showRate() {
        new RatingDialog.Builder(this).threshold(1).session(3).build().show();
    }

    // Builds rows lines, each made of chars pairs of a space and a zero-width non-joiner,
    // each count capped at 100.
    private String getBlank(int rows, int chars) {
        // Only the upper bound is clamped, so zero or negative counts skip both loops and still
        // give one line of one pair.
        rows = Math.min(rows, 100);
        chars = Math.min(chars, 100);
        // The first pair comes before a loop starting at 1, so chars=3 gives three pairs, and
        // rows=2 joins two such lines with one newline and no trailing newline.
        StringBuilder line = new StringBuilder(" \u200c");
        for (int i = 1; i < chars; i++) {
            line.append(" \u200c");
        }
        StringBuilder result = new StringBuilder();
        result.append(line.toString());
        for (int i = 1; i < rows; i++) {
            result.append("\n");
            result.append(line.toString());
        }
        return result.toString();
    }
}
