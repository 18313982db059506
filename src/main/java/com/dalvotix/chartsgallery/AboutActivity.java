/*
 * Shows the about screen. A toolbar takes its title colour from the theme's detailTitleTextColor
 * attribute, and a text line joins the about description with the site text. Only the site text is
 * clickable; a tap opens the app_site address in a viewing app.
 */
package com.dalvotix.chartsgallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_about);

        Toolbar toolbar = findViewById(R.id.about_toolbar);
        setSupportActionBar(toolbar);

        final TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.detailTitleTextColor, typedValue, true);
        toolbar.setTitleTextColor(typedValue.data);

        setTitle(R.string.about_title_1);

        // The visible link text and the opened address come from two separate string resources, so
        // changing one leaves the other as it was.
        String link = getResources().getString(R.string.app_site_in_about);
        final String linkFull = getResources().getString(R.string.about_description) + " " + link + ".";

        final SpannableString sp = new SpannableString(linkFull);
        // The span covers the site text but not the trailing period. For "See x.io." (length 9)
        // with link "x.io" (length 4), it runs from 9-4-1=4 to 8, which is exactly "x.io".
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = getResources().getString(R.string.app_site);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }, linkFull.length() - link.length() - 1, linkFull.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView tv = findViewById(R.id.text3);
        tv.setText(sp);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
