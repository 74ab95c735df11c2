/*
 * Modal menu that edits one Player's army, color and team. The three label widgets choose which
 * field the previous and next arrows change, activeField records that choice, and renderContent
 * draws a portrait for that field's current value. editPlayer must supply the Player before the
 * screen is shown, because every arrow press and draw reads it. onShow pauses the setup screen's
 * elements and adds this screen's own, onHide reverses both, and closing calls
 * owner.restartWorldGeneration.
 */
package app.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.board.Player;
import app.game.GameSession;
import app.ui.button.IconButton;
import app.ui.widget.LabelWidget;

import text.LayoutConstants;
import text.Menu;

import ui.button.ArrowButton;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class EditPlayerScreen extends Menu {
  private IconButton closeButton;
  
  private LabelWidget armySelector, colorSelector, teamSelector;
  
  private ArrowButton prevButton, nextButton;
  
  private GameSession owner;
  
  private Player settings;
  
  /**
   * Set only by the select methods, and onShow sets it to ARMY; the switches in handleClick and
   * renderContent rely on it being set.
   */
  private PlayerField activeField;
  
  public EditPlayerScreen(GameSession parent) {
    super(ScreenType.EDIT_PLAYER, parent.getMenuHandler(), parent.getAssets()); 
    
    owner = parent;
    
    closeButton = new IconButton(
		    closeX, closeY, this, ElementAction.CLOSE, skin, skin.barClose);
    
    armySelector = new LabelWidget(armyX, armyY, this, ElementAction.ARMY, skin,
    		skin.stringBundle.get("new_game.army"), Menu.innerWidth / 3.0f);
    colorSelector = new LabelWidget(colorX, colorY, this, ElementAction.COLOR, skin,
    		skin.stringBundle.get("new_game.color"), Menu.innerWidth / 3.0f);
    teamSelector = new LabelWidget(teamX, teamY, this, ElementAction.TEAM, skin,
    		skin.stringBundle.get("new_game.team"), Menu.innerWidth / 3.0f);
    
    prevButton = new ArrowButton(prevButtonX, prevButtonY,
    		this, ElementAction.PREVIOUS, skin, skin.barPrevious);
    nextButton = new ArrowButton(nextButtonX, nextButtonY,
    		this, ElementAction.NEXT, skin, skin.barNext);
  }
  
  /* Various UI values */
  
  public static final float armyX = Menu.bgX + Menu.bgWidth / 2.0f
	  - Menu.innerWidth / 2.0f;
  /**
   * The selector row sits one option height plus a 20 unit gap below the title. armyX above places
   * the row's left edge so that an innerWidth strip is centered on the background, and the three
   * selectors fill that strip in thirds.
   */
  public static final float armyY = Menu.titleY
	  - LayoutConstants.optionSize[1] - 20.0f;
  
  public static final float colorX = armyX + Menu.innerWidth / 3.0f;
  public static final float colorY = armyY;
  
  public static final float teamX = colorX + Menu.innerWidth / 3.0f;
  public static final float teamY = colorY;
  
  public static final float panelY = Menu.bgY + 40.0f;
  /**
   * The panel spans from 40 units above the background's bottom up to the selector row.
   */
  public static final float panelHeight = teamY - panelY;
  
  public static final float prevButtonX = Menu.bgX + 120.0f;
  /**
   * Arrow buttons are hudHeight square, so subtracting half of it centers them vertically in the
   * panel; the next button mirrors the previous one, 120 units in from the right edge.
   */
  public static final float prevButtonY = panelY + panelHeight / 2.0f
		  - LayoutConstants.hudHeight / 2.0f;
  
  public static final float nextButtonX = Menu.bgX + Menu.bgWidth
		  - 120.0f - LayoutConstants.hudHeight;
  public static final float nextButtonY = prevButtonY;
  
  /**
   * The 256 unit portrait is centered by taking half its size, 128, from the background's
   * horizontal center and the panel's vertical center.
   */
  public static final float portraitX = Menu.bgX + Menu.bgWidth / 2.0f - 128.0f;
  public static final float portraitY = panelY + panelHeight / 2.0f - 128.0f;
  
  public void editPlayer(Player settings) {
	  this.settings = settings;
  }
  
  private int nextTeam() {
	  // Teams run from 1 to 5 and wrap, so 5 goes to 1 here and previousTeam takes 1 to 5.
	  if (settings.getTeam() == 5) {
		  return 1;
	  }
	  return settings.getTeam() + 1;
  }
  
  private Player.Civilization previousArmy() {
	  // Starts at the last constant, so a current army in first place breaks the loop at once and
	  // wraps to the end. For values A, B, C with current B, the loop records A, breaks at B and
	  // returns A.
	  Player.Civilization previous =
			  Player.Civilization.values()[Player.Civilization.values().length - 1];
	  for (Player.Civilization army : Player.Civilization.values()) {
		  if (settings.getArmy().equals(army)) {
			  break;
		  }
		  previous = army;
	  }
	  return previous;
  }
  
  private Player.PlayerColor previousColor() {
	  Player.PlayerColor previous =
			  Player.PlayerColor.values()[Player.PlayerColor.values().length - 1];
	  for (Player.PlayerColor color : Player.PlayerColor.values()) {
		  if (settings.getColor().equals(color)) {
			  break;
		  }
		  previous = color;
	  }
	  return previous;
  }
  
  private int previousTeam() {
	  if (settings.getTeam() == 1) {
		  return 5;
	  }
	  return settings.getTeam() - 1;
  }
  
  private void selectArmy() {
	  activeField = PlayerField.ARMY;
	  armySelector.highlight();
	  colorSelector.unhighlight();
	  teamSelector.unhighlight();
  }
  
  private void selectColor() {
	  activeField = PlayerField.COLOR;
	  colorSelector.highlight();
	  armySelector.unhighlight();
	  teamSelector.unhighlight();
  }
  
  private void selectTeam() {
	  activeField = PlayerField.TEAM;
	  teamSelector.highlight();
	  armySelector.unhighlight();
	  colorSelector.unhighlight();
  }
  
  private Player.Civilization nextArmy() {
	  // Indexes by the current id modulo the count, which yields the following constant only if
	  // getId() equals ordinal plus one; with three values, id 3 gives index 0 and wraps to the
	  // first.
	  return Player.Civilization.values()[
			  settings.getArmy().getId() % Player.Civilization.values().length];
  }
  
  private Player.PlayerColor nextColor() {
	  return Player.PlayerColor.values()[
			  settings.getColor().getId() % Player.PlayerColor.values().length];
  }
  
  public void handleClick(UiElement element) {
    switch (element.getAction()) {
      case CLOSE:
	      hide();
	      
          owner.restartWorldGeneration();
	      break;
	      
      case ARMY:
    	  selectArmy();
    	  break;
      case COLOR:
    	  selectColor();
    	  break;
      case TEAM:
    	  selectTeam();
    	  break;
      
      case PREVIOUS:
    	  switch (activeField) {
    	  case ARMY:
    		  settings.setArmy(previousArmy());
    		  break;
    	  case COLOR:
    		  settings.setColor(previousColor());
    		  break;
    	  case TEAM:
    		  settings.setTeam(previousTeam());
    		  break;
    	  }
    	  break;
      case NEXT:
    	  switch (activeField) {
    	  case ARMY:
    		  settings.setArmy(nextArmy());
    		  break;
    	  case COLOR:
    		  settings.setColor(nextColor());
    		  break;
    	  case TEAM:
    		  settings.setTeam(nextTeam());
    		  break;
    	  }
    	  break;
    } 
  }

  @Override
  protected void onHide() {
	  removeElement(closeButton);
	  removeElement(armySelector);
	  removeElement(colorSelector);
	  removeElement(teamSelector);
	  
	  removeElement(prevButton);
	  removeElement(nextButton);
	  
	  // Lets the setup screen's elements react again, undoing the pause from onShow.
	  owner.getSetupScreen().resumeElements();
  }
  
  @Override
  protected void renderContent(SpriteBatch batch) {
	  renderDialog(batch, skin.stringBundle.get("layout.edit_player"));
	  
	  renderHeaderBox(batch, Menu.leftX, panelY, panelHeight);
	  TextureRegion portraitImage = null;
	  switch (activeField) {
	  default:
		  return;
	  case ARMY:
		  // Each frame array is indexed by id or team minus one, so id 1 picks frame 0.
		  portraitImage = skin.arrowFrames3[settings.getArmy().getId() - 1];
		  break;
	  case COLOR:
		  portraitImage = skin.coinSet1Frames[settings.getColor().getId() - 1];
		  break;
	  case TEAM:
		  portraitImage = skin.tileFrames1[settings.getTeam() - 1];
		  break;
	  }
	  batch.draw(portraitImage, portraitX, portraitY, 256.0F, 256.0F);
  }

  @Override
  protected void onShow() {
	  owner.getSetupScreen().pauseElements();
	  
	  addElement(closeButton);
	  addElement(armySelector);
	  addElement(colorSelector);
	  addElement(teamSelector);
	  
	  addElement(prevButton);
	  addElement(nextButton);
	  
	  // Army is the active field each time the screen opens.
	  selectArmy();
  }
  
  public static enum PlayerField {
	  ARMY,
	  COLOR,
	  TEAM
  }
}
