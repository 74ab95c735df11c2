package app.key;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.assets.AssetManager;

public interface ComponentLookup {
	public Texture findByName(String name);

	public static class DelegatingLookup implements ComponentLookup {
		public final AssetManager registry;
		
		public DelegatingLookup(AssetManager registry) {
			this.registry = registry;
		}
		
		@Override
		public Texture findByName(String name) {
			// Passes the name straight to registry, with Texture.class as the second argument.
			return registry.get(name, Texture.class);
		}
		
	}
}
