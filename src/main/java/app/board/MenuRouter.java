/*
 * Dispatches a clicked HUD element to the panel that owns it, choosing by the screen type of the
 * element's image. As an ElementList it also serves as the controller's element lookup for
 * getElementAt.
 */
package app.board;

import game.tutorial.TutorialLevel;
import ui.widget.ElementList;
import ui.widget.UiElement;

public class MenuRouter extends ElementList {

	/**
	 * The controller that supplies every panel the switch dispatches to.
	 */
	private GameController controller;
	
	public MenuRouter(GameController controller) {
		this.controller = controller;
	}
	
	/**
	 * Routes a clicked element to the panel that handles its action.
	 */
	public void routeMenuClick(UiElement b) {
		
		// Every routed element is activated first, even when its screen type has no case.
		b.activate();
		
		switch (b.getImage().getScreenType()) {
			case TOP:
				controller.getHeaderPanel().onClick(b);
				break;
			case SETTINGS:
				controller.getSettingsPanel().handleAction(b);
				break;
			case SELECTED:
				controller.getUnitPanel().handleAction(b);
				break;
			case GOD:
				controller.getGodButtonsPanel().onGodPressed(b);
				break;
			case CREATE_BUILDING:
				controller.getCreateBuildingScreen().onAction(b);
				break;
			case CREATE_UNIT:
				controller.getCreateUnitScreen().onAction(b);
				break;
			case CREATE_RESOURCE:
				controller.getCreateResourceScreen().onAction(b);
				break;
			case CREATE_TECHNOLOGY:
				controller.getCreateTechnologyScreen().onAction(b);
				break;
			case FLOATING:
				controller.getActionButtonsPanel().onButtonPressed(b);
				break;
			case PAUSE:
				controller.getPausePanel().onPauseAction(b);
				break;
			case STATS:
				controller.getStatsPanel().onTabClicked(b);
				break;
			case MINIMAP:
				controller.getMiniMapPanel().onAction(b);
				break;
			case BOTTOM:
				controller.getBottomPanel().onBottomAction(b);
				break;
			case GAME_END:
				controller.getGameEndPanel().onButtonPressed(b);
				break;
			// Tutorial-only actions are handled by the TutorialLevel
			case TUTORIAL_START:
				((TutorialLevel) controller).getStartPanel().onAction(b);
				break;
			// The three tutorial cases cast the controller to TutorialLevel and throw
			// ClassCastException during a plain match.
			case TUTORIAL_END:
				((TutorialLevel) controller).getEndPanel().onAction(b);
				break;
			case TUTORIAL_INSTRUCTIONS:
				((TutorialLevel) controller).getInstructionsPanel().onAction(b);
				break;
			// Unlisted screen types are activated but reach no panel.
			default:
				break;
		}
		
	}

}
