/*
 * The fields are final and only a serializer reads them, so a new object is built for each change;
 * it serialises as phone plus one nested instrument object.
 */
package com.obbero.ydld.module.manager.bean;

/**
 * The body that sets one instrument's default lot count for a phone.
 */
public class SetHandsBean {
    private final String phone;
    private final InstrumentBean instrument;

    public SetHandsBean(String phone, InstrumentBean instrument) {
        this.phone = phone;
        this.instrument = instrument;
    }

    public static class InstrumentBean {
        private final String marketid;
        private final String ven;
        private final String vcn;
        /**
         * The count to store for the instrument, not a difference from the old one.
         */
        private final int sum;

        public InstrumentBean(String marketid, String ven, String vcn, int sum) {
            this.marketid = marketid;
            this.ven = ven;
            this.vcn = vcn;
            this.sum = sum;
        }
    }
}
