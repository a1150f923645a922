/*
 * Stand-in for the CFMMC SDK's app5 account-opening screen, which no registry serves: the same
 * plain screen as CfmmcMainActivity.
 */
package com.cfmmc.app.sjkh;

import com.cfmmc.app.cfmmckh.activity.CfmmcMainActivity;

public class SjkhMainActivity extends CfmmcMainActivity {
}
