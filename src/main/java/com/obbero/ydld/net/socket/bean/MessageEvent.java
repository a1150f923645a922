package com.obbero.ydld.net.socket.bean;

/**
 * The event that screens registered with EventBus receive.
 */
public class MessageEvent {
}
