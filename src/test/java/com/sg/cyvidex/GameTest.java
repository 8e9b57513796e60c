/*
 * Starts one headless GMain for all test classes, with mocked graphics and GL and a test platform.
 * The platform answers from static fields that tests set, and it records pay requests and exits.
 * Right after create, the mutable statics of the game's data classes are copied. Before every test
 * they are restored, achievements and the platform state are cleared, and the opening screen
 * opens. Helpers step the game frame by frame, tap in stage or group coordinates, and find actors
 * or label texts under a group.
 */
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
import com.badlogic.gdx.math.Vector2;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.GOpenScreen;
import com.sg.cyvidex.gameLogic.scene.GRankUpScreen;
import com.sg.cyvidex.gameLogic.scene.mainScene.GMap;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;

/** Runs GMain headless, with a platform that records what the game asks of it. */
public abstract class GameTest {
	/**
	 * The test platform reads these fields on every call, so a test changes its answers by setting
	 * them, then reopening the opening screen where the strategy is read.
	 */
	protected static final List<Integer> payRequests = new ArrayList<Integer>();
	protected static String[] strategy = new String[4];
	protected static int simId = -1;
	protected static boolean musicEnabled = true;
	protected static int exits;
	protected static GMain game;

	@BeforeClass
	public static void startHeadless() throws Exception {
		// Gdx.app stays set across test classes in one run, so the game is built only once.
		if (Gdx.app != null) {
			return;
		}
		HeadlessApplicationConfiguration cfg = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from rendering on its own, so only step moves
		// the game on.
		cfg.updatesPerSecond = -1;
		// records go to a folder of their own below the home folder, removed when the tests end
		cfg.preferencesDirectory = ".prefs-test-" + System.nanoTime() + "/";
		// The records folder is deleted when the JVM shuts down.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> Gdx.files.external(cfg.preferencesDirectory).deleteDirectory()));
		// The empty adapter only brings up the Gdx globals; GMain is created and driven by hand
		// below.
		new HeadlessApplication(new ApplicationAdapter() {
		}, cfg);
		// A fixed 480 by 848 size keeps layouts and tap coordinates the same on every run.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 480; }
			public int getHeight() { return 848; }
			public int getBackBufferWidth() { return 480; }
			public int getBackBufferHeight() { return 848; }
		};
		// Shader and program creation return id 1, and the compile and link status queries write
		// 1, so every shader program the game builds counts as built.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Argument 1 is the status asked for, and argument 2 is the buffer the answer goes into at
		// index 0.
		doAnswer(i -> { if ((int) i.getArgument(1) == GL20.GL_COMPILE_STATUS) ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(i -> { if ((int) i.getArgument(1) == GL20.GL_LINK_STATUS) ((IntBuffer) i.getArgument(2)).put(0, 1); return null; })
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		game = new GMain(new GDialog() {
			public boolean isMusicEnable() { return musicEnabled; }
			public String[] initSGManager() { return strategy; }
			public int getSimId() { return simId; }
			public void log360() { }
			public void exit() { exits++; }
			public void pay(int index) { payRequests.add(index); }
		});
		game.create();
		// The copy is taken after create, so each test restores the state the game has just after
		// starting.
		for (Class<?> c : new Class<?>[] { GMessage.class, GOpenScreen.class, GPlayData.class, GMap.class, GScene.class, GRankUpScreen.class }) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
					f.setAccessible(true);
					saved.put(f, copy(f.get(null)));
				}
			}
		}
	}

	private static final Map<Field, Object> saved = new HashMap<Field, Object>();

	/**
	 * Only boolean arrays are copied, so each restore hands out a new array; any other value is
	 * kept as the same reference.
	 */
	private static Object copy(Object value) {
		return value instanceof boolean[] ? ((boolean[]) value).clone() : value;
	}

	/** Each test starts from the opening screen as the program does, with the game's data as it first was. */
	@Before
	public void freshStart() throws Exception {
		for (Map.Entry<Field, Object> e : saved.entrySet()) {
			e.getKey().set(null, copy(e.getValue()));
		}
		// GAchieveData is not among the copied classes, so its completion flags are cleared here.
		for (GAchieveData data : GAchieveData.DATA.values()) {
			data.isComplete = false;
		}
		payRequests.clear();
		strategy = new String[4];
		simId = -1;
		musicEnabled = true;
		exits = 0;
		openScreen();
	}

	protected static void openScreen() {
		// Both layers are cleared first so that leftovers from the last test cannot catch taps.
		GStage.clearLayer(GLayer.ui);
		GStage.clearLayer(GLayer.top);
		game.setScreen(new GOpenScreen());
	}

	/** Every actor of type under group. */
	@SuppressWarnings("unchecked")
	protected static <T extends Actor> List<T> find(Group group, Class<T> type) {
		// The search is depth first, listing each actor before its children and in child order;
		// tests index into this list, for example the third button.
		List<T> found = new ArrayList<T>();
		for (Actor a : group.getChildren()) {
			if (type.isInstance(a)) found.add((T) a);
			if (a instanceof Group) found.addAll(find((Group) a, type));
		}
		return found;
	}

	/** A tap at (x, y) in group's coordinates. */
	protected static void tap(Group group, float x, float y) {
		// The point goes through the group's transforms, so a tap follows a dialog wherever it is
		// placed.
		Vector2 p = group.localToStageCoordinates(new Vector2(x, y));
		tap(p.x, p.y);
	}

	/** Runs the game for seconds, a frame at a time. */
	protected static void step(float seconds) {
		// Frames are a fixed 1/60 s. For example, 0.35 s gives about 21 frames, and the float sum
		// can add one more.
		for (float t = 0; t < seconds; t += 1 / 60f) {
			// The screen renders first, then the stage acts and draws with the same delta.
			game.getScreen().render(1 / 60f);
			GStage.render(1 / 60f);
		}
	}

	/** A tap at stage coordinates. */
	protected static void tap(float x, float y) {
		// A press and a release at one point, with pointer 0, make a click. The int casts cut off
		// any fractions.
		GStage.getStage().touchDown((int) x, (int) y, 0, 0);
		GStage.getStage().touchUp((int) x, (int) y, 0, 0);
	}

	/** A tap on the middle of an actor. */
	protected static void tap(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(p.x, p.y);
	}

	protected static Group layer(GLayer layer) {
		return GStage.getLayer(layer);
	}

	/** Every label's text under group, joined. */
	protected static String texts(Group group) {
		StringBuilder b = new StringBuilder();
		for (Label label : find(group, Label.class)) {
			// Each text is followed by a bar, so empty labels still show, for example a second,
			// empty line as one more bar.
			b.append(label.getText()).append('|');
		}
		return b.toString();
	}
}
