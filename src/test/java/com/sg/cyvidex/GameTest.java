package com.sg.cyvidex;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GStage;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;

/** Runs GMain headless, with a platform that records what the game asks of it. */
public abstract class GameTest {
	protected static final List<Integer> payRequests = new ArrayList<Integer>();
	protected static String[] strategy = new String[4];
	protected static int simId = -1;
	protected static int exits;
	protected static GMain game;

	@BeforeClass
	public static void startHeadless() throws Exception {
		if (Gdx.app != null) {
			return;
		}
		HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
		cfg.updatesPerSecond = -1;
		cfg.preferencesDirectory = Files.createTempDirectory("prefs").toString() + File.separator;
		new HeadlessApplication(new ApplicationAdapter() {
		}, cfg);
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 848; }
			public int getBackBufferWidth() { return 480; }
			public int getBackBufferHeight() { return 848; }
		};
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> { if ((int) i.getArgument(1) == GL20.GL_COMPILE_STATUS) ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(i -> { if ((int) i.getArgument(1) == GL20.GL_LINK_STATUS) ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		game = new GMain(new GDialog() {
			public boolean isMusicEnable() { return true; }
			public String[] initSGManager() { return strategy; }
			public int getSimId() { return simId; }
			public void log360() { }
			public void exit() { exits++; }
			public void pay(int index) { payRequests.add(index); }
		});
		game.create();
	}

	/** Runs the game for seconds, a frame at a time. */
	protected static void step(float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60f) {
			game.getScreen().render(1 / 60f);
			GStage.render(1 / 60f);
		}
	}

	/** A tap at stage coordinates. */
	protected static void tap(float x, float y) {
		GStage.getStage().touchDown((int) x, (int) y, 0, 0);
		GStage.getStage().touchUp((int) x, (int) y, 0, 0);
	}

	/** A tap on the middle of an actor. */
	protected static void tap(Actor actor) {
		com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(p.x, p.y);
	}

	protected static Group layer(GLayer layer) {
		return GStage.getLayer(layer);
	}

	/** Every label's text under group, joined. */
	protected static String texts(Group group) {
		StringBuilder b = new StringBuilder();
		SnapshotArray<Actor> children = group.getChildren();
		for (Actor a : children) {
			if (a instanceof Label) b.append(((Label) a).getText()).append('|');
			if (a instanceof Group) b.append(texts((Group) a));
		}
		return b.toString();
	}
}
