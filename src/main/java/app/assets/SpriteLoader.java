package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Loads atlases through the AssetManager given at construction. Each returned sprite has had Linear passed
 * for both texture filters.
 */
public class SpriteLoader
{
    protected AssetManager assets;

    public SpriteLoader(AssetManager assets) {
        this.assets = assets;
    }

    public TextureAtlas loadAtlas(String path) {
        return assets.get(path, TextureAtlas.class);
    }

    public TextureRegion loadSprite(TextureAtlas atlas, String name) {
        TextureRegion sp = atlas.findRegion(name);
        sp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return sp;
    }
}
