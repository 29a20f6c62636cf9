/*
 * Drives the game from JUnit. start builds the app, run hands work to the render thread and blocks
 * for its result, waitUntil polls a condition through run, and click, type and key feed input to
 * the processor the game has set. field reads private state for assertions. Every helper but field
 * needs start to have run first, since they use Gdx.app.
 */
package com.game.jokervip;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.jokervip.desktop.DesktopUI;
import com.game.jokervip.network.NetworkUtil;
import com.game.jokervip.screen.MainScreen;
import com.game.jokervip.statics.BaseInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

import static org.junit.Assert.fail;

/**
 * Runs the real MainGame with the real DesktopUI on the headless backend, against the stand-in
 * server on a free loopback port. The headless GL does nothing and would fail every shader, so a
 * GL that reports success stands in for it; the window is 1280 x 720.
 * Each test class runs in its own JVM, so each starts one game.
 */
public class GameHarness {
	public static StandInServer server;
	public static MainGame game;

	public static void start(String country) throws Exception {
		// A new home directory under target/home for each run keeps files written under the user's
		// home from carrying over to the next run.
		System.setProperty("user.home", new File("target/home/" + System.nanoTime()).getAbsolutePath());
		Locale.setDefault(new Locale("vi", country));
		server = new StandInServer(0, 3000, 3000);
		server.start();
		// Host and port are set before the game is made, pointing its network code at the server
		// started above.
		NetworkUtil.host = "127.0.0.1";
		NetworkUtil.port = server.getPort();
		game = new MainGame(new DesktopUI());
		final MockGraphics graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 1280;
			}

			@Override
			public int getHeight() {
				return 720;
			}
		};
		final MockInput input = new MockInput() {
			// Keeps the processor the game sets, so click, key and the tests' own drags can send
			// events to it.
			InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		new HeadlessApplication(new ApplicationListener() {
			public void create() {
				// Set inside create because HeadlessApplication installs its own graphics and
				// input before starting its loop; assigning them earlier would be overwritten.
				Gdx.gl = Gdx.gl20 = successGL();
				Gdx.graphics = graphics;
				Gdx.input = input;
				game.create();
			}

			public void resize(int width, int height) {
				game.resize(width, height);
			}

			public void render() {
				// Advances the mock's frame time so the game sees delta time pass between frames.
				graphics.updateTime();
				game.render();
			}

			public void pause() {
			}

			public void resume() {
			}

			public void dispose() {
			}
		}, config);
	}

	/** Starts the game in Vietnam and waits for the login stage. */
	public static MainScreen startAtLogin() throws Exception {
		start("VN");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return game.getScreen() == game.mainScreen && game.mainScreen != null;
			}
		});
		return game.mainScreen;
	}

	/** Runs the call on the render thread and returns its result. */
	public static <T> T run(Callable<T> call) throws Exception {
		// The task runs on the next frame; get waits at most 10 s and rethrows the call's
		// exception wrapped in an ExecutionException.
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	public static void run(final Runnable runnable) throws Exception {
		run(new Callable<Object>() {
			public Object call() {
				runnable.run();
				return null;
			}
		});
	}

	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Each poll costs at least one frame, and the 15 s limit is only checked between
			// polls, so a slow poll can run past it.
			if (Gdx.app != null && run(condition))
				return;
			Thread.sleep(50);
		}
		fail("condition not met in time");
	}

	/** Taps the actor's centre through the screen's input chain, once its dialog has grown in. */
	public static void click(final Actor actor) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A scale other than 1, or a hidden actor anywhere up the parent chain, means the
				// target is still growing in or not shown, so the tap waits.
				for (Actor a = actor; a != null; a = a.getParent())
					if (a.getScaleX() != 1 || a.getScaleY() != 1 || !a.isVisible())
						return false;
				return actor.getStage() != null;
			}
		});
		run(new Runnable() {
			public void run() {
				// The centre goes from local to stage to screen coordinates, the y-down space
				// touchDown expects; the processor maps it back, so the tap hits this actor unless
				// something lies above it.
				Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
				actor.getStage().stageToScreenCoordinates(point);
				InputProcessor input = Gdx.input.getInputProcessor();
				// Down then up at the same point with pointer 0 makes scene2d's ClickListener
				// report one click.
				input.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
				input.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
			}
		});
	}

	public static void type(final TextField field, final String text) throws Exception {
		run(new Runnable() {
			public void run() {
				// Sets the text directly, with no key events.
				field.setText(text);
			}
		});
	}

	public static void key(final int keycode) throws Exception {
		run(new Runnable() {
			public void run() {
				// Sends only the key-up for the keycode to the current processor.
				Gdx.input.getInputProcessor().keyUp(keycode);
			}
		});
	}

	/** A private field of the game's own classes, read as the test needs it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		// Searches the object's class, then each superclass, taking the first field with that
		// name, so a subclass field hides an inherited one of the same name.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					// The cast is unchecked, so a wrong T fails later, at the caller's assignment,
					// with ClassCastException.
					return (T) f.get(owner);
				}
		throw new NoSuchFieldException(name);
	}

	public static BaseInfo info() {
		return BaseInfo.gI();
	}

	/** Every shader compiles and links; every generated id is 1. */
	private static GL20 successGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class}, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				// Status queries write into the IntBuffer third argument: 1 for every
				// glGetShaderiv and for glGetProgramiv with GL_LINK_STATUS, 0 for any other
				// program query, so a count such as GL_ACTIVE_UNIFORMS comes back 0.
				if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer)
					((IntBuffer) args[2]).put(0, name.equals("glGetProgramiv") && (Integer) args[1] != GL20.GL_LINK_STATUS ? 0 : 1);
				Class<?> type = method.getReturnType();
				if (type == int.class)
					return name.equals("glGetError") ? 0 : 1;
				if (type == boolean.class)
					return true;
				if (type == String.class)
					return "";
				return null;
			}
		});
	}
}
