package game;

import com.badlogic.gdx.Game;

import platform.PlatformServices;

/**
 * The game's root: libGDX hands it the life cycle, and it asks the platform for the rest.
 */
public class Numbers extends Game {

    private final PlatformServices platform;

    public Numbers(PlatformServices platform) {
        this.platform = platform;
    }

    public PlatformServices getPlatform() {
        return platform;
    }

    @Override
    public void create() {
    }
}
