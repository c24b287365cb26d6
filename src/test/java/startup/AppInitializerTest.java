/*
 * Robolectric tests for this package's AppInitializer, using three Initializer classes that log
 * their create calls into a shared static list. discoverComponents receives a meta-data Bundle,
 * keeps only keys whose value is androidx.startup and whose class is an Initializer, and creates
 * each kept one after its dependencies. A component that lists itself as a dependency makes
 * initializeComponent throw a StartupException.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
	/**
	 * Static so the initializers, which AppInitializer creates itself, can record into it; it
	 * outlives each test, so the test clears it first.
	 */
	static final List<String> created = new ArrayList<>();

	public static class Base implements Initializer<String> {
		@Override public String create(Context context) { created.add("Base"); return "base"; }
		@Override public List dependencies() { return Collections.emptyList(); }
	}

	public static class Dependent implements Initializer<String> {
		@Override public String create(Context context) { created.add("Dependent"); return "dependent"; }
		@Override public List dependencies() { return Collections.singletonList(Base.class); }
	}

	public static class Loop implements Initializer<String> {
		@Override public String create(Context context) { return "loop"; }
		@Override public List dependencies() { return Collections.singletonList(Loop.class); }
	}

	@Test
	public void discoversTheManifestComponentsAndInitializesDependenciesFirst() {
		created.clear();
		AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
		Bundle metaData = new Bundle();
		metaData.putString(Dependent.class.getName(), "androidx.startup");
		// String carries the right marker but is not an Initializer, so discovery leaves it out.
		metaData.putString(String.class.getName(), "androidx.startup");
		// The wrong marker keeps Base out of discoveredClasses, yet it is still created as
		// Dependent's dependency.
		metaData.putString(Base.class.getName(), "something else");
		initializer.discoverComponents(metaData);
		assertEquals(Collections.singleton(Dependent.class), initializer.discoveredClasses);
		// Base is created before Dependent, and only once.
		assertEquals(List.of("Base", "Dependent"), created);
		assertEquals("base", initializer.initializedComponents.get(Base.class));
	}

	@Test
	public void reportsACycle() {
		try {
			// The empty set tracks components still being initialized; Loop is still in it when it
			// meets itself as its own dependency.
			new AppInitializer(RuntimeEnvironment.getApplication()).initializeComponent(Loop.class, new HashSet());
			fail();
		} catch (StartupException e) {
			// The cycle error arrives as the cause wrapped inside StartupException, so its message
			// is read there.
			assertTrue(e.getCause().getMessage().contains("Cycle detected"));
		}
	}
}
