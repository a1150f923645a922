/*
 * ProductsHandsAdapter calls this with the row's adapter position and the typed text, still
 * unparsed.
 */
package com.obbero.ydld.callback;

/**
 * Receives the count that the user typed into a product row.
 */
public interface ItemEditGetHandListener {
    void getUserInPutHands(int position, String str);
}
