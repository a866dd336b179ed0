/*
 * Activity that only shows the contact screen layout, with no logic beyond setting its content.
 */
package com.obvitro.knowquizarabic;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Contactme extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactme);
    }
}
