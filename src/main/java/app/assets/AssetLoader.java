/*
 * Loads the game's textures, sounds, localized strings and fonts and keeps them in public fields
 * that other code reads directly. loadAssets runs four synchronous loaders in turn: regions from
 * one atlas into single fields and frame arrays, a looping menu track and two sound effects, a
 * string bundle, and eight fonts rasterized from one TrueType file. The title screen goes through
 * the AssetManager queue instead: unloadTitleAssets queues its files, updateLoading is polled
 * until it returns true, and only then can loadTitleScreen fetch them. Every field stays null
 * until the method that fills it has run.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.utils.I18NBundle;

import text.LayoutConstants;

/**
 * Extends SpriteLoader, which supplies loadAtlas, loadSprite and the assets manager field that the
 * methods below use without declaring them.
 */
public class AssetLoader extends SpriteLoader {
    /**
     * The three audio fields are static, so every AssetLoader shares them and each run of
     * loadSounds replaces them for all instances. All the other fields belong to the instance.
     */
    public static Music menuMusic;
    public static Sound buttonSound, switchSound;
    /**
     * Single regions, each set from one loadSprite call on textures/main.atlas inside
     * loadTextures.
     */
    public TextureRegion buttonPlay, buttonCancel, buttonOk, buttonMap, buttonHome, buttonStart, buttonInfo, buttonSettings, buttonRetry;
    public TextureRegion buttonZoomOut, buttonZoomIn, buttonMenu1, buttonMenu2, buttonMenu3, buttonAction1, buttonAction2;
    public TextureRegion barClose, barUnlock, barTerrain, barRed, barKill, barBuild, barPower, barDefense, barAgain, barCount0, barCount1;
    public TextureRegion barPlay, barBig, barAccept, barStar, barMore, barMinus, barNext, barPrevious, barHint, barShop;
    public TextureRegion levelIcon1, levelIcon2, levelIcon3, levelIcon4, levelIcon5, levelIcon6;
    public TextureRegion menuSoundOn, menuSoundOff;
    public TextureRegion achievementBuild, achievementUnlocked, achievementTerrain, achievementRed, achievementPower;
    public TextureRegion achievementAgain, achievementDefense, achievementCard, achievementOk, achievementKill;
    public TextureRegion flagSelect, flagSmall, flagSound, flagMore, flagAttack, flagBuild, flagGate, flagCard, flagPower;
    public TextureRegion lifeIcon, defenseIcon, attackIcon, scopeIcon, powerIcon, backgroundButton, iconOk;
    public TextureRegion menuBackground, menuBoard;
    public TextureRegion border;
    public TextureRegion zoomLight, zoomCursor;
    public TextureRegion villageBackground, desertBackground;
    public TextureRegion pauseBackground, pauseCenter, pauseTitle, pauseTop;
    public TextureRegion bgScore, bgRight, bgRock, bgLight, bgPole, bgSign1, bgSign2, bgNoLight, bgPlay, bgNature;
    public TextureRegion iconLife, iconPower, iconDefense, iconAttack, iconScope, iconBuild, iconTerrain;
    public TextureRegion balloonGreen, balloonRed, balloonYellow, balloonOrange;
    public TextureRegion tutorialOk;
    /**
     * Frame arrays built by loadTextures from array literals of two to twenty-five regions.
     * Callers must keep indexes below each array's own length, which differs from set to set.
     */
    public TextureRegion[] resourceFrames1, resourceFrames2, backgroundFrames, backgroundTileFrames;
    public TextureRegion[] hillPart1Frames, hillFrames, hillPart2Frames, hillGrassFrames, hillLeafFrames, hillOverFrames;
    public TextureRegion[] bottomFrames, deathFrames, lifeFrames;
    public TextureRegion[] brick1Frames, brick2Frames, brick5Frames, brick5AltFrames, brick6Frames, brick8Frames, brick9Frames;
    public TextureRegion[] castle1Frames, castle2Frames, castle3Frames, castle4Frames, castle5Frames, castle6Frames, castle7Frames, castle8Frames, castle9Frames, castle30Frames;
    public TextureRegion[] gateFrames, paddleFrames, switchFrames, buttonFrames;
    public TextureRegion[] arrowFrames1, arrowFrames2, arrowFrames3;
    public TextureRegion[] coinSet1Frames, coinSet2Frames, coinSet3Frames, coinSet4Frames, coinSet5Frames;
    public TextureRegion[] tileFrames1, tileFrames2, tileFrames3, tileFrames4, tileFrames5;
    public TextureRegion[] missileFrames1, missileFrames2, missileFrames3;
    public TextureRegion[] monsterFrames1, monsterFrames2, monsterFrames3;
    public TextureRegion[] grassFrames, grassEndFrames, rockFrames, rockEndFrames, fireFrames;
    public TextureRegion[] menuGroundFrames, menuMaterialFrames, menuColorFrames, cloudFrames, pauseLevelFrames;
    public TextureRegion[] columnFrames, baseTileFrames, tutorialFrames;
    /**
     * Fetched from the AssetManager by loadTitleScreen, so the manager holds these textures rather
     * than this class.
     */
    public Texture titleTexture, titleTexture2;
    /**
     * Set by loadTitleScreen from 36 regions of textures/background.atlas.
     */
    public Animation<TextureRegion> backgroundAnimation;
    /**
     * Filled by loadFonts. Each is a separate BitmapFont with its own glyph textures, generated
     * from the same typeface.
     */
    public BitmapFont titleFont, hudFont, textFont, largeFont, smallFont, scoreFont, subtitleFont, warningFont;
    /**
     * After loadStrings runs, stringBundle and strings both point at the same I18NBundle, so
     * either name reads the same text.
     */
    public I18NBundle stringBundle;
    /**
     * These are second names for regions and arrays loaded elsewhere in this class. loadTextures
     * assigns them at its end, once their sources exist.
     */
    public TextureRegion iconLight, iconDead, actionIcon, selectIcon, selectSameIcon, selectMoreIcon, moveIcon, gatherIcon, buildIcon, releaseIcon;
    public TextureRegion[] resourceIcons, turtleFrames, variantIcons, modeIcons, brick5Frames2;
    public I18NBundle strings;
    public TextureRegion[] borderFrames, menuIconsA, menuIconsB, menuIconsC;

    /**
     * Hands the AssetManager to SpriteLoader and loads nothing itself.
     */
    public AssetLoader(AssetManager game) {
        super(game);
    }

    /**
     * Prefixes the name with bundles/ and lets I18NBundle.createBundle choose the properties file
     * for the default locale, falling back to the base file. For "string" that is
     * bundles/string.properties or a locale-suffixed file beside it. createBundle throws
     * MissingResourceException when no such file exists.
     */
    private I18NBundle loadBundle(String name) {
        return I18NBundle.createBundle(Gdx.files.internal("bundles/" + name));
    }

    /**
     * Opens fonts/<name>.ttf as a FreeType generator. The generator holds native FreeType memory,
     * so the caller must dispose it, as loadFonts does once its fonts are made.
     */
    private FreeTypeFontGenerator createFontGenerator(String name) {
        return new FreeTypeFontGenerator(Gdx.files.internal("fonts/" + name + ".ttf"));
    }

    /**
     * Opens sounds/<name> as Music, which libGDX streams from the file while playing instead of
     * decoding it up front. The name must include its extension, as in menu.mp3.
     */
    public Music loadMusic(String name) {
        return Gdx.audio.newMusic(Gdx.files.internal("sounds/" + name));
    }

    /**
     * Opens sounds/<name> as a Sound, which libGDX decodes fully into memory when it is created.
     */
    public Sound loadSound(String name) {
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + name));
    }

    /**
     * Runs the four synchronous loaders one after another. None of them reads fields filled by
     * another.
     */
    public void loadAssets() {
        loadTextures();
        loadSounds();
        loadStrings();
        loadFonts();
    }

    public void loadStrings() {
        // strings is set to the same object, so both fields see one bundle, and calling this again
        // loads a fresh bundle into both.
        stringBundle = loadBundle("string");
        strings = stringBundle;
    }

    public void loadFonts() {
        // One generator for fonts/pythia.ttf serves all eight fonts, so they differ only in their
        // parameter objects.
        FreeTypeFontGenerator fontGenerator = createFontGenerator("pythia");
        // Fields left unset keep FreeTypeFontParameter's defaults, such as a white glyph color and
        // a black border color. Only the sizes, border widths and colors set here separate the
        // fonts.
        FreeTypeFontParameter param = new FreeTypeFontParameter();
        // All eight parameter objects take their value from LayoutConstants and set borderWidth to 1.0f.
        // titleFont is built from fontSizeSmall, so a font's field name does not tell which
        // constant it gets.
        param.size = LayoutConstants.fontSizeSmall;
        param.borderWidth = 1.0f;

        FreeTypeFontParameter param2 = new FreeTypeFontParameter();
        param2.size = LayoutConstants.fontSizeBody;
        param2.borderWidth = 1.0f;

        // param3 repeats param2's settings and also assigns a Color to color, and param4 does the same
        // with a different Color. Those assignments are the only thing separating textFont and
        // smallFont from subtitleFont.
        FreeTypeFontParameter param3 = new FreeTypeFontParameter();
        param3.size = LayoutConstants.fontSizeBody;
        param3.borderWidth = 1.0f;
        param3.color = Color.RED;

        FreeTypeFontParameter param4 = new FreeTypeFontParameter();
        param4.size = LayoutConstants.fontSizeBody;
        param4.borderWidth = 1.0f;
        param4.color = Color.OLIVE;

        FreeTypeFontParameter param5 = new FreeTypeFontParameter();
        // largeFont is built from fontSizeTitle and hudFont from fontSizeHeader, and both keep the
        // default white color.
        param5.size = LayoutConstants.fontSizeTitle;
        param5.borderWidth = 1.0f;

        FreeTypeFontParameter param6 = new FreeTypeFontParameter();
        param6.size = LayoutConstants.fontSizeHeader;
        param6.borderWidth = 1.0f;

        FreeTypeFontParameter param7 = new FreeTypeFontParameter();
        param7.size = LayoutConstants.fontSizeHuge;
        param7.borderWidth = 1.0f;

        // param7 and param8 share fontSizeHuge, so scoreFont and warningFont differ only by the
        // color that param8 sets.
        FreeTypeFontParameter param8 = new FreeTypeFontParameter();
        param8.size = LayoutConstants.fontSizeHuge;
        param8.borderWidth = 1.0f;
        // Color(int) unpacks the value as RGBA8888, one byte per channel from red to alpha, unlike
        // the named constants used for param3 and param4.
        param8.color = new Color(-745709569);

        // Each generateFont call rasterizes the glyph set at its parameter's size into a new
        // BitmapFont. All eight calls must come before the generator is disposed below.
        titleFont = fontGenerator.generateFont(param);
        subtitleFont = fontGenerator.generateFont(param2);
        textFont = fontGenerator.generateFont(param3);
        smallFont = fontGenerator.generateFont(param4);
        largeFont = fontGenerator.generateFont(param5);
        hudFont = fontGenerator.generateFont(param6);
        scoreFont = fontGenerator.generateFont(param7);
        warningFont = fontGenerator.generateFont(param8);

        // Disposing frees the generator's native memory. The BitmapFonts already made keep their
        // own textures and stay usable, but no more fonts can be generated from this generator.
        fontGenerator.dispose();
    }

    public void loadSounds() {
        // menu.mp3 is streamed. setLooping on the next line only marks it to restart when it
        // reaches its end; it does not start playback.
        menuMusic = loadMusic("menu.mp3");
        menuMusic.setLooping(true);
        // Both effects are decoded into memory here, so they can be played repeatedly without
        // reopening the files.
        buttonSound = loadSound("button.mp3");
        switchSound = loadSound("switch.mp3");
    }

    public void loadTextures() {
        // Every region below comes from this one atlas object, so all fields set in this method
        // refer to regions of textures/main.atlas.
        TextureAtlas atlas = loadAtlas("textures/main.atlas");
        // Each loadSprite call passes the atlas and a four-character name that identifies the
        // region to fetch.
        buttonPlay = loadSprite(atlas, "BUPL");
        buttonCancel = loadSprite(atlas, "BUCA");
        buttonOk = loadSprite(atlas, "BUOK");
        buttonMap = loadSprite(atlas, "BUMP");
        buttonHome = loadSprite(atlas, "BUHO");
        buttonStart = loadSprite(atlas, "BUST");
        buttonInfo = loadSprite(atlas, "BUID");
        buttonSettings = loadSprite(atlas, "BUSE");
        buttonRetry = loadSprite(atlas, "BURO");
        buttonZoomOut = loadSprite(atlas, "BUZO");
        buttonZoomIn = loadSprite(atlas, "BUZI");
        buttonMenu1 = loadSprite(atlas, "BUM1");
        buttonMenu2 = loadSprite(atlas, "BUM2");
        buttonMenu3 = loadSprite(atlas, "BUM3");
        buttonAction1 = loadSprite(atlas, "BUA1");
        buttonAction2 = loadSprite(atlas, "BUA2");
        buttonRetry = loadSprite(atlas, "BURO");
        barClose = loadSprite(atlas, "BACL");
        barUnlock = loadSprite(atlas, "BAUN");
        barTerrain = loadSprite(atlas, "BATE");
        barRed = loadSprite(atlas, "BARE");
        barKill = loadSprite(atlas, "BAKI");
        barBuild = loadSprite(atlas, "BABU");
        barPower = loadSprite(atlas, "BAPO");
        barDefense = loadSprite(atlas, "BADE");
        barAgain = loadSprite(atlas, "BAAG");
        barCount0 = loadSprite(atlas, "BAC0");
        barCount1 = loadSprite(atlas, "BAC1");
        barPlay = loadSprite(atlas, "BAPL");
        barBig = loadSprite(atlas, "BABI");
        barAccept = loadSprite(atlas, "BAAC");
        barStar = loadSprite(atlas, "BAST");
        barMore = loadSprite(atlas, "BAMO");
        barMinus = loadSprite(atlas, "BAMI");
        barNext = loadSprite(atlas, "BANE");
        barPrevious = loadSprite(atlas, "BAPR");
        barHint = loadSprite(atlas, "BAHI");
        barShop = loadSprite(atlas, "BASH");
        levelIcon1 = loadSprite(atlas, "PL01");
        levelIcon2 = loadSprite(atlas, "PL02");
        levelIcon3 = loadSprite(atlas, "PL31");
        levelIcon4 = loadSprite(atlas, "PL32");
        levelIcon5 = loadSprite(atlas, "PL41");
        levelIcon6 = loadSprite(atlas, "PL42");
        menuSoundOn = loadSprite(atlas, "MMSB");
        menuSoundOff = loadSprite(atlas, "MMSU");
        levelIcon2 = loadSprite(atlas, "PL02");
        achievementBuild = loadSprite(atlas, "ACBU");
        achievementUnlocked = loadSprite(atlas, "ACUN");
        achievementTerrain = loadSprite(atlas, "ACTE");
        achievementRed = loadSprite(atlas, "ACRE");
        achievementPower = loadSprite(atlas, "ACPO");
        achievementAgain = loadSprite(atlas, "ACAG");
        achievementDefense = loadSprite(atlas, "ACDE");
        achievementCard = loadSprite(atlas, "ACCA");
        achievementOk = loadSprite(atlas, "ACOK");
        achievementKill = loadSprite(atlas, "ACKI");
        flagSelect = loadSprite(atlas, "FLSE");
        flagSmall = loadSprite(atlas, "FLSM");
        flagSound = loadSprite(atlas, "FLSO");
        flagMore = loadSprite(atlas, "FLMO");
        flagAttack = loadSprite(atlas, "FLAT");
        flagBuild = loadSprite(atlas, "FLBU");
        flagGate = loadSprite(atlas, "FLGA");
        flagCard = loadSprite(atlas, "FLCA");
        flagPower = loadSprite(atlas, "FLPO");
        lifeIcon = loadSprite(atlas, "LIFE");
        defenseIcon = loadSprite(atlas, "DEFE");
        attackIcon = loadSprite(atlas, "ATTA");
        scopeIcon = loadSprite(atlas, "SCOP");
        powerIcon = loadSprite(atlas, "POWE");
        backgroundButton = loadSprite(atlas, "BGBU");
        iconOk = loadSprite(atlas, "ICOK");
        // The ten RES regions are split into two arrays of five. resourceFrames1 holds RES0 to
        // RES4 and resourceFrames2 holds RES5 to RES9, so index i of the second maps to RES(i+5);
        // index 2, for example, gives RES7.
        resourceFrames1 = new TextureRegion[]{loadSprite(atlas, "RES0"), loadSprite(atlas, "RES1"), loadSprite(atlas, "RES2"), loadSprite(atlas, "RES3"), loadSprite(atlas, "RES4")};
        resourceFrames2 = new TextureRegion[]{loadSprite(atlas, "RES5"), loadSprite(atlas, "RES6"), loadSprite(atlas, "RES7"), loadSprite(atlas, "RES8"), loadSprite(atlas, "RES9")};
        // backgroundFrames holds six regions, BG00 to BG05, and backgroundTileFrames holds seven,
        // BGT0 to BGT6, so their indexes do not line up.
        backgroundFrames = new TextureRegion[]{loadSprite(atlas, "BG00"), loadSprite(atlas, "BG01"), loadSprite(atlas, "BG02"), loadSprite(atlas, "BG03"), loadSprite(atlas, "BG04"), loadSprite(atlas, "BG05")};
        backgroundTileFrames = new TextureRegion[]{loadSprite(atlas, "BGT0"), loadSprite(atlas, "BGT1"), loadSprite(atlas, "BGT2"), loadSprite(atlas, "BGT3"), loadSprite(atlas, "BGT4"), loadSprite(atlas, "BGT5"),
                loadSprite(atlas, "BGT6")};
        // hillPart1Frames, hillFrames and hillPart2Frames each hold two regions, so only indexes 0
        // and 1 are valid. hillGrassFrames holds four regions and hillLeafFrames holds three.
        hillPart1Frames = new TextureRegion[]{loadSprite(atlas, "BHP1"), loadSprite(atlas, "BHP2")};
        hillFrames = new TextureRegion[]{loadSprite(atlas, "BH01"), loadSprite(atlas, "BH02")};
        hillPart2Frames = new TextureRegion[]{loadSprite(atlas, "BHP3"), loadSprite(atlas, "BHP4")};
        hillGrassFrames = new TextureRegion[]{loadSprite(atlas, "BHG1"), loadSprite(atlas, "BHG2"), loadSprite(atlas, "BHG3"), loadSprite(atlas, "BHG4")};
        hillLeafFrames = new TextureRegion[]{loadSprite(atlas, "BHL1"), loadSprite(atlas, "BHL2"), loadSprite(atlas, "BHL3")};
        // hillOverFrames interleaves the two regions of hillFrames with BH11 and BH12. Index 0 is
        // BH01, 1 is BH11, 2 is BH02 and 3 is BH12.
        hillOverFrames = new TextureRegion[]{loadSprite(atlas, "BH01"), loadSprite(atlas, "BH11"), loadSprite(atlas, "BH02"), loadSprite(atlas, "BH12")};
        // bottomFrames holds seven regions, and deathFrames and lifeFrames below hold four each.
        bottomFrames = new TextureRegion[]{loadSprite(atlas, "BO01"), loadSprite(atlas, "BO02"), loadSprite(atlas, "BO03"), loadSprite(atlas, "BO04"), loadSprite(atlas, "BO05"), loadSprite(atlas, "BO06"),
                loadSprite(atlas, "BO07")};
        deathFrames = new TextureRegion[]{loadSprite(atlas, "DE01"), loadSprite(atlas, "DE02"), loadSprite(atlas, "DE03"), loadSprite(atlas, "DE04")};
        lifeFrames = new TextureRegion[]{loadSprite(atlas, "LIF1"), loadSprite(atlas, "LIF2"), loadSprite(atlas, "LIF3"), loadSprite(atlas, "LIF4")};
        // Each brick array holds three regions, so valid indexes run from 0 to 2.
        brick1Frames = new TextureRegion[]{loadSprite(atlas, "BR01"), loadSprite(atlas, "BR11"), loadSprite(atlas, "BR21")};
        brick2Frames = new TextureRegion[]{loadSprite(atlas, "BR02"), loadSprite(atlas, "BR12"), loadSprite(atlas, "BR02")};
        brick5Frames = new TextureRegion[]{loadSprite(atlas, "BR05"), loadSprite(atlas, "BR15"), loadSprite(atlas, "BR25")};
        brick9Frames = new TextureRegion[]{loadSprite(atlas, "BR09"), loadSprite(atlas, "BR19"), loadSprite(atlas, "BR29")};
        // The castle arrays differ in length. castle1, 2, 3 and 30, and castle6 further down, hold
        // three regions, while castle4 and 5, and castle7, 8 and 9, hold four. Index 3 therefore
        // exists only in the second group.
        castle1Frames = new TextureRegion[]{loadSprite(atlas, "BC01"), loadSprite(atlas, "BC11"), loadSprite(atlas, "BC21")};
        castle2Frames = new TextureRegion[]{loadSprite(atlas, "BC02"), loadSprite(atlas, "BC12"), loadSprite(atlas, "BC22")};
        castle3Frames = new TextureRegion[]{loadSprite(atlas, "BC03"), loadSprite(atlas, "BC13"), loadSprite(atlas, "BC23")};
        castle30Frames = new TextureRegion[]{loadSprite(atlas, "BC30"), loadSprite(atlas, "BC31"), loadSprite(atlas, "BC32")};
        castle4Frames = new TextureRegion[]{loadSprite(atlas, "BC04"), loadSprite(atlas, "BC14"), loadSprite(atlas, "BC24"), loadSprite(atlas, "BC34")};
        castle5Frames = new TextureRegion[]{loadSprite(atlas, "BC05"), loadSprite(atlas, "BC15"), loadSprite(atlas, "BC25"), loadSprite(atlas, "BC35")};
        // gateFrames interleaves the same way as hillOverFrames, with GO01, GO11, GO02 and GO12 at
        // indexes 0 to 3. paddleFrames and buttonFrames hold two regions, and switchFrames holds
        // four.
        gateFrames = new TextureRegion[]{loadSprite(atlas, "GO01"), loadSprite(atlas, "GO11"), loadSprite(atlas, "GO02"), loadSprite(atlas, "GO12")};
        paddleFrames = new TextureRegion[]{loadSprite(atlas, "BP01"), loadSprite(atlas, "BP11")};
        switchFrames = new TextureRegion[]{loadSprite(atlas, "SW01"), loadSprite(atlas, "SW02"), loadSprite(atlas, "SW03"), loadSprite(atlas, "SW04")};
        buttonFrames = new TextureRegion[]{loadSprite(atlas, "BU01"), loadSprite(atlas, "BU02")};
        // Each arrow set holds three regions. The third set starts at AR31, not AR21.
        arrowFrames1 = new TextureRegion[]{loadSprite(atlas, "AR01"), loadSprite(atlas, "AR02"), loadSprite(atlas, "AR03")};
        arrowFrames2 = new TextureRegion[]{loadSprite(atlas, "AR11"), loadSprite(atlas, "AR12"), loadSprite(atlas, "AR13")};
        arrowFrames3 = new TextureRegion[]{loadSprite(atlas, "AR31"), loadSprite(atlas, "AR32"), loadSprite(atlas, "AR33")};
        // There are five coin sets of six regions each. Set k, counting from 1, uses the names
        // CO(k-1)1 to CO(k-1)6, so coinSet3Frames[4] is CO25.
        coinSet1Frames = new TextureRegion[]{loadSprite(atlas, "CO01"), loadSprite(atlas, "CO02"), loadSprite(atlas, "CO03"), loadSprite(atlas, "CO04"), loadSprite(atlas, "CO05"), loadSprite(atlas, "CO06")};
        coinSet2Frames = new TextureRegion[]{loadSprite(atlas, "CO11"), loadSprite(atlas, "CO12"), loadSprite(atlas, "CO13"), loadSprite(atlas, "CO14"), loadSprite(atlas, "CO15"), loadSprite(atlas, "CO16")};
        coinSet3Frames = new TextureRegion[]{loadSprite(atlas, "CO21"), loadSprite(atlas, "CO22"), loadSprite(atlas, "CO23"), loadSprite(atlas, "CO24"), loadSprite(atlas, "CO25"), loadSprite(atlas, "CO26")};
        coinSet4Frames = new TextureRegion[]{loadSprite(atlas, "CO31"), loadSprite(atlas, "CO32"), loadSprite(atlas, "CO33"), loadSprite(atlas, "CO34"), loadSprite(atlas, "CO35"), loadSprite(atlas, "CO36")};
        coinSet5Frames = new TextureRegion[]{loadSprite(atlas, "CO41"), loadSprite(atlas, "CO42"), loadSprite(atlas, "CO43"), loadSprite(atlas, "CO44"), loadSprite(atlas, "CO45"), loadSprite(atlas, "CO46")};
        // The tile sets follow the same scheme with five regions each, so tileFrames4[0] is TE31
        // and tileFrames4[4] is TE35.
        tileFrames1 = new TextureRegion[]{loadSprite(atlas, "TE01"), loadSprite(atlas, "TE02"), loadSprite(atlas, "TE03"), loadSprite(atlas, "TE04"), loadSprite(atlas, "TE05")};
        tileFrames2 = new TextureRegion[]{loadSprite(atlas, "TE11"), loadSprite(atlas, "TE12"), loadSprite(atlas, "TE13"), loadSprite(atlas, "TE14"), loadSprite(atlas, "TE15")};
        tileFrames3 = new TextureRegion[]{loadSprite(atlas, "TE21"), loadSprite(atlas, "TE22"), loadSprite(atlas, "TE23"), loadSprite(atlas, "TE24"), loadSprite(atlas, "TE25")};
        tileFrames4 = new TextureRegion[]{loadSprite(atlas, "TE31"), loadSprite(atlas, "TE32"), loadSprite(atlas, "TE33"), loadSprite(atlas, "TE34"), loadSprite(atlas, "TE35")};
        tileFrames5 = new TextureRegion[]{loadSprite(atlas, "TE41"), loadSprite(atlas, "TE42"), loadSprite(atlas, "TE43"), loadSprite(atlas, "TE44"), loadSprite(atlas, "TE45")};
        // There are three missile sets of three regions and three monster sets of four.
        // missileFrames1 and monsterFrames1 are exposed again later as variantIcons and modeIcons.
        missileFrames1 = new TextureRegion[]{loadSprite(atlas, "MS01"), loadSprite(atlas, "MS02"), loadSprite(atlas, "MS03")};
        missileFrames2 = new TextureRegion[]{loadSprite(atlas, "MS11"), loadSprite(atlas, "MS12"), loadSprite(atlas, "MS13")};
        missileFrames3 = new TextureRegion[]{loadSprite(atlas, "MS21"), loadSprite(atlas, "MS22"), loadSprite(atlas, "MS23")};
        monsterFrames1 = new TextureRegion[]{loadSprite(atlas, "MT01"), loadSprite(atlas, "MT02"), loadSprite(atlas, "MT03"), loadSprite(atlas, "MT04")};
        monsterFrames2 = new TextureRegion[]{loadSprite(atlas, "MT11"), loadSprite(atlas, "MT12"), loadSprite(atlas, "MT13"), loadSprite(atlas, "MT14")};
        monsterFrames3 = new TextureRegion[]{loadSprite(atlas, "MT21"), loadSprite(atlas, "MT22"), loadSprite(atlas, "MT23"), loadSprite(atlas, "MT24")};
        // The GR regions are split six and two: grassFrames holds GR01 to GR06 and grassEndFrames
        // holds GR07 and GR08. The RE regions for rock are split the same way.
        grassFrames = new TextureRegion[]{loadSprite(atlas, "GR01"), loadSprite(atlas, "GR02"), loadSprite(atlas, "GR03"), loadSprite(atlas, "GR04"), loadSprite(atlas, "GR05"), loadSprite(atlas, "GR06")};
        grassEndFrames = new TextureRegion[]{loadSprite(atlas, "GR07"), loadSprite(atlas, "GR08")};
        rockFrames = new TextureRegion[]{loadSprite(atlas, "RE01"), loadSprite(atlas, "RE02"), loadSprite(atlas, "RE03"), loadSprite(atlas, "RE04"), loadSprite(atlas, "RE05"), loadSprite(atlas, "RE06")};
        rockEndFrames = new TextureRegion[]{loadSprite(atlas, "RE07"), loadSprite(atlas, "RE08")};
        // fireFrames holds eight regions, FI01 to FI08, the longest array in this method apart
        // from tutorialFrames.
        fireFrames = new TextureRegion[]{loadSprite(atlas, "FI01"), loadSprite(atlas, "FI02"), loadSprite(atlas, "FI03"), loadSprite(atlas, "FI04"), loadSprite(atlas, "FI05"), loadSprite(atlas, "FI06"),
                loadSprite(atlas, "FI07"), loadSprite(atlas, "FI08")};
        menuBackground = loadSprite(atlas, "MMBG");
        menuBoard = loadSprite(atlas, "MMBO");
        // These three menu arrays hold four, four and six regions. They are exposed again as
        // menuIconsA, menuIconsB and menuIconsC.
        menuGroundFrames = new TextureRegion[]{loadSprite(atlas, "MMGR"), loadSprite(atlas, "MMSN"), loadSprite(atlas, "MMSA"), loadSprite(atlas, "MMWA")};
        menuMaterialFrames = new TextureRegion[]{loadSprite(atlas, "MMFO"), loadSprite(atlas, "MMWO"), loadSprite(atlas, "MMGO"), loadSprite(atlas, "MMST")};
        menuColorFrames = new TextureRegion[]{loadSprite(atlas, "MMBL"), loadSprite(atlas, "MMRE"), loadSprite(atlas, "MMGN"), loadSprite(atlas, "MMYE"), loadSprite(atlas, "MMPU"), loadSprite(atlas, "MMCY")};
        border = loadSprite(atlas, "BORD");
        zoomLight = loadSprite(atlas, "ZOLI");
        zoomCursor = loadSprite(atlas, "ZOCU");
        villageBackground = loadSprite(atlas, "BGVI");
        desertBackground = loadSprite(atlas, "BGDE");
        // cloudFrames holds three regions, and so does pauseLevelFrames below.
        cloudFrames = new TextureRegion[]{loadSprite(atlas, "BGC1"), loadSprite(atlas, "BGC2"), loadSprite(atlas, "BGC3")};
        pauseBackground = loadSprite(atlas, "PABG");
        pauseCenter = loadSprite(atlas, "PACE");
        pauseTitle = loadSprite(atlas, "PATI");
        pauseTop = loadSprite(atlas, "PATO");
        pauseLevelFrames = new TextureRegion[]{loadSprite(atlas, "PAL1"), loadSprite(atlas, "PAL2"), loadSprite(atlas, "PAL3")};
        bgScore = loadSprite(atlas, "BGSC");
        bgRight = loadSprite(atlas, "BGRT");
        bgRock = loadSprite(atlas, "BGRC");
        bgLight = loadSprite(atlas, "BGLI");
        bgPole = loadSprite(atlas, "BGPO");
        bgSign1 = loadSprite(atlas, "BGS1");
        bgSign2 = loadSprite(atlas, "BGS2");
        bgNoLight = loadSprite(atlas, "BGNL");
        bgPlay = loadSprite(atlas, "BGPL");
        bgNature = loadSprite(atlas, "BGNA");
        iconLife = loadSprite(atlas, "ICLI");
        iconPower = loadSprite(atlas, "ICPO");
        iconDefense = loadSprite(atlas, "ICDE");
        iconAttack = loadSprite(atlas, "ICAT");
        iconScope = loadSprite(atlas, "ICSC");
        iconBuild = loadSprite(atlas, "ICBU");
        iconTerrain = loadSprite(atlas, "ICTE");
        balloonGreen = loadSprite(atlas, "BALG");
        balloonRed = loadSprite(atlas, "BALR");
        balloonYellow = loadSprite(atlas, "BALY");
        balloonOrange = loadSprite(atlas, "BALO");
        // These loads come after the single regions above but still before the alias block, which
        // is the only ordering the method relies on. brick5AltFrames is a separate array built
        // from the same three region names as brick5Frames.
        castle6Frames = new TextureRegion[]{loadSprite(atlas, "BC06"), loadSprite(atlas, "BC16"), loadSprite(atlas, "BC26")};
        brick5AltFrames = new TextureRegion[]{loadSprite(atlas, "BR05"), loadSprite(atlas, "BR15"), loadSprite(atlas, "BR25")};
        brick6Frames = new TextureRegion[]{loadSprite(atlas, "BR06"), loadSprite(atlas, "BR16"), loadSprite(atlas, "BR06")};
        brick8Frames = new TextureRegion[]{loadSprite(atlas, "BR08"), loadSprite(atlas, "BR18"), loadSprite(atlas, "BR28")};
        castle7Frames = new TextureRegion[]{loadSprite(atlas, "BC07"), loadSprite(atlas, "BC17"), loadSprite(atlas, "BC27"), loadSprite(atlas, "BC37")};
        castle8Frames = new TextureRegion[]{loadSprite(atlas, "BC08"), loadSprite(atlas, "BC18"), loadSprite(atlas, "BC28"), loadSprite(atlas, "BC38")};
        castle9Frames = new TextureRegion[]{loadSprite(atlas, "BC09"), loadSprite(atlas, "BC19"), loadSprite(atlas, "BC29"), loadSprite(atlas, "BC39")};
        // columnFrames holds six regions and baseTileFrames holds four, using BT01, BT11, BT21 and
        // BT31.
        columnFrames = new TextureRegion[]{loadSprite(atlas, "COL1"), loadSprite(atlas, "COL2"), loadSprite(atlas, "COL3"), loadSprite(atlas, "COL4"), loadSprite(atlas, "COL5"), loadSprite(atlas, "COL6")};
        baseTileFrames = new TextureRegion[]{loadSprite(atlas, "BT01"), loadSprite(atlas, "BT11"), loadSprite(atlas, "BT21"), loadSprite(atlas, "BT31")};
        // The twenty-five regions are in order, so tutorialFrames[i] is TU followed by i+1 in two
        // digits; index 9, for example, is TU10. The array is exposed again as turtleFrames.
        tutorialFrames = new TextureRegion[]{loadSprite(atlas, "TU01"), loadSprite(atlas, "TU02"), loadSprite(atlas, "TU03"), loadSprite(atlas, "TU04"), loadSprite(atlas, "TU05"), loadSprite(atlas, "TU06"),
                loadSprite(atlas, "TU07"), loadSprite(atlas, "TU08"), loadSprite(atlas, "TU09"), loadSprite(atlas, "TU10"), loadSprite(atlas, "TU11"), loadSprite(atlas, "TU12"), loadSprite(atlas, "TU13"),
                loadSprite(atlas, "TU14"), loadSprite(atlas, "TU15"), loadSprite(atlas, "TU16"), loadSprite(atlas, "TU17"), loadSprite(atlas, "TU18"), loadSprite(atlas, "TU19"), loadSprite(atlas, "TU20"),
                loadSprite(atlas, "TU21"), loadSprite(atlas, "TU22"), loadSprite(atlas, "TU23"), loadSprite(atlas, "TU24"), loadSprite(atlas, "TU25")};
        tutorialOk = loadSprite(atlas, "TUOK");
        // The names the menus and the match panels read.
        borderFrames = new TextureRegion[]{border};
        // The array assignments share the array object rather than copy it, so writing
        // menuIconsA[0] also changes menuGroundFrames[0]. This block must stay after every load
        // above; if it ran earlier, each alias would capture null.
        menuIconsA = menuGroundFrames;
        menuIconsB = menuMaterialFrames;
        menuIconsC = menuColorFrames;
        resourceIcons = resourceFrames1;
        // Region aliases copy the reference as it stands at this point. Reassigning iconLife
        // afterwards would leave iconLight on the old region.
        iconLight = iconLife;
        iconDead = iconDefense;
        turtleFrames = tutorialFrames;
        variantIcons = missileFrames1;
        modeIcons = monsterFrames1;
        brick5Frames2 = brick5AltFrames;
        // The action and selection icons reuse regions loaded above, mostly flag regions. For
        // example, moveIcon is flagSound and releaseIcon is flagCard.
        actionIcon = backgroundButton;
        selectIcon = flagSelect;
        selectSameIcon = flagSmall;
        selectMoreIcon = flagMore;
        moveIcon = flagSound;
        gatherIcon = flagGate;
        buildIcon = flagBuild;
        releaseIcon = flagCard;
    }

    public void loadTitleScreen() {
        // AssetManager.get throws if the file has not finished loading. This method may only run
        // after unloadTitleAssets has queued the title files and updateLoading has returned true.
        titleTexture = assets.get(("textures/title.png"), Texture.class);
        // Linear filtering for both minification and magnification smooths the title when it is
        // scaled. titleTexture2 keeps the texture's default Nearest filter.
        titleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        titleTexture2 = assets.get(("textures/title2.png"), Texture.class);

        // The background atlas is one of the three files that unloadTitleAssets queues.
        TextureAtlas atlas = loadAtlas("textures/background.atlas");
        // 36 frames at 0.4 seconds each make one full cycle last 14.4 seconds.
        backgroundAnimation = new Animation<>(0.4f,
                loadSprite(atlas, "WO01"),
                loadSprite(atlas, "WO02"),
                loadSprite(atlas, "WO03"),
                loadSprite(atlas, "WO04"),
                loadSprite(atlas, "WO05"),
                loadSprite(atlas, "WO06"),
                loadSprite(atlas, "WO07"),
                loadSprite(atlas, "WO08"),
                loadSprite(atlas, "WO09"),
                loadSprite(atlas, "WO10"),
                loadSprite(atlas, "WO11"),
                loadSprite(atlas, "WO12"),
                loadSprite(atlas, "WO13"),
                loadSprite(atlas, "WO14"),
                loadSprite(atlas, "WO15"),
                loadSprite(atlas, "WO16"),
                loadSprite(atlas, "WO17"),
                loadSprite(atlas, "WO18"),
                loadSprite(atlas, "WO19"),
                loadSprite(atlas, "WO20"),
                loadSprite(atlas, "WO21"),
                loadSprite(atlas, "WO22"),
                loadSprite(atlas, "WO23"),
                loadSprite(atlas, "WO24"),
                loadSprite(atlas, "WO25"),
                loadSprite(atlas, "WO26"),
                loadSprite(atlas, "WO27"),
                loadSprite(atlas, "WO28"),
                loadSprite(atlas, "WO29"),
                loadSprite(atlas, "WO30"),
                loadSprite(atlas, "WO31"),
                loadSprite(atlas, "WO32"),
                loadSprite(atlas, "WO33"),
                loadSprite(atlas, "WO34"),
                loadSprite(atlas, "WO35"),
                loadSprite(atlas, "WO36"));

        // In LOOP mode, getKeyFrame wraps the frame index. At a state time of 15.0 seconds, 15.0 /
        // 0.4 gives frame 37, and 37 mod 36 gives index 1, the region WO02.
        backgroundAnimation.setPlayMode(Animation.PlayMode.LOOP);
    }

    public void unloadMainAtlas() {
        // Only queues textures/main.atlas with the AssetManager. Nothing is loaded until
        // updateLoading has been polled until it returns true.
        assets.load("textures/main.atlas", TextureAtlas.class);
    }

    public void unloadTitleAssets() {
        // Queues the two title textures and the background atlas that loadTitleScreen reads. The
        // loading itself happens in steps during updateLoading, not here.
        assets.load("textures/title.png", Texture.class);
        assets.load("textures/title2.png", Texture.class);
        assets.load("textures/background.atlas", TextureAtlas.class);
    }

    public boolean updateLoading() {
        // AssetManager.update advances the queued loading by one step and returns true only when
        // the whole queue is done. Callers poll it and must not fetch queued assets before it
        // returns true.
        return assets.update();
    }
}
