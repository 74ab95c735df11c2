package app;

import com.badlogic.gdx.assets.AssetManager;

/**
 * The asset manager of the app: the loaders queue their atlases and textures here and take them
 * back once loaded. Files resolve as internal files.
 */
public class Game extends AssetManager {

    /**
     * Loads the next part of the queue; true once everything queued is loaded.
     */
    public boolean isLoaded() {
        return update();
    }
}
