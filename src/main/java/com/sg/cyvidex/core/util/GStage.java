/*
 * Owns the single scene2d stage. init builds a y-down camera, a stretching viewport and one group
 * per GLayer, and takes over input. Every other method needs init to have run first.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.sg.cyvidex.GMain;

/**
 * The one stage: 480 x 848, y pointing down, one group for each layer.
 */
public class GStage {
	private static Stage stage;
	private static GLayerGroup[] layers;

	public static void init() {
		OrthographicCamera camera = new OrthographicCamera();
		// true puts y pointing down, so (0, 0) is the top left.
		camera.setToOrtho(true, 480, GMain.screenHeight);
		// StretchViewport fills any window, so the aspect ratio is not kept.
		stage = new Stage(new StretchViewport(480, GMain.screenHeight, camera));
		layers = new GLayerGroup[GLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new GLayerGroup();
			// Added in GLayer order, so later layers draw on top and get hits first.
			stage.addActor(layers[i]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		getLayer(layer).clear();
	}

	public static void render(float delta) {
		stage.act(delta);
		stage.draw();
	}
}
