package com.sg.cyvidex.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A group of actors: each stage layer is one. */
public class GLayerGroup extends Group {
}
