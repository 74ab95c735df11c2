/*
 * Loads paired texture regions from a single atlas, textures/resources.atlas. queueAssets only
 * enqueues that atlas with the asset manager. libGDX loads it later, when the manager is updated
 * or finished. loadRegions then fetches the same path once through the inherited loadAtlas. It
 * fills every region field with a two-element array built from loadSprite lookups by atlas key.
 * The expected order is queueAssets, then the manager finishing its loading, then loadRegions.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AtlasTextures extends SpriteLoader {

    // Region pairs from the resources atlas, named after their atlas keys
    public TextureRegion[] trRegions;
    /**
     * Every field stays null until loadRegions runs. A plain array holds the keys ending in 01 and
     * 02 at indices 0 and 1. An H array holds the keys ending in HD and HS, in that order.
     */
    public TextureRegion[] trHRegions;
    public TextureRegion[] piRegions;
    public TextureRegion[] piHRegions;
    public TextureRegion[] paRegions;
    public TextureRegion[] paHRegions;
    public TextureRegion[] g1Regions;
    public TextureRegion[] g2Regions;
    public TextureRegion[] g1HRegions;
    public TextureRegion[] g2HRegions;
    public TextureRegion[] s1Regions;
    public TextureRegion[] s2Regions;
    public TextureRegion[] s1HRegions;
    public TextureRegion[] s2HRegions;
    public TextureRegion[] b1Regions;
    public TextureRegion[] b1HRegions;
    public TextureRegion[] coRegions;
    public TextureRegion[] coHRegions;
    public TextureRegion[] caRegions;
    public TextureRegion[] caHRegions;
    public TextureRegion[] whRegions;
    public TextureRegion[] whHRegions;
    public TextureRegion[] pgRegions;
    public TextureRegion[] pgHRegions;

    /**
     * Hands the asset manager to SpriteLoader. queueAssets later reaches it through the inherited
     * assets field.
     */
    public AtlasTextures(AssetManager game) {
        super(game);
    }

    /**
     * Replaces all 24 fields with fresh two-element arrays, 48 lookups in all, so a second call
     * swaps in new arrays rather than filling the old ones. Code that kept a reference to an
     * earlier array keeps the old regions.
     */
    public void loadRegions() {
        // The atlas is fetched once and shared by every lookup below. Its path must match the one
        // queued in queueAssets.
        TextureAtlas resources = loadAtlas("textures/resources.atlas");
        trRegions = new TextureRegion[] {
                loadSprite(resources, "TR01"),
                loadSprite(resources, "TR02")
        };
        trHRegions = new TextureRegion[] {
                loadSprite(resources, "TRHD"),
                loadSprite(resources, "TRHS")
        };

        piRegions = new TextureRegion[] {
                loadSprite(resources, "PI01"),
                loadSprite(resources, "PI02")
        };
        piHRegions = new TextureRegion[] {
                loadSprite(resources, "PIHD"),
                loadSprite(resources, "PIHS")
        };

        paRegions = new TextureRegion[] {
                loadSprite(resources, "PA01"),
                loadSprite(resources, "PA02")
        };
        paHRegions = new TextureRegion[] {
                loadSprite(resources, "PAHD"),
                loadSprite(resources, "PAHS")
        };

        // Each family is loaded together here, plain pair then H pair, even where the field
        // declarations interleave the families.
        g1Regions = new TextureRegion[] {
                loadSprite(resources, "G101"),
                loadSprite(resources, "G102")
        };
        g1HRegions = new TextureRegion[] {
                loadSprite(resources, "G1HD"),
                loadSprite(resources, "G1HS")
        };

        g2Regions = new TextureRegion[] {
                loadSprite(resources, "G201"),
                loadSprite(resources, "G202")
        };
        g2HRegions = new TextureRegion[] {
                loadSprite(resources, "G2HD"),
                loadSprite(resources, "G2HS")
        };

        s1Regions = new TextureRegion[] {
                loadSprite(resources, "S101"),
                loadSprite(resources, "S102")
        };
        s1HRegions = new TextureRegion[] {
                loadSprite(resources, "S1HD"),
                loadSprite(resources, "S1HS")
        };

        s2Regions = new TextureRegion[] {
                loadSprite(resources, "S201"),
                loadSprite(resources, "S202")
        };
        s2HRegions = new TextureRegion[] {
                loadSprite(resources, "S2HD"),
                loadSprite(resources, "S2HS")
        };

        b1Regions = new TextureRegion[] {
                loadSprite(resources, "B101"),
                loadSprite(resources, "B102")
        };
        b1HRegions = new TextureRegion[] {
                loadSprite(resources, "B1HD"),
                loadSprite(resources, "B1HS")
        };

        coRegions = new TextureRegion[] {
                loadSprite(resources, "CO01"),
                loadSprite(resources, "CO02")
        };
        coHRegions = new TextureRegion[] {
                loadSprite(resources, "COHD"),
                loadSprite(resources, "COHS")
        };

        caRegions = new TextureRegion[] {
                loadSprite(resources, "CA01"),
                loadSprite(resources, "CA02")
        };
        caHRegions = new TextureRegion[] {
                loadSprite(resources, "CAHD"),
                loadSprite(resources, "CAHS")
        };

        whRegions = new TextureRegion[] {
                loadSprite(resources, "WH01"),
                loadSprite(resources, "WH02")
        };
        whHRegions = new TextureRegion[] {
                loadSprite(resources, "WHHD"),
                loadSprite(resources, "WHHS")
        };

        pgRegions = new TextureRegion[] {
                loadSprite(resources, "PG01"),
                loadSprite(resources, "PG02")
        };
        pgHRegions = new TextureRegion[] {
                loadSprite(resources, "PGHD"),
                loadSprite(resources, "PGHS")
        };
    }

    /**
     * Only queues the load. Regions cannot be taken from the atlas until the manager has finished
     * loading it.
     */
    public void queueAssets() {
        assets.load("textures/resources.atlas", TextureAtlas.class);
    }
}
