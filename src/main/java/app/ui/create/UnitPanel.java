/*
 * Draws the side panel for the current selection and turns its buttons into calls on the
 * GameController. onShow chooses the buttons from the first selected entity. Cancel is always
 * added. Only for entities the local player owns, it also adds a kill button plus one context
 * button: build, power, posture, or a create button whose action depends on the completed
 * building's type. renderContent redraws from the live selection every frame. A single entity gets
 * its name, stats, health bar and a unit, building or resource section, while several entities are
 * shown as a tile grid. handleAction maps button actions back to controller calls.
 */
package app.ui.create;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.unit.BaseHero;
import app.assets.AssetLoader;
import app.board.GameController;
import app.game.building.Building;
import app.game.building.CropField;
import app.ui.button.CenterIconButton;
import app.ui.button.LeftIconButton;
import app.ui.button.RightIconButton;
import game.Layout;
import game.TextDraw;
import game.unit.Unit;
import game.unit.Villager;
import text.LayoutConstants;
import text.Menu;
import ui.widget.UiElement;
import entity.Entity;
import resource.Resource;

public class UnitPanel extends Menu {

	/**
	 * Y grows upward, since SpriteBatch has its origin at the bottom-left. bottomY is the panel's
	 * top edge below the banner, and the rows after it stack downward with 4 or 8 px gaps.
	 */
	private static final float bottomY = Layout.getScreenHeight() - 4 - LayoutConstants.bannerSize[1] - 4 - 4;
	private static final float infoTopY = bottomY + 4 - 32 - LayoutConstants.buttonSize[1];

	public static final float panelWidth = LayoutConstants.panelSize[0];

	/**
	 * X positions centre each item on panelWidth / 2 + 4, which is the middle of a panel drawn at
	 * x = 4.
	 */
	private static final float portraitX = panelWidth / 2 + 4 - LayoutConstants.buttonSize[0] / 2;

	private static final float statsX = panelWidth / 2 + 4 - 128;
	private static final float statsY = infoTopY - 4 - 256;

	private static final float healthX = panelWidth / 2 + 4 - LayoutConstants.barSize[0] / 2;
	private static final float healthY = statsY - 8 - LayoutConstants.barSize[1];

	private static final float postureX = healthX;
	private static final float postureY = healthY - 8 - LayoutConstants.barSize[1];

	private static final float labelWidth = LayoutConstants.tabSize[0] - LayoutConstants.tabSize[1];

	private static final float actionX = postureX;
	private static final float actionY = postureY - LayoutConstants.tabSize[1] - 8;

	private static final float queueX = postureX + LayoutConstants.tabSize[0] + 40;
	private static final float queueY = actionY;

	private static final float badgeX = postureX;
	private static final float badgeY = queueY - LayoutConstants.tabSize[1] - 8;

	/**
	 * The count badge takes badgeX as its x but sits on the posture row, the same spot as a hero's
	 * power bar. drawSelection draws either the power bar or the cargo badge, never both.
	 */
	private static final float badgeSize = badgeX;
	private static final float badgeTopY = postureY;

	/**
	 * The three bottom buttons are each hudHeight wide and start at buttonX, so together they are
	 * centred. The posture, create and power buttons all share buttonX3, and onShow adds at most
	 * one of them.
	 */
	private static final float buttonX = panelWidth / 2 + 4 - (LayoutConstants.hudHeight * 3 / 2);
	private static final float buttonX2 = buttonX + LayoutConstants.hudHeight;
	private static final float buttonX3 = buttonX2 + LayoutConstants.hudHeight;

	private static final float buttonStartX = buttonX;
	private static final float slotStartY = LayoutConstants.margin + 16 + 20 + 4;

	private static final float slotRowY = queueY - 8;
	private static final float slotX = panelWidth / 2 + 4 - 128 - 8 - 4;

	private GameController game;
	private AssetLoader assets;

	private UiElement killButton;
	private UiElement cancelButton;
	private LeftIconButton postureButton;
	private UiElement createButton;
	private UiElement powerButton;

	public UnitPanel(GameController c) {
		super(ScreenType.SELECTED, c.getStage(), c.getAssets());

		this.game = c;
		this.assets = c.getAssets();

		this.killButton = new RightIconButton(buttonX, 36, this, UiElement.ElementAction.KILL, assets, assets.barBig);
		this.cancelButton = new CenterIconButton(buttonX2, 36, this, UiElement.ElementAction.CANCEL, assets, assets.barClose);
		this.postureButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.POSTURE, assets, assets.barTerrain);
		// onShow replaces this with a new instance whose action and icon fit the selection. onHide
		// removes whichever instance is current.
		this.createButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.CREATE_BUILDING, assets, assets.barBuild);
		this.powerButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.POWER, assets, assets.barPower);
	}

	public void handleAction(UiElement el) {
		switch (el.getAction()) {
		case POWER:
			// The power button is only added when the single selection is a hero, so this cast
			// holds.
			game.startPower((BaseHero)game.getSelection().get(0));
			break;
		case CREATE_BUILDING:
			// Building placement only starts when exactly one villager is selected. Otherwise the
			// click does nothing.
			if (game.getSelection().size() == 1 && game.getSelection().get(0).isUnit() && ((Unit) game.getSelection().get(0)).isVillager()) {
				game.startBuilding();
			}
			break;
		case CREATE_UNIT:
		case CREATE_RESOURCE:
		case CREATE_TECHNOLOGY:
			// All three create actions go to one controller call, which tells them apart by the
			// action value.
			game.createItem(el.getAction());
			break;
		case POSTURE:
			// The new posture is the opposite of the selected unit's posture. setPosture then
			// applies it to every selected entity, so a mixed selection ends up uniform.
			if (game.getSelectedUnit().getPosture() == Unit.Posture.AGGRESSIVE) {
				setPosture(Unit.Posture.DEFENSIVE);
			} else {
			    setPosture(Unit.Posture.AGGRESSIVE);
			}
			break;
		case KILL:
			// Only the first selected entity is killed. Execution then falls into CANCEL, which
			// clears the selection.
			game.getSelection().get(0).kill();
			// falls through to clear the selection
		case CANCEL:
			game.clearSelection();
		default:
			break;
		}
	}

	@Override
	protected void onHide() {
		// Removes all five buttons, including any that onShow did not add for this selection.
		removeElement(cancelButton);
		removeElement(createButton);
		removeElement(postureButton);
		removeElement(killButton);
		removeElement(powerButton);
	}

	@Override
	public void renderContent(SpriteBatch b) {
		if (!game.getSelection().get(0).isAlive()) {
			game.clearSelection();
		}
		// The panel frame is drawn in three pieces: a top cap, a bottom cap, and a middle piece
		// stretched between them. The middle piece overlaps each cap by 4 px.
		b.draw(assets.pauseLevelFrames[0], 4, 4 + bottomY - LayoutConstants.panelSize[1], LayoutConstants.panelSize[0], LayoutConstants.panelSize[1]);
		b.draw(assets.pauseLevelFrames[2], 4, 4, LayoutConstants.panelSize[0], LayoutConstants.panelSize[1]);
		b.draw(assets.pauseLevelFrames[1], 4, 4 + LayoutConstants.panelSize[1] - 4, LayoutConstants.panelSize[0], bottomY - LayoutConstants.panelSize[1] * 2 + 8);

		// Button backgrounds are drawn under all three bottom slots every frame, whether or not a
		// button is added there.
		b.draw(assets.castle7Frames[3], buttonX, 36, LayoutConstants.hudHeight, LayoutConstants.hudHeight);
		b.draw(assets.castle9Frames[3], buttonX2, 36, LayoutConstants.hudHeight, LayoutConstants.hudHeight);
		b.draw(assets.castle8Frames[3], buttonX3, 36, LayoutConstants.hudHeight, LayoutConstants.hudHeight);

		if (game.getSelection().size() == 1) {
			b.draw(assets.bgNoLight, portraitX, infoTopY, LayoutConstants.buttonSize[0], LayoutConstants.buttonSize[1]);
			TextDraw.drawTextLeft(b, assets.largeFont, assets.strings.get(game.getSelection().get(0).getKey()), portraitX, infoTopY, LayoutConstants.buttonSize[0], LayoutConstants.buttonSize[1]);

			game.getSelection().get(0).drawStats(b, statsX, statsY);

			drawHealthBar(b, game.getSelection().get(0));

			if (game.getSelection().get(0).isUnit()) {
				drawSelection(b, game.getSelectedUnit());
			} else if (game.getSelection().get(0).isBuilding()) {
				drawQueue(b, game.getSelectedBuilding());
			} else if (game.getSelection().get(0).isResource()) {
				drawCountBadge(b, game.getSelectedResource().getItem(), game.getSelectedResource().getAmount());
			}
		} else if (game.getSelection().size() > 1) {
			// Tiles are 64 px, laid out in four columns with a 68 px pitch. For example, i = 5
			// lands in column 1, row 1, at x = slotX + 68 and y = infoTopY - 136. Each entry is
			// cast to Unit.
			for (int i = 0; i < game.getSelection().size(); i++) {
				b.draw(assets.backgroundTileFrames[0], slotX + (i % 4) * 68, infoTopY - 4 - 64 - (i / 4) * 68, 64, 64);
				((Unit) game.getSelection().get(i)).drawPower(b, slotX + (i % 4) * 68, infoTopY - 4 - 64 - (i / 4) * 68);
				b.draw(assets.lifeFrames[0], slotX + (i % 4) * 68, infoTopY - 4 - 64 - (i / 4) * 68, 64, 8);
				// The strip width is ratio * 64 px. It uses lifeFrames[1] above 0.2 and
				// lifeFrames[2] at 0.2 or below.
				b.draw(game.getSelection().get(i).getHealthRatio() > 0.2 ? assets.lifeFrames[1] : assets.lifeFrames[2],
						slotX + (i % 4) * 68, infoTopY - 4 - 64 - (i / 4) * 68,
						game.getSelection().get(i).getHealthRatio() * 64, 8);
			}
		}
	}

	private void drawHealthBar(SpriteBatch b, Entity e) {
		b.draw(assets.bgLight, healthX, healthY, LayoutConstants.barSize[0], LayoutConstants.barSize[1]);
		// This reduces to (barSize[0] - 32) * ratio + 32. That gives 32 px at zero health and the
		// full bar width at full health, the same rule as the power bar.
		float w = 2 * (LayoutConstants.barSize[0] - 32) * 0.5f * e.getHealthRatio() + 32;
		// The texture is cropped to w rather than scaled, and it turns red once the ratio is 0.2
		// or lower. A new TextureRegion is built every frame.
		b.draw(e.getHealthRatio() > 0.2 ?
				new TextureRegion(assets.balloonGreen, 0, 0, (int)w, (int)LayoutConstants.barSize[1]) :
				new TextureRegion(assets.balloonRed, 0, 0, (int)w, (int)LayoutConstants.barSize[1]),
				healthX, healthY, w, LayoutConstants.barSize[1]);
		// The square icon is drawn last, over the left end of the bar.
		b.draw(assets.iconLight, healthX, healthY, LayoutConstants.barSize[1], LayoutConstants.barSize[1]);
	}

	private void drawSelection(SpriteBatch b, Unit u) {
		if (u.isHero()) {
			drawSelectedUnit(b, (BaseHero)u);
		} else if (u.isVillager()) {
			Villager v = (Villager)u;
			// The count badge appears only when the villager carries an item.
			if (v.getCargo().getItem() != null) {
				drawCountBadge(b, v.getCargo().getItem(), v.getCargo().getCount());
			}
		}
		b.draw(assets.bgSign2, actionX, actionY, LayoutConstants.tabSize[0], LayoutConstants.tabSize[1]);
		b.draw(assets.iconAttack, actionX, actionY, LayoutConstants.tabSize[1], LayoutConstants.tabSize[1]);
		// Mounted units get the small font and others the subtitle font. This row and the rows
		// below read the first selected entity, not u.
		if (((Unit) game.getSelection().get(0)).isMounted()) {
			TextDraw.drawTextLeft(b, assets.smallFont, "" + ((Unit) game.getSelection().get(0)).getRange(), actionX + LayoutConstants.tabSize[1] - 8,
					actionY, labelWidth, LayoutConstants.tabSize[1]);
		} else {
			TextDraw.drawTextLeft(b, assets.subtitleFont, "" + ((Unit) game.getSelection().get(0)).getRange(), actionX + LayoutConstants.tabSize[1] - 8,
					actionY, labelWidth, LayoutConstants.tabSize[1]);
		}
		b.draw(assets.bgSign1, queueX, queueY, LayoutConstants.tabSize[0], LayoutConstants.tabSize[1]);
		b.draw(assets.iconDead, queueX, queueY, LayoutConstants.tabSize[1], LayoutConstants.tabSize[1]);
		TextDraw.drawTextLeft(b, assets.subtitleFont, "" + ((Unit) game.getSelection().get(0)).getDefense(),
				queueX + LayoutConstants.tabSize[1] - 8, queueY, labelWidth, LayoutConstants.tabSize[1]);
		b.draw(assets.bgSign1, badgeX, badgeY, LayoutConstants.tabSize[0], LayoutConstants.tabSize[1]);
		b.draw(assets.iconScope, badgeX, badgeY, LayoutConstants.tabSize[1], LayoutConstants.tabSize[1]);
		// The cast applies to getAttackRange() before the integer division, so a range of 100
		// shows as 3.
		TextDraw.drawTextLeft(b, assets.subtitleFont, "" + (int) ((Unit) game.getSelection().get(0)).getAttackRange() / 31,
				badgeX + LayoutConstants.tabSize[1] - 8, badgeY, labelWidth, LayoutConstants.tabSize[1]);
	}

	private void drawQueue(SpriteBatch b, Building building) {
		// Fields show their food amount in the badge and lay out stored resources on a 72 px
		// pitch. Buildings with an inventory and blacksmiths use a 68 px pitch.
		if (building.isField()) {
			drawCountBadge(b, Resource.Item.FOOD, ((CropField)building).getMaterialAmount());
			for (int i = 0; i < building.getStoredResources().size(); i++) {
				b.draw(assets.backgroundTileFrames[0], slotX + (i % 4) * 72, slotRowY - (i / 4) * 72, 64, 64);
				building.getStoredResources().get(i).draw(b, slotX + (i % 4) * 72, slotRowY - (i / 4) * 72);
				// Only the first slot animates; its fire frame index is the building's count,
				// capped at 7. Every other slot shows frame 0.
				b.draw(i == 0 ? assets.fireFrames[Math.min(building.getResourceCount(), 7)] : assets.fireFrames[0],
						slotX + (i % 4) * 72, slotRowY - (i / 4) * 72, 64, 64);
			}
		} else if (building.hasInventory()) {
			for (int i = 0; i < building.getStoredUnits().size(); i++) {
				b.draw(assets.backgroundTileFrames[0], slotX + (i % 4) * 68, slotRowY - (i / 4) * 68, 64, 64);
				building.getStoredUnits().get(i).drawPower(b, slotX + (i % 4) * 68, slotRowY - (i / 4) * 68);
				b.draw(i == 0 ? assets.fireFrames[Math.min(building.getUnitCount(), 7)] : assets.fireFrames[0],
						slotX + (i % 4) * 68, slotRowY - (i / 4) * 68, 64, 64);
			}
		} else if (building.isBlacksmith()) {
			for (int i = 0; i < building.getStoredCarriers().size(); i++) {
				b.draw(assets.backgroundTileFrames[0], slotX + (i % 4) * 68, slotRowY - (i / 4) * 68, 64, 64);
				building.getStoredCarriers().get(i).render(b, slotX + (i % 4) * 68, slotRowY - (i / 4) * 68);
				b.draw(i == 0 ? assets.fireFrames[Math.min(building.getCarrierCount(), 7)] : assets.fireFrames[0],
						slotX + (i % 4) * 68, slotRowY - (i / 4) * 68, 64, 64);
			}
		}
	}

	private void drawCountBadge(SpriteBatch b, Resource.Item item, int total) {
		b.draw(assets.bgSign1, badgeSize, badgeTopY, LayoutConstants.tabSize[0], LayoutConstants.tabSize[1]);
		// Icons are indexed from item id 1, so id 1 maps to resourceIcons[0].
		b.draw(assets.resourceIcons[item.getId() - 1], badgeSize, badgeTopY, LayoutConstants.tabSize[1], LayoutConstants.tabSize[1]);
		TextDraw.drawTextLeft(b, assets.subtitleFont, "" + total,
				badgeSize + LayoutConstants.tabSize[1] - 8, badgeTopY, labelWidth, LayoutConstants.tabSize[1]);
	}

	private void drawSelectedUnit(SpriteBatch b, BaseHero hero) {
		b.draw(assets.bgPole, postureX, postureY, LayoutConstants.barSize[0], LayoutConstants.barSize[1]);
		// Starts at 32 px at zero power and grows by barSize[0] - 32, so full power fills the bar.
		float w = (LayoutConstants.barSize[0] - 32) * hero.getPowerRatio() + 32;
		// Yellow when power is full and orange otherwise, cropped to w like the health bar.
		b.draw(hero.isPowerFull() ?
				new TextureRegion(assets.balloonYellow, 0, 0, (int)w, (int)LayoutConstants.barSize[1]) :
					new TextureRegion(assets.balloonOrange, 0, 0, (int)w, (int)LayoutConstants.barSize[1]),
				postureX, postureY, w, LayoutConstants.barSize[1]);
		b.draw(assets.iconPower, postureX, postureY, LayoutConstants.barSize[1], LayoutConstants.barSize[1]);
	}

	private void setPosture(Unit.Posture posture) {
		// Every selected entity is cast to Unit. The button icon is then set to match the new
		// posture.
		for (Entity e : game.getSelection()) {
			((Unit) e).setPosture(posture);
		}
		switch (posture) {
		case AGGRESSIVE:
			postureButton.setIcon(assets.barAgain);
			break;
		case DEFENSIVE:
			postureButton.setIcon(assets.barDefense);
			break;
		default:
			break;
 		}
	}

	@Override
	protected void onShow() {
		addElement(cancelButton);
		// For entities the local player does not own, cancel is the only button added.
		if (!game.getSelection().get(0).isOwnedBy(game.getLocalPlayer())) {
			return;
		}
		addElement(killButton);
		if (game.getSelection().size() == 1) {
			if (game.getSelection().get(0).isUnit()) {
				Unit u = game.getSelectedUnit();
				if (u.isVillager()) {
					// A new button is made on each show so its action and icon fit the current
					// selection.
					createButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.CREATE_BUILDING, assets, assets.barBuild);
					addElement(createButton);
				} else if (u.isHero()) {
					addElement(powerButton);
				} else {
					addElement(postureButton);
					if (u.getPosture() == Unit.Posture.AGGRESSIVE) {
						postureButton.setIcon(assets.barAgain);
					} else {
						postureButton.setIcon(assets.barDefense);
					}
				}
			} else {
				if (game.getSelection().get(0).isBuilding()) {
					Building b = game.getSelectedBuilding();
					// Incomplete buildings get no create button.
					if (!b.isComplete()) {
						return;
					}
					if (b.hasInventory()) {
						createButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.CREATE_UNIT, assets, assets.barUnlock);
						addElement(createButton);
					} else if (b.isField()) {
						createButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.CREATE_RESOURCE, assets, assets.barRed);
						addElement(createButton);
					} else if (b.isBlacksmith()) {
						createButton = new LeftIconButton(buttonX3, 36, this, UiElement.ElementAction.CREATE_TECHNOLOGY, assets, assets.barTerrain);
						addElement(createButton);
					}
				}
			}
		} else {
			// When several entities are selected, the posture button is always added, and its icon
			// follows the selected unit's posture.
			addElement(postureButton);
			if (game.getSelectedUnit().getPosture() != Unit.Posture.AGGRESSIVE) {
				postureButton.setIcon(assets.barDefense);
			} else {
				postureButton.setIcon(assets.barAgain);
			}
		}
	}

}
