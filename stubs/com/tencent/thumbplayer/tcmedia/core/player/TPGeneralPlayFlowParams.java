package com.tencent.thumbplayer.tcmedia.core.player;

/** Stand-in for ThumbPlayer's play-flow report of a player core (plain data holder). */
public class TPGeneralPlayFlowParams {
}
