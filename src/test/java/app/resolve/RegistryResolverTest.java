/*
 * Places a small text file under the test class-path root and checks that RegistryResolver finds
 * it by its relative name and reads its content, while a missing name yields a handle that does
 * not exist. Gdx.files is swapped for the LWJGL3 implementation for the test and restored in
 * finally, where the file and its folder are also removed.
 */
package app.resolve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

public class RegistryResolverTest {

	@Test
	public void findsAnInternalAssetByName() throws Exception {
		// The assets sit on the class path, as src/main/assets does: put one file there.
		File root = new File(RegistryResolverTest.class.getResource("/").toURI());
		File asset = new File(root, "resolver-test/map.txt");
		asset.getParentFile().mkdirs();
		Files.write(asset.toPath(), "plains".getBytes(StandardCharsets.UTF_8));
		com.badlogic.gdx.Files before = Gdx.files;
		Gdx.files = new Lwjgl3Files();
		try {
			FileHandle found = new RegistryResolver().resolve("resolver-test/map.txt");
			assertTrue(found.exists());
			assertEquals("plains", found.readString("UTF-8"));
			assertFalse(new RegistryResolver().resolve("resolver-test/none.txt").exists());
		} finally {
			Gdx.files = before;
			asset.delete();
			asset.getParentFile().delete();
		}
	}
}
