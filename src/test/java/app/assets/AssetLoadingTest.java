/*
 * Boots a small LWJGL3 window, runs every loader inside its create callback, and checks the
 * results on the test thread once the application has exited. loadAndDraw queues all files on one
 * AssetManager and drains it with update. It then asks each loader and each Player to pull its
 * regions. collect walks their public fields by reflection into the problems list and the regions
 * map, and the check methods add further problems. The test passes only when problems stays empty
 * and drawRegions has counted every collected region as visible.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.audio.Wav;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.MP3Decoder;
import javazoom.jl.decoder.OutputBuffer;

import org.junit.Test;

import com.badlogic.gdx.assets.AssetManager;
import app.board.Player;
import app.game.building.Building.BuildingType;
import game.unit.Unit.UnitType;
import text.LayoutConstants;

/**
 * Loads every shipped asset the way the game does, through an AssetManager and the loader classes, on the
 * LWJGL3 backend: the title and main atlases of AssetLoader, the world atlases of WorldAssets,
 * AtlasTextures and AnimalTextures, and the army and colour atlases of FactionTextures for every
 * civilisation and player colour. A region missing from an atlas stops its loader with an
 * exception, so a run without one has found every region; each region is then drawn.
 */
public class AssetLoadingTest {

    /**
     * Each failed check appends one message here instead of asserting, so a single run reports
     * every fault together; the test joins the messages and compares them with the empty string.
     */
    private final List<String> problems = new ArrayList<>();
    /**
     * Keyed by object identity, so a region reached through two fields is drawn once and keeps the
     * last name collect gave it; the map's size is the count drawnRegions must reach.
     */
    private final Map<TextureRegion, String> regions = new IdentityHashMap<>();
    /**
     * Holds whatever loadAndDraw throws so that Gdx.app.exit still runs; the test method rethrows
     * it after the application returns.
     */
    private Throwable failure;
    /**
     * Counts the regions whose centre pixel differed from the clear colour.
     */
    private int drawnRegions;

    @Test
    public void everyAssetLoadsThroughTheLoadersAndDraws() throws Exception {
        // The Lwjgl3Application constructor runs the application loop on the calling thread and
        // returns only after exit, so the asserts below see every field that create wrote.
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // drawRegions draws at the origin and reads the pixel at 32,32, so any window of at least
        // 64 by 64 pixels serves.
        config.setWindowedMode(320, 200);
        config.setTitle("assets");
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    loadAndDraw();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        if (failure != null) throw new AssertionError("loading failed", failure);
        assertEquals("", String.join("\n", problems));
        // Equal only when each distinct region drew something; a region reported as drawing
        // nothing leaves drawnRegions short.
        assertEquals(regions.size(), drawnRegions);
    }

    private void loadAndDraw() throws Exception {
        // checkPlaceholderShapes reads LayoutConstants.barSize, which must be filled first.
        LayoutConstants.initialize();
        // One AssetManager is shared by every loader and every player, so the single update loop
        // below loads all their files.
        AssetManager game = new AssetManager();
        AssetLoader ui = new AssetLoader(game);
        WorldAssets world = new WorldAssets(game);
        AtlasTextures resources = new AtlasTextures(game);
        AnimalTextures animals = new AnimalTextures(game);
        // The queueing methods, whatever their names say, only queue.
        ui.unloadTitleAssets();
        ui.unloadMainAtlas();
        world.preloadAtlases();
        resources.queueAssets();
        animals.unloadTextures();
        List<Player> players = new ArrayList<>();
        int id = 1;
        for (Player.Civilization army : Player.Civilization.values()) {
            for (Player.PlayerColor color : Player.PlayerColor.values()) {
                Player player = new Player(id++, army, color, 1, 0, 0, 0, 0);
                player.initTextures(game);
                players.add(player);
            }
        }
        // update returns true once every queued asset has finished, so this loop blocks until all
        // files are in; the region lookups that follow need the loaded atlases.
        while (!game.update()) {
            // every queued file loads here
        }
        ui.loadTitleScreen();
        ui.loadAssets();
        world.loadAll();
        resources.loadRegions();
        animals.loadTextures();
        for (Player player : players) {
            player.dispose(); // fills the player's FactionTextures from its atlases
        }

        // Loaders other than the players pass no army, so none of their fields is exempt from the
        // null check.
        collect(ui, "AssetLoader", null);
        collect(world, "WorldAssets", null);
        collect(resources, "AtlasTextures", null);
        collect(animals, "AnimalTextures", null);
        for (Player player : players) {
            // The army's asset name decides which army-prefixed fields of the player's
            // FactionTextures must be filled and which must stay null.
            collect(player.getController(), player.getArmy() + "_" + player.getColor(), player.getArmy().getAssetName());
        }
        assertNotNull(ui.titleTexture);
        assertNotNull(ui.titleTexture2);
        checkStrings(ui);
        checkFonts(ui);
        checkSoundFiles();
        checkPlaceholderShapes(ui, resources, players);
        drawRegions();
    }

    /**
     * The switch frames read on (green) in slots 0 and 1 and off (red) in 2 and 3, as ToggleButton
     * draws them; the unit panel's bars are as wide as its widest crop of them; and each map sprite
     * covers the diamond of its footprint, where Entity draws and hit-tests it: (w + h) x (w + h) / 2
     * pixels for w x h tiles of 32.
     */
    private void checkPlaceholderShapes(AssetLoader ui, AtlasTextures resources, List<Player> players) {
        // All four frames are read from the page of frame 0, so they must share one texture; the
        // page is prepared first if it is not yet.
        TextureData page = ui.switchFrames[0].getTexture().getTextureData();
        if (!page.isPrepared()) page.prepare();
        Pixmap pixels = page.consumePixmap();
        for (int i = 0; i < 4; i++) {
            TextureRegion r = ui.switchFrames[i];
            long red = 0, green = 0;
            for (int x = r.getRegionX(); x < r.getRegionX() + r.getRegionWidth(); x++) {
                for (int y = r.getRegionY(); y < r.getRegionY() + r.getRegionHeight(); y++) {
                    // getPixel returns RGBA8888, so the top byte is red and the next byte is
                    // green; the sums over every pixel of the frame compare the two channels.
                    int c = pixels.getPixel(x, y);
                    red += c >>> 24;
                    green += (c >>> 16) & 0xff;
                }
            }
            // Frames 0 and 1 must be greener than red, and frames 2 and 3 the reverse; a tie
            // counts as red, so frame 0 with equal sums is reported as off.
            if ((i < 2) != (green > red)) problems.add("switchFrames[" + i + "] reads " + (i < 2 ? "off" : "on"));
        }
        // disposePixmap tells whether the pixmap handed out belongs to the caller, and only then
        // is it freed here.
        if (page.disposePixmap()) pixels.dispose();
        float bar = LayoutConstants.barSize[0];
        for (TextureRegion r : new TextureRegion[]{ui.balloonGreen, ui.balloonRed, ui.balloonYellow, ui.balloonOrange}) {
            // A bar passes when it is at least bar - 10 + 32 pixels wide and at least barSize[1]
            // high; for barSize[0] = 200 that needs a width of 222.
            if (r.getRegionWidth() < bar - 10 + 32 || r.getRegionHeight() < LayoutConstants.barSize[1]) {
                problems.add("a unit panel bar is " + r.getRegionWidth() + " x " + r.getRegionHeight());
            }
        }
        for (Player p : players) {
            FactionTextures t = p.getController();
            String owner = p.getArmy() + "_" + p.getColor() + " ";
            footprint(owner + "town hall", BuildingType.TOWN_HALL, t.townHallSprites, t.townHallScaffolds, t.townHallConstructing);
            footprint(owner + "house", BuildingType.HOUSE, t.houseSprites, t.houseScaffolds, t.houseConstructing);
            footprint(owner + "farm", BuildingType.FARM, t.farmSprites, t.farmScaffoldSprites, t.farmConstructionSprites);
            footprint(owner + "field", BuildingType.FIELD, t.fieldSprites, t.fieldScaffoldSprites, t.fieldConstructionSprites);
            footprint(owner + "lumber mill", BuildingType.LUMBERMILL, t.lumberMillSprites, t.lumberMillScaffolds, t.lumberMillConstructing);
            footprint(owner + "gold foundry", BuildingType.GOLDFOUNDRY, t.goldFoundrySprites, t.goldFoundryScaffolds, t.goldFoundryConstructing);
            footprint(owner + "stone mason", BuildingType.STONEMASON, t.stoneMasonSprites, t.stoneMasonScaffolds, t.stoneMasonConstructing);
            footprint(owner + "blacksmith", BuildingType.BLACKSMITH, t.blacksmithSprites, t.blacksmithScaffolds, t.blacksmithConstructing);
            footprint(owner + "siege workshop", BuildingType.SIEGE_WORKSHOP, t.siegeSprites, t.siegeScaffolds, t.siegeConstructing);
            footprint(owner + "tower", BuildingType.TOWER, t.towerSprites, t.towerScaffolds, t.towerConstructing);
            footprint(owner + "barrack", BuildingType.BARRACK, t.barrackSprites, t.barrackScaffolds, t.barrackConstructing);
            footprint(owner + "stable", BuildingType.STABLE, t.stableSprites, t.stableScaffolds, t.stableConstructing);
            footprint(owner + "temple", BuildingType.TEMPLE, t.templeSprites, t.templeScaffolds, t.templeConstructing);
            footprint(owner + "well", BuildingType.WELL, t.wellFinished, t.wellScaffold, t.wellConstructing);
            footprint(owner + "wall", BuildingType.WALL, t.finished, t.scaffold, t.constructing);
            footprint(owner + "gate", BuildingType.GATE, t.closedGateSprites, t.gateBodies);
            // For units the tile count is the sum of the type's moveSpeed and attackRange.
            footprint(owner + "villager", UnitType.VILLAGER.moveSpeed + UnitType.VILLAGER.attackRange, t.unitViFrames);
            footprint(owner + "soldier", UnitType.SWORDMAN.moveSpeed + UnitType.SWORDMAN.attackRange, t.unitWaFrames);
            footprint(owner + "horse", UnitType.HORSE.moveSpeed + UnitType.HORSE.attackRange, t.unitHoFrames);
            footprint(owner + "catapult", UnitType.CATAPULT.moveSpeed + UnitType.CATAPULT.attackRange, t.unitCaFrames);
            footprint(owner + "ram", UnitType.RAM.moveSpeed + UnitType.RAM.attackRange, t.unitRmFrames);
        }
        // Resource sprites all use a count of 2, so each must be exactly 64 x 32.
        footprint("trees", 2, resources.trRegions, resources.piRegions, resources.paRegions, resources.b1Regions);
        footprint("gold and stone", 2, resources.g1Regions, resources.g2Regions, resources.s1Regions, resources.s2Regions);
        footprint("crops", 2, resources.coRegions, resources.caRegions, resources.whRegions, resources.pgRegions);
    }

    private void footprint(String name, BuildingType type, TextureRegion[]... sets) {
        // A building counts width plus height tiles; a 2 x 2 type gives 4, and so 128 x 64 pixels.
        footprint(name, type.width + type.height, sets);
    }

    /** each region (w + h) * 32 wide and half as high, for w + h tiles */
    private void footprint(String name, int tiles, TextureRegion[]... sets) {
        for (TextureRegion[] set : sets) {
            for (TextureRegion r : set) {
                // Both sides must match exactly; a region either larger or smaller is reported
                // with the expected size.
                if (r.getRegionWidth() != tiles * 32 || r.getRegionHeight() != tiles * 16) {
                    problems.add(name + " is drawn " + r.getRegionWidth() + " x " + r.getRegionHeight() + ", its footprint's diamond is "
                            + tiles * 32 + " x " + tiles * 16);
                }
            }
        }
    }

    /**
     * Every public asset field of a loader must be set, each array entry and each animation frame
     * included. Faction fields of the other two armies stay empty by design.
     */
    private void collect(Object loader, String owner, String army) throws IllegalAccessException {
        // getFields lists public fields only, inherited ones included, so private state of a
        // loader is never checked.
        for (Field f : loader.getClass().getFields()) {
            // Static fields are checked only on AssetLoader; for every other loader, each player's
            // FactionTextures included, they are skipped.
            if (Modifier.isStatic(f.getModifiers()) && !(loader instanceof AssetLoader)) continue;
            String name = owner + "." + f.getName();
            // A field belongs to another army when its name starts with one of the three prefixes
            // followed by a capital, but not with this army's name; with army "greek", a field
            // "vikingShip" must be null while "greekShip" must be set.
            boolean otherArmy = army != null && f.getName().matches("^(greek|viking|egyptian)[A-Z].*")
                    && !f.getName().startsWith(army);
            Object value = f.get(loader);
            if (otherArmy) {
                if (value != null) problems.add(name + " is set for another army");
                continue;
            }
            if (value == null) {
                problems.add(name + " is null");
            } else if (value instanceof Object[]) {
                Object[] items = (Object[]) value;
                for (int i = 0; i < items.length; i++) add(items[i], name + "[" + i + "]");
            } else {
                add(value, name);
            }
        }
    }

    /**
     * Records regions for drawing, unfolds animations into their key frames, and accepts sounds,
     * music, fonts, textures and bundles with no further check; any other type is reported.
     */
    private void add(Object value, String name) {
        if (value == null) {
            problems.add(name + " is null");
        } else if (value instanceof TextureRegion) {
            regions.put((TextureRegion) value, name);
        } else if (value instanceof Animation) {
            Object[] frames = ((Animation<?>) value).getKeyFrames();
            // An empty animation is reported and adds nothing to regions.
            if (frames.length == 0) problems.add(name + " has no frames");
            for (int i = 0; i < frames.length; i++) add(frames[i], name + ".frame" + i);
        } else if (!(value instanceof Sound || value instanceof Music || value instanceof BitmapFont
                || value instanceof com.badlogic.gdx.graphics.Texture || value instanceof com.badlogic.gdx.utils.I18NBundle)) {
            problems.add(name + " has an unexpected type " + value.getClass().getName());
        }
    }

    /** Every key the code reads (the list beside this test) has a text in the bundle. */
    private void checkStrings(AssetLoader ui) throws Exception {
        // bundle-keys.txt is resolved beside this class, in the app/assets package of the test
        // resources, and read as UTF-8 line by line.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("bundle-keys.txt"), StandardCharsets.UTF_8))) {
            String key;
            while ((key = in.readLine()) != null) {
                // Blank lines are skipped rather than looked up.
                if (key.isEmpty()) continue;
                try {
                    // I18NBundle.get throws MissingResourceException for an absent key; a present
                    // key whose text is only whitespace is reported as empty.
                    String text = ui.stringBundle.get(key);
                    if (text.trim().isEmpty()) problems.add("bundle key " + key + " is empty");
                } catch (MissingResourceException e) {
                    problems.add("bundle key " + key + " is missing");
                }
            }
        }
    }

    private void checkFonts(AssetLoader ui) {
        BitmapFont[] fonts = {ui.titleFont, ui.subtitleFont, ui.textFont, ui.smallFont, ui.largeFont, ui.hudFont,
                ui.scoreFont, ui.warningFont};
        for (BitmapFont font : fonts) {
            // A positive width needs at least one glyph of the sample text to have an advance in
            // that font.
            assertTrue(new GlyphLayout(font, "Zeus 42").width > 0);
        }
        assertTrue(ui.largeFont.getLineHeight() > ui.titleFont.getLineHeight());
    }

    /**
     * Under Xvfb OpenAL may have no device, and then libGDX gives silent stand-ins for every
     * sound; so each file is also decoded with the decoders libGDX's desktop audio uses.
     */
    private void checkSoundFiles() throws Exception {
        // The sounds folder is opened as a file on disk, so the resources must lie in a directory
        // rather than inside a jar.
        File sounds = new File(getClass().getResource("/sounds").toURI());
        List<File> files = new ArrayList<>();
        listFiles(sounds, files);
        // The count includes the files in every subfolder, since listFiles recurses.
        assertEquals(32, files.size());
        for (File file : files) {
            FileHandle handle = new FileHandle(file);
            if (file.getName().endsWith(".wav")) {
                try (Wav.WavInputStream in = new Wav.WavInputStream(handle)) {
                    // A WAV passes when its header declares one channel and a positive sample
                    // rate, and at least one byte of data can be read after the header.
                    if (in.channels != 1 || in.sampleRate <= 0 || in.read(new byte[64]) <= 0) {
                        problems.add(file + " holds no PCM samples");
                    }
                }
            } else {
                Bitstream bits = new Bitstream(handle.read());
                MP3Decoder decoder = new MP3Decoder();
                OutputBuffer out = null;
                int frames = 0;
                Header header;
                while ((header = bits.readFrame()) != null) {
                    if (out == null) {
                        // The output buffer is built from the first frame's header: one channel
                        // for single-channel mode, otherwise two.
                        out = new OutputBuffer(header.mode() == Header.SINGLE_CHANNEL ? 1 : 2, false);
                        decoder.setOutputBuffer(out);
                    }
                    decoder.decodeFrame(header, bits);
                    // closeFrame releases the current frame so that readFrame can advance to the
                    // next one.
                    bits.closeFrame();
                    // reset returns the number of bytes the frame decoded and empties the buffer,
                    // so only frames that produced samples are counted.
                    if (out.reset() > 0) frames++;
                }
                bits.close();
                if (frames == 0) problems.add(file + " has no MP3 frame");
            }
        }
    }

    private static void listFiles(File dir, List<File> into) {
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) listFiles(f, into);
            else into.add(f);
        }
    }

    /**
     * Draws each region over a cleared frame and reads back the pixel at its centre: it must
     * differ from the clear colour.
     */
    private void drawRegions() {
        SpriteBatch batch = new SpriteBatch();
        // The projection maps one unit to one back-buffer pixel with the origin at the bottom
        // left, the same origin glReadPixels uses, so the 64-pixel quad at 0,0 covers the pixel
        // read at 32,32.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
        ByteBuffer pixel = BufferUtils.newByteBuffer(4);
        for (Map.Entry<TextureRegion, String> e : regions.entrySet()) {
            // Magenta is the clear colour; a centre pixel still equal to it means the region left
            // that spot empty or fully transparent.
            Gdx.gl.glClearColor(1f, 0f, 1f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.begin();
            batch.draw(e.getKey(), 0, 0, 64, 64);
            batch.end();
            // Rewound before each read so that glReadPixels writes its four bytes at the start of
            // the buffer.
            pixel.clear();
            Gdx.gl.glReadPixels(32, 32, 1, 1, GL20.GL_RGBA, GL20.GL_UNSIGNED_BYTE, pixel);
            // Alpha is ignored; only red 255, green 0 and blue 255 match the clear colour.
            int r = pixel.get(0) & 0xff, g = pixel.get(1) & 0xff, b = pixel.get(2) & 0xff;
            if (r == 255 && g == 0 && b == 255) {
                problems.add(e.getValue() + " draws nothing");
            } else {
                drawnRegions++;
            }
        }
        // Any GL error raised while drawing or reading fails the test here.
        assertEquals(0, Gdx.gl.glGetError());
        batch.dispose();
    }
}
