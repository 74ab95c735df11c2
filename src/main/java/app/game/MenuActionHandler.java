/*
 * Runs a released menu element: it is activated, then passed to the screen its image belongs to,
 * while elements of any other screen type are only activated.
 */
package app.game;

import ui.widget.ElementList;
import ui.widget.UiElement;

public class MenuActionHandler extends ElementList{
	private GameSession session;
	
	public MenuActionHandler(GameSession session) {
		this.session = session;
	}
	
	public void handleAction(UiElement element) {
		element.activate();
		switch(element.getImage().getScreenType()) {
		case NEW_GAME:
			session.getSetupScreen().handleButtonClick(element);
			break;
		case EDIT_PLAYER:
			session.getPlayerEditor().handleClick(element);
			break;
		case EDIT_WORLD:
			session.getWorldEditor().handleClick(element);
			break;
		default:
			break;
		}
	}
}
