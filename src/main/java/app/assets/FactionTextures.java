/*
 * Loads one player's textures from TextureAtlases named by army and color, and stores them in
 * public fields that other code reads directly: unit frames, looping animations and single
 * regions, three-stage building frames with icon pairs, and weapon frames. preloadAtlases queues
 * the five atlas paths on the AssetManager, and loadAllTextures runs the unit, building and weapon
 * loaders. Each loader opens its own atlases through the superclass's loadAtlas and pulls named
 * regions with loadSprite. Every path is rebuilt from the stored player at call time, so the
 * queueing step and the loading step must see the same army and color. After the raw arrays are
 * filled, each loader points a second set of descriptive fields at the same objects, except the
 * finished building frames, which are wrapped in new Sprites. Only the faction matching the
 * player's army gets its faction fields and slots filled.
 */
package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import app.board.Player;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * loadAtlas, loadSprite and the assets manager used below come from the superclass, since none is
 * declared here and there are no static imports. Every public field is null until the load method
 * that sets it runs. Calling a load method again builds new arrays from the atlas as it is at that
 * time and replaces the old references.
 */
public class FactionTextures extends SpriteLoader {

	/**
	 * The AssetManager, passed in as game, goes to the superclass. The player is only stored here;
	 * its army and color are read later, each time a load or preload method runs, so whichever
	 * values are in force at that moment decide the atlas paths.
	 */
	public FactionTextures(AssetManager game, Player player) {
		// Must stay the first statement, as Java requires, and it runs before player is assigned,
		// so nothing the superclass constructor does can see the player.
		super(game);
		this.player = player;
	}

	/**
	 * Fills the Egyptian RA, OS and AN sets from the faction unit atlas that loadUnitTextures
	 * passes in. Each set has the same shape: eight still frames named prefix01 to prefix08, eight
	 * ping-pong animations where slot i is built from index i+1, and four single regions with the
	 * suffixes HD, HS, QU and FA. For example egyptianRaAnimations[0] cycles RA11, RA01, RA21,
	 * RA01, and its RA01 frame is also egyptianRaFrames[0].
	 */
	private void loadEgyptianSprites(TextureAtlas atlas) {
		egyptianRaFrames = new TextureRegion[] {
				loadSprite(atlas, "RA01"),
				loadSprite(atlas, "RA02"),
				loadSprite(atlas, "RA03"),
				loadSprite(atlas, "RA04"),
				loadSprite(atlas, "RA05"),
				loadSprite(atlas, "RA06"),
				loadSprite(atlas, "RA07"),
				loadSprite(atlas, "RA08")
		};
		// Raw Animation array whose slots receive Animation of TextureRegion objects, so the field
		// typed with the generic parameter can hold it. The index passed is always one more than
		// the slot it lands in.
		egyptianRaAnimations = new Animation[] {
			createPingPongAnimation(atlas, "RA", 1),
			createPingPongAnimation(atlas, "RA", 2),
			createPingPongAnimation(atlas, "RA", 3),
			createPingPongAnimation(atlas, "RA", 4),
			createPingPongAnimation(atlas, "RA", 5),
			createPingPongAnimation(atlas, "RA", 6),
			createPingPongAnimation(atlas, "RA", 7),
			createPingPongAnimation(atlas, "RA", 8)
		};
		// The single regions are named prefix plus a two-letter suffix; the QU one is reused below
		// as the slot image.
		egyptianRaHd = loadSprite(atlas, "RAHD");
		egyptianRaHs = loadSprite(atlas, "RAHS");
		egyptianRaQu = loadSprite(atlas, "RAQU");
		egyptianRaFa = loadSprite(atlas, "RAFA");
		egyptianOsFrames = new TextureRegion[] {
				loadSprite(atlas, "OS01"),
				loadSprite(atlas, "OS02"),
				loadSprite(atlas, "OS03"),
				loadSprite(atlas, "OS04"),
				loadSprite(atlas, "OS05"),
				loadSprite(atlas, "OS06"),
				loadSprite(atlas, "OS07"),
				loadSprite(atlas, "OS08")
			};
		egyptianOsAnimations = new Animation[] {
				createPingPongAnimation(atlas, "OS", 1),
				createPingPongAnimation(atlas, "OS", 2),
				createPingPongAnimation(atlas, "OS", 3),
				createPingPongAnimation(atlas, "OS", 4),
				createPingPongAnimation(atlas, "OS", 5),
				createPingPongAnimation(atlas, "OS", 6),
				createPingPongAnimation(atlas, "OS", 7),
				createPingPongAnimation(atlas, "OS", 8)
			};
		egyptianOsHd = loadSprite(atlas, "OSHD");
		egyptianOsHs = loadSprite(atlas, "OSHS");
		egyptianOsQu = loadSprite(atlas, "OSQU");
		egyptianOsFa = loadSprite(atlas, "OSFA");
		egyptianAnFrames = new TextureRegion[] {
				loadSprite(atlas, "AN01"),
				loadSprite(atlas, "AN02"),
				loadSprite(atlas, "AN03"),
				loadSprite(atlas, "AN04"),
				loadSprite(atlas, "AN05"),
				loadSprite(atlas, "AN06"),
				loadSprite(atlas, "AN07"),
				loadSprite(atlas, "AN08")
			};
		egyptianAnAnimations = new Animation[] {
				createPingPongAnimation(atlas, "AN", 1),
				createPingPongAnimation(atlas, "AN", 2),
				createPingPongAnimation(atlas, "AN", 3),
				createPingPongAnimation(atlas, "AN", 4),
				createPingPongAnimation(atlas, "AN", 5),
				createPingPongAnimation(atlas, "AN", 6),
				createPingPongAnimation(atlas, "AN", 7),
				createPingPongAnimation(atlas, "AN", 8)
			};
		egyptianAnHd = loadSprite(atlas, "ANHD");
		egyptianAnHs = loadSprite(atlas, "ANHS");
		egyptianAnQu = loadSprite(atlas, "ANQU");
		egyptianAnFa = loadSprite(atlas, "ANFA");
		// The slots are plain references to the QU regions, not copies, so egyptianSlot1 and
		// egyptianRaQu are the same object, and reassigning one field later leaves the other
		// pointing at the old region.
		egyptianSlot1 = egyptianRaQu;
		egyptianSlot2 = egyptianOsQu;
		egyptianSlot3 = egyptianAnQu;
	}
	
	/**
	 * Same layout as the Egyptian loader for the ZE, PO and HA sets, with greekSlot1 to greekSlot3
	 * pointing at their QU regions; it runs only when the player's army is GREEK.
	 */
	private void loadGreekSprites(TextureAtlas atlas) {
		greekZeFrames = new TextureRegion[] {
				loadSprite(atlas, "ZE01"),
				loadSprite(atlas, "ZE02"),
				loadSprite(atlas, "ZE03"),
				loadSprite(atlas, "ZE04"),
				loadSprite(atlas, "ZE05"),
				loadSprite(atlas, "ZE06"),
				loadSprite(atlas, "ZE07"),
				loadSprite(atlas, "ZE08")
		};
		greekZeAnimations = new Animation[] {
			createPingPongAnimation(atlas, "ZE", 1),
			createPingPongAnimation(atlas, "ZE", 2),
			createPingPongAnimation(atlas, "ZE", 3),
			createPingPongAnimation(atlas, "ZE", 4),
			createPingPongAnimation(atlas, "ZE", 5),
			createPingPongAnimation(atlas, "ZE", 6),
			createPingPongAnimation(atlas, "ZE", 7),
			createPingPongAnimation(atlas, "ZE", 8)
		};
		greekZeHd = loadSprite(atlas, "ZEHD");
		greekZeHs = loadSprite(atlas, "ZEHS");
		greekZeQu = loadSprite(atlas, "ZEQU");
		greekZeFa = loadSprite(atlas, "ZEFA");
		greekPoFrames = new TextureRegion[] {
				loadSprite(atlas, "PO01"),
				loadSprite(atlas, "PO02"),
				loadSprite(atlas, "PO03"),
				loadSprite(atlas, "PO04"),
				loadSprite(atlas, "PO05"),
				loadSprite(atlas, "PO06"),
				loadSprite(atlas, "PO07"),
				loadSprite(atlas, "PO08")
		};
		greekPoAnimations = new Animation[] {
			createPingPongAnimation(atlas, "PO", 1),
			createPingPongAnimation(atlas, "PO", 2),
			createPingPongAnimation(atlas, "PO", 3),
			createPingPongAnimation(atlas, "PO", 4),
			createPingPongAnimation(atlas, "PO", 5),
			createPingPongAnimation(atlas, "PO", 6),
			createPingPongAnimation(atlas, "PO", 7),
			createPingPongAnimation(atlas, "PO", 8)
		};
		greekPoHd = loadSprite(atlas, "POHD");
		greekPoHs = loadSprite(atlas, "POHS");
		greekPoQu = loadSprite(atlas, "POQU");
		greekPoFa = loadSprite(atlas, "POFA");
		greekHaFrames = new TextureRegion[] {
				loadSprite(atlas, "HA01"),
				loadSprite(atlas, "HA02"),
				loadSprite(atlas, "HA03"),
				loadSprite(atlas, "HA04"),
				loadSprite(atlas, "HA05"),
				loadSprite(atlas, "HA06"),
				loadSprite(atlas, "HA07"),
				loadSprite(atlas, "HA08")
			};
		greekHaAnimations = new Animation[] {
				createPingPongAnimation(atlas, "HA", 1),
				createPingPongAnimation(atlas, "HA", 2),
				createPingPongAnimation(atlas, "HA", 3),
				createPingPongAnimation(atlas, "HA", 4),
				createPingPongAnimation(atlas, "HA", 5),
				createPingPongAnimation(atlas, "HA", 6),
				createPingPongAnimation(atlas, "HA", 7),
				createPingPongAnimation(atlas, "HA", 8)
		};
		greekHaHd = loadSprite(atlas, "HAHD");
		greekHaHs = loadSprite(atlas, "HAHS");
		greekHaQu = loadSprite(atlas, "HAQU");
		greekHaFa = loadSprite(atlas, "HAFA");
		// Slot order follows the load order ZE, PO, HA, so slot 1 is always the first set of the
		// faction.
		greekSlot1 = greekZeQu;
		greekSlot2 = greekPoQu;
		greekSlot3 = greekHaQu;
	}
	
	/**
	 * Same layout for the Viking OD, TH and LO sets, run only for the VIKING army. The TH prefix
	 * here is read from the unit atlas, so it does not clash with the town hall TH names in the
	 * building atlas.
	 */
	private void loadVikingSprites(TextureAtlas atlas) {
		vikingOdFrames = new TextureRegion[] {
				loadSprite(atlas, "OD01"),
				loadSprite(atlas, "OD02"),
				loadSprite(atlas, "OD03"),
				loadSprite(atlas, "OD04"),
				loadSprite(atlas, "OD05"),
				loadSprite(atlas, "OD06"),
				loadSprite(atlas, "OD07"),
				loadSprite(atlas, "OD08")
		};
		vikingOdAnimations = new Animation[] {
			createPingPongAnimation(atlas, "OD", 1),
			createPingPongAnimation(atlas, "OD", 2),
			createPingPongAnimation(atlas, "OD", 3),
			createPingPongAnimation(atlas, "OD", 4),
			createPingPongAnimation(atlas, "OD", 5),
			createPingPongAnimation(atlas, "OD", 6),
			createPingPongAnimation(atlas, "OD", 7),
			createPingPongAnimation(atlas, "OD", 8)
		};
		vikingOdHd = loadSprite(atlas, "ODHD");
		vikingOdHs = loadSprite(atlas, "ODHS");
		vikingOdQu = loadSprite(atlas, "ODQU");
		vikingOdFa = loadSprite(atlas, "ODFA");
		vikingThFrames = new TextureRegion[] {
				loadSprite(atlas, "TH01"),
				loadSprite(atlas, "TH02"),
				loadSprite(atlas, "TH03"),
				loadSprite(atlas, "TH04"),
				loadSprite(atlas, "TH05"),
				loadSprite(atlas, "TH06"),
				loadSprite(atlas, "TH07"),
				loadSprite(atlas, "TH08")
		};
		vikingThAnimations = new Animation[] {
			createPingPongAnimation(atlas, "TH", 1),
			createPingPongAnimation(atlas, "TH", 2),
			createPingPongAnimation(atlas, "TH", 3),
			createPingPongAnimation(atlas, "TH", 4),
			createPingPongAnimation(atlas, "TH", 5),
			createPingPongAnimation(atlas, "TH", 6),
			createPingPongAnimation(atlas, "TH", 7),
			createPingPongAnimation(atlas, "TH", 8)
		};
		vikingThHd = loadSprite(atlas, "THHD");
		vikingThHs = loadSprite(atlas, "THHS");
		vikingThQu = loadSprite(atlas, "THQU");
		vikingThFa = loadSprite(atlas, "THFA");
		// The trailing comma after LO08 is allowed by Java and adds no element, so this array
		// still has eight entries like the others.
		vikingLoFrames = new TextureRegion[] {
				loadSprite(atlas, "LO01"),
				loadSprite(atlas, "LO02"),
				loadSprite(atlas, "LO03"),
				loadSprite(atlas, "LO04"),
				loadSprite(atlas, "LO05"),
				loadSprite(atlas, "LO06"),
				loadSprite(atlas, "LO07"),
				loadSprite(atlas, "LO08"),
		};
		vikingLoAnimations = new Animation[] {
			createPingPongAnimation(atlas, "LO", 1),
			createPingPongAnimation(atlas, "LO", 2),
			createPingPongAnimation(atlas, "LO", 3),
			createPingPongAnimation(atlas, "LO", 4),
			createPingPongAnimation(atlas, "LO", 5),
			createPingPongAnimation(atlas, "LO", 6),
			createPingPongAnimation(atlas, "LO", 7),
			createPingPongAnimation(atlas, "LO", 8)
		};
		vikingLoHd = loadSprite(atlas, "LOHD");
		vikingLoHs = loadSprite(atlas, "LOHS");
		vikingLoQu = loadSprite(atlas, "LOQU");
		vikingLoFa = loadSprite(atlas, "LOFA");
		// Slot order follows the load order OD, TH, LO.
		vikingSlot1 = vikingOdQu;
		vikingSlot2 = vikingThQu;
		vikingSlot3 = vikingLoQu;
	}
	
	// Loops the frames <name>0<index>, <name>1<index>, <name>2<index>.
	public Animation<TextureRegion> createForwardAnimation(TextureAtlas atlas, String name, int index) {
		// Each frame lasts 0.3 seconds, so the three frames make a 0.9-second cycle. The names are
		// prefix, row digit, then index: with name CA and index 3 the frames are CA03, CA13 and
		// CA23. The row digit is a char literal, so string concatenation appends it as text
		// instead of adding it to index.
		Animation<TextureRegion> animation = new Animation<TextureRegion>(0.3f,
				loadSprite(atlas, name + '0' + index),
				loadSprite(atlas, name + '1' + index),
				loadSprite(atlas, name + '2' + index));
		// LOOP wraps the state time, so a time of 1.0 seconds falls 0.1 seconds into the next
		// cycle and shows the row-0 frame again.
		animation.setPlayMode(PlayMode.LOOP);
		return animation;
	}
	
	// Loops the frames 1, 0, 2, 0 so that frame 0 is shown between the other two.
	public Animation<TextureRegion> createPingPongAnimation(TextureAtlas atlas, String name, int index) {
		// Four entries of 0.3 seconds give a 1.2-second cycle. With name VI and index 2 the order
		// is VI12, VI02, VI22, VI02. loadSprite is called separately for each of the two row-0
		// entries.
		Animation<TextureRegion> animation = new Animation<TextureRegion>(0.3f,
				loadSprite(atlas, name + '1' + index),
				loadSprite(atlas, name + '0' + index),
				loadSprite(atlas, name + '2' + index),
				loadSprite(atlas, name + '0' + index));
		// With LOOP the sequence restarts at the row-1 frame after the second row-0 entry, so row
		// 0 is never shown twice in a row.
		animation.setPlayMode(PlayMode.LOOP);
		return animation;
	}
	
	/**
	 * Runs the unit, building and weapon loaders in that order. None of them reads a field that
	 * another sets, because each opens its own atlases, so the order only decides which groups of
	 * fields become non-null first.
	 */
	public void loadAllTextures() {
		loadUnitTextures();
		loadBuildingTextures();
		loadWeaponTextures();
	}
	
	public void loadBuildingTextures() {
		// The faction path joins the army's asset name and the color name with an underscore: an
		// asset name a and a color named b give textures/buildings/a_b.atlas. It is built the same
		// way as the third path queued by preloadAtlases.
		final TextureAtlas atlas = loadAtlas("textures/buildings/" + player.getArmy().getAssetName() + '_' + player.getColor().getColorName() + ".atlas");
		// The field-type buildings FI, FC, FA and FW come from this shared atlas, whose name has
		// neither army nor color; every other building is read from the faction atlas.
		final TextureAtlas commonAtlas = loadAtlas("textures/buildings/common.atlas");
		// Each building gets up to three two-frame sets plus an HD/HS pair. The first digit after
		// the prefix selects the set and the second the frame, so set A holds TH01 and TH02, set B
		// TH11 and TH12, and set C TH21 and TH22.
		buildingThFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "TH01"),
				loadSprite(atlas, "TH02")
		};
		buildingThFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "TH11"),
				loadSprite(atlas, "TH12")
		};
		buildingThFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "TH21"),
				loadSprite(atlas, "TH22")
		};
		// Index 0 of every HdHs array is the HD region and index 1 the HS region.
		buildingThHdHs = new TextureRegion[] {
				loadSprite(atlas, "THHD"),
				loadSprite(atlas, "THHS")
		};
		buildingHoFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "HO01"),
				loadSprite(atlas, "HO02")
		};
		buildingHoFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "HO11"),
				loadSprite(atlas, "HO12")
		};
		buildingHoFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "HO21"),
				loadSprite(atlas, "HO22")
		};
		buildingHoHdHs = new TextureRegion[] {
				loadSprite(atlas, "HOHD"),
				loadSprite(atlas, "HOHS")
		};
		// The field sets follow the same three-set layout but come from the common atlas, so every
		// army and color sees the same field frames.
		buildingFiFramesSetA = new TextureRegion[] {
				loadSprite(commonAtlas, "FI01"),
				loadSprite(commonAtlas, "FI02")
		};
		buildingFiFramesSetB = new TextureRegion[] {
				loadSprite(commonAtlas, "FI11"),
				loadSprite(commonAtlas, "FI12")
		};
		buildingFiFramesSetC = new TextureRegion[] {
				loadSprite(commonAtlas, "FI21"),
				loadSprite(commonAtlas, "FI22")
		};
		buildingFiHdHs = new TextureRegion[] {
				loadSprite(commonAtlas, "FIHD"),
				loadSprite(commonAtlas, "FIHS")
		};
		// FC, FA and FW have only one frame set each plus an icon pair; their frame arrays get no
		// descriptive alias below, only their icon pairs do.
		buildingFcFrames = new TextureRegion[] {
				loadSprite(commonAtlas, "FC01"),
				loadSprite(commonAtlas, "FC02")
		};
		buildingFcHdHs = new TextureRegion[] {
				loadSprite(commonAtlas, "FCHD"),
				loadSprite(commonAtlas, "FCHS")
		};
		buildingFaFrames = new TextureRegion[] {
				loadSprite(commonAtlas, "FA01"),
				loadSprite(commonAtlas, "FA02")
		};
		buildingFaHdHs = new TextureRegion[] {
				loadSprite(commonAtlas, "FAHD"),
				loadSprite(commonAtlas, "FAHS")
		};
		buildingFwFrames = new TextureRegion[] {
				loadSprite(commonAtlas, "FW01"),
				loadSprite(commonAtlas, "FW02")
		};
		buildingFwHdHs = new TextureRegion[] {
				loadSprite(commonAtlas, "FWHD"),
				loadSprite(commonAtlas, "FWHS")
		};
		buildingFmFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "FM01"),
				loadSprite(atlas, "FM02")
		};
		buildingFmFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "FM11"),
				loadSprite(atlas, "FM12")
		};
		buildingFmFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "FM21"),
				loadSprite(atlas, "FM22")
		};
		buildingFmHdHs = new TextureRegion[] {
				loadSprite(atlas, "FMHD"),
				loadSprite(atlas, "FMHS")
		};
		buildingLmFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "LM01"),
				loadSprite(atlas, "LM02")
		};
		buildingLmFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "LM11"),
				loadSprite(atlas, "LM12")
		};
		buildingLmFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "LM21"),
				loadSprite(atlas, "LM22")
		};
		buildingLmHdHs = new TextureRegion[] {
				loadSprite(atlas, "LMHD"),
				loadSprite(atlas, "LMHS")
		};
		buildingGfFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "GF01"),
				loadSprite(atlas, "GF02")
		};
		buildingGfFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "GF11"),
				loadSprite(atlas, "GF12")
		};
		buildingGfFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "GF21"),
				loadSprite(atlas, "GF22")
		};
		buildingGfHdHs = new TextureRegion[] {
				loadSprite(atlas, "GFHD"),
				loadSprite(atlas, "GFHS")
		};
		buildingSmFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "SM01"),
				loadSprite(atlas, "SM02")
		};
		buildingSmFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "SM11"),
				loadSprite(atlas, "SM12")
		};
		buildingSmFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "SM21"),
				loadSprite(atlas, "SM22")
		};
		buildingSmHdHs = new TextureRegion[] {
				loadSprite(atlas, "SMHD"),
				loadSprite(atlas, "SMHS")
		};
		buildingBsFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "BS01"),
				loadSprite(atlas, "BS02")
		};
		buildingBsFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "BS11"),
				loadSprite(atlas, "BS12")
		};
		buildingBsFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "BS21"),
				loadSprite(atlas, "BS22")
		};
		buildingBsHdHs = new TextureRegion[] {
				loadSprite(atlas, "BSHD"),
				loadSprite(atlas, "BSHS")
		};
		buildingSwFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "SW01"),
				loadSprite(atlas, "SW02")
		};
		buildingSwFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "SW11"),
				loadSprite(atlas, "SW12")
		};
		buildingSwFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "SW21"),
				loadSprite(atlas, "SW22")
		};
		buildingSwHdHs = new TextureRegion[] {
				loadSprite(atlas, "SWHD"),
				loadSprite(atlas, "SWHS")
		};
		// The wall sets hold three frames each, WA01 to WA03 and so on, where every other building
		// set holds two. The gate corner aliases below reuse these arrays, so they have three
		// entries as well.
		buildingWaFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "WA01"),
				loadSprite(atlas, "WA02"),
				loadSprite(atlas, "WA03")
		};
		buildingWaFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "WA11"),
				loadSprite(atlas, "WA12"),
				loadSprite(atlas, "WA13")
		};
		buildingWaFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "WA21"),
				loadSprite(atlas, "WA22"),
				loadSprite(atlas, "WA23")
		};
		buildingWaHdHs = new TextureRegion[] {
				loadSprite(atlas, "WAHD"),
				loadSprite(atlas, "WAHS")
		};
		// The gate has only sets A and B and no set C. Set A feeds openGateSprites, and set B
		// feeds both closedGateSprites and gateBodies.
		buildingGaFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "GA01"),
				loadSprite(atlas, "GA02")
		};
		buildingGaFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "GA11"),
				loadSprite(atlas, "GA12")
		};
		buildingGaHdHs = new TextureRegion[] {
				loadSprite(atlas, "GAHD"),
				loadSprite(atlas, "GAHS")
		};
		buildingToFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "TO01"),
				loadSprite(atlas, "TO02")
		};
		buildingToFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "TO11"),
				loadSprite(atlas, "TO12")
		};
		buildingToFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "TO21"),
				loadSprite(atlas, "TO22")
		};
		buildingToHdHs = new TextureRegion[] {
				loadSprite(atlas, "TOHD"),
				loadSprite(atlas, "TOHS")
		};
		buildingBaFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "BA01"),
				loadSprite(atlas, "BA02")
		};
		buildingBaFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "BA11"),
				loadSprite(atlas, "BA12")
		};
		buildingBaFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "BA21"),
				loadSprite(atlas, "BA22")
		};
		buildingBaHdHs = new TextureRegion[] {
				loadSprite(atlas, "BAHD"),
				loadSprite(atlas, "BAHS")
		};
		buildingStFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "ST01"),
				loadSprite(atlas, "ST02")
		};
		buildingStFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "ST11"),
				loadSprite(atlas, "ST12")
		};
		buildingStFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "ST21"),
				loadSprite(atlas, "ST22")
		};
		buildingStHdHs = new TextureRegion[] {
				loadSprite(atlas, "STHD"),
				loadSprite(atlas, "STHS")
		};
		buildingWeFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "WE01"),
				loadSprite(atlas, "WE02")
		};
		buildingWeFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "WE11"),
				loadSprite(atlas, "WE12")
		};
		buildingWeFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "WE21"),
				loadSprite(atlas, "WE22")
		};
		buildingWeHdHs = new TextureRegion[] {
				loadSprite(atlas, "WEHD"),
				loadSprite(atlas, "WEHS")
		};
		buildingTeFramesSetA = new TextureRegion[] {
				loadSprite(atlas, "TE01"),
				loadSprite(atlas, "TE02")
		};
		buildingTeFramesSetB = new TextureRegion[] {
				loadSprite(atlas, "TE11"),
				loadSprite(atlas, "TE12")
		};
		buildingTeFramesSetC = new TextureRegion[] {
				loadSprite(atlas, "TE21"),
				loadSprite(atlas, "TE22")
		};
		buildingTeHdHs = new TextureRegion[] {
				loadSprite(atlas, "TEHD"),
				loadSprite(atlas, "TEHS")
		};
		// The names the buildings read: finished sprites (set A, as Sprites for their height),
		// scaffolds (set B), constructing (set C) and icons (HD, HS).
		townHallSprites = sprites(buildingThFramesSetA);
		// Scaffold, constructing and icon names are the very arrays held by the raw fields, so an
		// element replaced through one name is seen through the other. Only the Sprite arrays made
		// by sprites() are new objects.
		townHallScaffolds = buildingThFramesSetB;
		townHallConstructing = buildingThFramesSetC;
		townHallIcons = buildingThHdHs;
		houseSprites = sprites(buildingHoFramesSetA);
		houseScaffolds = buildingHoFramesSetB;
		houseConstructing = buildingHoFramesSetC;
		houseIcons = buildingHoHdHs;
		// Farm and field aliases use the ScaffoldSprites and ConstructionSprites wording instead
		// of Scaffolds and Constructing, so code reading them must use these exact names.
		farmSprites = sprites(buildingFmFramesSetA);
		farmScaffoldSprites = buildingFmFramesSetB;
		farmConstructionSprites = buildingFmFramesSetC;
		farmIcons = buildingFmHdHs;
		fieldSprites = sprites(buildingFiFramesSetA);
		fieldScaffoldSprites = buildingFiFramesSetB;
		fieldConstructionSprites = buildingFiFramesSetC;
		fieldIcons = buildingFiHdHs;
		// Only the icon pairs of FC, FA and FW are exposed here, under their crop names.
		cornFieldIcons = buildingFcHdHs;
		carrotFieldIcons = buildingFaHdHs;
		wheatFieldIcons = buildingFwHdHs;
		lumberMillSprites = sprites(buildingLmFramesSetA);
		lumberMillScaffolds = buildingLmFramesSetB;
		lumberMillConstructing = buildingLmFramesSetC;
		lumberMillIcons = buildingLmHdHs;
		goldFoundrySprites = sprites(buildingGfFramesSetA);
		goldFoundryScaffolds = buildingGfFramesSetB;
		goldFoundryConstructing = buildingGfFramesSetC;
		goldFoundryIcons = buildingGfHdHs;
		stoneMasonSprites = sprites(buildingSmFramesSetA);
		stoneMasonScaffolds = buildingSmFramesSetB;
		stoneMasonConstructing = buildingSmFramesSetC;
		stoneMasonIcons = buildingSmHdHs;
		blacksmithSprites = sprites(buildingBsFramesSetA);
		blacksmithScaffolds = buildingBsFramesSetB;
		blacksmithConstructing = buildingBsFramesSetC;
		blacksmithIcons = buildingBsHdHs;
		siegeSprites = sprites(buildingSwFramesSetA);
		siegeScaffolds = buildingSwFramesSetB;
		siegeConstructing = buildingSwFramesSetC;
		siegeIcons = buildingSwHdHs;
		towerSprites = sprites(buildingToFramesSetA);
		towerScaffolds = buildingToFramesSetB;
		towerConstructing = buildingToFramesSetC;
		towerIcons = buildingToHdHs;
		barrackSprites = sprites(buildingBaFramesSetA);
		barrackScaffolds = buildingBaFramesSetB;
		barrackConstructing = buildingBaFramesSetC;
		barrackIcons = buildingBaHdHs;
		stableSprites = sprites(buildingStFramesSetA);
		stableScaffolds = buildingStFramesSetB;
		stableConstructing = buildingStFramesSetC;
		stableIcons = buildingStHdHs;
		templeSprites = sprites(buildingTeFramesSetA);
		templeScaffolds = buildingTeFramesSetB;
		templeConstructing = buildingTeFramesSetC;
		templeIcons = buildingTeHdHs;
		// The well's aliases are called Finished, Scaffold, Constructing and Selected instead of
		// following the Sprites, Scaffolds and Icons pattern; Selected holds the WEHD and WEHS
		// pair.
		wellFinished = sprites(buildingWeFramesSetA);
		wellScaffold = buildingWeFramesSetB;
		wellConstructing = buildingWeFramesSetC;
		wellSelected = buildingWeHdHs;
		// Wall sets hold WEST, SOUTH and the corner, which the gate's corners use as well.
		finished = sprites(buildingWaFramesSetA);
		// These unprefixed names belong to the wall, so any code reading finished, scaffold,
		// constructing or selected gets wall frames.
		scaffold = buildingWaFramesSetB;
		constructing = buildingWaFramesSetC;
		selected = buildingWaHdHs;
		// Gate corners point at the wall arrays themselves. gateCornerSprites is the raw set A of
		// regions, not the Sprite copies held in finished.
		gateCornerSprites = buildingWaFramesSetA;
		gateCornerScaffolds = buildingWaFramesSetB;
		gateCornerConstructing = buildingWaFramesSetC;
		openGateSprites = buildingGaFramesSetA;
		// The closed gate wraps set B in new Sprites while gateBodies keeps set B unwrapped, so
		// both show the same regions through different objects.
		closedGateSprites = sprites(buildingGaFramesSetB);
		gateBodies = buildingGaFramesSetB;
		// gateSprites holds the gate's HD/HS pair, not its frame sets.
		gateSprites = buildingGaHdHs;
	}
	
	/**
	 * The unit path is built the same way as the first path queued by preloadAtlases. With an
	 * asset name a and a color named b it reads textures/units/a_b.atlas.
	 */
	public void loadUnitTextures() {
		final TextureAtlas atlas = loadAtlas("textures/units/" + player.getArmy().getAssetName() + '_' + player.getColor().getColorName() + ".atlas");
		// CA and RM come from this atlas, whose name has the color but no army, so for one color
		// they are the same whatever the army.
		final TextureAtlas commonAtlas = loadAtlas("textures/units/common_" + player.getColor().getColorName() + ".atlas");
		// VI, WA and HO come from the faction atlas and use the ping-pong layout of the faction
		// loaders: eight frames, eight animations built from indices 1 to 8, and HD, HS, QU and FA
		// regions.
		unitViFrames = new TextureRegion[] {
				loadSprite(atlas, "VI01"),
				loadSprite(atlas, "VI02"),
				loadSprite(atlas, "VI03"),
				loadSprite(atlas, "VI04"),
				loadSprite(atlas, "VI05"),
				loadSprite(atlas, "VI06"),
				loadSprite(atlas, "VI07"),
				loadSprite(atlas, "VI08")
		};
		unitViAnimations = new Animation[] {
				createPingPongAnimation(atlas, "VI", 1),
				createPingPongAnimation(atlas, "VI", 2),
				createPingPongAnimation(atlas, "VI", 3),
				createPingPongAnimation(atlas, "VI", 4),
				createPingPongAnimation(atlas, "VI", 5),
				createPingPongAnimation(atlas, "VI", 6),
				createPingPongAnimation(atlas, "VI", 7),
				createPingPongAnimation(atlas, "VI", 8)
		};
		unitViHd = loadSprite(atlas, "VIHD");
		unitViHs = loadSprite(atlas, "VIHS");
		unitViQu = loadSprite(atlas, "VIQU");
		unitViFa = loadSprite(atlas, "VIFA");
		
		// This WA set is read from the unit atlas; the wall sets in loadBuildingTextures use WA
		// names too, but from the building atlas, so the two never mix.
		unitWaFrames = new TextureRegion[] {
			loadSprite(atlas, "WA01"),
			loadSprite(atlas, "WA02"),
			loadSprite(atlas, "WA03"),
			loadSprite(atlas, "WA04"),
			loadSprite(atlas, "WA05"),
			loadSprite(atlas, "WA06"),
			loadSprite(atlas, "WA07"),
			loadSprite(atlas, "WA08")
		};
		unitWaAnimations = new Animation[] {
				createPingPongAnimation(atlas, "WA", 1),
				createPingPongAnimation(atlas, "WA", 2),
				createPingPongAnimation(atlas, "WA", 3),
				createPingPongAnimation(atlas, "WA", 4),
				createPingPongAnimation(atlas, "WA", 5),
				createPingPongAnimation(atlas, "WA", 6),
				createPingPongAnimation(atlas, "WA", 7),
				createPingPongAnimation(atlas, "WA", 8)
		};
		unitWaHd = loadSprite(atlas, "WAHD");
		unitWaHs = loadSprite(atlas, "WAHS");
		unitWaQu = loadSprite(atlas, "WAQU");
		unitWaFa = loadSprite(atlas, "WAFA");
		unitHoFrames = new TextureRegion[] {
			loadSprite(atlas, "HO01"),
			loadSprite(atlas, "HO02"),
			loadSprite(atlas, "HO03"),
			loadSprite(atlas, "HO04"),
			loadSprite(atlas, "HO05"),
			loadSprite(atlas, "HO06"),
			loadSprite(atlas, "HO07"),
			loadSprite(atlas, "HO08")
		};
		unitHoAnimations = new Animation[] {
				createPingPongAnimation(atlas, "HO", 1),
				createPingPongAnimation(atlas, "HO", 2),
				createPingPongAnimation(atlas, "HO", 3),
				createPingPongAnimation(atlas, "HO", 4),
				createPingPongAnimation(atlas, "HO", 5),
				createPingPongAnimation(atlas, "HO", 6),
				createPingPongAnimation(atlas, "HO", 7),
				createPingPongAnimation(atlas, "HO", 8)
		};
		unitHoHd = loadSprite(atlas, "HOHD");
		unitHoHs = loadSprite(atlas, "HOHS");
		unitHoQu = loadSprite(atlas, "HOQU");
		unitHoFa = loadSprite(atlas, "HOFA");
		unitCaFrames = new TextureRegion[] {
			loadSprite(commonAtlas, "CA01"),
			loadSprite(commonAtlas, "CA02"),
			loadSprite(commonAtlas, "CA03"),
			loadSprite(commonAtlas, "CA04"),
			loadSprite(commonAtlas, "CA05"),
			loadSprite(commonAtlas, "CA06"),
			loadSprite(commonAtlas, "CA07"),
			loadSprite(commonAtlas, "CA08")
		};
		// CA and RM animate forward, so CA animation slot k-1 plays rows 0, 1 and 2 of index k.
		// For k = 5 it cycles CA05, CA15 and CA25, and CA05 is also unitCaFrames[4]. Rows 3 to 7
		// are kept as plain eight-entry arrays below and are not animated here.
		unitCaAnimations = new Animation[] {
				createForwardAnimation(commonAtlas, "CA", 1),
				createForwardAnimation(commonAtlas, "CA", 2),
				createForwardAnimation(commonAtlas, "CA", 3),
				createForwardAnimation(commonAtlas, "CA", 4),
				createForwardAnimation(commonAtlas, "CA", 5),
				createForwardAnimation(commonAtlas, "CA", 6),
				createForwardAnimation(commonAtlas, "CA", 7),
				createForwardAnimation(commonAtlas, "CA", 8)
		};
		// Row 3 of the CA names: unitCa3Frames[j] holds CA3 followed by j+1, so index 0 holds CA31
		// and index 7 holds CA38. Rows 4 to 7 follow the same rule with their own digit.
		unitCa3Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "CA31"),
				loadSprite(commonAtlas, "CA32"),
				loadSprite(commonAtlas, "CA33"),
				loadSprite(commonAtlas, "CA34"),
				loadSprite(commonAtlas, "CA35"),
				loadSprite(commonAtlas, "CA36"),
				loadSprite(commonAtlas, "CA37"),
				loadSprite(commonAtlas, "CA38")	
		};
		unitCa4Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "CA41"),
				loadSprite(commonAtlas, "CA42"),
				loadSprite(commonAtlas, "CA43"),
				loadSprite(commonAtlas, "CA44"),
				loadSprite(commonAtlas, "CA45"),
				loadSprite(commonAtlas, "CA46"),
				loadSprite(commonAtlas, "CA47"),
				loadSprite(commonAtlas, "CA48")	
		};
		unitCa5Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "CA51"),
				loadSprite(commonAtlas, "CA52"),
				loadSprite(commonAtlas, "CA53"),
				loadSprite(commonAtlas, "CA54"),
				loadSprite(commonAtlas, "CA55"),
				loadSprite(commonAtlas, "CA56"),
				loadSprite(commonAtlas, "CA57"),
				loadSprite(commonAtlas, "CA58")	
		};
		unitCa6Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "CA61"),
				loadSprite(commonAtlas, "CA62"),
				loadSprite(commonAtlas, "CA63"),
				loadSprite(commonAtlas, "CA64"),
				loadSprite(commonAtlas, "CA65"),
				loadSprite(commonAtlas, "CA66"),
				loadSprite(commonAtlas, "CA67"),
				loadSprite(commonAtlas, "CA68")	
		};
		unitCa7Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "CA71"),
				loadSprite(commonAtlas, "CA72"),
				loadSprite(commonAtlas, "CA73"),
				loadSprite(commonAtlas, "CA74"),
				loadSprite(commonAtlas, "CA75"),
				loadSprite(commonAtlas, "CA76"),
				loadSprite(commonAtlas, "CA77"),
				loadSprite(commonAtlas, "CA78")	
		};
		// CA gets all four single regions, while RM below gets HD, HS and QU but no FA region.
		unitCaHd = loadSprite(commonAtlas, "CAHD");
		unitCaHs = loadSprite(commonAtlas, "CAHS");
		unitCaQu = loadSprite(commonAtlas, "CAQU");
		unitCaFa = loadSprite(commonAtlas, "CAFA");
		unitRmFrames = new TextureRegion[] {
				loadSprite(commonAtlas, "RM01"),
				loadSprite(commonAtlas, "RM02"),
				loadSprite(commonAtlas, "RM03"),
				loadSprite(commonAtlas, "RM04"),
				loadSprite(commonAtlas, "RM05"),
				loadSprite(commonAtlas, "RM06"),
				loadSprite(commonAtlas, "RM07"),
				loadSprite(commonAtlas, "RM08")
		};
		// Same forward layout as CA, also from the common atlas: RM animation slot k-1 cycles
		// RM0k, RM1k and RM2k.
		unitRmAnimations = new Animation[] {
				createForwardAnimation(commonAtlas, "RM", 1),
				createForwardAnimation(commonAtlas, "RM", 2),
				createForwardAnimation(commonAtlas, "RM", 3),
				createForwardAnimation(commonAtlas, "RM", 4),
				createForwardAnimation(commonAtlas, "RM", 5),
				createForwardAnimation(commonAtlas, "RM", 6),
				createForwardAnimation(commonAtlas, "RM", 7),
				createForwardAnimation(commonAtlas, "RM", 8)
		};
		// Rows 3 to 7 of RM, eight entries each, in the same order as the CA rows.
		unitRm3Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "RM31"),
				loadSprite(commonAtlas, "RM32"),
				loadSprite(commonAtlas, "RM33"),
				loadSprite(commonAtlas, "RM34"),
				loadSprite(commonAtlas, "RM35"),
				loadSprite(commonAtlas, "RM36"),
				loadSprite(commonAtlas, "RM37"),
				loadSprite(commonAtlas, "RM38")
		};
		unitRm4Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "RM41"),
				loadSprite(commonAtlas, "RM42"),
				loadSprite(commonAtlas, "RM43"),
				loadSprite(commonAtlas, "RM44"),
				loadSprite(commonAtlas, "RM45"),
				loadSprite(commonAtlas, "RM46"),
				loadSprite(commonAtlas, "RM47"),
				loadSprite(commonAtlas, "RM48")
		};
		unitRm5Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "RM51"),
				loadSprite(commonAtlas, "RM52"),
				loadSprite(commonAtlas, "RM53"),
				loadSprite(commonAtlas, "RM54"),
				loadSprite(commonAtlas, "RM55"),
				loadSprite(commonAtlas, "RM56"),
				loadSprite(commonAtlas, "RM57"),
				loadSprite(commonAtlas, "RM58")
		};
		unitRm6Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "RM61"),
				loadSprite(commonAtlas, "RM62"),
				loadSprite(commonAtlas, "RM63"),
				loadSprite(commonAtlas, "RM64"),
				loadSprite(commonAtlas, "RM65"),
				loadSprite(commonAtlas, "RM66"),
				loadSprite(commonAtlas, "RM67"),
				loadSprite(commonAtlas, "RM68")
		};
		unitRm7Frames = new TextureRegion[] {
				loadSprite(commonAtlas, "RM71"),
				loadSprite(commonAtlas, "RM72"),
				loadSprite(commonAtlas, "RM73"),
				loadSprite(commonAtlas, "RM74"),
				loadSprite(commonAtlas, "RM75"),
				loadSprite(commonAtlas, "RM76"),
				loadSprite(commonAtlas, "RM77"),
				loadSprite(commonAtlas, "RM78")
		};
		// No RMFA region is read, and the class has no unitRmFa field.
		unitRmHd = loadSprite(commonAtlas, "RMHD");
		unitRmHs = loadSprite(commonAtlas, "RMHS");
		unitRmQu = loadSprite(commonAtlas, "RMQU");
		
		
		// Loads the faction's own three sets from the same faction unit atlas. Only one case runs,
		// so the other two factions' fields and slots are not set by this call. An army value with
		// no case loads nothing here, and a null army makes the switch throw NullPointerException.
		switch (player.getArmy()) {
		case GREEK:
			loadGreekSprites(atlas);
			break;
		case VIKING:
			loadVikingSprites(atlas);
			break;
		case EGYPTIAN:
			loadEgyptianSprites(atlas);
			break;
		}
		// The names the buildings and the stats screen read.
		icon = unitViQu;
		// These stats icons are the QU regions of WA, HO and CA, the same objects as unitWaQu,
		// unitHoQu and unitCaQu; icon, just above, is unitViQu.
		attackIcon = unitWaQu;
		armorIcon = unitHoQu;
		speedIcon = unitCaQu;
	}
	
	/**
	 * Reads two sets, SH and HSH, from the faction weapon atlas, each with eight frames named 01
	 * to 08 and single regions. SH also has an FA pair. No animations are built for weapons.
	 */
	public void loadWeaponTextures() {
		// The weapon path matches the fifth path queued by preloadAtlases; there is no common
		// weapon atlas.
		final TextureAtlas atlas = loadAtlas("textures/weapons/" + player.getArmy().getAssetName() + '_' + player.getColor().getColorName() + ".atlas");
		weaponShFrames = new TextureRegion[] {
				loadSprite(atlas, "SH01"),
				loadSprite(atlas, "SH02"),
				loadSprite(atlas, "SH03"),
				loadSprite(atlas, "SH04"),
				loadSprite(atlas, "SH05"),
				loadSprite(atlas, "SH06"),
				loadSprite(atlas, "SH07"),
				loadSprite(atlas, "SH08")
		};
		weaponShHd = loadSprite(atlas, "SHHD");
		weaponShHs = loadSprite(atlas, "SHHS");
		// Prints a fixed line to standard output each time weapons are loaded.
		System.out.println("INIT WEAPONS");
		// The FA pair is named SHFAH and SHFAS; index 0 holds the H name and index 1 the S name,
		// the same order as the building HdHs pairs.
		weaponShFaHdHs = new TextureRegion[] {
				loadSprite(atlas, "SHFAH"),
				loadSprite(atlas, "SHFAS")
		};
		weaponShQu = loadSprite(atlas, "SHQU");
		// HSH has a three-letter prefix, so the frames are HSH01 to HSH08 and the single regions
		// are HSHHD, HSHHS and HSHQU; HSH gets no FA pair.
		weaponHshFrames = new TextureRegion[] {
				loadSprite(atlas, "HSH01"),
				loadSprite(atlas, "HSH02"),
				loadSprite(atlas, "HSH03"),
				loadSprite(atlas, "HSH04"),
				loadSprite(atlas, "HSH05"),
				loadSprite(atlas, "HSH06"),
				loadSprite(atlas, "HSH07"),
				loadSprite(atlas, "HSH08")
		};
		weaponHshHd = loadSprite(atlas, "HSHHD");
		weaponHshHs = loadSprite(atlas, "HSHHS");
		weaponHshQu = loadSprite(atlas, "HSHQU");
		// The names the technology and stats screens read.
		shieldIcons = weaponShFaHdHs;
		// shieldIcons and icons both point at the one two-element SH FA array, so a change to an
		// element through one name shows through the other.
		icons = weaponShFaHdHs;
	}
	
	/**
	 * Queues the five atlases that the three load methods open, passing TextureAtlas.class so the
	 * AssetManager loads them as atlases. AssetManager.load only queues the files; they are loaded
	 * when the manager is updated or told to finish. Each path string here is built the same way
	 * as in the load method that reads it, so a path edited in one place must be edited in the
	 * other, or the two will name different files.
	 */
	public void preloadAtlases() {
		// The faction unit atlas, read by loadUnitTextures.
		assets.load("textures/units/" + player.getArmy().getAssetName() + '_' + player.getColor().getColorName()  + ".atlas", TextureAtlas.class);
		// The colored common unit atlas, which supplies CA and RM.
		assets.load("textures/units/common_" + player.getColor().getColorName() + ".atlas", TextureAtlas.class);
		// The faction building atlas; the common building atlas on the next line has no color in
		// its name.
		assets.load("textures/buildings/" + player.getArmy().getAssetName() + '_' + player.getColor().getColorName()  + ".atlas", TextureAtlas.class);
		assets.load("textures/buildings/common.atlas", TextureAtlas.class);
		// The faction weapon atlas, read by loadWeaponTextures.
		assets.load("textures/weapons/" + player.getArmy().getAssetName() + '_' + player.getColor().getColorName()  + ".atlas", TextureAtlas.class);
	}
	
	
	/**
	 * Read on every load and preload call and never cached, for the asset name, the color name and
	 * the faction switch.
	 */
	private Player player;
	
	/**
	 * Faction fields. Each group is set only by its own faction's loader, which loadUnitTextures
	 * calls for the player's army alone.
	 */
	public TextureRegion[] egyptianRaFrames;
	public Animation<TextureRegion>[] egyptianRaAnimations;
	public TextureRegion[] egyptianOsFrames;
	public Animation<TextureRegion>[] egyptianOsAnimations;
	public TextureRegion[] egyptianAnFrames;
	public Animation<TextureRegion>[] egyptianAnAnimations;
	
	public TextureRegion[] greekZeFrames;
	public Animation<TextureRegion>[] greekZeAnimations;
	public TextureRegion[] greekPoFrames;
	public Animation<TextureRegion>[] greekPoAnimations;
	public TextureRegion[] greekHaFrames;
	public Animation<TextureRegion>[] greekHaAnimations;
	
	public TextureRegion[] vikingOdFrames;
	public Animation<TextureRegion>[] vikingOdAnimations;
	public TextureRegion[] vikingThFrames;
	public Animation<TextureRegion>[] vikingThAnimations;
	public TextureRegion[] vikingLoFrames;
	public Animation<TextureRegion>[] vikingLoAnimations;
	
	/**
	 * Unit frames and animations. Frames[i] holds the row-0 frame of index i+1, and Animations[i]
	 * is built from that same index, so the two arrays line up slot for slot.
	 */
	public TextureRegion[] unitViFrames;
	public Animation<TextureRegion>[] unitViAnimations;
	public TextureRegion[] unitWaFrames;
	public Animation<TextureRegion>[] unitWaAnimations;
	public TextureRegion[] unitHoFrames;
	public Animation<TextureRegion>[] unitHoAnimations;
	public TextureRegion[] unitCaFrames;
	public Animation<TextureRegion>[] unitCaAnimations;
	public TextureRegion[] unitRmFrames;
	public Animation<TextureRegion>[] unitRmAnimations;
	
	/**
	 * Rows 3 to 7 of the CA and RM names, eight entries each, with index 0 holding frame 1.
	 */
	public TextureRegion[] unitCa3Frames;
	public TextureRegion[] unitRm3Frames;
	public TextureRegion[] unitCa4Frames;
	public TextureRegion[] unitRm4Frames;
	public TextureRegion[] unitCa5Frames;
	public TextureRegion[] unitRm5Frames;
	public TextureRegion[] unitCa6Frames;
	public TextureRegion[] unitRm6Frames;
	public TextureRegion[] unitCa7Frames;
	public TextureRegion[] unitRm7Frames;
	
	/**
	 * Single regions of the unit sets, grouped by suffix; every unit set has HD, HS and QU.
	 */
	public TextureRegion unitViHd;
	public TextureRegion unitWaHd;
	public TextureRegion unitHoHd;
	public TextureRegion unitCaHd;
	public TextureRegion unitRmHd;
	
	public TextureRegion unitViHs;
	public TextureRegion unitWaHs;
	public TextureRegion unitHoHs;
	public TextureRegion unitCaHs;
	public TextureRegion unitRmHs;
	
	public TextureRegion unitViQu;
	public TextureRegion unitWaQu;
	public TextureRegion unitHoQu;
	public TextureRegion unitCaQu;
	public TextureRegion unitRmQu;
	
	/**
	 * FA exists for VI, WA, HO and CA but not for RM.
	 */
	public TextureRegion unitViFa;
	public TextureRegion unitWaFa;
	public TextureRegion unitHoFa;
	public TextureRegion unitCaFa;
	
	/**
	 * Faction single regions; the QU ones are also reachable through the slot fields.
	 */
	public TextureRegion egyptianRaHd;
	public TextureRegion egyptianOsHd;
	public TextureRegion egyptianAnHd;
	public TextureRegion egyptianRaHs;
	public TextureRegion egyptianOsHs;
	public TextureRegion egyptianAnHs;
	public TextureRegion egyptianRaQu;
	public TextureRegion egyptianOsQu;
	public TextureRegion egyptianAnQu;
	public TextureRegion egyptianRaFa;
	public TextureRegion egyptianOsFa;
	public TextureRegion egyptianAnFa;
	
	public TextureRegion greekZeHd;
	public TextureRegion greekPoHd;
	public TextureRegion greekHaHd;
	public TextureRegion greekZeHs;
	public TextureRegion greekPoHs;
	public TextureRegion greekHaHs;
	public TextureRegion greekZeFa;
	public TextureRegion greekPoFa;
	public TextureRegion greekHaFa;
	public TextureRegion greekZeQu;
	public TextureRegion greekPoQu;
	public TextureRegion greekHaQu;
	
	public TextureRegion vikingOdHd;
	public TextureRegion vikingThHd;
	public TextureRegion vikingLoHd;
	public TextureRegion vikingOdHs;
	public TextureRegion vikingThHs;
	public TextureRegion vikingLoHs;
	public TextureRegion vikingOdQu;
	public TextureRegion vikingThQu;
	public TextureRegion vikingLoQu;
	public TextureRegion vikingOdFa;
	public TextureRegion vikingThFa;
	public TextureRegion vikingLoFa;
	
	/**
	 * Building frame sets. A, B and C hold the row 0, 1 and 2 names in that order, two frames each
	 * except for the wall.
	 */
	public TextureRegion[] buildingFiFramesSetA;
	public TextureRegion[] buildingFiFramesSetB;
	public TextureRegion[] buildingFiFramesSetC;
	
	public TextureRegion[] buildingThFramesSetA;
	public TextureRegion[] buildingThFramesSetB;
	public TextureRegion[] buildingThFramesSetC;
	
	public TextureRegion[] buildingHoFramesSetA;
	public TextureRegion[] buildingHoFramesSetB;
	public TextureRegion[] buildingHoFramesSetC;
	
	public TextureRegion[] buildingWeFramesSetA;
	public TextureRegion[] buildingWeFramesSetB;
	public TextureRegion[] buildingWeFramesSetC;
	
	public TextureRegion[] buildingFmFramesSetA;
	public TextureRegion[] buildingFmFramesSetB;
	public TextureRegion[] buildingFmFramesSetC;
	
	public TextureRegion[] buildingLmFramesSetA;
	public TextureRegion[] buildingLmFramesSetB;
	public TextureRegion[] buildingLmFramesSetC;
	
	/**
	 * The crop frame arrays hold frames 01 and 02 from the common building atlas and have only one
	 * set each.
	 */
	public TextureRegion[] buildingFcFrames;
	public TextureRegion[] buildingFaFrames;
	public TextureRegion[] buildingFwFrames;
	
	public TextureRegion[] buildingGfFramesSetA;
	public TextureRegion[] buildingGfFramesSetB;
	public TextureRegion[] buildingGfFramesSetC;
	
	public TextureRegion[] buildingSmFramesSetA;
	public TextureRegion[] buildingSmFramesSetB;
	public TextureRegion[] buildingSmFramesSetC;
	
	public TextureRegion[] buildingBsFramesSetA;
	public TextureRegion[] buildingBsFramesSetB;
	public TextureRegion[] buildingBsFramesSetC;
	
	public TextureRegion[] buildingSwFramesSetA;
	public TextureRegion[] buildingSwFramesSetB;
	public TextureRegion[] buildingSwFramesSetC;
	
	public TextureRegion[] buildingWaFramesSetA;
	public TextureRegion[] buildingWaFramesSetB;
	public TextureRegion[] buildingWaFramesSetC;
	
	/**
	 * The gate has no set C field, so it has no constructing frames.
	 */
	public TextureRegion[] buildingGaFramesSetA;
	public TextureRegion[] buildingGaFramesSetB;

	public TextureRegion[] buildingToFramesSetA;
	public TextureRegion[] buildingToFramesSetB;
	public TextureRegion[] buildingToFramesSetC;
	
	public TextureRegion[] buildingBaFramesSetA;
	public TextureRegion[] buildingBaFramesSetB;
	public TextureRegion[] buildingBaFramesSetC;
	
	public TextureRegion[] buildingStFramesSetA;
	public TextureRegion[] buildingStFramesSetB;
	public TextureRegion[] buildingStFramesSetC;
	
	public TextureRegion[] buildingTeFramesSetA;
	public TextureRegion[] buildingTeFramesSetB;
	public TextureRegion[] buildingTeFramesSetC;
	
	/**
	 * HD/HS pairs for every building, each with index 0 holding HD and index 1 holding HS.
	 */
	public TextureRegion[] buildingFiHdHs;
	public TextureRegion[] buildingThHdHs;
	public TextureRegion[] buildingFmHdHs;
	public TextureRegion[] buildingLmHdHs;
	public TextureRegion[] buildingGfHdHs;
	public TextureRegion[] buildingSmHdHs;
	public TextureRegion[] buildingBsHdHs;
	public TextureRegion[] buildingSwHdHs;
	public TextureRegion[] buildingWaHdHs;
	public TextureRegion[] buildingGaHdHs;
	public TextureRegion[] buildingToHdHs;
	public TextureRegion[] buildingBaHdHs;
	public TextureRegion[] buildingStHdHs;
	public TextureRegion[] buildingWeHdHs;
	public TextureRegion[] buildingTeHdHs;
	
	public TextureRegion[] buildingFwHdHs;
	public TextureRegion[] buildingFaHdHs;
	public TextureRegion[] buildingFcHdHs;
	public TextureRegion[] buildingHoHdHs;
	
	/**
	 * SH weapon fields, filled by loadWeaponTextures from the faction weapon atlas.
	 */
	public TextureRegion[] weaponShFrames;
	public TextureRegion weaponShHd;
	public TextureRegion weaponShHs;
	public TextureRegion[] weaponShFaHdHs;
	public TextureRegion weaponShQu;
	
	/**
	 * HSH weapon fields; there is no HSH FA pair.
	 */
	public TextureRegion[] weaponHshFrames;
	public TextureRegion weaponHshHd;
	public TextureRegion weaponHshHs;
	public TextureRegion weaponHshQu;

	/**
	 * The names the buildings, technologies and the stats screen read, set by the load methods
	 * from the fields above. Finished sprites are Sprites, whose height gives the building's size.
	 */
	public Sprite[] townHallSprites, houseSprites, farmSprites, fieldSprites, lumberMillSprites, goldFoundrySprites;
	/**
	 * These Sprite arrays are new objects made by sprites() on each building load, so running
	 * loadBuildingTextures again replaces them rather than updating them.
	 */
	public Sprite[] stoneMasonSprites, blacksmithSprites, siegeSprites, towerSprites, barrackSprites, stableSprites;
	public Sprite[] templeSprites, wellFinished, finished, closedGateSprites;
	/**
	 * These region arrays are the raw building arrays themselves, shared with the buildingXx
	 * fields.
	 */
	public TextureRegion[] townHallScaffolds, townHallConstructing, townHallIcons, houseScaffolds, houseConstructing, houseIcons;
	public TextureRegion[] farmScaffoldSprites, farmConstructionSprites, farmIcons;
	public TextureRegion[] fieldScaffoldSprites, fieldConstructionSprites, fieldIcons, cornFieldIcons, carrotFieldIcons, wheatFieldIcons;
	public TextureRegion[] lumberMillScaffolds, lumberMillConstructing, lumberMillIcons;
	public TextureRegion[] goldFoundryScaffolds, goldFoundryConstructing, goldFoundryIcons;
	public TextureRegion[] stoneMasonScaffolds, stoneMasonConstructing, stoneMasonIcons;
	public TextureRegion[] blacksmithScaffolds, blacksmithConstructing, blacksmithIcons;
	public TextureRegion[] siegeScaffolds, siegeConstructing, siegeIcons;
	public TextureRegion[] towerScaffolds, towerConstructing, towerIcons;
	public TextureRegion[] barrackScaffolds, barrackConstructing, barrackIcons;
	public TextureRegion[] stableScaffolds, stableConstructing, stableIcons;
	public TextureRegion[] templeScaffolds, templeConstructing, templeIcons;
	public TextureRegion[] wellScaffold, wellConstructing, wellSelected;
	public TextureRegion[] scaffold, constructing, selected;
	public TextureRegion[] gateCornerSprites, gateCornerScaffolds, gateCornerConstructing;
	public TextureRegion[] openGateSprites, gateBodies, gateSprites;
	/**
	 * Both names hold the SH FA pair array.
	 */
	public TextureRegion[] shieldIcons, icons;
	/**
	 * All four point at QU regions of the unit sets.
	 */
	public TextureRegion icon, attackIcon, armorIcon, speedIcon;
	/**
	 * Slot fields point at the faction QU regions; only the three for the player's own army are
	 * set.
	 */
	public TextureRegion greekSlot1, greekSlot2, greekSlot3, vikingSlot1, vikingSlot2, vikingSlot3;
	public TextureRegion egyptianSlot1, egyptianSlot2, egyptianSlot3;

	/**
	 * Wraps each region in a new libGDX Sprite, which takes the region's texture and coordinates
	 * and sizes itself to the region. The result has the same length and order as the input, and
	 * an empty input gives an empty result. The Sprites are separate objects, so moving or scaling
	 * one leaves the region array untouched, though both draw from the same texture.
	 */
	private static Sprite[] sprites(TextureRegion[] regions) {
		Sprite[] result = new Sprite[regions.length];
		for (int i = 0; i < regions.length; i++) {
			result[i] = new Sprite(regions[i]);
		}
		return result;
	}
}
