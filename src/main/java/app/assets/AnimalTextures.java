/*
 * Fetches the animal atlas from the AssetManager and builds eight standing sprites, eight looping
 * four-frame animations and two head sprites. loadAtlas calls get, not load, so loadTextures works
 * only after the atlas has finished loading. walking and overlay are set to the same objects as
 * animations and headSprite.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AnimalTextures extends SpriteLoader
{
    public AnimalTextures(AssetManager game) {
        super(game);
    }

    @Override
    public TextureAtlas loadAtlas(String path) {
        return assets.get(path, TextureAtlas.class);
    }

    @Override
    public TextureRegion loadSprite(TextureAtlas atlas, String name) {
        TextureRegion sp = atlas.findRegion(name);
        // If no region has this name, findRegion returns null and this line throws a
        // NullPointerException.
        sp.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return sp;
    }

    /**
     * Region names are built as name + frame digit + i. For example, name "PG" and i 3 give PG13,
     * PG03, PG23 and PG03, so the 0 frame plays between the 1 and 2 frames. At 0.2 s per frame,
     * one loop lasts 0.8 s.
     */
    public Animation<TextureRegion> loadAnimation(TextureAtlas atlas, String name, int i) {
        Animation<TextureRegion> anim = new Animation<TextureRegion> (
        0.2f,
        loadSprite(atlas, name + '1' + i),
        loadSprite(atlas, name + '0' + i),
        loadSprite(atlas, name + '2' + i),
        loadSprite(atlas, name + '0' + i)
        );

        anim.setPlayMode(Animation.PlayMode.LOOP);
        return anim;
    }

    public TextureRegion[] standing;
    public Animation<TextureRegion>[] animations;
    public TextureRegion headSprite;
    public TextureRegion headSpriteAlt;
    // The names the pig reads.
    public Animation<TextureRegion>[] walking;
    public TextureRegion overlay;

    public void loadTextures() {
        TextureAtlas atlasAnimals = loadAtlas("textures/animals.atlas");
        standing = new TextureRegion[]{
            loadSprite(atlasAnimals, "PG01"),
            loadSprite(atlasAnimals, "PG02"),
            loadSprite(atlasAnimals, "PG03"),
            loadSprite(atlasAnimals, "PG04"),
            loadSprite(atlasAnimals, "PG05"),
            loadSprite(atlasAnimals, "PG06"),
            loadSprite(atlasAnimals, "PG07"),
            loadSprite(atlasAnimals, "PG08") };
        // Entry k-1 animates standing pose PG0k. For example, index 0 cycles through PG11, PG01,
        // PG21 and PG01.
        animations = new Animation[]{
            loadAnimation(atlasAnimals, "PG", 1),
            loadAnimation(atlasAnimals, "PG", 2),
            loadAnimation(atlasAnimals, "PG", 3),
            loadAnimation(atlasAnimals, "PG", 4),
            loadAnimation(atlasAnimals, "PG", 5),
            loadAnimation(atlasAnimals, "PG", 6),
            loadAnimation(atlasAnimals, "PG", 7),
            loadAnimation(atlasAnimals, "PG", 8) };

        headSprite = loadSprite(atlasAnimals, "PGHD");
        headSpriteAlt = loadSprite(atlasAnimals, "PGHS");
        walking = animations;
        overlay = headSprite;
    }

    public void unloadTextures() {
        assets.load("textures/animals.atlas", TextureAtlas.class);
    }
}
