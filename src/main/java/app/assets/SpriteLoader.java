package app.assets;

import app.Game;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import f2.o_2;

/**
 * Loads atlases through the Game given at construction. Each returned sprite has had Linear passed
 * for both texture filters.
 */
public class SpriteLoader
{
    protected Game assets;

    public SpriteLoader(Game assets) {
        this.assets = assets;
    }

    public TextureAtlas loadAtlas(String path) {
        return assets.y(path, TextureAtlas.class);
    }

    public o_2 loadSprite(TextureAtlas atlas, String name) {
        o_2 sp = atlas.p(name);
        sp.f().A(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return sp;
    }
}
