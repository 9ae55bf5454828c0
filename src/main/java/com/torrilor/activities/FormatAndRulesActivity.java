package com.torrilor.activities;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrilor.R;

/**
 * Full "format and rules" text of a tournament, opened from the tournament overview and the
 * battle-royale overview ("read more"). The text arrives as HTML in the "format_data" extra.
 */
public class FormatAndRulesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_format_and_rules);

        ImageView backButton = findViewById(R.id.back_button);
        TextView title = findViewById(R.id.title_appbar);
        TextView formatText = findViewById(R.id.format_text);

        title.setText(R.string.format_and_rules);
        backButton.setOnClickListener(view -> onBackPressed());

        // Without "format_data" the text view keeps its layout text.
        String format = getIntent().getStringExtra("format_data");
        if (format != null) {
            formatText.setText(Html.fromHtml(format));
            // Without this movement method, links in the HTML are drawn but do not respond to
            // taps.
            formatText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
