package com.obbero.ydld.module.users.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The login screen that the welcome guide opens on first run. Login itself is outside this code.
 */
public class NewLoginActivity extends AppCompatActivity {
}
