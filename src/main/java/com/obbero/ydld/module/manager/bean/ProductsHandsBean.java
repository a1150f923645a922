/*
 * Gson builds this tree from the getHandNum answer: a list of markets, each with its list of
 * instruments. select and sum also have setters, so the screen keeps its current selection and
 * counts in these same objects, which the tests read as companyNameList and productsHandsBeanList.
 */
package com.obbero.ydld.module.manager.bean;

import java.util.List;

/**
 * The markets of a phone, each with its instruments and their default lot counts.
 */
public class ProductsHandsBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Gson leaves a key missing from the JSON at the Java default, so select starts false
         * unless the server sends it.
         */
        private boolean select;
        private List<InstrumentsBean> instruments;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<InstrumentsBean> getInstruments() {
            return instruments;
        }

        /**
         * marketid, ven and vcn match the fields of SetHandsBean.InstrumentBean, so a row's
         * identity can be sent back with a new sum.
         */
        public static class InstrumentsBean {
            private String marketid;
            private String ven;
            private String vcn;
            /**
             * 0 when the key is missing; the tests expect the screen to keep counts between 1 and
             * 9999.
             */
            private int sum;

            public String getMarketid() {
                return marketid;
            }

            public String getVen() {
                return ven;
            }

            public String getVcn() {
                return vcn;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }
        }
    }
}
