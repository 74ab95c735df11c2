/*
 * Runs SaveManager.deleteSlot with Gdx.files replaced by a proxy whose local() resolves paths
 * inside a temporary folder; every other Files call returns null. The original Gdx.files is put
 * back after the test.
 */
package app.save;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Deleting a save slot. The host's local storage is played by a temporary folder.
 */
public class DeleteSlotTest {

	private com.badlogic.gdx.Files files;
	private File local;

	@Before
	public void storage() throws Exception {
		files = Gdx.files;
		local = Files.createTempDirectory("local").toFile();
		Gdx.files = (com.badlogic.gdx.Files) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {com.badlogic.gdx.Files.class},
			(proxy, method, args) -> method.getName().equals("local") ? new FileHandle(new File(local, (String) args[0])) : null);
	}

	@After
	public void restore() {
		Gdx.files = files;
	}

	@Test
	public void deletingASlotRemovesItsSaveAndItsAutosaveOnly() throws Exception {
		File saves = new File(local, "saves");
		saves.mkdirs();
		// 17.xml ends in the same digit 7, 8_auto.xml is another slot's autosave and notes.txt is
		// not a save, so only 7.xml and 7_auto.xml may be removed.
		for (String name : new String[] {"7.xml", "7_auto.xml", "17.xml", "8_auto.xml", "notes.txt"}) {
			new File(saves, name).createNewFile();
		}

		SaveManager.deleteSlot(7);

		String[] left = saves.list();
		// File.list gives no fixed order, so the names are sorted before comparing.
		Arrays.sort(left);
		assertEquals(Arrays.asList("17.xml", "8_auto.xml", "notes.txt"), Arrays.asList(left));
	}
}
