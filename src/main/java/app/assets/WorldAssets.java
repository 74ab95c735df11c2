/*
 * Loads the game's sounds and cuts its texture atlases into named regions, frame arrays and
 * Animation objects, then keeps them in public fields that other code reads directly. Atlases go
 * through the injected AssetManager in two phases: preloadAtlases queues the files, and once the
 * manager has finished loading them, loadAll fetches each atlas with loadAtlas and slices it
 * through loadSprite. Sounds skip the manager and are opened straight from files under sounds/.
 * loadAll runs its five loaders in a fixed order, and any failed lookup or file open throws out of
 * it, so the fields of later loaders stay null.
 */
package app.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Animation;

import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Every field is public and non-final, and the load methods below are the only writers shown. A
 * reader sees null in any field whose loader has not run yet.
 */
public class WorldAssets {
    /**
     * Each atlas path is used twice with this manager: preloadAtlases passes it to load, and
     * loadAtlas later passes the same path to get.
     */
    private AssetManager assetManager;
    
    // Tile textures
    public TextureRegion grassTileA, grassTileB, grassTileC;
    /**
     * Each terrain prefix in tiles.atlas has three numbered regions, 01 to 03, and A, B and C take
     * them in that order; loadTileTextures assigns them.
     */
    public TextureRegion snowTileA, snowTileB, snowTileC;
    public TextureRegion sandTileA, sandTileB, sandTileC;
    /**
     * Water has a single region, WA01, where each other terrain has three.
     */
    public TextureRegion waterTile;
    
    // World textures
    public TextureRegion[] lifeFrames;
    /**
     * After loadWorldTextures, highlight and screenIcon refer to the same TextureRegion object, so
     * a change to that region's bounds or flip state shows through both names.
     */
    public TextureRegion screenIcon;
    public TextureRegion highlight;
    
    // Animations and effect frames
    public Animation<TextureRegion> moveIndicatorAnim, attackIndicatorAnim, gatherIndicatorAnim, dropIndicatorAnim;
    /**
     * The lengths are fixed by loadAnimations: shadowFrames 6, mountedFrames 2, targetedFrames 2
     * and effectCeFrames 3. Valid indexes run from 0 to length minus one.
     */
    public TextureRegion[] shadowFrames, mountedFrames, targetedFrames, effectCeFrames;
    /**
     * Both are plain two-element arrays filled by loadPowerTextures, not Animation objects, so the
     * reader chooses which element to draw.
     */
    public TextureRegion[] healRingFrames, healGlowFrames;
    
    // Weapon textures
    public TextureRegion[] swordFrames, swordLongFrames;
    /**
     * Each weapon has a head, shaft and tip region, taken from its atlas prefix plus HD, HS and
     * QU. SWHD, SWHS and SWQU are the sword's.
     */
    public TextureRegion swordHead, swordShaft, swordTip;
    public TextureRegion[] swordIcons, heavySwordFrames;
    public TextureRegion heavySwordHead, heavySwordShaft, heavySwordTip;
    public TextureRegion[] waraxeFrames, waraxeLongFrames;
    public TextureRegion waraxeHead, waraxeShaft, waraxeTip;
    public TextureRegion[] waraxeIcons, heavyWaraxeFrames;
    public TextureRegion heavyWaraxeHead, heavyWaraxeShaft, heavyWaraxeTip;
    public TextureRegion[] pikeFrames, pikeLongFrames;
    public TextureRegion pikeHead, pikeShaft, pikeTip;
    /**
     * khopeshIcons is filled from the KH prefix, the same prefix that supplies the pike frames and
     * parts.
     */
    public TextureRegion[] khopeshIcons, heavyPikeFrames;
    public TextureRegion heavyPikeHead, heavyPikeShaft, heavyPikeTip;
    public TextureRegion[] spearFrames, spearLongFrames;
    public TextureRegion spearHead, spearShaft, spearTip;
    public TextureRegion[] spearIcons, bowFrames;
    /**
     * The bow has six eight-element frame arrays whose atlas numbers step by tens: bowFrames is
     * BO01 to BO08 and bowFramesF is BO51 to BO58.
     */
    public TextureRegion[] bowLongFrames, bowFramesC, bowFramesD, bowFramesE, bowFramesF;
    public TextureRegion bowHead, bowShaft, bowTip;
    public TextureRegion[] bowIcons, axeFrames;
    public TextureRegion[] axeLongFrames, axeIcons;
    public TextureRegion axeHead, axeShaft, axeTip;
    public TextureRegion[] pickaxeFrames, pickaxeLongFrames;
    public TextureRegion[] pickaxeFramesC, pickaxeFramesD, pickaxeIcons;
    public TextureRegion pickaxeHead, pickaxeShaft, pickaxeTip;
    public TextureRegion[] stickFrames, stickLongFrames;
    public TextureRegion stickHead, stickShaft, stickTip;
    public TextureRegion[] sickleFrames, sickleLongFrames;
    public TextureRegion sickleHead, sickleShaft, sickleTip;
    public TextureRegion[] sickleIcons, hammerFrames;
    public TextureRegion[] hammerLongFrames, hammerFramesC, hammerFramesD;
    public TextureRegion hammerHead, hammerShaft, hammerTip;
    public TextureRegion[] torchFrames, torchLongFrames;
    public TextureRegion torchHead, torchShaft, torchTip;
    public TextureRegion[] tridentFrames, tridentLongFrames;
    public TextureRegion tridentHead, tridentShaft, tridentTip;
    public TextureRegion[] flailFrames, flailLongFrames;
    public TextureRegion flailHead, flailShaft, flailTip;
    public TextureRegion[] gunnerFrames, gunnerLongFrames;
    public TextureRegion gunnerHead, gunnerShaft, gunnerTip;
    public TextureRegion[] maulFrames, maulLongFrames;
    public TextureRegion maulHead, maulShaft, maulTip;
    public TextureRegion[] scytheFrames, scytheLongFrames;
    public TextureRegion scytheHead, scytheShaft, scytheTip;
    /**
     * Built in loadWeaponTextures from eight regions at 0.1 seconds each, so one pass of its loop
     * lasts 0.8 seconds.
     */
    public Animation<TextureRegion> ballAnimation;
    public TextureRegion[] arrowFrames, arrowRisingMid;
    public TextureRegion[] arrowRisingLow, arrowApex, arrowFallingLow, arrowFallingMid, arrowFallingHigh;
    public TextureRegion[] arrowIcons;
    /**
     * Both fields are assigned last in loadWeaponTextures as references to arrays that already
     * exist, so they are null until that method has run to its end.
     */
    public TextureRegion[] arrowRisingHigh, khopeshFrames;
    
    // Power textures
    public Animation<TextureRegion>[] thunderFrames;
    public Animation<TextureRegion> thunderStrikeFrames;
    public Animation<TextureRegion>[] ravenFrames, waterWaveAnimations, sunWaveFrames;
    public Animation<TextureRegion> meteorFrames, meteorImpactFrames;
    
    // Sounds
    public Music ambianceMusic;
    public Sound defeatMusic, victoryMusic, successMusic;
    public Sound axeSound, pickaxeSound, hammerSound, stickSound, waraxeSound;
    public Sound spearSound, swordSound, sickleSound, bowSound;
    public Sound catapultAttackSound, ramAttackSound;
    public Sound unitMoveSound, horseMoveSound, catapultMoveSound, catapultMoveAltSound;
    public Sound unitDieSound, horseDieSound, catapultDieSound, ramDieSound, pigDieSound;
    public Sound thunderstormSound, lightningSound, meteorSound, waveSound, crowsSound, haloRedSound;
    /**
     * Holds the same Music object as ambianceMusic once loadSounds has run, so it is already set
     * to loop.
     */
    public Music gameTrack;
    public Sound thunderSound, waterWaveSound, sunWaveSound;
    public Sound victoryTrack, defeatTrack;
    /**
     * Each of these only gets a reference to a Sound already opened in loadSounds; no file is
     * opened for them.
     */
    public Sound swordPrice, sicklePrice, spearPrice, stickPrice, thunderboltPrice, tridentPrice;
    
    /**
     * Stores the manager and loads nothing. Before loadAll can run, preloadAtlases must queue the
     * atlases on this same manager and the manager must finish loading them.
     */
    public WorldAssets(AssetManager assetManager) {
        this.assetManager = assetManager;
    }
    
    /**
     * Queues five atlas files. The path strings must match the ones passed to loadAtlas character
     * for character, because AssetManager looks assets up by that exact name.
     */
    public void preloadAtlases() {
        // Preload texture atlases
        assetManager.load("textures/tiles.atlas", TextureAtlas.class);
        assetManager.load("textures/resources.atlas", TextureAtlas.class);
        assetManager.load("textures/powers.atlas", TextureAtlas.class);
        assetManager.load("textures/world.atlas", TextureAtlas.class);
        assetManager.load("textures/weapons/common.atlas", TextureAtlas.class);
    }
    
    /**
     * Opens every audio file straight from disk through loadMusic or loadSound. Each call creates
     * a new audio object, so a second run of this method replaces the field values with fresh
     * objects.
     */
    private void loadSounds() {
        // Within this class, this is the only field created through loadMusic, and its type is
        // Music. Every other sound field is a Sound from loadSound.
        ambianceMusic = loadMusic("ambiance.mp3");
        // Looping is set here, before anything can play the track, so whatever plays it through
        // ambianceMusic or gameTrack repeats it without setting it again.
        ambianceMusic.setLooping(true);
        
        // These three fields have "Music" in their names, but they are loaded with loadSound and
        // typed Sound, not Music.
        defeatMusic = loadSound("defeat.mp3");
        victoryMusic = loadSound("victory.mp3");
        successMusic = loadSound("success.mp3");
        
        // Weapon and unit paths are relative to sounds/ because loadSound adds that prefix, so
        // "weapons/axe.wav" opens sounds/weapons/axe.wav.
        axeSound = loadSound("weapons/axe.wav");
        pickaxeSound = loadSound("weapons/pickaxe.wav");
        hammerSound = loadSound("weapons/hammer.wav");
        stickSound = loadSound("weapons/stick.wav");
        waraxeSound = loadSound("weapons/waraxe.wav");
        spearSound = loadSound("weapons/spear.wav");
        swordSound = loadSound("weapons/sword.wav");
        sickleSound = loadSound("weapons/sickle.wav");
        bowSound = loadSound("weapons/bow.wav");
        catapultAttackSound = loadSound("units/catapult_attack.wav");
        ramAttackSound = loadSound("units/ram_attack.wav");
        
        // The files mix .mp3 and .wav, and the extension is passed through unchanged, so each path
        // has to name the real file on disk.
        unitMoveSound = loadSound("units/unit_move.mp3");
        horseMoveSound = loadSound("units/horse_move.wav");
        catapultMoveSound = loadSound("units/catapult_move.wav");
        // Opens the same file as the line above but makes a second, separate Sound object, so
        // stopping or changing the volume of one does not touch the other.
        catapultMoveAltSound = loadSound("units/catapult_move.wav");
        unitDieSound = loadSound("units/unit_die.wav");
        horseDieSound = loadSound("units/horse_die.wav");
        catapultDieSound = loadSound("units/catapult_die.wav");
        ramDieSound = loadSound("units/ram_die.wav");
        pigDieSound = loadSound("units/pig_die.wav");
        
        // An audio file that is missing or cannot be decoded makes Gdx.audio throw here, which
        // ends loadSounds and leaves every power sound after that point null.
        thunderstormSound = loadSound("powers/thunderstorm.mp3");
        lightningSound = loadSound("powers/lightning.wav");
        meteorSound = loadSound("powers/meteor.mp3");
        waveSound = loadSound("powers/wave.mp3");
        crowsSound = loadSound("powers/crows.mp3");
        haloRedSound = loadSound("powers/halo_red.mp3");
        // The names the match end and the weapons read: a weapon's price is its sound.
        gameTrack = ambianceMusic;
        // Each alias copies a reference and opens nothing, so thunderSound and thunderstormSound
        // are one Sound object; stopping or disposing it under either name affects the other.
        thunderSound = thunderstormSound;
        waterWaveSound = waveSound;
        sunWaveSound = haloRedSound;
        victoryTrack = victoryMusic;
        defeatTrack = defeatMusic;
        swordPrice = swordSound;
        sicklePrice = sickleSound;
        spearPrice = spearSound;
        stickPrice = stickSound;
        // thunderboltPrice ends up as the waraxe sound object, not a sound opened for it.
        thunderboltPrice = waraxeSound;
        // tridentPrice and spearPrice both refer to spearSound, so the two names share one object.
        tridentPrice = spearSound;
    }
    
    // Looks up a region and switches its texture to linear filtering
    public TextureRegion loadSprite(TextureAtlas atlas, String name) {
        // Looks only in the atlas passed in. If atlas.findRegion returns null, the next line throws
        // NullPointerException. That stops the calling loader at that sprite and leaves every
        // later field in it unassigned.
        TextureRegion region = atlas.findRegion(name);
        // Applied per region at lookup time. A region fetched from atlas.findRegion without going through
        // this method does not get this call.
        region.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Regions from one atlas page share that page's Texture, so the filter set above applies
        // to every region on the page, including regions that never pass through this method.
        return region;
    }
    
    /**
     * Prepends "sounds/": loadMusic("ambiance.mp3") passes "sounds/ambiance.mp3" to Gdx.audio.newMusic.
     */
    public Music loadMusic(String fileName) {
        // Music streams from the file while it plays instead of decoding it all into memory. A
        // missing or unreadable file makes Gdx.audio.newMusic throw a GdxRuntimeException.
        return Gdx.audio.newMusic(Gdx.files.internal("sounds/" + fileName));
    }
    
    /**
     * Uses the same prefix rule as loadMusic, so loadSound("units/ram_die.wav") opens
     * sounds/units/ram_die.wav. A Sound decodes the whole file into memory up front and throws a
     * GdxRuntimeException if it cannot.
     */
    public Sound loadSound(String fileName) {
        return Gdx.audio.newSound(Gdx.files.internal("sounds/" + fileName));
    }
    
    /**
     * Only fetches and never loads. AssetManager.get throws a GdxRuntimeException if the path was
     * not queued or has not finished loading, so this works only after preloadAtlases and a
     * completed load on the manager.
     */
    public TextureAtlas loadAtlas(String fileName) {
        return assetManager.get(fileName, TextureAtlas.class);
    }
    
    /**
     * Runs the loaders in a fixed order: sounds, tiles, world, weapons, powers. If any of them
     * throws, loadAll stops there and the later loaders never run, so their fields stay null.
     */
    public void loadAll() {
        // Sounds come first and do not depend on the atlases, so a missing sprite in a later
        // loader still leaves the audio fields filled.
        loadSounds();
        loadTileTextures();
        loadWorldTextures();
        loadWeaponTextures();
        // Powers run last, so a missing power sprite leaves every tile, world and weapon field
        // already assigned.
        loadPowerTextures();
    }
    
    /**
     * Public and callable without loadAll, but only after powers.atlas has finished loading in the
     * manager. Lookups happen only in that atlas, so names such as TH or SW here do not collide
     * with the same names in the weapons atlas.
     */
    public void loadPowerTextures() {
        TextureAtlas powersAtlas = loadAtlas("textures/powers.atlas");
        
        // Java does not allow creating an array of a parameterized type, so the array is created
        // raw and assigned to an Animation<TextureRegion>[] field with an unchecked conversion. The length 8
        // must match the loop bound below, or slots stay null or the loop overruns the array.
        thunderFrames = new Animation[8];
        // For i = 1 the names are built by string concatenation: "TH01" + 1 gives "TH011" and
        // "TH13" + 1 gives "TH131". Slot index 0 holds that animation, and slot 7 gets the names
        // ending in 8.
        for (int i = 1; i <= 8; i++) {
            int index = i - 1;
            // Each animation has 17 frames: four shared CL lead-in frames, then thirteen TH frames
            // for this i. At 0.04 seconds a frame, one run lasts 0.68 seconds.
            thunderFrames[index] = new Animation<>(0.04F, new TextureRegion[] {
                loadSprite(powersAtlas, "CL01"), loadSprite(powersAtlas, "CL02"), loadSprite(powersAtlas, "CL03"), loadSprite(powersAtlas, "CL04"), 
                loadSprite(powersAtlas, "TH01" + i), loadSprite(powersAtlas, "TH02" + i), loadSprite(powersAtlas, "TH03" + i), loadSprite(powersAtlas, "TH04" + i), loadSprite(powersAtlas, "TH05" + i), 
                loadSprite(powersAtlas, "TH06" + i), loadSprite(powersAtlas, "TH07" + i), loadSprite(powersAtlas, "TH08" + i), loadSprite(powersAtlas, "TH09" + i), loadSprite(powersAtlas, "TH10" + i), 
                loadSprite(powersAtlas, "TH11" + i), loadSprite(powersAtlas, "TH12" + i), loadSprite(powersAtlas, "TH13" + i)
            });
            // NORMAL plays once. After 0.68 seconds getKeyFrame keeps returning the last TH frame
            // and isAnimationFinished reports true.
            thunderFrames[index].setPlayMode(Animation.PlayMode.NORMAL);
        }
        
        // Four frames at 0.05 seconds last 0.2 seconds. No play mode is set, so it keeps
        // Animation's default, NORMAL, and plays once.
        thunderStrikeFrames = new Animation<>(0.05F, new TextureRegion[] {
            loadSprite(powersAtlas, "THI1"), loadSprite(powersAtlas, "THI2"), loadSprite(powersAtlas, "THI3"), loadSprite(powersAtlas, "THI4")
        });
        
        // Same raw-array creation as thunderFrames. The length 8 again has to match the loop bound
        // below.
        ravenFrames = new Animation[8];
        for (int i = 1; i <= 8; i++) {
            int index = i - 1;
            // Slot index i - 1 takes frames RVi, RV1i and RV2i; for i = 3, slot 2 holds RV03, RV13
            // and RV23.
            ravenFrames[index] = new Animation<>(0.1F, new TextureRegion[] {
                loadSprite(powersAtlas, "RV0" + i), loadSprite(powersAtlas, "RV1" + i), loadSprite(powersAtlas, "RV2" + i)
            });
            // LOOP_PINGPONG runs the three frames forward and back, as 0, 1, 2, 1, 0, 1 and so on,
            // without stopping, so isAnimationFinished never ends it.
            ravenFrames[index].setPlayMode(Animation.PlayMode.LOOP_PINGPONG);
        }
        
        waterWaveAnimations = new Animation[8];
        for (int i = 1; i <= 8; i++) {
            int index = i - 1;
            // Nine frames per slot, from WW0i to WW8i; for i = 8, slot 7 runs WW08 to WW88. At 0.1
            // seconds a frame, one run lasts 0.9 seconds.
            waterWaveAnimations[index] = new Animation<>(0.1F, new TextureRegion[] {
                loadSprite(powersAtlas, "WW0" + i), loadSprite(powersAtlas, "WW1" + i), loadSprite(powersAtlas, "WW2" + i), loadSprite(powersAtlas, "WW3" + i), loadSprite(powersAtlas, "WW4" + i), 
                loadSprite(powersAtlas, "WW5" + i), loadSprite(powersAtlas, "WW6" + i), loadSprite(powersAtlas, "WW7" + i), loadSprite(powersAtlas, "WW8" + i)
            });
            // Plays once. Whatever plays it has to check isAnimationFinished or elapsed time
            // itself to know when the wave is over.
            waterWaveAnimations[index].setPlayMode(Animation.PlayMode.NORMAL);
        }
        
        sunWaveFrames = new Animation[8];
        for (int i = 1; i <= 8; i++) {
            int index = i - 1;
            // Uses the same nine-frame layout and 0.9-second length as the water wave, with the SW
            // prefix. These names are looked up only in powers.atlas, not in the weapons atlas
            // that also uses SW.
            sunWaveFrames[index] = new Animation<>(0.1F, new TextureRegion[] {
                loadSprite(powersAtlas, "SW0" + i), loadSprite(powersAtlas, "SW1" + i), loadSprite(powersAtlas, "SW2" + i), loadSprite(powersAtlas, "SW3" + i), loadSprite(powersAtlas, "SW4" + i), 
                loadSprite(powersAtlas, "SW5" + i), loadSprite(powersAtlas, "SW6" + i), loadSprite(powersAtlas, "SW7" + i), loadSprite(powersAtlas, "SW8" + i)
            });
            sunWaveFrames[index].setPlayMode(Animation.PlayMode.NORMAL);
        }
        
        // Eight frames at 0.2 seconds make a 1.6-second cycle, and LOOP repeats it for as long as
        // the caller keeps drawing.
        meteorFrames = new Animation<>(0.2F, new TextureRegion[] {
            loadSprite(powersAtlas, "ME01"), loadSprite(powersAtlas, "ME02"), loadSprite(powersAtlas, "ME03"), loadSprite(powersAtlas, "ME04"), 
            loadSprite(powersAtlas, "ME05"), loadSprite(powersAtlas, "ME06"), loadSprite(powersAtlas, "ME07"), loadSprite(powersAtlas, "ME08")
        });
        meteorFrames.setPlayMode(Animation.PlayMode.LOOP);
        
        // Four frames at 0.05 seconds last 0.2 seconds. No play mode is set, so it plays once
        // under the default NORMAL mode.
        meteorImpactFrames = new Animation<>(0.05F, new TextureRegion[] {
            loadSprite(powersAtlas, "MEI1"), loadSprite(powersAtlas, "MEI2"), loadSprite(powersAtlas, "MEI3"), loadSprite(powersAtlas, "MEI4")
        });
        
        // Plain TextureRegion arrays of two sprites each, not wrapped in Animation. Index 0 is HR01 here and
        // HG01 in healGlowFrames.
        healRingFrames = new TextureRegion[] {
            loadSprite(powersAtlas, "HR01"), loadSprite(powersAtlas, "HR02")
        };
        
        // Filled only after every animation above, so if any earlier lookup throws, both heal
        // arrays stay null.
        healGlowFrames = new TextureRegion[] {
            loadSprite(powersAtlas, "HG01"), loadSprite(powersAtlas, "HG02")
        };
    }
    
    /**
     * Public and callable without loadAll, but only after tiles.atlas has finished loading. Each
     * of the ten fields gets a single region and no animation is built.
     */
    public void loadTileTextures() {
        TextureAtlas tilesAtlas = loadAtlas("textures/tiles.atlas");
        
        // Names follow a two-letter terrain prefix plus a two-digit variant: GR01 to GR03 for
        // grass, SN for snow and SA for sand.
        grassTileA = loadSprite(tilesAtlas, "GR01");
        grassTileB = loadSprite(tilesAtlas, "GR02");
        grassTileC = loadSprite(tilesAtlas, "GR03");
        snowTileA = loadSprite(tilesAtlas, "SN01");
        snowTileB = loadSprite(tilesAtlas, "SN02");
        snowTileC = loadSprite(tilesAtlas, "SN03");
        sandTileA = loadSprite(tilesAtlas, "SA01");
        sandTileB = loadSprite(tilesAtlas, "SA02");
        sandTileC = loadSprite(tilesAtlas, "SA03");
        // Assigned last, so a missing name earlier in this method leaves waterTile null.
        waterTile = loadSprite(tilesAtlas, "WA01");
    }
    
    /**
     * Private and reached only through loadAll. It fetches world.atlas once and passes the same
     * atlas object to loadAnimations.
     */
    private void loadWorldTextures() {
        TextureAtlas worldAtlas = loadAtlas("textures/world.atlas");
        // Runs before the life and screen regions are looked up, so a missing indicator or shadow
        // sprite leaves lifeFrames, screenIcon and highlight unset.
        loadAnimations(worldAtlas);
        
        // Four regions, LIF1 at index 0 to LIF4 at index 3, so valid indexes are 0 to 3.
        lifeFrames = new TextureRegion[] {
            loadSprite(worldAtlas, "LIF1"), loadSprite(worldAtlas, "LIF2"), loadSprite(worldAtlas, "LIF3"), loadSprite(worldAtlas, "LIF4")
        };
        
        // Looked up once; the alias below shares this region rather than looking it up a second
        // time.
        screenIcon = loadSprite(worldAtlas, "SCRE");
        // The minimap draws this frame over the part of the map on screen.
        highlight = screenIcon;
    }
    
    /**
     * Takes the atlas as a parameter instead of fetching it, so it relies on its caller to pass an
     * atlas that holds every name below. In the shown code the only caller passes world.atlas.
     */
    private void loadAnimations(TextureAtlas atlas) {
        // Four three-frame objects, each built with 0.1F. None gets a setPlayMode call, unlike the
        // power frame sets and ballAnimation.
        moveIndicatorAnim = new Animation<>(0.1F, new TextureRegion[] {
            loadSprite(atlas, "AMO1"), loadSprite(atlas, "AMO2"), loadSprite(atlas, "AMO3")
        });
        
        // Like moveIndicatorAnim, three frames at 0.1 seconds give 0.3 seconds. With the default
        // NORMAL mode, the last frame holds once that time has passed.
        attackIndicatorAnim = new Animation<>(0.1F, new TextureRegion[] {
            loadSprite(atlas, "AAT1"), loadSprite(atlas, "AAT2"), loadSprite(atlas, "AAT3")
        });
        
        // Same three-frame, 0.3-second layout with the AGA prefix.
        gatherIndicatorAnim = new Animation<>(0.1F, new TextureRegion[] {
            loadSprite(atlas, "AGA1"), loadSprite(atlas, "AGA2"), loadSprite(atlas, "AGA3")
        });
        
        // Same layout with the ADR prefix. Its order in this method decides whether a missing ADR
        // sprite leaves the shadow and effect arrays unset.
        dropIndicatorAnim = new Animation<>(0.1F, new TextureRegion[] {
            loadSprite(atlas, "ADR1"), loadSprite(atlas, "ADR2"), loadSprite(atlas, "ADR3")
        });
        
        // SE11 to SE16 go here and SE17, SE18 go into mountedFrames, so the two arrays split one
        // numbered run of eight. SE01 and SE02 form targetedFrames.
        shadowFrames = new TextureRegion[] {
            loadSprite(atlas, "SE11"), loadSprite(atlas, "SE12"), loadSprite(atlas, "SE13"), loadSprite(atlas, "SE14"), loadSprite(atlas, "SE15"), loadSprite(atlas, "SE16")
        };
        
        // Two regions, SE17 at index 0 and SE18 at index 1.
        mountedFrames = new TextureRegion[] {
            loadSprite(atlas, "SE17"), loadSprite(atlas, "SE18")
        };
        
        // Two regions, SE01 at index 0 and SE02 at index 1, taken from the start of the SE run
        // rather than after SE18.
        targetedFrames = new TextureRegion[] {
            loadSprite(atlas, "SE01"), loadSprite(atlas, "SE02")
        };
        
        // Three regions, CE01 to CE03, filled last in this method.
        effectCeFrames = new TextureRegion[] {
            loadSprite(atlas, "CE01"), loadSprite(atlas, "CE02"), loadSprite(atlas, "CE03")
        };
    }
    
    /**
     * Public and callable without loadAll, but only after weapons/common.atlas has finished
     * loading. Every lookup goes to that one atlas, and the two aliases at the end are assigned
     * only if every lookup before them succeeds.
     */
    public void loadWeaponTextures() {
        // Fetched once and reused for every weapon lookup, so a wrong path fails here before any
        // weapon field is set.
        TextureAtlas weaponsAtlas = loadAtlas("textures/weapons/common.atlas");
        
        // Sword
        swordFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SW01"), loadSprite(weaponsAtlas, "SW02"), loadSprite(weaponsAtlas, "SW03"), loadSprite(weaponsAtlas, "SW04"), 
            loadSprite(weaponsAtlas, "SW05"), loadSprite(weaponsAtlas, "SW06"), loadSprite(weaponsAtlas, "SW07"), loadSprite(weaponsAtlas, "SW08")
        };
        // Sixteen regions, SW11 to SW26, so index k holds SW(11 + k); index 15 is SW26. That is
        // twice the length of swordFrames.
        swordLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SW11"), loadSprite(weaponsAtlas, "SW12"), loadSprite(weaponsAtlas, "SW13"), loadSprite(weaponsAtlas, "SW14"), 
            loadSprite(weaponsAtlas, "SW15"), loadSprite(weaponsAtlas, "SW16"), loadSprite(weaponsAtlas, "SW17"), loadSprite(weaponsAtlas, "SW18"), 
            loadSprite(weaponsAtlas, "SW19"), loadSprite(weaponsAtlas, "SW20"), loadSprite(weaponsAtlas, "SW21"), loadSprite(weaponsAtlas, "SW22"), 
            loadSprite(weaponsAtlas, "SW23"), loadSprite(weaponsAtlas, "SW24"), loadSprite(weaponsAtlas, "SW25"), loadSprite(weaponsAtlas, "SW26")
        };
        // Part suffixes are HD for the head, HS for the shaft and QU for the tip. Every weapon
        // block below builds its three part fields the same way.
        swordHead = loadSprite(weaponsAtlas, "SWHD");
        swordShaft = loadSprite(weaponsAtlas, "SWHS");
        swordTip = loadSprite(weaponsAtlas, "SWQU");
        // Two regions: the FAH name at index 0 and the FAS name at index 1. The other icon arrays
        // keep the same order.
        swordIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SWFAH"), loadSprite(weaponsAtlas, "SWFAS")
        };
        
        // Heavy Sword
        heavySwordFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HSW01"), loadSprite(weaponsAtlas, "HSW02"), loadSprite(weaponsAtlas, "HSW03"), loadSprite(weaponsAtlas, "HSW04"), 
            loadSprite(weaponsAtlas, "HSW05"), loadSprite(weaponsAtlas, "HSW06"), loadSprite(weaponsAtlas, "HSW07"), loadSprite(weaponsAtlas, "HSW08")
        };
        // Heavy variants use an H in front of the base prefix: HSW here, HWX and HKH below. They
        // have eight frames and three parts, but no long frames and no icons.
        heavySwordHead = loadSprite(weaponsAtlas, "HSWHD");
        heavySwordShaft = loadSprite(weaponsAtlas, "HSWHS");
        heavySwordTip = loadSprite(weaponsAtlas, "HSWQU");
        
        // Waraxe
        waraxeFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "WX01"), loadSprite(weaponsAtlas, "WX02"), loadSprite(weaponsAtlas, "WX03"), loadSprite(weaponsAtlas, "WX04"), 
            loadSprite(weaponsAtlas, "WX05"), loadSprite(weaponsAtlas, "WX06"), loadSprite(weaponsAtlas, "WX07"), loadSprite(weaponsAtlas, "WX08")
        };
        waraxeLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "WX11"), loadSprite(weaponsAtlas, "WX12"), loadSprite(weaponsAtlas, "WX13"), loadSprite(weaponsAtlas, "WX14"), 
            loadSprite(weaponsAtlas, "WX15"), loadSprite(weaponsAtlas, "WX16"), loadSprite(weaponsAtlas, "WX17"), loadSprite(weaponsAtlas, "WX18"), 
            loadSprite(weaponsAtlas, "WX19"), loadSprite(weaponsAtlas, "WX20"), loadSprite(weaponsAtlas, "WX21"), loadSprite(weaponsAtlas, "WX22"), 
            loadSprite(weaponsAtlas, "WX23"), loadSprite(weaponsAtlas, "WX24"), loadSprite(weaponsAtlas, "WX25"), loadSprite(weaponsAtlas, "WX26")
        };
        // Sixteen long frames, WX11 to WX26, as for the sword.
        waraxeHead = loadSprite(weaponsAtlas, "WXHD");
        waraxeShaft = loadSprite(weaponsAtlas, "WXHS");
        waraxeTip = loadSprite(weaponsAtlas, "WXQU");
        waraxeIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "WXFAH"), loadSprite(weaponsAtlas, "WXFAS")
        };
        
        // Heavy Waraxe
        heavyWaraxeFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HWX01"), loadSprite(weaponsAtlas, "HWX02"), loadSprite(weaponsAtlas, "HWX03"), loadSprite(weaponsAtlas, "HWX04"), 
            loadSprite(weaponsAtlas, "HWX05"), loadSprite(weaponsAtlas, "HWX06"), loadSprite(weaponsAtlas, "HWX07"), loadSprite(weaponsAtlas, "HWX08")
        };
        heavyWaraxeHead = loadSprite(weaponsAtlas, "HWXHD");
        heavyWaraxeShaft = loadSprite(weaponsAtlas, "HWXHS");
        heavyWaraxeTip = loadSprite(weaponsAtlas, "HWXQU");
        
        // Pike
        pikeFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "KH01"), loadSprite(weaponsAtlas, "KH02"), loadSprite(weaponsAtlas, "KH03"), loadSprite(weaponsAtlas, "KH04"), 
            loadSprite(weaponsAtlas, "KH05"), loadSprite(weaponsAtlas, "KH06"), loadSprite(weaponsAtlas, "KH07"), loadSprite(weaponsAtlas, "KH08")
        };
        // Sixteen long frames, KH11 to KH26. The pike fields all read the KH prefix, which
        // khopeshIcons and the khopeshFrames alias also draw on.
        pikeLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "KH11"), loadSprite(weaponsAtlas, "KH12"), loadSprite(weaponsAtlas, "KH13"), loadSprite(weaponsAtlas, "KH14"), 
            loadSprite(weaponsAtlas, "KH15"), loadSprite(weaponsAtlas, "KH16"), loadSprite(weaponsAtlas, "KH17"), loadSprite(weaponsAtlas, "KH18"), 
            loadSprite(weaponsAtlas, "KH19"), loadSprite(weaponsAtlas, "KH20"), loadSprite(weaponsAtlas, "KH21"), loadSprite(weaponsAtlas, "KH22"), 
            loadSprite(weaponsAtlas, "KH23"), loadSprite(weaponsAtlas, "KH24"), loadSprite(weaponsAtlas, "KH25"), loadSprite(weaponsAtlas, "KH26")
        };
        pikeHead = loadSprite(weaponsAtlas, "KHHD");
        pikeShaft = loadSprite(weaponsAtlas, "KHHS");
        pikeTip = loadSprite(weaponsAtlas, "KHQU");
        // Uses the KH prefix, so these icons are looked up alongside the pike frames in the same
        // atlas.
        khopeshIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "KHFAH"), loadSprite(weaponsAtlas, "KHFAS")
        };
        
        // Heavy Pike
        heavyPikeFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HKH01"), loadSprite(weaponsAtlas, "HKH02"), loadSprite(weaponsAtlas, "HKH03"), loadSprite(weaponsAtlas, "HKH04"), 
            loadSprite(weaponsAtlas, "HKH05"), loadSprite(weaponsAtlas, "HKH06"), loadSprite(weaponsAtlas, "HKH07"), loadSprite(weaponsAtlas, "HKH08")
        };
        heavyPikeHead = loadSprite(weaponsAtlas, "HKHHD");
        heavyPikeShaft = loadSprite(weaponsAtlas, "HKHHS");
        heavyPikeTip = loadSprite(weaponsAtlas, "HKHQU");
        
        // Spear
        spearFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SP01"), loadSprite(weaponsAtlas, "SP02"), loadSprite(weaponsAtlas, "SP03"), loadSprite(weaponsAtlas, "SP04"), 
            loadSprite(weaponsAtlas, "SP05"), loadSprite(weaponsAtlas, "SP06"), loadSprite(weaponsAtlas, "SP07"), loadSprite(weaponsAtlas, "SP08")
        };
        // Only eight long frames, SP11 to SP18, not sixteen, so valid indexes are 0 to 7. A reader
        // that indexes long frames by the sword's length would overrun this array.
        spearLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SP11"), loadSprite(weaponsAtlas, "SP12"), loadSprite(weaponsAtlas, "SP13"), loadSprite(weaponsAtlas, "SP14"), 
            loadSprite(weaponsAtlas, "SP15"), loadSprite(weaponsAtlas, "SP16"), loadSprite(weaponsAtlas, "SP17"), loadSprite(weaponsAtlas, "SP18")
        };
        spearHead = loadSprite(weaponsAtlas, "SPHD");
        spearShaft = loadSprite(weaponsAtlas, "SPHS");
        spearTip = loadSprite(weaponsAtlas, "SPQU");
        spearIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SPFAH"), loadSprite(weaponsAtlas, "SPFAS")
        };
        
        // Bow
        bowFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BO01"), loadSprite(weaponsAtlas, "BO02"), loadSprite(weaponsAtlas, "BO03"), loadSprite(weaponsAtlas, "BO04"), 
            loadSprite(weaponsAtlas, "BO05"), loadSprite(weaponsAtlas, "BO06"), loadSprite(weaponsAtlas, "BO07"), loadSprite(weaponsAtlas, "BO08")
        };
        // First of five further bow sets, each eight long. bowLongFrames is BO11 to BO18.
        bowLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BO11"), loadSprite(weaponsAtlas, "BO12"), loadSprite(weaponsAtlas, "BO13"), loadSprite(weaponsAtlas, "BO14"), 
            loadSprite(weaponsAtlas, "BO15"), loadSprite(weaponsAtlas, "BO16"), loadSprite(weaponsAtlas, "BO17"), loadSprite(weaponsAtlas, "BO18")
        };
        // BO21 to BO28; index k holds BO(21 + k).
        bowFramesC = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BO21"), loadSprite(weaponsAtlas, "BO22"), loadSprite(weaponsAtlas, "BO23"), loadSprite(weaponsAtlas, "BO24"), 
            loadSprite(weaponsAtlas, "BO25"), loadSprite(weaponsAtlas, "BO26"), loadSprite(weaponsAtlas, "BO27"), loadSprite(weaponsAtlas, "BO28")
        };
        bowFramesD = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BO31"), loadSprite(weaponsAtlas, "BO32"), loadSprite(weaponsAtlas, "BO33"), loadSprite(weaponsAtlas, "BO34"), 
            loadSprite(weaponsAtlas, "BO35"), loadSprite(weaponsAtlas, "BO36"), loadSprite(weaponsAtlas, "BO37"), loadSprite(weaponsAtlas, "BO38")
        };
        bowFramesE = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BO41"), loadSprite(weaponsAtlas, "BO42"), loadSprite(weaponsAtlas, "BO43"), loadSprite(weaponsAtlas, "BO44"), 
            loadSprite(weaponsAtlas, "BO45"), loadSprite(weaponsAtlas, "BO46"), loadSprite(weaponsAtlas, "BO47"), loadSprite(weaponsAtlas, "BO48")
        };
        // BO51 to BO58, the last of the six bow sets.
        bowFramesF = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BO51"), loadSprite(weaponsAtlas, "BO52"), loadSprite(weaponsAtlas, "BO53"), loadSprite(weaponsAtlas, "BO54"), 
            loadSprite(weaponsAtlas, "BO55"), loadSprite(weaponsAtlas, "BO56"), loadSprite(weaponsAtlas, "BO57"), loadSprite(weaponsAtlas, "BO58")
        };
        bowHead = loadSprite(weaponsAtlas, "BOHD");
        bowShaft = loadSprite(weaponsAtlas, "BOHS");
        bowTip = loadSprite(weaponsAtlas, "BOQU");
        bowIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "BOFAH"), loadSprite(weaponsAtlas, "BOFAS")
        };
        
        // Axe
        axeFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AX01"), loadSprite(weaponsAtlas, "AX02"), loadSprite(weaponsAtlas, "AX03"), loadSprite(weaponsAtlas, "AX04"), 
            loadSprite(weaponsAtlas, "AX05"), loadSprite(weaponsAtlas, "AX06"), loadSprite(weaponsAtlas, "AX07"), loadSprite(weaponsAtlas, "AX08")
        };
        // Sixteen long frames, AX11 to AX26.
        axeLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AX11"), loadSprite(weaponsAtlas, "AX12"), loadSprite(weaponsAtlas, "AX13"), loadSprite(weaponsAtlas, "AX14"), 
            loadSprite(weaponsAtlas, "AX15"), loadSprite(weaponsAtlas, "AX16"), loadSprite(weaponsAtlas, "AX17"), loadSprite(weaponsAtlas, "AX18"), 
            loadSprite(weaponsAtlas, "AX19"), loadSprite(weaponsAtlas, "AX20"), loadSprite(weaponsAtlas, "AX21"), loadSprite(weaponsAtlas, "AX22"), 
            loadSprite(weaponsAtlas, "AX23"), loadSprite(weaponsAtlas, "AX24"), loadSprite(weaponsAtlas, "AX25"), loadSprite(weaponsAtlas, "AX26")
        };
        axeHead = loadSprite(weaponsAtlas, "AXHD");
        axeShaft = loadSprite(weaponsAtlas, "AXHS");
        axeTip = loadSprite(weaponsAtlas, "AXQU");
        axeIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AXFAH"), loadSprite(weaponsAtlas, "AXFAS")
        };
        
        // Pickaxe
        pickaxeFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "PI01"), loadSprite(weaponsAtlas, "PI02"), loadSprite(weaponsAtlas, "PI03"), loadSprite(weaponsAtlas, "PI04"), 
            loadSprite(weaponsAtlas, "PI05"), loadSprite(weaponsAtlas, "PI06"), loadSprite(weaponsAtlas, "PI07"), loadSprite(weaponsAtlas, "PI08")
        };
        // Eight long frames, PI11 to PI18, followed by two more eight-frame sets at PI21 and PI31.
        pickaxeLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "PI11"), loadSprite(weaponsAtlas, "PI12"), loadSprite(weaponsAtlas, "PI13"), loadSprite(weaponsAtlas, "PI14"), 
            loadSprite(weaponsAtlas, "PI15"), loadSprite(weaponsAtlas, "PI16"), loadSprite(weaponsAtlas, "PI17"), loadSprite(weaponsAtlas, "PI18")
        };
        pickaxeFramesC = new TextureRegion[] {
            loadSprite(weaponsAtlas, "PI21"), loadSprite(weaponsAtlas, "PI22"), loadSprite(weaponsAtlas, "PI23"), loadSprite(weaponsAtlas, "PI24"), 
            loadSprite(weaponsAtlas, "PI25"), loadSprite(weaponsAtlas, "PI26"), loadSprite(weaponsAtlas, "PI27"), loadSprite(weaponsAtlas, "PI28")
        };
        // PI31 to PI38; index 7 is PI38.
        pickaxeFramesD = new TextureRegion[] {
            loadSprite(weaponsAtlas, "PI31"), loadSprite(weaponsAtlas, "PI32"), loadSprite(weaponsAtlas, "PI33"), loadSprite(weaponsAtlas, "PI34"), 
            loadSprite(weaponsAtlas, "PI35"), loadSprite(weaponsAtlas, "PI36"), loadSprite(weaponsAtlas, "PI37"), loadSprite(weaponsAtlas, "PI38")
        };
        pickaxeHead = loadSprite(weaponsAtlas, "PIHD");
        pickaxeShaft = loadSprite(weaponsAtlas, "PIHS");
        pickaxeTip = loadSprite(weaponsAtlas, "PIQU");
        pickaxeIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "PIFAH"), loadSprite(weaponsAtlas, "PIFAS")
        };
        
        // Stick
        stickFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "ST01"), loadSprite(weaponsAtlas, "ST02"), loadSprite(weaponsAtlas, "ST03"), loadSprite(weaponsAtlas, "ST04"), 
            loadSprite(weaponsAtlas, "ST05"), loadSprite(weaponsAtlas, "ST06"), loadSprite(weaponsAtlas, "ST07"), loadSprite(weaponsAtlas, "ST08")
        };
        // Sixteen long frames, ST11 to ST26. The stick block builds no icon array.
        stickLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "ST11"), loadSprite(weaponsAtlas, "ST12"), loadSprite(weaponsAtlas, "ST13"), loadSprite(weaponsAtlas, "ST14"), 
            loadSprite(weaponsAtlas, "ST15"), loadSprite(weaponsAtlas, "ST16"), loadSprite(weaponsAtlas, "ST17"), loadSprite(weaponsAtlas, "ST18"), 
            loadSprite(weaponsAtlas, "ST19"), loadSprite(weaponsAtlas, "ST20"), loadSprite(weaponsAtlas, "ST21"), loadSprite(weaponsAtlas, "ST22"), 
            loadSprite(weaponsAtlas, "ST23"), loadSprite(weaponsAtlas, "ST24"), loadSprite(weaponsAtlas, "ST25"), loadSprite(weaponsAtlas, "ST26")
        };
        stickHead = loadSprite(weaponsAtlas, "STHD");
        stickShaft = loadSprite(weaponsAtlas, "STHS");
        stickTip = loadSprite(weaponsAtlas, "STQU");
        
        // Sickle
        sickleFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SI01"), loadSprite(weaponsAtlas, "SI02"), loadSprite(weaponsAtlas, "SI03"), loadSprite(weaponsAtlas, "SI04"), 
            loadSprite(weaponsAtlas, "SI05"), loadSprite(weaponsAtlas, "SI06"), loadSprite(weaponsAtlas, "SI07"), loadSprite(weaponsAtlas, "SI08")
        };
        // Sixteen long frames, SI11 to SI26, then three parts and an icon pair.
        sickleLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SI11"), loadSprite(weaponsAtlas, "SI12"), loadSprite(weaponsAtlas, "SI13"), loadSprite(weaponsAtlas, "SI14"), 
            loadSprite(weaponsAtlas, "SI15"), loadSprite(weaponsAtlas, "SI16"), loadSprite(weaponsAtlas, "SI17"), loadSprite(weaponsAtlas, "SI18"), 
            loadSprite(weaponsAtlas, "SI19"), loadSprite(weaponsAtlas, "SI20"), loadSprite(weaponsAtlas, "SI21"), loadSprite(weaponsAtlas, "SI22"), 
            loadSprite(weaponsAtlas, "SI23"), loadSprite(weaponsAtlas, "SI24"), loadSprite(weaponsAtlas, "SI25"), loadSprite(weaponsAtlas, "SI26")
        };
        sickleHead = loadSprite(weaponsAtlas, "SIHD");
        sickleShaft = loadSprite(weaponsAtlas, "SIHS");
        sickleTip = loadSprite(weaponsAtlas, "SIQU");
        sickleIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SIFAH"), loadSprite(weaponsAtlas, "SIFAS")
        };
        
        // Hammer
        hammerFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HA01"), loadSprite(weaponsAtlas, "HA02"), loadSprite(weaponsAtlas, "HA03"), loadSprite(weaponsAtlas, "HA04"), 
            loadSprite(weaponsAtlas, "HA05"), loadSprite(weaponsAtlas, "HA06"), loadSprite(weaponsAtlas, "HA07"), loadSprite(weaponsAtlas, "HA08")
        };
        // Eight long frames, HA11 to HA18, followed by HA21 to HA28 and HA31 to HA38. The hammer
        // block builds no icon array.
        hammerLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HA11"), loadSprite(weaponsAtlas, "HA12"), loadSprite(weaponsAtlas, "HA13"), loadSprite(weaponsAtlas, "HA14"), 
            loadSprite(weaponsAtlas, "HA15"), loadSprite(weaponsAtlas, "HA16"), loadSprite(weaponsAtlas, "HA17"), loadSprite(weaponsAtlas, "HA18")
        };
        hammerFramesC = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HA21"), loadSprite(weaponsAtlas, "HA22"), loadSprite(weaponsAtlas, "HA23"), loadSprite(weaponsAtlas, "HA24"), 
            loadSprite(weaponsAtlas, "HA25"), loadSprite(weaponsAtlas, "HA26"), loadSprite(weaponsAtlas, "HA27"), loadSprite(weaponsAtlas, "HA28")
        };
        hammerFramesD = new TextureRegion[] {
            loadSprite(weaponsAtlas, "HA31"), loadSprite(weaponsAtlas, "HA32"), loadSprite(weaponsAtlas, "HA33"), loadSprite(weaponsAtlas, "HA34"), 
            loadSprite(weaponsAtlas, "HA35"), loadSprite(weaponsAtlas, "HA36"), loadSprite(weaponsAtlas, "HA37"), loadSprite(weaponsAtlas, "HA38")
        };
        hammerHead = loadSprite(weaponsAtlas, "HAHD");
        hammerShaft = loadSprite(weaponsAtlas, "HAHS");
        hammerTip = loadSprite(weaponsAtlas, "HAQU");
        
        // Torch
        torchFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "TH01"), loadSprite(weaponsAtlas, "TH02"), loadSprite(weaponsAtlas, "TH03"), loadSprite(weaponsAtlas, "TH04"), 
            loadSprite(weaponsAtlas, "TH05"), loadSprite(weaponsAtlas, "TH06"), loadSprite(weaponsAtlas, "TH07"), loadSprite(weaponsAtlas, "TH08")
        };
        // Sixteen long frames, TH11 to TH26. These TH names are looked up only in the weapons
        // atlas, so they are unrelated to the thunder names built from TH in powers.atlas.
        torchLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "TH11"), loadSprite(weaponsAtlas, "TH12"), loadSprite(weaponsAtlas, "TH13"), loadSprite(weaponsAtlas, "TH14"), 
            loadSprite(weaponsAtlas, "TH15"), loadSprite(weaponsAtlas, "TH16"), loadSprite(weaponsAtlas, "TH17"), loadSprite(weaponsAtlas, "TH18"), 
            loadSprite(weaponsAtlas, "TH19"), loadSprite(weaponsAtlas, "TH20"), loadSprite(weaponsAtlas, "TH21"), loadSprite(weaponsAtlas, "TH22"), 
            loadSprite(weaponsAtlas, "TH23"), loadSprite(weaponsAtlas, "TH24"), loadSprite(weaponsAtlas, "TH25"), loadSprite(weaponsAtlas, "TH26")
        };
        torchHead = loadSprite(weaponsAtlas, "THHD");
        torchShaft = loadSprite(weaponsAtlas, "THHS");
        torchTip = loadSprite(weaponsAtlas, "THQU");
        
        // Trident
        tridentFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "TR01"), loadSprite(weaponsAtlas, "TR02"), loadSprite(weaponsAtlas, "TR03"), loadSprite(weaponsAtlas, "TR04"), 
            loadSprite(weaponsAtlas, "TR05"), loadSprite(weaponsAtlas, "TR06"), loadSprite(weaponsAtlas, "TR07"), loadSprite(weaponsAtlas, "TR08")
        };
        // Eight long frames, TR11 to TR18.
        tridentLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "TR11"), loadSprite(weaponsAtlas, "TR12"), loadSprite(weaponsAtlas, "TR13"), loadSprite(weaponsAtlas, "TR14"), 
            loadSprite(weaponsAtlas, "TR15"), loadSprite(weaponsAtlas, "TR16"), loadSprite(weaponsAtlas, "TR17"), loadSprite(weaponsAtlas, "TR18")
        };
        tridentHead = loadSprite(weaponsAtlas, "TRHD");
        tridentShaft = loadSprite(weaponsAtlas, "TRHS");
        tridentTip = loadSprite(weaponsAtlas, "TRQU");
        
        // Flail
        flailFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "FS01"), loadSprite(weaponsAtlas, "FS02"), loadSprite(weaponsAtlas, "FS03"), loadSprite(weaponsAtlas, "FS04"), 
            loadSprite(weaponsAtlas, "FS05"), loadSprite(weaponsAtlas, "FS06"), loadSprite(weaponsAtlas, "FS07"), loadSprite(weaponsAtlas, "FS08")
        };
        // Sixteen long frames, FS11 to FS26.
        flailLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "FS11"), loadSprite(weaponsAtlas, "FS12"), loadSprite(weaponsAtlas, "FS13"), loadSprite(weaponsAtlas, "FS14"), 
            loadSprite(weaponsAtlas, "FS15"), loadSprite(weaponsAtlas, "FS16"), loadSprite(weaponsAtlas, "FS17"), loadSprite(weaponsAtlas, "FS18"), 
            loadSprite(weaponsAtlas, "FS19"), loadSprite(weaponsAtlas, "FS20"), loadSprite(weaponsAtlas, "FS21"), loadSprite(weaponsAtlas, "FS22"), 
            loadSprite(weaponsAtlas, "FS23"), loadSprite(weaponsAtlas, "FS24"), loadSprite(weaponsAtlas, "FS25"), loadSprite(weaponsAtlas, "FS26")
        };
        flailHead = loadSprite(weaponsAtlas, "FSHD");
        flailShaft = loadSprite(weaponsAtlas, "FSHS");
        flailTip = loadSprite(weaponsAtlas, "FSQU");
        
        // Gunner
        gunnerFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "GU01"), loadSprite(weaponsAtlas, "GU02"), loadSprite(weaponsAtlas, "GU03"), loadSprite(weaponsAtlas, "GU04"), 
            loadSprite(weaponsAtlas, "GU05"), loadSprite(weaponsAtlas, "GU06"), loadSprite(weaponsAtlas, "GU07"), loadSprite(weaponsAtlas, "GU08")
        };
        // Eight long frames, GU11 to GU18.
        gunnerLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "GU11"), loadSprite(weaponsAtlas, "GU12"), loadSprite(weaponsAtlas, "GU13"), loadSprite(weaponsAtlas, "GU14"), 
            loadSprite(weaponsAtlas, "GU15"), loadSprite(weaponsAtlas, "GU16"), loadSprite(weaponsAtlas, "GU17"), loadSprite(weaponsAtlas, "GU18")
        };
        gunnerHead = loadSprite(weaponsAtlas, "GUHD");
        gunnerShaft = loadSprite(weaponsAtlas, "GUHS");
        gunnerTip = loadSprite(weaponsAtlas, "GUQU");
        
        // Maul
        maulFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "MJ01"), loadSprite(weaponsAtlas, "MJ02"), loadSprite(weaponsAtlas, "MJ03"), loadSprite(weaponsAtlas, "MJ04"), 
            loadSprite(weaponsAtlas, "MJ05"), loadSprite(weaponsAtlas, "MJ06"), loadSprite(weaponsAtlas, "MJ07"), loadSprite(weaponsAtlas, "MJ08")
        };
        // Sixteen long frames, MJ11 to MJ26; index 15 is MJ26.
        maulLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "MJ11"), loadSprite(weaponsAtlas, "MJ12"), loadSprite(weaponsAtlas, "MJ13"), loadSprite(weaponsAtlas, "MJ14"), 
            loadSprite(weaponsAtlas, "MJ15"), loadSprite(weaponsAtlas, "MJ16"), loadSprite(weaponsAtlas, "MJ17"), loadSprite(weaponsAtlas, "MJ18"), 
            loadSprite(weaponsAtlas, "MJ19"), loadSprite(weaponsAtlas, "MJ20"), loadSprite(weaponsAtlas, "MJ21"), loadSprite(weaponsAtlas, "MJ22"), 
            loadSprite(weaponsAtlas, "MJ23"), loadSprite(weaponsAtlas, "MJ24"), loadSprite(weaponsAtlas, "MJ25"), loadSprite(weaponsAtlas, "MJ26")
        };
        maulHead = loadSprite(weaponsAtlas, "MJHD");
        maulShaft = loadSprite(weaponsAtlas, "MJHS");
        maulTip = loadSprite(weaponsAtlas, "MJQU");
        
        // Scythe
        scytheFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SC01"), loadSprite(weaponsAtlas, "SC02"), loadSprite(weaponsAtlas, "SC03"), loadSprite(weaponsAtlas, "SC04"), 
            loadSprite(weaponsAtlas, "SC05"), loadSprite(weaponsAtlas, "SC06"), loadSprite(weaponsAtlas, "SC07"), loadSprite(weaponsAtlas, "SC08")
        };
        // Eight long frames, SC11 to SC18, the last weapon block before the ball and arrows.
        scytheLongFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "SC11"), loadSprite(weaponsAtlas, "SC12"), loadSprite(weaponsAtlas, "SC13"), loadSprite(weaponsAtlas, "SC14"), 
            loadSprite(weaponsAtlas, "SC15"), loadSprite(weaponsAtlas, "SC16"), loadSprite(weaponsAtlas, "SC17"), loadSprite(weaponsAtlas, "SC18")
        };
        scytheHead = loadSprite(weaponsAtlas, "SCHD");
        scytheShaft = loadSprite(weaponsAtlas, "SCHS");
        scytheTip = loadSprite(weaponsAtlas, "SCQU");
        
        // Ball
        ballAnimation = new Animation<>(0.1F, new TextureRegion[] {
            loadSprite(weaponsAtlas, "BA01"), loadSprite(weaponsAtlas, "BA02"), loadSprite(weaponsAtlas, "BA03"), loadSprite(weaponsAtlas, "BA04"), 
            loadSprite(weaponsAtlas, "BA05"), loadSprite(weaponsAtlas, "BA06"), loadSprite(weaponsAtlas, "BA07"), loadSprite(weaponsAtlas, "BA08")
        });
        // The ball is the only frame set in this method wrapped in Animation and given a mode (LOOP);
        // the rest are plain arrays.
        ballAnimation.setPlayMode(Animation.PlayMode.LOOP);
        
        // Arrow
        arrowFrames = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR01"), loadSprite(weaponsAtlas, "AR02"), loadSprite(weaponsAtlas, "AR03"), loadSprite(weaponsAtlas, "AR04"), 
            loadSprite(weaponsAtlas, "AR05"), loadSprite(weaponsAtlas, "AR06"), loadSprite(weaponsAtlas, "AR07"), loadSprite(weaponsAtlas, "AR08")
        };
        // The seven arrow arrays step by tens. Set n holds AR(10n + 1) to AR(10n + 8), where n is
        // 0 for arrowFrames, 1 for arrowRisingMid, and 2 to 6 for the sets after it, so arrowFallingHigh is AR61
        // to AR68.
        arrowRisingMid = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR11"), loadSprite(weaponsAtlas, "AR12"), loadSprite(weaponsAtlas, "AR13"), loadSprite(weaponsAtlas, "AR14"), 
            loadSprite(weaponsAtlas, "AR15"), loadSprite(weaponsAtlas, "AR16"), loadSprite(weaponsAtlas, "AR17"), loadSprite(weaponsAtlas, "AR18")
        };
        // AR21 to AR28; by the tens rule above this is set n = 2.
        arrowRisingLow = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR21"), loadSprite(weaponsAtlas, "AR22"), loadSprite(weaponsAtlas, "AR23"), loadSprite(weaponsAtlas, "AR24"), 
            loadSprite(weaponsAtlas, "AR25"), loadSprite(weaponsAtlas, "AR26"), loadSprite(weaponsAtlas, "AR27"), loadSprite(weaponsAtlas, "AR28")
        };
        arrowApex = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR31"), loadSprite(weaponsAtlas, "AR32"), loadSprite(weaponsAtlas, "AR33"), loadSprite(weaponsAtlas, "AR34"), 
            loadSprite(weaponsAtlas, "AR35"), loadSprite(weaponsAtlas, "AR36"), loadSprite(weaponsAtlas, "AR37"), loadSprite(weaponsAtlas, "AR38")
        };
        arrowFallingLow = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR41"), loadSprite(weaponsAtlas, "AR42"), loadSprite(weaponsAtlas, "AR43"), loadSprite(weaponsAtlas, "AR44"), 
            loadSprite(weaponsAtlas, "AR45"), loadSprite(weaponsAtlas, "AR46"), loadSprite(weaponsAtlas, "AR47"), loadSprite(weaponsAtlas, "AR48")
        };
        arrowFallingMid = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR51"), loadSprite(weaponsAtlas, "AR52"), loadSprite(weaponsAtlas, "AR53"), loadSprite(weaponsAtlas, "AR54"), 
            loadSprite(weaponsAtlas, "AR55"), loadSprite(weaponsAtlas, "AR56"), loadSprite(weaponsAtlas, "AR57"), loadSprite(weaponsAtlas, "AR58")
        };
        // AR61 to AR68, the last of the seven eight-frame arrow sets.
        arrowFallingHigh = new TextureRegion[] {
            loadSprite(weaponsAtlas, "AR61"), loadSprite(weaponsAtlas, "AR62"), loadSprite(weaponsAtlas, "AR63"), loadSprite(weaponsAtlas, "AR64"), 
            loadSprite(weaponsAtlas, "AR65"), loadSprite(weaponsAtlas, "AR66"), loadSprite(weaponsAtlas, "AR67"), loadSprite(weaponsAtlas, "AR68")
        };
        // The icon pair keeps the same order as the weapons: ARFAH at index 0 and ARFAS at index
        // 1.
        arrowIcons = new TextureRegion[] {
            loadSprite(weaponsAtlas, "ARFAH"), loadSprite(weaponsAtlas, "ARFAS")
        };
        // The names the projectiles and the stats screen read.
        arrowRisingHigh = arrowFrames;
        // Both assignments share the existing array rather than copying it, so khopeshFrames[k] is
        // KH(01 + k) and arrowRisingHigh[k] is AR(01 + k). Writing an element under either name
        // changes it under the other. They must come after pikeFrames and arrowFrames are built,
        // or the aliases would be null.
        khopeshFrames = pikeFrames;
    }
}
