/*
 * Stand-in for the CFMMC account-opening SDK, which no registry serves: looks a broker up in a
 * small table instead of asking the CFMMC service, and answers on a worker thread of its own.
 */
package com.cfmmc.app.cfmmckh.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ManagerUtil {
    /** Broker id to its flag: "4" for the app5 screens, "5" for the cfmmc ones. */
    public static final Map<String, String> BROKERS = new ConcurrentHashMap<>();

    static {
        BROKERS.put("0105", "4");
    }

    public static void getCfmmcUrl(String url, String brokerId, HttpCallback callback) {
        Thread worker = new Thread(() -> {
            String flag = BROKERS.get(brokerId);
            if (flag == null) {
                callback.fail("unknown broker " + brokerId);
                return;
            }
            Map<String, Object> info = new HashMap<>();
            info.put("flag", flag);
            info.put("url", url + "/?brokerId=" + brokerId);
            callback.success(info);
        });
        worker.setDaemon(true);
        worker.start();
    }
}
