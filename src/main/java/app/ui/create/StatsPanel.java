/*
 * Shows a per-player statistics dialog with three tabs: general counts and resources, unit counts
 * with army-specific special units, and technology upgrades. The constructor builds the close and
 * tab buttons once and computes row and column positions from the player count in layoutColumns.
 * onShow adds those buttons and onHide removes them. onTabClicked switches currentTab and the tab
 * highlights, and renderContent draws the shared frame and per-player row backgrounds before
 * calling the draw method for the current tab. Every tab draws one row per player, 80 px apart,
 * across columns 112 px wide.
 */
package app.ui.create;

import static text.LayoutConstants.margin;
import static text.LayoutConstants.optionSize;

import app.assets.AssetLoader;
import app.assets.WorldAssets;
import app.board.GameController;
import app.board.Player;
import app.ui.button.IconButton;
import app.ui.widget.IconLabelButton;
import game.Layout;
import game.TextDraw;
import resource.Resource;
import game.technology.Technology;
import game.unit.Unit;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import java.util.ArrayList;
import text.Menu;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class StatsPanel extends Menu {

	/**
	 * Centers the row of three tabs, each innerWidth / 3 wide, inside the dialog background; the
	 * units and technology tabs follow at one-third steps.
	 */
	public final static float mainButtonX = bgX + bgWidth / 2 - innerWidth / 2;
	public final static float mainButtonY = titleY - optionSize[1] - 20;

	public final static float unitsButtonX = mainButtonX + innerWidth / 3;
	public final static float unitsButtonY = mainButtonY;

	public final static float techButtonX = unitsButtonX + innerWidth / 3;
	public final static float techButtonY = unitsButtonY;
	
	/**
	 * Vertical distance from bgY + 40, the value passed to renderHeaderBox, up to the tab row.
	 */
	public final static float headerRowY = techButtonY - (bgY + 40);

	public static enum StatsTab {
		MAIN,
		UNITS,
		TECHNOLOGIES
	}
	
	/**
	 * Row and column anchors set by layoutColumns; row i of every tab is drawn at rowTopY - 80 *
	 * i.
	 */
	private float rowTopY, iconX, nameX, secondColumnX, thirdColumnX, fourthColumnX, fifthColumnX, 
				sixthColumnX, seventhColumnX;

	private GameController game;
	private AssetLoader assets;
	private WorldAssets atlas;
	/**
	 * Taken once in the constructor; its size at that time fixes rowTopY.
	 */
	private ArrayList<Player> players;
	
	// Common
	private IconButton closeButton;
	private IconLabelButton mainTabButton, unitsTabButton, techTabButton;

	/**
	 * Selects which draw method renderContent calls.
	 */
	private StatsTab currentTab;
	
	public StatsPanel(GameController game) {
		super(ScreenType.STATS, game.getStage(), game.getAssets());
		this.game = game;
		assets = game.getAssets();
		atlas = game.getMap().getAssets();
		players = game.getPlayers();
		
		closeButton = new IconButton(closeX, closeY, this, ElementAction.CLOSE, assets, assets.barClose);
		
		mainTabButton = new IconLabelButton(mainButtonX, mainButtonY, this, 
				ElementAction.MAIN, assets, assets.barStar, assets.stringBundle.get("stats.main"), innerWidth / 3);
		unitsTabButton = new IconLabelButton(unitsButtonX, unitsButtonY, this, 
				ElementAction.UNITS, assets, assets.barUnlock, assets.stringBundle.get("stats.units"), innerWidth / 3);
		techTabButton = new IconLabelButton(techButtonX, techButtonY, this, 
				ElementAction.TECHNOLOGIES, assets, assets.barTerrain, assets.stringBundle.get("stats.technologies"), innerWidth / 3);
		
		// Must run before any rendering, because every draw method reads the positions it sets.
		layoutColumns();

		// The panel opens on the main tab, so that button starts highlighted.
		mainTabButton.highlight();
		currentTab = StatsTab.MAIN;
	}

	
	/**
	 * Each row shows a controller icon with a check for the shield upgrade, then the army's weapon
	 * with a check for any of the three improved weapon upgrades. Spear, bow, arrow, axe and
	 * pickaxe follow, each checked when its improved upgrade is owned.
	 */
	private void drawTechnologies(SpriteBatch batch) {
		TextureRegion t;
		for (int i = 0; i < players.size(); i++) {
			t = players.get(i).getController().icons[0];
			batch.draw(t, nameX + 16, rowTopY - 80 * i, 64, 64);
			
			// The check is drawn after the icon in the same 64 px square, so it lies on top of the
			// icon.
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.SHIELD) )
				batch.draw(assets.iconOk, nameX + 16, rowTopY - 80 * i, 64, 64);
			
			switch(players.get(i).getArmy()) {
			case GREEK:
				t = atlas.swordFrames[0];
				batch.draw(t, secondColumnX + 16, rowTopY - 80 * i, 64, 64);
				break;
			case VIKING:
				t = atlas.waraxeFrames[0];
				batch.draw(t, secondColumnX + 16, rowTopY - 80 * i, 64, 64);
				break;
			case EGYPTIAN:
				t = atlas.khopeshFrames[0];
				batch.draw(t, secondColumnX + 16, rowTopY - 80 * i, 64, 64);
				break;
			// An army outside these three leaves the weapon cell empty, though the check below can
			// still be drawn.
			default:
				break;
			}
			
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_SWORD)
					|| players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_WARAXE)
					|| players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_KHOPESH) )
				batch.draw(assets.iconOk, secondColumnX + 16, rowTopY - (80 * i), 64, 64);
			
			t = atlas.spearFrames[0];
			batch.draw(t, thirdColumnX + 16, rowTopY - 80 * i, 64, 64);
			
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_SPEAR) )
				batch.draw(assets.iconOk, thirdColumnX + 16, rowTopY - (80 * i), 64, 64);
			
			t = atlas.bowFrames[0];
			batch.draw(t, fourthColumnX + 16, rowTopY - 80 * i, 64, 64);
			
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_BOW) )
				batch.draw(assets.iconOk, fourthColumnX + 16, rowTopY - (80 * i), 64, 64);
			
			t = atlas.arrowFrames[0];
			batch.draw(t, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
			
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_ARROW) )
				batch.draw(assets.iconOk, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
						
			t = atlas.axeFrames[0];
			batch.draw(t, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
			
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_AXE) )
				batch.draw(assets.iconOk, sixthColumnX + 16, rowTopY - (80 * i), 64, 64);
			
			t = atlas.pickaxeFrames[0];
			batch.draw(t, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
			
			if(players.get(i).hasUpgradeType(Technology.TechnologyType.IMPROVED_PICKAXE) )
				batch.draw(assets.iconOk, seventhColumnX + 16, rowTopY - (80 * i), 64, 64);
		}
	}

	/**
	 * Each cell draws an icon inset 16 px, then writes the count as text in the full 96 px cell,
	 * starting at the cell's left edge.
	 */
	private void drawUnits(SpriteBatch batch) {
		TextureRegion t = null;
		for (int i = 0; i < players.size(); i++) {
			t = players.get(i).getController().icon;
			batch.draw(t, nameX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getVillagerCount(), 
					nameX, rowTopY - 80 * i, 96, 64);
			
			batch.draw(players.get(i).getController().attackIcon, secondColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getMilitaryCount(), 
					secondColumnX, rowTopY - 80 * i, 96, 64);

			batch.draw(players.get(i).getController().armorIcon, thirdColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getHorseCount(), 
					thirdColumnX, rowTopY - 80 * i, 96, 64);

			batch.draw(players.get(i).getController().speedIcon, fourthColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getSiegeCount(), 
					fourthColumnX, rowTopY - 80 * i, 96, 64);

			// The last three columns show the army's three special unit slots, each checked when
			// the player has that unit type; other armies leave them blank.
			switch (players.get(i).getArmy()) {
			case GREEK:
				batch.draw(players.get(i).getController().greekSlot1, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.ZEUS) ) 
					batch.draw(assets.iconOk, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
				batch.draw(players.get(i).getController().greekSlot2, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.POSEIDON) ) 
					batch.draw(assets.iconOk, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
				batch.draw(players.get(i).getController().greekSlot3, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.HADES) ) 
					batch.draw(assets.iconOk, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
				break;
			case EGYPTIAN:
				batch.draw(players.get(i).getController().egyptianSlot1, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.RA) ) 
					batch.draw(assets.iconOk, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
				batch.draw(players.get(i).getController().egyptianSlot2, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.OSIRIS) )
					batch.draw(assets.iconOk, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
				batch.draw(players.get(i).getController().egyptianSlot3, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.ANUBIS) ) 
					batch.draw(assets.iconOk, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
				break;
			case VIKING:
				batch.draw(players.get(i).getController().vikingSlot1, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.ODIN) ) 
					batch.draw(assets.iconOk, fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
				batch.draw(players.get(i).getController().vikingSlot2, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.THOR) ) 
					batch.draw(assets.iconOk, sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
				batch.draw(players.get(i).getController().vikingSlot3, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
				if(players.get(i).hasUnitType(Unit.UnitType.LOKI) ) 
					batch.draw(assets.iconOk, seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
				break;			
			
			default:
				break;
			}

		}
	}

	private void layoutColumns() {
		// Centers the rows on the dialog's middle. (players.size() - 2) / 2f * 80 moves the first
		// row by half a row for each player above or below two: 4 players give +80, 1 player gives
		// -40.
		rowTopY = (bgY + (bgHeight - margin) / 2 + (8)) + (players.size()-2)/2f * 80;
		// Columns step by 112, a 96 px cell plus a 16 px gap, starting 440 px left of screen
		// center.
		iconX = Layout.getHalfScreenWidth() - 384 - 48 - 8;
		nameX = iconX + 96 + 16;
		secondColumnX = nameX + 96 + 16;
		thirdColumnX = secondColumnX + 96 + 16;
		fourthColumnX = thirdColumnX + 96 + 16;
		fifthColumnX = fourthColumnX + 96 + 16;
		sixthColumnX = fifthColumnX + 96 + 16;
		seventhColumnX = sixthColumnX + 96 + 16;
	}

	/**
	 * Columns are available units, upgrade count, food, wood, gold, stone and population;
	 * resourceFrames1 indices 0 to 3 follow those four resource items in the same order.
	 */
	private void drawMainStats(SpriteBatch batch) {
		for (int i = 0; i < players.size(); i++) {

			batch.draw(assets.iconBuild, nameX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).countAvailableUnits(), nameX, rowTopY - 80 * i, 96, 64);
			
			batch.draw(assets.iconTerrain, secondColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getUpgrades().size(), secondColumnX, rowTopY - 80 * i, 96, 64);

			batch.draw(assets.resourceFrames1[0], thirdColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getResourceOf(Resource.Item.FOOD), thirdColumnX, rowTopY - 80 * i, 96, 64);
			
			batch.draw(assets.resourceFrames1[1], fourthColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getResourceOf(Resource.Item.WOOD), fourthColumnX, rowTopY - 80 * i, 96, 64);

			batch.draw(assets.resourceFrames1[2], fifthColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getResourceOf(Resource.Item.GOLD), fifthColumnX, rowTopY - 80 * i, 96, 64);

			batch.draw(assets.resourceFrames1[3], sixthColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getResourceOf(Resource.Item.STONE), sixthColumnX, rowTopY - 80 * i, 96, 64);

			batch.draw(assets.resourceFrames1[4], seventhColumnX + 16, rowTopY - 80 * i, 64, 64);
			TextDraw.drawTextLeft(batch, assets.subtitleFont, "" + players.get(i).getPopulation(), seventhColumnX, rowTopY - 80 * i, 96, 64);
		}
	}


	public void onTabClicked(UiElement el) {
		// CLOSE hands off to the game and leaves the highlights as they are. MAIN and UNITS break
		// to the shared tail that unhighlights the technology tab, while TECHNOLOGIES returns
		// early so its own highlight stays.
		switch (el.getAction()) {
		case CLOSE:
			game.closeStats();
			return;

		case MAIN:
			currentTab = StatsTab.MAIN;
			mainTabButton.highlight();
			unitsTabButton.unhighlight();
			break;
		case UNITS:
			currentTab = StatsTab.UNITS;
			mainTabButton.unhighlight();
			unitsTabButton.highlight();
			break;
			
		case TECHNOLOGIES:
			currentTab = StatsTab.TECHNOLOGIES;
			mainTabButton.unhighlight();
			unitsTabButton.unhighlight();
			techTabButton.highlight();
			return;
			
		default:
			return;
		}
		techTabButton.unhighlight();
	}

	
	@Override
	protected void onHide() {
		System.out.println("Stats panel : HIDE");
		// Buttons are removed here and added back in onShow, so they are registered only while the
		// panel is shown.
		removeElement(closeButton);
		removeElement(mainTabButton);
		removeElement(unitsTabButton);
		removeElement(techTabButton);
	}

	@Override
	protected void renderContent(SpriteBatch batch) {
		// Order matters: dialog and header first, then row backgrounds and color tiles, then tab
		// content, because later batch draws cover earlier ones.
		renderDialog(batch, assets.stringBundle.get("layout.stats"));
		renderHeaderBox(batch, leftX, bgY + 40, headerRowY);

		for (int i = 0; i < players.size(); i++) {
			// Rows alternate between two background frames. The 896 px width spans the color tile
			// column plus seven 112 px columns, with 8 px of padding around the 64 px icons.
			batch.draw(i % 2 == 0 ? assets.backgroundFrames[1] : assets.backgroundFrames[2], iconX - 8, rowTopY - 80 * i - 8, 896, 80);
			// Color ids are offset by one to index columnFrames.
			batch.draw(assets.columnFrames[players.get(i).getColor().getId()-1], iconX, rowTopY - 80 * i, 64, 64);
		}

		switch (currentTab) {
			case MAIN:
				drawMainStats(batch);
				break;
			case UNITS:
				drawUnits(batch);
				break;
			case TECHNOLOGIES: 
				drawTechnologies(batch);
				break;
			default: 
				break;
		}
	}

	@Override
	protected void onShow() {
		System.out.println("Stats panel : SHOW");
		addElement(closeButton);
		addElement(mainTabButton);
		addElement(unitsTabButton);
		addElement(techTabButton);
	}

}
