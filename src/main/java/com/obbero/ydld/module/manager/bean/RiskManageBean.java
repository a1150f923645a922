/*
 * Serves both as the getRiskManage answer and as the setRiskManage request body. Every entry is
 * carried as strings: type is the rule's index from "0" to "3", and select is "1" for on and "0"
 * for off, as the tests store them.
 */
package com.obbero.ydld.module.manager.bean;

import java.util.List;

/**
 * An account's four risk-control rules.
 */
public class RiskManageBean {
    private String accountId;
    private List<RiskBean> risk;

    public RiskManageBean(String accountId, List<RiskBean> risk) {
        this.accountId = accountId;
        this.risk = risk;
    }

    public List<RiskBean> getRisk() {
        return risk;
    }

    /**
     * type has only a setter, so the rule's index is written when building a request and never
     * read back from an answer.
     */
    public static class RiskBean {
        private String type;
        private String value;
        private String select;

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
