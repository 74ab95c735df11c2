/*
 * Modal menu that edits a map size and a map type. Two label widgets choose which field the
 * previous and next arrows change, and renderContent draws a portrait for that field's value.
 * Closing hides the screen and passes mapSize to owner.setSeed and mapType to owner.setMode.
 * setMapSize and setMapType supply the starting values before the screen is shown, and onShow and
 * onHide pause and resume the setup screen's elements around this screen's own.
 */
package app.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.game.GameSession;
import app.ui.button.IconButton;
import app.ui.widget.LabelWidget;

import game.map.World;
import game.map.World.MapType;

import text.LayoutConstants;
import text.Menu;

import ui.button.ArrowButton;
import ui.widget.UiElement;
import ui.widget.UiElement.ElementAction;

public class EditWorldScreen extends Menu {
  private IconButton closeButton;
	
  private LabelWidget sizeSelector, typeSelector;
  
  private ArrowButton prevButton, nextButton;
  
  private GameSession owner;
  
  private WorldField activeField;
  
  /* Desired world settings */
  
  private int mapSize;
  
  /**
   * Both settings stay unset until setMapSize and setMapType fill them, and the arrows then step
   * them in place.
   */
  private MapType mapType;
  
  public EditWorldScreen(GameSession parent) {
    super(ScreenType.EDIT_WORLD, parent.getMenuHandler(), parent.getAssets());
    setStage(parent.getSelection());
    
    owner = parent;
    
    closeButton = new IconButton(
		    closeX, closeY, this, ElementAction.CLOSE, skin, skin.barClose);
    
    sizeSelector = new LabelWidget(sizeX, sizeY, this, ElementAction.MAP_SIZE, skin,
    		skin.stringBundle.get("new_game.world_size"), Menu.innerWidth / 3.0f);
    typeSelector = new LabelWidget(typeX, typeY, this, ElementAction.MAP_TYPE, skin,
    		skin.stringBundle.get("new_game.world_type"), Menu.innerWidth / 3.0f);
    
    prevButton = new ArrowButton(prevButtonX, prevButtonY,
    		this, ElementAction.PREVIOUS, skin, skin.barPrevious);
    nextButton = new ArrowButton(nextButtonX, nextButtonY,
    		this, ElementAction.NEXT, skin, skin.barNext);
  }
  
  /**
   * The two selectors each take a third of an innerWidth strip centered on the background,
   * starting at its left edge; the rest of the layout matches EditPlayerScreen's.
   */
  public static final float sizeX = Menu.bgX + Menu.bgWidth / 2.0f
		  - Menu.innerWidth / 2.0f;
  public static final float sizeY = Menu.titleY
	  - LayoutConstants.optionSize[1] - 20.0f;
  
  public static final float typeX = sizeX + Menu.innerWidth / 3.0f;
  public static final float typeY = sizeY;
  
  public static final float panelY = Menu.bgY + 40.0f;
  public static final float panelHeight = typeY - panelY;
  
  public static final float prevButtonX = Menu.bgX + 120.0f;
  public static final float prevButtonY = panelY + panelHeight / 2.0f
		  - LayoutConstants.hudHeight / 2.0f;
  
  public static final float nextButtonX = Menu.bgX + Menu.bgWidth
		  - 120.0f - LayoutConstants.hudHeight;
  public static final float nextButtonY = prevButtonY;
  
  public static final float portraitX = Menu.bgX + Menu.bgWidth / 2.0f - 128.0f;
  public static final float portraitY = panelY + panelHeight / 2.0f - 128.0f;
  
  private int previousSize() {
	  // Going back, sizes cycle 121 to 209 to 165. Any other value, including an unset 0, yields
	  // 0, and 0 stays 0 on both arrows.
	  switch (mapSize) {
	  default:
		  return 0;
	  case 121:
		  return 209;
	  case 165:
		  return 121;
	  case 209:
		  return 165;
	  }
  }
  
  private MapType previousType() {
	  MapType previous =
			  MapType.values()[MapType.values().length - 1];
	  for (MapType type : MapType.values()) {
		  if (mapType.equals(type)) {
			  break;
		  }
		  previous = type;
	  }
	  return previous;
  }
  
  private void selectSize() {
	  activeField = WorldField.SIZE;
	  sizeSelector.highlight();
	  typeSelector.unhighlight();
  }
  
  private void selectType() {
	  activeField = WorldField.TYPE;
	  typeSelector.highlight();
	  sizeSelector.unhighlight();
  }
  
  private int nextSize() {
	  switch (mapSize) {
	  default:
		  return 0;
	  case 121:
		  return 165;
	  case 165:
		  return 209;
	  case 209:
		  return 121;
	  }
  }
  
  private MapType nextType() {
	  // Finds the current type's index and returns the next one with wraparound; with three types,
	  // index 2 gives (2 + 1) % 3 = 0. Returns null when mapType matches no constant, as when it
	  // was never set.
	  for (int i = 0; i < MapType.values().length; i++) {
		  if (MapType.values()[i] == mapType) {
			  return MapType.values()[
			          (i + 1) % MapType.values().length];
		  }
	  }
	  return null;
  }
  
  public void setMapSize(int size) {
	  mapSize = size;
  }
  
  public void setMapType(MapType type) {
	  mapType = type;
  }
  
  public void handleClick(UiElement element) {
    switch (element.getAction()) {
      case CLOSE:
	      hide();
	      
          // The chosen size goes to setSeed and the type to setMode.
          owner.setSeed(mapSize);
          owner.setMode(mapType);
	      break;
	      
      case MAP_SIZE:
    	  selectSize();
    	  break;
      case MAP_TYPE:
    	  selectType();
    	  break;
      
      case PREVIOUS:
    	  switch (activeField) {
    	  case SIZE:
    		  mapSize = previousSize();
    		  break;
    	  case TYPE:
    		  mapType = previousType();
    		  break;
    	  }
    	  break;
      case NEXT:
    	  switch (activeField) {
    	  case SIZE:
    		  mapSize = nextSize();
    		  break;
    	  case TYPE:
    		  mapType = nextType();
    		  break;
    	  }
    	  break;
    } 
  }

  @Override
  protected void onHide() {
	  removeElement(closeButton);
	  removeElement(sizeSelector);
	  removeElement(typeSelector);
	  
	  removeElement(prevButton);
	  removeElement(nextButton);
	  
	  owner.getSetupScreen().resumeElements();
  }
  
  @Override
  protected void renderContent(SpriteBatch batch) {
	  renderDialog(batch, skin.stringBundle.get("layout.edit_world"));
	  
	  renderHeaderBox(batch, Menu.leftX, panelY, panelHeight);
	  TextureRegion portraitImage = null;
	  switch (activeField) {
	  default:
		  return;
	  case SIZE:
		  // The size portrait is chosen by World.decodeTerrainType of the raw size value, and the
		  // type portrait by World.mapTypeToIndex.
		  portraitImage = skin.missileFrames1[World.decodeTerrainType(mapSize)];
		  break;
	  case TYPE:
		  portraitImage = skin.monsterFrames1[World.mapTypeToIndex(mapType)];
		  break;
	  }
	  batch.draw(portraitImage, portraitX, portraitY, 256.0F, 256.0F);
  }

  @Override
  protected void onShow() {
	  owner.getSetupScreen().pauseElements();
	  
	  addElement(closeButton);
	  addElement(sizeSelector);
	  addElement(typeSelector);
	  
	  addElement(prevButton);
	  addElement(nextButton);
	  
	  // Size is the active field each time the screen opens.
	  selectSize();
  }
  
  public static enum WorldField {
	  SIZE,
	  TYPE
  }
}
