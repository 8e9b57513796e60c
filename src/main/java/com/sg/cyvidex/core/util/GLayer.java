/*
 * Each constant's ordinal picks a GStage group, and later constants draw on top.
 */
package com.sg.cyvidex.core.util;

/** The stage's layers, drawn in this order. */
public enum GLayer {
	ui, top
}
