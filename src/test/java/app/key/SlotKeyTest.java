/*
 * Checks that SlotKey's equality, hash code and ordering all come from its texture, its two
 * filters and its two wraps. The keys are built on bare GLTexture objects that differ only in
 * their handle.
 */
package app.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;

import org.junit.Test;

public class SlotKeyTest {

	/** A texture object that exists only as its GL target and handle; no GL is touched. */
	private static GLTexture texture(int handle) {
		return new GLTexture(GL20.GL_TEXTURE_2D, handle) {
			@Override public int getWidth() { return 1; }
			@Override public int getHeight() { return 1; }
			@Override public int getDepth() { return 0; }
			@Override public boolean isManaged() { return false; }
			@Override protected void reload() { }
		};
	}

	@Test
	public void keysCompareAndHashByTheirFields() {
		// Two keys built from the same texture and settings must be equal, hash alike and compare
		// as 0.
		GLTexture grass = texture(7);
		SlotKey<GLTexture> a = new SlotKey<>(grass, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Repeat, TextureWrap.Repeat);
		SlotKey<GLTexture> b = new SlotKey<>(grass, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Repeat, TextureWrap.Repeat);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		assertEquals(0, a.compareTo(b));

		// Changing only the last wrap makes the keys unequal with different hashes, and the
		// ordering must be antisymmetric: a.compareTo(c) and c.compareTo(a) have opposite signs.
		SlotKey<GLTexture> clamped = new SlotKey<>(grass, TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Repeat, TextureWrap.ClampToEdge);
		assertNotEquals(a, clamped);
		assertNotEquals(a.hashCode(), clamped.hashCode());
		assertTrue(a.compareTo(clamped) != 0 && Integer.signum(a.compareTo(clamped)) == -Integer.signum(clamped.compareTo(a)));

		// The key on handle 7 sorts before an otherwise identical key on handle 8.
		SlotKey<GLTexture> otherTexture = new SlotKey<>(texture(8), TextureFilter.Linear, TextureFilter.Linear, TextureWrap.Repeat, TextureWrap.Repeat);
		assertNotEquals(a, otherTexture);
		assertTrue(a.compareTo(otherTexture) < 0);
	}
}
