package com.tencent.thumbplayer.tcmedia.core.player;

/** Stand-in for ThumbPlayer's dynamic statistics of a player core (plain data holder). */
public class TPDynamicStatisticParams {
}
