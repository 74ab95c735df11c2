package app.assets;

import app.Game;
import f2.TextureAtlas;
import f2.o_2;

/**
 * Holds two-entry region arrays loaded from the resources atlas. queueAssets and loadRegions use
 * the same atlas path, so a change to one must be made in the other too.
 */
public class AtlasTextures extends SpriteLoader {

    // Region pairs from the resources atlas, named after their atlas keys
    public o_2[] trRegions;
    public o_2[] trHRegions;
    public o_2[] piRegions;
    public o_2[] piHRegions;
    public o_2[] paRegions;
    public o_2[] paHRegions;
    public o_2[] g1Regions;
    public o_2[] g2Regions;
    public o_2[] g1HRegions;
    public o_2[] g2HRegions;
    public o_2[] s1Regions;
    public o_2[] s2Regions;
    public o_2[] s1HRegions;
    public o_2[] s2HRegions;
    public o_2[] b1Regions;
    public o_2[] b1HRegions;
    public o_2[] coRegions;
    public o_2[] coHRegions;
    public o_2[] caRegions;
    public o_2[] caHRegions;
    public o_2[] whRegions;
    public o_2[] whHRegions;
    public o_2[] pgRegions;
    public o_2[] pgHRegions;

    public AtlasTextures(Game game) {
        super(game);
    }

    /**
     * Every array has exactly two entries, and their order is their index. Index 0 is the "01" key
     * and index 1 is the "02" key. In the H arrays, index 0 is "HD" and index 1 is "HS".
     * Reordering a pair swaps which region sits at each index.
     */
    public void loadRegions() {
        // The atlas queued in queueAssets is read here, so queueAssets has to come first.
        TextureAtlas resources = loadAtlas("textures/resources.atlas");
        trRegions = new o_2[] {
                loadSprite(resources, "TR01"),
                loadSprite(resources, "TR02")
        };
        trHRegions = new o_2[] {
                loadSprite(resources, "TRHD"),
                loadSprite(resources, "TRHS")
        };

        piRegions = new o_2[] {
                loadSprite(resources, "PI01"),
                loadSprite(resources, "PI02")
        };
        piHRegions = new o_2[] {
                loadSprite(resources, "PIHD"),
                loadSprite(resources, "PIHS")
        };

        paRegions = new o_2[] {
                loadSprite(resources, "PA01"),
                loadSprite(resources, "PA02")
        };
        paHRegions = new o_2[] {
                loadSprite(resources, "PAHD"),
                loadSprite(resources, "PAHS")
        };

        g1Regions = new o_2[] {
                loadSprite(resources, "G101"),
                loadSprite(resources, "G102")
        };
        g1HRegions = new o_2[] {
                loadSprite(resources, "G1HD"),
                loadSprite(resources, "G1HS")
        };

        g2Regions = new o_2[] {
                loadSprite(resources, "G201"),
                loadSprite(resources, "G202")
        };
        g2HRegions = new o_2[] {
                loadSprite(resources, "G2HD"),
                loadSprite(resources, "G2HS")
        };

        s1Regions = new o_2[] {
                loadSprite(resources, "S101"),
                loadSprite(resources, "S102")
        };
        s1HRegions = new o_2[] {
                loadSprite(resources, "S1HD"),
                loadSprite(resources, "S1HS")
        };

        s2Regions = new o_2[] {
                loadSprite(resources, "S201"),
                loadSprite(resources, "S202")
        };
        s2HRegions = new o_2[] {
                loadSprite(resources, "S2HD"),
                loadSprite(resources, "S2HS")
        };

        b1Regions = new o_2[] {
                loadSprite(resources, "B101"),
                loadSprite(resources, "B102")
        };
        b1HRegions = new o_2[] {
                loadSprite(resources, "B1HD"),
                loadSprite(resources, "B1HS")
        };

        coRegions = new o_2[] {
                loadSprite(resources, "CO01"),
                loadSprite(resources, "CO02")
        };
        coHRegions = new o_2[] {
                loadSprite(resources, "COHD"),
                loadSprite(resources, "COHS")
        };

        caRegions = new o_2[] {
                loadSprite(resources, "CA01"),
                loadSprite(resources, "CA02")
        };
        caHRegions = new o_2[] {
                loadSprite(resources, "CAHD"),
                loadSprite(resources, "CAHS")
        };

        whRegions = new o_2[] {
                loadSprite(resources, "WH01"),
                loadSprite(resources, "WH02")
        };
        whHRegions = new o_2[] {
                loadSprite(resources, "WHHD"),
                loadSprite(resources, "WHHS")
        };

        pgRegions = new o_2[] {
                loadSprite(resources, "PG01"),
                loadSprite(resources, "PG02")
        };
        pgHRegions = new o_2[] {
                loadSprite(resources, "PGHD"),
                loadSprite(resources, "PGHS")
        };
    }

    /**
     * This only queues the atlas for loading. The regions are taken from it later, in loadRegions.
     */
    public void queueAssets() {
        Assets.load("textures/resources.atlas", TextureAtlas.class);
    }
}
