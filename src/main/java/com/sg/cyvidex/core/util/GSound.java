/*
 * Keeps one looping music track and a cache of sounds; the two silence switches are checked at
 * play time.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

/** Music and sounds by file name (in sound/), each with its silence switch. */
public class GSound {
	private static boolean musicSilence;
	private static boolean soundSilence;
	private static Music music;
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

	public static void setMusicSilence(boolean silence) {
		musicSilence = silence;
		// Unsilencing does not restart the music; call playMusic for that.
		if (silence && music != null) {
			music.pause();
		}
	}

	public static void setSoundSilence(boolean silence) {
		soundSilence = silence;
	}

	public static void initMusic(String name) {
		if (music != null) {
			// Only one track lives at a time, so the old one is disposed.
			music.dispose();
		}
		music = Gdx.audio.newMusic(GRes.openFileHandle("sound/" + name));
		music.setLooping(true);
	}

	public static void playMusic() {
		if (!musicSilence && music != null) {
			music.play();
		}
	}

	/** Goes on with the music after a pause. */
	public static void resume() {
		// This only calls playMusic, so silenced music stays silent.
		playMusic();
	}

	public static void playSound(String name) {
		if (soundSilence) {
			return;
		}
		// A sound is loaded on its first play and kept; a silenced call never loads it.
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(GRes.openFileHandle("sound/" + name));
			sounds.put(name, sound);
		}
		sound.play();
	}
}
