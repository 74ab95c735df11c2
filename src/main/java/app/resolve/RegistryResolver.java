/*
 * Resolves every asset name to an internal libGDX file handle, with no lookup or renaming.
 */
package app.resolve;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

import com.badlogic.gdx.files.FileHandle;

public class RegistryResolver implements FileHandleResolver {

	@Override
	public FileHandle resolve(String name) {
		return Gdx.files.internal(name);
	}
}
