/*
 * Single callback that NjsHello calls with the name of an event it raises.
 */
package io.dcloud;

/**
 * 由宿主实现，经 NjsHello.setEventObserver 传入
 */
public interface NjsHelloEvent {
    void onEventInvoked(String name);
}
