/*
 * Stand-in for the CFMMC account-opening SDK, which no registry serves: what its screens report
 * their result through, handed to them in the intent as "cfmmcCallback".
 */
package com.cfmmc.app.cfmmckh.common;

import java.io.Serializable;

public interface ResultCallback extends Serializable {
    void onResult(int code, String jsonArray);
}
