/*
 * Reads the url and name extras, removes one leading 《 and one trailing 》 from name, opens
 * AgreementActivity with them, and then closes itself with onBackPressed, so only the agreement
 * page stays on the back stack. For example, 《Terms》 becomes Terms.
 */
package com.pritario.talmenex.view.entry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pritario.talmenex.viewmodel.mine.setting.AgreementActivity;

public class MQWebEntryActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String name = getIntent().getStringExtra("name");

        if (name.startsWith("《")) {
            name = name.substring(1);
        }

        if (name.endsWith("》")) {
            name = name.substring(0, name.length() - 1);
        }

        AgreementActivity.startWithUrl(this, url, name);

        onBackPressed();
    }
}
