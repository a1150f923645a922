/*
 * Must run after the Toolbar is bound; the back arrow is only shown here, and its tap goes to the
 * activity's own options-item handling.
 */
package com.obbero.ydld.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Makes a screen's Toolbar its action bar, with the back arrow shown.
 */
public class ToolbarUtil {

    public static void setToolbar(Toolbar toolbar, AppCompatActivity activity) {
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar returns the action bar that setSupportActionBar just created from
        // the toolbar.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
