/*
 * Stand-in for the CFMMC account-opening SDK, which no registry serves: the answer of
 * ManagerUtil.getCfmmcUrl.
 */
package com.cfmmc.app.cfmmckh.common;

import java.util.Map;

public interface HttpCallback {
    void fail(String msg);

    void success(Map<String, Object> info);
}
