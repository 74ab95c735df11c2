package app.resolve;

import core.Gdx;

import loaders.Resolver;

import io.Asset;

public class RegistryResolver implements Resolver {

	@Override
	public Asset resolve(String name) {
		// Every name is read as an internal asset path.
		return Gdx.files.internal(name);
	}
}
