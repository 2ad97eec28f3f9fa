/*
 * Lists the ad channels by name; admob is the only value.
 */
package com.games.gp.sdks.ads.channel;

/**
 * 广告渠道
 */
public enum ChannelType {
    admob
}
